/*
 * Models one day of a Gson-parsed daily forecast. Temperatures arrive as a value with a unit
 * letter, and two helpers turn them into rounded whole degrees in either scale, whatever the
 * source unit; every temperature getter returns 0 when a part is missing. The day and night parts
 * and the sun and moon times sit in nested beans. The top-level getters reach into them with null
 * checks, returning null strings or 0. The UV entry is looked up by name in the air and pollen
 * list.
 */
package com.wm.weather.accuapi.forecast;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitConverter;
import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.WindBean1;

import java.io.Serializable;
import java.util.List;

/**
 * One day of a daily forecast: sun and moon, temperatures, air and pollen, and the day and night
 * parts. Epoch times are in seconds, as the API sends them; the *Millis getters convert.
 */
public class DailyForecastBean implements Serializable {
    @SerializedName("EpochDate")
    private long epochDate;
    @SerializedName("Sun")
    private RiseSetBean sun;
    @SerializedName("Moon")
    private RiseSetBean moon;
    /**
     * Maximum and minimum with their unit; they are read only through the rounded C and F getters
     * below.
     */
    @SerializedName("Temperature")
    private TemperatureBean temperature;
    @SerializedName("RealFeelTemperature")
    private TemperatureBean realFeelTemperature;
    /**
     * May be null when the response has no such list; getUvIndex copes with that.
     */
    @SerializedName("AirAndPollen")
    private List<AirAndPollenBean> airAndPollen;
    /**
     * The day and night parts share one bean type. Either may be null, and the shortcut getters
     * then return null or 0.
     */
    @SerializedName("Day")
    private DayBean dayWeather;
    @SerializedName("Night")
    private DayBean nightWeather;

    /**
     * Rounded degrees Celsius of a value in C or F.
     */
    private static int celsius(UnitValueBean value) {
        // A missing value gives 0, which a caller cannot tell from a real 0 degrees.
        if (value == null) {
            return 0;
        }
        float v = value.floatValue();
        // Any unit other than the exact string F counts as Celsius. Example: 71 F gives (71 − 32)
        // × 5 / 9 = 21.67, which rounds to 22; 21.6 C rounds straight to 22.
        return Math.round("F".equals(value.getUnit()) ? (v - 32f) * 5f / 9f : v);
    }

    /**
     * Rounded degrees Fahrenheit of a value in C or F.
     */
    private static int fahrenheit(UnitValueBean value) {
        if (value == null) {
            return 0;
        }
        float v = value.floatValue();
        // Fahrenheit values are only rounded, so 71.4 F gives 71. Celsius values go through
        // UnitConverter first, and the result is then rounded half up by Math.round.
        return Math.round("F".equals(value.getUnit()) ? v : UnitConverter.celsiusToFahrenheit(v));
    }

    public long getEpochDateMillis() {
        // Converts seconds to milliseconds: 86400 becomes 86400000.
        return epochDate * 1000L;
    }

    public RiseSetBean getSun() {
        return sun;
    }

    public RiseSetBean getMoon() {
        return moon;
    }

    public int getTempMaxC() {
        // Reads the nested bean's private field directly, which Java allows because
        // TemperatureBean is nested in this class. A null maximum yields 0 through the helper.
        return temperature == null ? 0 : celsius(temperature.maximum);
    }

    public int getTempMinC() {
        return temperature == null ? 0 : celsius(temperature.minimum);
    }

    public int getTempMaxF() {
        return temperature == null ? 0 : fahrenheit(temperature.maximum);
    }

    public int getTempMinF() {
        return temperature == null ? 0 : fahrenheit(temperature.minimum);
    }

    public int getRealFeelTempMaxC() {
        return realFeelTemperature == null ? 0 : celsius(realFeelTemperature.maximum);
    }

    public int getRealFeelTempMinC() {
        return realFeelTemperature == null ? 0 : celsius(realFeelTemperature.minimum);
    }

    public int getRealFeelTempMaxF() {
        return realFeelTemperature == null ? 0 : fahrenheit(realFeelTemperature.maximum);
    }

    public int getRealFeelTempMinF() {
        return realFeelTemperature == null ? 0 : fahrenheit(realFeelTemperature.minimum);
    }

    public List<AirAndPollenBean> getAirAndPollen() {
        return airAndPollen;
    }

    /**
     * The "UVIndex" entry of the air and pollen list, or an empty entry when there is none.
     */
    public AirAndPollenBean getUvIndex() {
        // A null list, an empty list and a list without the name all end in the fallback below.
        if (airAndPollen != null) {
            for (AirAndPollenBean bean : airAndPollen) {
                // The name match is exact and case-sensitive.
                if ("UVIndex".equals(bean.getName())) {
                    return bean;
                }
            }
        }
        // Returns a fresh empty entry instead of null, so callers can read its value (0) and its
        // name and category (null) without a check. Each call builds a new entry.
        return new AirAndPollenBean();
    }

    public DayBean getDay() {
        return dayWeather;
    }

    public DayBean getNight() {
        return nightWeather;
    }

    public String getDayIcon() {
        // Null when the day part is missing. The icon and phrase getters pass null on rather than
        // an empty string.
        return dayWeather == null ? null : dayWeather.getIcon();
    }

    public String getNightIcon() {
        return nightWeather == null ? null : nightWeather.getIcon();
    }

    public String getDayDesc() {
        return dayWeather == null ? null : dayWeather.getIconPhrase();
    }

    public String getNightDesc() {
        return nightWeather == null ? null : nightWeather.getIconPhrase();
    }

    /**
     * Falls back to the icon phrase inside DayBean when no short phrase was sent.
     */
    public String getDayShortPhrase() {
        return dayWeather == null ? null : dayWeather.getShortPhrase();
    }

