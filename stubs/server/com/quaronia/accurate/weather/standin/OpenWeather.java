// Stand-in for OpenWeather's three hosts: the one-call forecast (api.openweathermap.org), the
// hourly and daily (climate) forecasts (pro.openweathermap.org) and the place search
// (app.owm.io), each computed from the request by Places and Sky.
package com.quaronia.accurate.weather.standin;

import static com.quaronia.accurate.weather.standin.WeatherServerStandIn.now;
import static com.quaronia.accurate.weather.standin.WeatherServerStandIn.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers of the OpenWeather-style calls, by path. Units: "metric" gives °C and m/s, anything else
 * kelvin and m/s (as OpenWeather's "standard").
 */
final class OpenWeather {

    private OpenWeather() {
    }

    /**
     * The API key parameter is never read, so every request is answered, while the public
     * OpenWeather API refuses requests without a valid appid; lang is ignored too, so descriptions
     * always come in English, unlike the public API, which translates them.
     */
    static Object answer(String path, Map<String, String> q) {
        switch (path) {
            case "data/2.5/onecall":
                // A missing lat or lon makes Double.parseDouble throw here, where the public API
                // answers with an error status instead.
                return oneCall(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")),
                        q.getOrDefault("exclude", ""), q.get("units"));
            case "data/2.5/forecast/hourly":
                return hourlyForecast(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")),
                        Integer.parseInt(q.getOrDefault("cnt", "96")), q.get("units"));
            case "data/2.5/forecast/climate":
                return climateForecast(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")),
                        Integer.parseInt(q.getOrDefault("cnt", "30")), q.get("units"));
            case "api/v1/locations/search":
                List<Object> found = new ArrayList<>();
                for (Places.Place place : Places.search(q.getOrDefault("q", ""))) {
                    found.add(place(place));
                }
                return obj("list", found);
            case "api/v1/locations/reverse":
                return List.of(place(Places.nearest(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")))));
            default:
                return null;
        }
    }

    private static Map<String, Object> place(Places.Place place) {
        return obj("name", place.name, "state", place.adminName, "area_name", place.adminName,
                "country", place.countryId, "coord", obj("lat", place.lat, "lon", place.lon));
    }

    /**
     * Every value other than metric gives kelvin here, imperial included, for which the public API
     * gives °F and wind in miles per hour.
     */
    private static double temp(double celsius, String units) {
        return "metric".equals(units) ? celsius : Sky.round2(celsius + 273.15);
    }

    private static double metresPerSecond(double kmh) {
        return Sky.round2(kmh / 3.6);
    }

    private static List<Object> weather(Sky sky, long t) {
        return List.of(obj("main", sky.openMain(t),
                "description", sky.openDescription(t), "icon", sky.openIcon(t)));
    }

    private static Object oneCall(double lat, double lon, String exclude, String units) {
        Sky sky = WeatherServerStandIn.skyAt(lat, lon);
        Set<String> excluded = new HashSet<>(Arrays.asList(exclude.split(",")));
        long now = now();
        Map<String, Object> answer = obj("lat", lat, "lon", lon, "timezone", sky.zone.getID(),
                "timezone_offset", sky.zone.getOffset(now * 1000L) / 1000);
        if (!excluded.contains("current")) {
            answer.put("current", obj("dt", now, "sunrise", sky.sunrise(now), "sunset", sky.sunset(now),
                    "temp", temp(sky.temperatureC(now), units), "feels_like", temp(sky.realFeelC(now), units),
                    "pressure", Math.round(sky.pressureMb(now)), "humidity", sky.humidity(now),
                    "dew_point", temp(sky.dewPointC(now), units), "uvi", sky.uvIndex(now), "clouds", sky.clouds(now),
                    "visibility", Math.round(sky.visibilityKm(now) * 1000), "wind_speed", metresPerSecond(sky.windKmh(now)),
                    "wind_deg", sky.windDegrees(now), "wind_gust", metresPerSecond(sky.gustKmh(now)),
                    "weather", weather(sky, now)));
        }
        if (!excluded.contains("minutely")) {
            List<Object> minutely = new ArrayList<>();
            long start = now / 60 * 60;
            for (int i = 0; i < 61; i++) {
                long t = start + i * 60L;
                minutely.add(obj("dt", t, "precipitation", sky.precipitationMm(t)));
            }
            answer.put("minutely", minutely);
        }
        if (!excluded.contains("hourly")) {
            List<Object> hourly = new ArrayList<>();
            long start = now / 3600 * 3600;
            for (int i = 0; i < 48; i++) {
                long t = start + i * 3600L;
                Map<String, Object> hour = obj("dt", t, "temp", temp(sky.temperatureC(t), units),
                        "feels_like", temp(sky.realFeelC(t), units), "pressure", Math.round(sky.pressureMb(t)),
                        "humidity", sky.humidity(t), "dew_point", temp(sky.dewPointC(t), units), "uvi", sky.uvIndex(t),
                        "clouds", sky.clouds(t), "visibility", Math.round(sky.visibilityKm(t) * 1000),
                        "wind_speed", metresPerSecond(sky.windKmh(t)), "wind_deg", sky.windDegrees(t),
                        "wind_gust", metresPerSecond(sky.gustKmh(t)), "weather", weather(sky, t),
                        "pop", sky.precipitationProbability(t) / 100.0);
                if (sky.precipitating(t)) {
                    hour.put(sky.snowing(t) ? "snow" : "rain", obj("1h", sky.precipitationMm(t)));
                }
                hourly.add(hour);
            }
            answer.put("hourly", hourly);
        }
        if (!excluded.contains("daily")) {
            List<Object> daily = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                daily.add(day(sky, now + i * 86400L, units, true));
            }
            answer.put("daily", daily);
        }
        if (!excluded.contains("alerts")) {
            List<Object> alerts = new ArrayList<>();
            for (Object alert : AccuWeather.alerts(Places.nearest(lat, lon))) {
                Map<?, ?> accu = (Map<?, ?>) alert;
                Map<?, ?> area = (Map<?, ?>) ((List<?>) accu.get("Area")).get(0);
                alerts.add(obj("sender_name", "Stand-in weather service",
                        "event", ((Map<?, ?>) accu.get("Description")).get("English"),
                        "start", area.get("EpochStartTime"), "end", area.get("EpochEndTime"),
                        "description", area.get("Text")));
            }
            answer.put("alerts", alerts);
        }
        return answer;
    }

    /**
     * One forecast day around t: the one-call shape when oneCall, else the climate-forecast shape.
     */
    private static Map<String, Object> day(Sky sky, long t, String units, boolean oneCall) {
        long noon = (sky.sunrise(t) + sky.sunset(t)) / 2;
        long night = noon + 10 * 3600L;
        double max = -100;
        double min = 100;
        for (int h = -12; h < 12; h++) {
            max = Math.max(max, sky.temperatureC(noon + h * 3600L));
            min = Math.min(min, sky.temperatureC(noon + h * 3600L));
        }
        Map<String, Object> day = obj("dt", noon, "sunrise", sky.sunrise(t), "sunset", sky.sunset(t));
        if (oneCall) {
            // Moonrise and moonset are fixed offsets from sunset and the next sunrise, not
            // computed moon times as in the public one-call answer.
            day.put("moonrise", sky.sunset(t) + 1800);
            day.put("moonset", sky.sunrise(t) + 86400 - 1800);
            day.put("moon_phase", Sky.moonPhase(noon));
        }
        // Only min and max temperatures and day and night feels_like are sent; the public API also
        // sends day, night, eve and morn temperatures and eve and morn feels_like.
        day.put("temp", obj("min", temp(Sky.round1(min), units), "max", temp(Sky.round1(max), units)));
        day.put("feels_like", obj("day", temp(sky.realFeelC(noon), units), "night", temp(sky.realFeelC(night), units)));
        day.put("pressure", Math.round(sky.pressureMb(noon)));
        day.put("humidity", sky.humidity(noon));
        day.put("weather", weather(sky, noon));
        day.put("clouds", sky.clouds(noon));
        if (oneCall) {
            day.put("dew_point", temp(sky.dewPointC(noon), units));
            day.put("wind_speed", metresPerSecond(sky.windKmh(noon)));
            day.put("wind_deg", sky.windDegrees(noon));
            day.put("wind_gust", metresPerSecond(sky.gustKmh(noon)));
            day.put("pop", sky.precipitationProbability(noon) / 100.0);
            day.put("uvi", sky.uvIndex(noon));
        } else {
            day.put("speed", metresPerSecond(sky.windKmh(noon)));
            day.put("deg", sky.windDegrees(noon));
        }
        if (sky.precipitating(noon)) {
            day.put(sky.snowing(noon) ? "snow" : "rain", Sky.round1(sky.precipitationMm(noon) * 6));
        }
        return day;
    }

    private static Object hourlyForecast(double lat, double lon, int count, String units) {
        Sky sky = WeatherServerStandIn.skyAt(lat, lon);
        List<Object> list = new ArrayList<>();
        long start = now() / 3600 * 3600 + 3600;
        for (int i = 0; i < count; i++) {
            long t = start + i * 3600L;
            // The main object here carries only temp and feels_like, while the public hourly
            // forecast also sends pressure, humidity, temp_min and temp_max there.
            list.add(obj("dt", t,
                    "main", obj("temp", temp(sky.temperatureC(t), units), "feels_like", temp(sky.realFeelC(t), units)),
                    "weather", weather(sky, t), "clouds", obj("all", sky.clouds(t)),
                    "wind", obj("speed", metresPerSecond(sky.windKmh(t)), "deg", sky.windDegrees(t), "gust", metresPerSecond(sky.gustKmh(t))),
                    "visibility", Math.round(sky.visibilityKm(t) * 1000), "pop", sky.precipitationProbability(t) / 100.0));
        }
        return obj("list", list);
    }

    private static Object climateForecast(double lat, double lon, int count, String units) {
        Sky sky = WeatherServerStandIn.skyAt(lat, lon);
        List<Object> list = new ArrayList<>();
        long now = now();
        for (int i = 0; i < count; i++) {
            list.add(day(sky, now + i * 86400L, units, false));
        }
        return obj("list", list);
    }
}
