// Stand-in for the weather servers' forecasts: a small deterministic model that computes the
// weather at a coordinate and a time (no stored or canned answers).
package com.quaronia.accurate.weather.standin;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The stand-in's weather: temperature from latitude, season and hour of day; clouds, rain, wind
 * and the rest from a smooth pseudo-random field over place and time; sun and moon from
 * astronomy. Same inputs, same answers.
 */
final class Sky {
    final double lat;
    final double lon;
    final TimeZone zone;

    Sky(double lat, double lon, TimeZone zone) {
        this.lat = lat;
        this.lon = lon;
        this.zone = zone;
    }

    /**
     * A value in [0, 1) fixed by place, a time block and a salt.
     */
    double noise(long block, int salt) {
        double x = Math.sin(lat * 12.9898 + lon * 78.233 + block * 0.1731 + salt * 37.719) * 43758.5453;
        return x - Math.floor(x);
    }

    /**
     * Noise that changes smoothly over hours: blocks of six hours, blended.
     */
    double smooth(long epochSeconds, int salt) {
        double hours = epochSeconds / 3600.0;
        long block = (long) Math.floor(hours / 6);
        double f = hours / 6 - block;
        return noise(block, salt) * (1 - f) + noise(block + 1, salt) * f;
    }

    int dayOfYear(long epochSeconds) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(epochSeconds * 1000L);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    double temperatureC(long t) {
        int doy = dayOfYear(t);
        double hemisphere = lat >= 0 ? 1 : -1;
        double seasonal = 11 * Math.cos(2 * Math.PI * (doy - 200) / 365.0) * hemisphere * Math.min(1, Math.abs(lat) / 40);
        double solarHour = ((t % 86400) / 3600.0 + lon / 15.0 + 48) % 24;
        double diurnal = 5 * Math.sin(2 * Math.PI * (solarHour - 9) / 24);
        double base = 28 - 0.42 * Math.abs(lat);
        return round1(base + seasonal + diurnal + 3 * (smooth(t, 1) - 0.5) - clouds(t) / 40.0);
    }

    int clouds(long t) {
        return (int) Math.round(100 * smooth(t, 2));
    }

    /**
     * Probability of precipitation, 0 to 100.
     */
    int precipitationProbability(long t) {
        int clouds = clouds(t);
        return Math.min(100, clouds > 60 ? (clouds - 60) * 2 + 10 : clouds / 6);
    }

    boolean precipitating(long t) {
        return noise(t / 3600, 3) * 100 < precipitationProbability(t);
    }

    boolean snowing(long t) {
        return precipitating(t) && temperatureC(t) < 1;
    }

    /**
     * Rain (or snow) in millimetres per hour.
     */
    double precipitationMm(long t) {
        return precipitating(t) ? round1(0.3 + 4 * noise(t / 60, 4)) : 0;
    }

    double windKmh(long t) {
        return round1(4 + 30 * smooth(t, 5));
    }

    int windDegrees(long t) {
        return (int) Math.round(359 * smooth(t, 6));
    }

    double gustKmh(long t) {
        return round1(windKmh(t) * 1.4);
    }

    int humidity(long t) {
        return Math.min(100, 35 + clouds(t) / 2 + (precipitating(t) ? 15 : 0));
    }

    double dewPointC(long t) {
        return round1(temperatureC(t) - (100 - humidity(t)) / 5.0);
    }

    double pressureMb(long t) {
        return round1(1013 + 18 * (smooth(t, 7) - 0.5) - (clouds(t) - 50) / 8.0);
    }

    double visibilityKm(long t) {
        return precipitating(t) ? 6.4 : round1(16 - clouds(t) / 20.0);
    }

    /**
     * Felt temperature: colder in wind, warmer in humid heat.
     */
    double realFeelC(long t) {
        double temp = temperatureC(t);
        double feel = temp - windKmh(t) / 10.0 + (temp > 25 ? (humidity(t) - 50) / 10.0 : 0);
        return round1(feel);
    }

    /**
     * Sunrise of the local day that holds t, in epoch seconds.
     */
    long sunrise(long t) {
        // Sunrise and sunset come from declination and longitude alone, without refraction or the
        // equation of time, so they can differ by several minutes from what the public forecast
        // servers report.
        return solarNoon(t) - halfDaySeconds(t);
    }

    long sunset(long t) {
        return solarNoon(t) + halfDaySeconds(t);
    }

