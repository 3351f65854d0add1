// Stand-in for the AccuWeather-style API (api.accuweather.com): locations, current conditions,
// daily and hourly forecasts, alerts, indices, minute cast, air quality and tropical storms, each
// computed from the request by Places and Sky.
package com.quaronia.accurate.weather.standin;

import static com.quaronia.accurate.weather.standin.WeatherServerStandIn.isoDate;
import static com.quaronia.accurate.weather.standin.WeatherServerStandIn.now;
import static com.quaronia.accurate.weather.standin.WeatherServerStandIn.obj;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers of the AccuWeather-style API, by path.
 */
final class AccuWeather {
    private static final String[] INDEX_CATEGORIES = {"Low", "Moderate", "High", "Very High", "Extreme"};

    private AccuWeather() {
    }

    /**
     * No apikey parameter is read here, while the real service refuses a request that has no valid
     * key.
     */
    static Object answer(String path, Map<String, String> q) {
        Matcher m;
        if ((m = match("currentconditions/v1/([^/]+)", path)) != null) {
            Places.Place place = Places.byKey(m.group(1));
            return place == null ? null : List.of(current(place));
        }
        // Any day count is answered here, while the real service serves only fixed counts such as
        // 1, 5, 10 or 15 days.
        if ((m = match("forecasts/v1/daily/(\\d+)day/([^/]+)", path)) != null) {
            Places.Place place = Places.byKey(m.group(2));
            return place == null ? null : daily(place, Integer.parseInt(m.group(1)), metric(q));
        }
        if ((m = match("forecasts/v1/hourly/(\\d+)hour/([^/]+)", path)) != null) {
            Places.Place place = Places.byKey(m.group(2));
            return place == null ? null : hourly(place, Integer.parseInt(m.group(1)), metric(q));
        }
        if ((m = match("alerts/v1/([^/]+)", path)) != null) {
            Places.Place place = Places.byKey(m.group(1));
            return place == null ? null : alerts(place);
        }
        if ((m = match("indices/v1/daily/(\\d+)day/([^/]+)/(-?\\d+)", path)) != null) {
            Places.Place place = Places.byKey(m.group(2));
            return place == null ? null : indices(place, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(3)));
        }
        if (path.equals("locations/v1/cities/geoposition/search")) {
            double[] latLon = coordinates(q.get("q"));
            return location(Places.nearest(latLon[0], latLon[1]));
        }
        if (path.equals("locations/v1/cities/autocomplete")) {
            List<Object> cities = new ArrayList<>();
            for (Places.Place place : Places.search(q.getOrDefault("q", ""))) {
                cities.add(city(place));
            }
            return cities;
        }
        if ((m = match("locations/v1/topcities/(\\d+)", path)) != null) {
            List<Object> top = new ArrayList<>();
            int count = Math.min(Integer.parseInt(m.group(1)), Places.ALL.size());
            for (Places.Place place : Places.ALL.subList(0, count)) {
                top.add(location(place));
            }
            return top;
        }
        if ((m = match("locations/v1/([^/]+)", path)) != null) {
            Places.Place place = Places.byKey(m.group(1));
            return place == null ? null : location(place);
        }
        if (match("forecasts/v1/minute/([^/]+)", path) != null) {
            double[] latLon = coordinates(q.get("q"));
            return minuteCast(latLon[0], latLon[1]);
        }
        if ((m = match("airquality/v2/currentconditions/([^/]+)", path)) != null) {
            Places.Place place = Places.byKey(m.group(1));
            return place == null ? null : obj("data", airQualityAt(place, now() / 3600 * 3600));
        }
        if ((m = match("airquality/v2/forecasts/hourly/(\\d+)hour/([^/]+)", path)) != null) {
            Places.Place place = Places.byKey(m.group(2));
            if (place == null) {
                return null;
            }
            List<Object> data = new ArrayList<>();
            long start = now() / 3600 * 3600 + 3600;
            for (int i = 0; i < Integer.parseInt(m.group(1)); i++) {
                data.add(airQualityAt(place, start + i * 3600L));
            }
            return obj("data", data);
        }
        if (path.equals("tropical/v1/gov/storms/active")) {
            return activeStorms();
        }
        if (match("tropical/v1/gov/storms/\\d+/\\w+/\\d+/positions", path) != null) {
            return stormTrack();
        }
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static boolean metric(Map<String, String> q) {
        // Units are metric unless metric=false is sent, while the real service defaults to
        // imperial when metric is left out.
        return !"false".equalsIgnoreCase(q.get("metric"));
    }

