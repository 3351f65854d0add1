/*
 * Gson maps the search answer's "list" array to OpenLocationModel objects; it stays null when the
 * key is absent.
 */
package com.wm.weather.openweather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the OpenWeather place search: the places found.
 */
public class LocationWrapper {
    @SerializedName("list")
    private List<OpenLocationModel> list;

    public List<OpenLocationModel> getList() {
        return list;
    }
}
