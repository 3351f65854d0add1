/*
 * Gson maps the response's "list" array to HourlyItemBean objects; the list stays null when the
 * key is absent.
 */
package com.wm.weather.openweather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the OpenWeather hourly forecast: one item per hour.
 */
public class HourlyBeanWrapper {
    @SerializedName("list")
    private List<HourlyItemBean> list;

    public List<HourlyItemBean> getList() {
        return list;
    }
}