    /**
     * "lat,lon" as the app sends it (floats, possibly in E notation).
     */
    static double[] coordinates(String q) {
        String[] parts = q.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static Sky sky(Places.Place place) {
        return new Sky(place.lat, place.lon, TimeZone.getTimeZone(place.timeZone));
    }

    /**
     * LocalizedName always equals EnglishName, because this stub ignores the language parameter
     * that the real service honours.
     */
    static Map<String, Object> named(String id, String name) {
        return obj("ID", id, "LocalizedName", name, "EnglishName", name);
    }

    static Map<String, Object> location(Places.Place place) {
        TimeZone zone = TimeZone.getTimeZone(place.timeZone);
        return obj("Version", 1, "Key", place.key, "Type", "City", "Rank", place.rank,
                "LocalizedName", place.name, "EnglishName", place.name, "PrimaryPostalCode", "",
                "Region", named(place.timeZone.substring(0, 3).toUpperCase(), place.timeZone.split("/")[0]),
                "Country", named(place.countryId, place.countryName),
                "AdministrativeArea", named(place.adminId, place.adminName),
                "TimeZone", obj("Name", place.timeZone, "GmtOffset", zone.getOffset(System.currentTimeMillis()) / 3600000.0),
                "GeoPosition", obj("Latitude", place.lat, "Longitude", place.lon),
                "IsAlias", false);
    }

    private static Map<String, Object> city(Places.Place place) {
        return obj("Version", 1, "Key", place.key, "Type", "City", "Rank", place.rank,
                "LocalizedName", place.name,
                "Country", obj("ID", place.countryId, "LocalizedName", place.countryName),
                "AdministrativeArea", obj("ID", place.adminId, "LocalizedName", place.adminName));
    }

    private static Map<String, Object> value(double value, String unit, int unitType) {
        return obj("Value", value, "Unit", unit, "UnitType", unitType);
    }

    private static Map<String, Object> temperature(double celsius, boolean metric) {
        return metric ? value(celsius, "C", 17) : value(Sky.fahrenheit(celsius), "F", 18);
    }

    private static Map<String, Object> both(Map<String, Object> metric, Map<String, Object> imperial) {
        return obj("Metric", metric, "Imperial", imperial);
    }

    private static Map<String, Object> direction(int degrees) {
        String[] names = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
        String name = names[(int) Math.round(degrees / 22.5) % 16];
        return obj("Degrees", degrees, "Localized", name, "English", name);
    }

    private static Map<String, Object> speed(double kmh, boolean metric) {
        return metric ? value(kmh, "km/h", 7) : value(Sky.mph(kmh), "mi/h", 9);
    }

    private static Map<String, Object> current(Places.Place place) {
        Sky sky = sky(place);
        long t = now();
        boolean day = sky.isDaylight(t);
        double temp = sky.temperatureC(t);
        return obj("EpochTime", t,
                "WeatherText", sky.phrase(t, day), "WeatherIcon", sky.accuIcon(t, day), "IsDayTime", day,
                "Temperature", both(value(temp, "C", 17), value(Sky.fahrenheit(temp), "F", 18)),
                "RealFeelTemperature", both(value(sky.realFeelC(t), "C", 17), value(Sky.fahrenheit(sky.realFeelC(t)), "F", 18)),
                "RelativeHumidity", sky.humidity(t),
                "DewPoint", both(value(sky.dewPointC(t), "C", 17), value(Sky.fahrenheit(sky.dewPointC(t)), "F", 18)),
                "Wind", obj("Direction", direction(sky.windDegrees(t)),
                        "Speed", both(value(sky.windKmh(t), "km/h", 7), value(Sky.mph(sky.windKmh(t)), "mi/h", 9))),
                "UVIndex", sky.uvIndex(t),
                "Visibility", both(value(sky.visibilityKm(t), "km", 6), value(Sky.round1(sky.visibilityKm(t) / 1.609344), "mi", 2)),
                "CloudCover", sky.clouds(t),
                "Pressure", both(value(sky.pressureMb(t), "mb", 14), value(Sky.round2(sky.pressureMb(t) * 0.02953), "inHg", 12)));
    }

    /**
     * Start of the local day that holds t, in epoch seconds.
     */
    private static long localMidnight(long t, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(t * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    private static String moonPhaseName(double phase) {
        if (phase < 0.03 || phase > 0.97) {
            return "New";
        } else if (phase < 0.22) {
            return "WaxingCrescent";
        } else if (phase < 0.28) {
            return "First";
        } else if (phase < 0.47) {
            return "WaxingGibbous";
        } else if (phase < 0.53) {
            return "Full";
        } else if (phase < 0.72) {
            return "WaningGibbous";
        } else if (phase < 0.78) {
            return "Last";
        }
        return "WaningCrescent";
    }

    private static Map<String, Object> dayPart(Sky sky, long t, boolean day, boolean metric) {
        int pop = sky.precipitationProbability(t);
        String phrase = sky.phrase(t, day);
        return obj("Icon", sky.accuIcon(t, day), "IconPhrase", phrase, "ShortPhrase", phrase,
                "LongPhrase", phrase + (pop > 30 ? " with a chance of rain" : "") + "; wind " + Math.round(sky.windKmh(t)) + " km/h",
                "PrecipitationProbability", pop, "RainProbability", sky.snowing(t) ? 0 : pop,
                "Wind", obj("Speed", speed(sky.windKmh(t), metric), "Direction", direction(sky.windDegrees(t))),
                "WindGust", obj("Speed", speed(sky.gustKmh(t), metric), "Direction", direction(sky.windDegrees(t))),
                "Rain", value(sky.snowing(t) ? 0 : sky.precipitationMm(t), "mm", 3),
                "Snow", value(sky.snowing(t) ? sky.precipitationMm(t) : 0, "cm", 4),
                "CloudCover", sky.clouds(t));
    }

    private static Object daily(Places.Place place, int days, boolean metric) {
        Sky sky = sky(place);
        List<Object> list = new ArrayList<>();
        long midnight = localMidnight(now(), sky.zone);
        for (int i = 0; i < days; i++) {
            long dayStart = midnight + i * 86400L;
            double max = -100;
            double min = 100;
            double feelMax = -100;
            double feelMin = 100;
            for (int h = 0; h < 24; h++) {
                long t = dayStart + h * 3600L;
                max = Math.max(max, sky.temperatureC(t));
                min = Math.min(min, sky.temperatureC(t));
                feelMax = Math.max(feelMax, sky.realFeelC(t));
                feelMin = Math.min(feelMin, sky.realFeelC(t));
            }
            long noon = dayStart + 13 * 3600L;
            long night = dayStart + 23 * 3600L;
            int uv = sky.uvIndex(noon);
            List<Object> airAndPollen = new ArrayList<>();
            airAndPollen.add(obj("Name", "AirQuality", "Value", sky.aqi(noon), "Category", category(sky.aqi(noon) / 40)));
            String[] pollen = {"Grass", "Mold", "Ragweed", "Tree"};
            for (int p = 0; p < pollen.length; p++) {
                int level = (int) (5 * sky.noise(dayStart / 86400, 30 + p));
                airAndPollen.add(obj("Name", pollen[p], "Value", level * 12, "Category", category(level)));
            }
            airAndPollen.add(obj("Name", "UVIndex", "Value", uv, "Category", category(uv / 3)));
            // Moonrise here is always half an hour after sunset, and moonset half an hour before
            // the next sunrise, whatever the phase; the real service gives the actual moon times.
            list.add(obj("EpochDate", dayStart + 7 * 3600L,
                    "Sun", obj("EpochRise", sky.sunrise(noon), "EpochSet", sky.sunset(noon)),
                    "Moon", obj("EpochRise", sky.sunset(noon) + 1800, "EpochSet", sky.sunrise(noon) + 86400 - 1800,
                            "Phase", moonPhaseName(Sky.moonPhase(noon))),
                    "Temperature", obj("Minimum", temperature(Sky.round1(min), metric), "Maximum", temperature(Sky.round1(max), metric)),
                    "RealFeelTemperature", obj("Minimum", temperature(Sky.round1(feelMin), metric), "Maximum", temperature(Sky.round1(feelMax), metric)),
                    "AirAndPollen", airAndPollen,
                    "Day", dayPart(sky, noon, true, metric),
                    "Night", dayPart(sky, night, false, metric)));
        }
        return obj("Headline", obj("Text", sky.phrase(midnight + 13 * 3600L, true) + " today"),
                "DailyForecasts", list);
    }

    private static String category(int level) {
        return INDEX_CATEGORIES[Math.max(0, Math.min(4, level))];
    }

    private static Object hourly(Places.Place place, int hours, boolean metric) {
        Sky sky = sky(place);
        List<Object> list = new ArrayList<>();
        long start = now() / 3600 * 3600 + 3600;
        for (int i = 0; i < hours; i++) {
            long t = start + i * 3600L;
            boolean day = sky.isDaylight(t);
            list.add(obj("EpochDateTime", t,
                    "WeatherIcon", sky.accuIcon(t, day), "IconPhrase", sky.phrase(t, day), "IsDaylight", day,
                    "Temperature", temperature(sky.temperatureC(t), metric),
                    "RealFeelTemperature", temperature(sky.realFeelC(t), metric),
                    "DewPoint", temperature(sky.dewPointC(t), metric),
                    "Wind", obj("Speed", speed(sky.windKmh(t), metric), "Direction", direction(sky.windDegrees(t))),
                    "WindGust", obj("Speed", speed(sky.gustKmh(t), metric)),
                    "RelativeHumidity", sky.humidity(t),
                    "Visibility", metric ? value(sky.visibilityKm(t), "km", 6) : value(Sky.round1(sky.visibilityKm(t) / 1.609344), "mi", 2),
                    "UVIndex", sky.uvIndex(t), "CloudCover", sky.clouds(t),
                    "PrecipitationProbability", sky.precipitationProbability(t)));
        }
        return list;
    }

    /**
     * A wind advisory when the wind tops 28 km/h within the next day, a heat advisory above 35 °C.
     */
    static List<Object> alerts(Places.Place place) {
        Sky sky = sky(place);
        long start = now() / 3600 * 3600;
        List<Object> alerts = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            long t = start + i * 3600L;
            if (sky.windKmh(t) > 28) {
                alerts.add(alert(place, "Wind Advisory", 3, t, t + 6 * 3600L,
                        "Winds up to " + Math.round(sky.gustKmh(t)) + " km/h expected"));
                break;
            }
        }
        for (int i = 0; i < 24; i++) {
            long t = start + i * 3600L;
            if (sky.temperatureC(t) > 35) {
                alerts.add(alert(place, "Heat Advisory", 2, t, t + 8 * 3600L,
                        "Temperatures up to " + Math.round(sky.temperatureC(t)) + " C expected"));
                break;
            }
        }
        return alerts;
    }

    private static Object alert(Places.Place place, String name, int priority, long start, long end, String text) {
        int id = Math.abs((place.key + name + start / 86400).hashCode() % 1000000);
        return obj("AlertID", id, "Description", obj("Localized", name, "English", name), "Priority", priority,
                "Area", List.of(obj("EpochStartTime", start, "EpochEndTime", end,
                        "Summary", name + " in effect until " + isoDate(end, TimeZone.getTimeZone(place.timeZone)),
                        "Text", text + " in " + place.name + ".\nTake care outdoors.")));
    }

    private static List<Object> indices(Places.Place place, int days, int id) {
        Sky sky = sky(place);
        List<Object> list = new ArrayList<>();
        long midnight = localMidnight(now(), sky.zone);
        for (int i = 0; i < days; i++) {
            long t = midnight + i * 86400L + 13 * 3600L;
            double value = Sky.round1(5 * sky.noise(t / 86400, 100 + id));
            int level = (int) Math.min(4, value);
            list.add(obj("Name", indexName(id), "Value", value, "Category", category(level), "CategoryValue", level + 1));
        }
        return list;
    }

    private static String indexName(int id) {
        switch (id) {
            case -14:
                return "Tree Pollen";
            case -13:
                return "Grass Pollen";
            case -12:
                return "Ragweed Pollen";
            case -11:
                return "Mold";
            case -3:
                return "Outdoor Activity";
            case 1:
                return "Running";
            case 18:
                return "Dust & Dander";
            case 25:
                return "Arthritis";
            case 29:
                return "Allergy";
            case 40:
                return "Fishing";
            default:
                return "Index " + id;
        }
    }

    /**
     * Two hours, minute by minute, at the coordinates.
     */
    static Object minuteCast(double lat, double lon) {
        Sky sky = WeatherServerStandIn.skyAt(lat, lon);
        long start = now() / 60 * 60;
        boolean day = sky.isDaylight(start);
        List<Object> intervals = new ArrayList<>();
        int firstWet = -1;
        for (int i = 0; i < 120; i++) {
            long t = start + i * 60L;
            boolean wet = sky.precipitating(t);
            if (wet && firstWet < 0) {
                firstWet = i;
            }
            String type = wet ? (sky.snowing(t) ? "Snow" : "Rain") : null;
            intervals.add(obj("StartEpochDateTime", t,
                    "Dbz", wet ? Sky.round1(20 + 25 * sky.noise(t / 60, 40)) : 0.0,
                    "ShortPhrase", wet ? "Light " + type.toLowerCase() : "No precipitation",
                    "IconCode", wet ? (sky.snowing(t) ? 22 : 12) : (day ? 1 : 33),
                    "PrecipitationType", type));
        }
        String phrase = firstWet < 0 ? "No precipitation for at least 120 min"
                : firstWet == 0 ? "Precipitation now" : "Precipitation starting in " + firstWet + " min";
        return obj("Summary", obj("Phrase", phrase, "ShortPhrase", firstWet < 0 ? "No precipitation" : "Precipitation",
                "IconCode", firstWet < 0 ? (day ? 1 : 33) : 12), "Intervals", intervals);
    }

    private static Map<String, Object> airQualityAt(Places.Place place, long t) {
        Sky sky = sky(place);
        int aqi = sky.aqi(t);
        return obj("date", isoDate(t, sky.zone), "overallPlumeLabsIndex", aqi,
                "category", category(aqi / 40));
    }

    /**
     * The storms active now: one per basin whose season holds today (West Pacific all year,
     * Atlantic June to November, East Pacific May to November).
     */
    private static List<Object> activeStorms() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        String[] names = {"Ana", "Bill", "Cora", "Dan", "Elsa", "Fred", "Gina", "Hugo", "Ida", "Jose"};
        List<Object> storms = new ArrayList<>();
        String[][] basins = {{"NP", "1"}, {"AL", String.valueOf(month >= 6 && month <= 11)}, {"EP", String.valueOf(month >= 5 && month <= 11)}};
        for (String[] basin : basins) {
            if (basin[1].equals("false")) {
                continue;
            }
            int govId = dayOfYear / 7 % 20 + 1;
            storms.add(obj("Year", year, "BasinId", basin[0], "GovId", govId,
                    "Name", names[(govId + basin[0].length() * basin[0].charAt(0)) % names.length]));
        }
        return storms;
    }

    /**
     * A storm's six-hourly track points over the last two days; the app keeps the list without
     * reading the points, so each carries only its time.
     */
    private static List<Object> stormTrack() {
        long now = now() / 21600 * 21600;
        List<Object> track = new ArrayList<>();
        for (int i = -8; i <= 0; i++) {
            track.add(obj("EpochDateTime", now + i * 21600L));
        }
        return track;
    }
}
