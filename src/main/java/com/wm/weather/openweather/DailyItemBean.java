/*
 * Holds one forecast day as Gson parses it. Nested temperatures and felt temperatures come as
 * their own beans. The weather list is reduced to its first entry by getWeatherDes and
 * getWeatherIcon, which guard against a null or empty list, so callers never handle the list
 * themselves.
 */
package com.wm.weather.openweather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of the OpenWeather daily forecast. Times in epoch seconds, wind speed in metres per
 * second, rain and snow in millimetres, pop the probability of precipitation from 0 to 1.
 */
public class DailyItemBean {
    /**
     * Epoch seconds; multiply by 1000L for Java milliseconds, e.g. 1700000000 becomes
     * 1700000000000. The long multiplier avoids int overflow.
     */
    @SerializedName("dt")
    private int dt;
    @SerializedName("sunrise")
    private int sunrise;
    @SerializedName("sunset")
    private int sunset;
    @SerializedName("temp")
    private DailyTempBean temp;
    /**
     * The underscore in the field name follows the JSON key, and the getter name follows the
     * field.
     */
    @SerializedName("feels_like")
    private DailyFeelsLikeBean feels_like;
    @SerializedName("weather")
    private List<WeatherDesBean> weather;
    @SerializedName("speed")
    private double speed;
    @SerializedName("deg")
    private int deg;
    @SerializedName("clouds")
    private int clouds;
    @SerializedName("pop")
    private double pop;
    /**
     * Days without rain or snow may omit these keys, which leaves 0.
     */
    @SerializedName("rain")
    private double rain;
    @SerializedName("snow")
    private double snow;

    public int getDt() {
        return dt;
    }

    public int getSunrise() {
        return sunrise;
    }

    public int getSunset() {
        return sunset;
    }

    public DailyTempBean getTemp() {
        return temp;
    }

    public DailyFeelsLikeBean getFeels_like() {
        return feels_like;
    }

    /**
     * Description of the first weather entry, or null when there is none.
     */
    public String getWeatherDes() {
        // Only the first condition is used; further entries in the list are ignored.
        return weather != null && weather.size() > 0 ? weather.get(0).getDescription() : null;
    }

    /**
     * Icon code of the first weather entry, or null when there is none.
     */
    public String getWeatherIcon() {
        return weather != null && weather.size() > 0 ? weather.get(0).getIcon() : null;
    }

    public double getSpeed() {
        return speed;
    }

    public int getDeg() {
        return deg;
    }

    public int getClouds() {
        return clouds;
    }

    public double getPop() {
        return pop;
    }

    public double getRain() {
        return rain;
    }

    public double getSnow() {
        return snow;
    }
}