    private long solarNoon(long t) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(t * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long localMidnight = calendar.getTimeInMillis() / 1000L;
        long utcDay = Math.floorDiv(localMidnight + 43200, 86400L) * 86400L;
        return utcDay + (long) ((12 - lon / 15.0) * 3600);
    }

    private long halfDaySeconds(long t) {
        double declination = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (dayOfYear(t) + 10) / 365.0));
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
        double hourAngle = Math.acos(Math.max(-1, Math.min(1, cos)));
        return (long) (Math.toDegrees(hourAngle) / 15.0 * 3600);
    }

    boolean isDaylight(long t) {
        return t > sunrise(t) && t < sunset(t);
    }

    int uvIndex(long t) {
        if (!isDaylight(t)) {
            return 0;
        }
        double noon = 1 - Math.abs(t - (sunrise(t) + sunset(t)) / 2.0) / ((sunset(t) - sunrise(t)) / 2.0);
        double peak = 12 * Math.cos(Math.toRadians(Math.abs(lat) * 0.8));
        return (int) Math.max(0, Math.round(peak * noon * (1 - clouds(t) / 150.0)));
    }

    /**
     * Fraction of the lunar cycle, 0 = new moon, 0.5 = full moon.
     */
    static double moonPhase(long t) {
        double days = (t - 947182440L) / 86400.0;
        double phase = days / 29.530588853;
        return round2(phase - Math.floor(phase));
    }

    /**
     * Icon number of the AccuWeather-style API: 1 sunny ... 7 cloudy, 12 showers, 15 storms,
     * 22 snow, and 33 ... 38 at night.
     */
    int accuIcon(long t, boolean day) {
        if (snowing(t)) {
            return 22;
        }
        if (precipitating(t)) {
            return windKmh(t) > 28 ? 15 : 12;
        }
        int clouds = clouds(t);
        if (clouds < 20) {
            return day ? 1 : 33;
        } else if (clouds < 45) {
            return day ? 3 : 35;
        } else if (clouds < 70) {
            return day ? 6 : 38;
        }
        return 7;
    }

    String phrase(long t, boolean day) {
        switch (accuIcon(t, day)) {
            case 1:
                return "Sunny";
            case 33:
                return "Clear";
            case 3:
                return "Partly sunny";
            case 35:
                return "Partly cloudy";
            case 6:
            case 38:
                return "Mostly cloudy";
            case 12:
                return "Showers";
            case 15:
                return "Thunderstorms";
            case 22:
                return "Snow";
            default:
                return "Cloudy";
        }
    }

    /**
     * Icon code of OpenWeather ("01d" ... "50n").
     */
    String openIcon(long t) {
        String suffix = isDaylight(t) ? "d" : "n";
        if (snowing(t)) {
            return "13" + suffix;
        }
        if (precipitating(t)) {
            return (windKmh(t) > 28 ? "11" : "10") + suffix;
        }
        int clouds = clouds(t);
        if (clouds < 20) {
            return "01" + suffix;
        } else if (clouds < 45) {
            return "02" + suffix;
        } else if (clouds < 70) {
            return "03" + suffix;
        }
        return "04" + suffix;
    }

    int openWeatherId(long t) {
        String icon = openIcon(t).substring(0, 2);
        switch (icon) {
            case "13":
                return 601;
            case "11":
                return 211;
            case "10":
                return 500;
            case "01":
                return 800;
            case "02":
                return 801;
            case "03":
                return 802;
            default:
                return 804;
        }
    }

    String openMain(long t) {
        int id = openWeatherId(t);
        return id >= 800 ? (id == 800 ? "Clear" : "Clouds") : id >= 600 ? "Snow" : id >= 500 ? "Rain" : "Thunderstorm";
    }

    String openDescription(long t) {
        switch (openWeatherId(t)) {
            case 601:
                return "snow";
            case 211:
                return "thunderstorm";
            case 500:
                return "light rain";
            case 800:
                return "clear sky";
            case 801:
                return "few clouds";
            case 802:
                return "scattered clouds";
            default:
                return "overcast clouds";
        }
    }

    /**
     * Air-quality index, 10 to 180.
     */
    int aqi(long t) {
        return (int) Math.round(10 + 170 * smooth(t, 8));
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double fahrenheit(double celsius) {
        return round1(celsius * 9 / 5 + 32);
    }

    static double mph(double kmh) {
        return round1(kmh / 1.609344);
    }
}
