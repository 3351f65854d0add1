/*
 * Holds one forecast hour as Gson parses it, with the nested JSON objects mapped onto small
 * package-private classes. The getters flatten those objects: each returns 0 when its parent
 * object is missing. The weather list is reduced to its first entry, with null for a missing or
 * empty list. Callers therefore never see the nested beans or null numbers.
 */
package com.wm.weather.openweather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One hour of the OpenWeather hourly forecast: {"dt", "main": {"temp", "feels_like"}, "weather",
 * "clouds": {"all"}, "wind": {"speed", "deg", "gust"}, "visibility", "pop"}. Visibility in metres,
 * wind in metres per second.
 */
public class HourlyItemBean {
    @SerializedName("dt")
    private int dt;
    /**
     * Nested object; getTemp and getTempFeelLike read through it.
     */
    @SerializedName("main")
    private MainBean main;
    @SerializedName("weather")
    private List<WeatherDesBean> weather;
    @SerializedName("clouds")
    private CloudsBean clouds;
    @SerializedName("wind")
    private WindBean wind;
    @SerializedName("visibility")
    private int visibility;
    @SerializedName("pop")
    private double pop;

    public int getDt() {
        return dt;
    }

    public double getTemp() {
        // A missing "main" gives 0, which looks the same as a real reading of 0 degrees.
        return main == null ? 0 : main.temp;
    }

    public double getTempFeelLike() {
        return main == null ? 0 : main.feelsLike;
    }

    public int getCloudCover() {
        // Percent from 0 to 100; 0 when "clouds" is absent.
        return clouds == null ? 0 : clouds.all;
    }

    /**
     * Description of the first weather entry, or null when there is none.
     */
    public String getWeatherDes() {
        // Only the first condition is used; further entries are ignored.
        return weather != null && weather.size() > 0 ? weather.get(0).getDescription() : null;
    }

    /**
     * Icon code of the first weather entry, or null when there is none.
     */
    public String getWeatherIcon() {
        return weather != null && weather.size() > 0 ? weather.get(0).getIcon() : null;
    }

    public int getVisibility() {
        return visibility;
    }

    public double getWindSpeed() {
        return wind == null ? 0 : wind.speed;
    }

    public int getWindDeg() {
        return wind == null ? 0 : wind.deg;
    }

    public double getWindGust() {
        // Also 0 when "wind" exists but has no "gust" key.
        return wind == null ? 0 : wind.gust;
    }

    public double getPop() {
        return pop;
    }

    /**
     * Temperatures of the hour.
     */
    static class MainBean {
        @SerializedName("temp")
        double temp;
        @SerializedName("feels_like")
        double feelsLike;
    }

    /**
     * Cloud cover of the hour, in percent.
     */
    static class CloudsBean {
        @SerializedName("all")
        int all;
    }

    /**
     * Wind of the hour.
     */
    static class WindBean {
        @SerializedName("speed")
        double speed;
        @SerializedName("deg")
        int deg;
        @SerializedName("gust")
        double gust;
    }
}
