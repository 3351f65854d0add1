/*
 * Gson maps the response's "list" array to DailyItemBean objects; the list stays null when the key
 * is absent.
 */
package com.wm.weather.openweather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the OpenWeather daily (climate) forecast: one item per day.
 */
public class ClimateForecastBean {
    @SerializedName("list")
    private List<DailyItemBean> list;

    public List<DailyItemBean> getList() {
        return list;
    }
}