    public String getNightShortPhrase() {
        return nightWeather == null ? null : nightWeather.getShortPhrase();
    }

    /**
     * Precipitation probability of the day part, in percent.
     */
    public int getPrecipitationProbability() {
        // Only the day part is read, and a missing day part gives 0.
        return dayWeather == null ? 0 : dayWeather.getPrecipitationProbabilityPercent();
    }

    public void setEpochDate(long epochDate) {
        this.epochDate = epochDate;
    }

    public void setSun(RiseSetBean sun) {
        this.sun = sun;
    }

    public void setMoon(RiseSetBean moon) {
        this.moon = moon;
    }

    public void setTemperature(TemperatureBean temperature) {
        this.temperature = temperature;
    }

    public void setRealFeelTemperature(TemperatureBean realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public void setAirAndPollen(List<AirAndPollenBean> airAndPollen) {
        this.airAndPollen = airAndPollen;
    }

    public void setDayWeather(DayBean dayWeather) {
        this.dayWeather = dayWeather;
    }

    public void setNightWeather(DayBean nightWeather) {
        this.nightWeather = nightWeather;
    }

    /**
     * Rise and set times of the sun or the moon, in epoch seconds, and the moon phase.
     */
    public static class RiseSetBean implements Serializable {
        @SerializedName("EpochRise")
        private long epochRise;
        @SerializedName("EpochSet")
        private long epochSet;
        @SerializedName("Phase")
        private String moonPhase;

        /**
         * Converts seconds to milliseconds. An absent rise or set stays 0, so it becomes 0 ms, the
         * start of the epoch.
         */
        public long getEpochRiseMillies() {
            return epochRise * 1000L;
        }

        public long getEpochSetMillies() {
            return epochSet * 1000L;
        }

        public String getMoonPhase() {
            return moonPhase;
        }

        public void setEpochRise(long epochRise) {
            this.epochRise = epochRise;
        }

        public void setEpochSet(long epochSet) {
            this.epochSet = epochSet;
        }

        public void setMoonPhase(String moonPhase) {
            this.moonPhase = moonPhase;
        }
    }

    /**
     * Maximum and minimum of a day.
     */
    public static class TemperatureBean implements Serializable {
        @SerializedName("Maximum")
        private UnitValueBean maximum;
        @SerializedName("Minimum")
        private UnitValueBean minimum;

        /**
         * Only setters exist here; the enclosing class reads maximum and minimum directly.
         */
        public void setMaximum(UnitValueBean maximum) {
            this.maximum = maximum;
        }

        public void setMinimum(UnitValueBean minimum) {
            this.minimum = minimum;
        }
    }

    /**
     * One air-quality, pollen or UV entry of a day.
     */
    public static class AirAndPollenBean implements Serializable {
        @SerializedName("Name")
        private String name;
        /**
         * Stays 0 when the JSON has no Value.
         */
        @SerializedName("Value")
        private int value;
        @SerializedName("Category")
        private String category;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public String getCategory() {
            return category;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * The day or the night part of a forecast day.
     */
    public static class DayBean implements Serializable {
        @SerializedName("Icon")
        private String icon;
        @SerializedName("IconPhrase")
        private String iconPhrase;
        @SerializedName("ShortPhrase")
        private String shortPhrase;
        @SerializedName("LongPhrase")
        private String longPhrase;
        /**
         * getPrecipitationProbabilityPercent reads this field, and the enclosing class exposes the
         * day part's value through getPrecipitationProbability.
         */
        @SerializedName("PrecipitationProbability")
        private int precipitationProbability;
        @SerializedName("RainProbability")
        private int rainProbability;
        /**
         * Its speed getters return 0 when Gson left the speed out, but the bean itself may be
         * null.
         */
        @SerializedName("Wind")
        private WindBean1 wind;
        @SerializedName("WindGust")
        private WindBean1 windGust;
        @SerializedName("Rain")
        private UnitValueBean rain;
        @SerializedName("Snow")
        private UnitValueBean snow;
        @SerializedName("CloudCover")
        private int cloudCover;

        public String getIcon() {
            return icon;
        }

        public String getIconPhrase() {
            return iconPhrase;
        }

        /**
         * The short phrase, or the icon phrase when the source sends no short phrase.
         */
        public String getShortPhrase() {
            return shortPhrase != null ? shortPhrase : iconPhrase;
        }

        public String getLongPhrase() {
            return longPhrase;
        }

        public int getPrecipitationProbabilityPercent() {
            return precipitationProbability;
        }

        public int getRainProbability() {
            return rainProbability;
        }

        public WindBean1 getWind() {
            return wind;
        }

        /**
         * Takes an int but stores its decimal text, so setIcon(7) makes getIcon() return "7".
         */
        public void setIcon(int icon) {
            this.icon = String.valueOf(icon);
        }

        public void setIconPhrase(String iconPhrase) {
            this.iconPhrase = iconPhrase;
        }

        public void setPrecipitationProbability(int precipitationProbability) {
            this.precipitationProbability = precipitationProbability;
        }

        public void setRainProbability(int rainProbability) {
            this.rainProbability = rainProbability;
        }

        public void setWind(WindBean1 wind) {
            this.wind = wind;
        }

        public void setWindGust(WindBean1 windGust) {
            this.windGust = windGust;
        }

        public void setRain(UnitValueBean rain) {
            this.rain = rain;
        }

        public void setSnow(UnitValueBean snow) {
            this.snow = snow;
        }

        public void setCloudCover(int cloudCover) {
            this.cloudCover = cloudCover;
        }
    }
}
