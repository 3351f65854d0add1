/*
 * Holds a place from the geocoding answers. getLat and getLon flatten the nested "coord" object,
 * giving 0 when it is absent. setCoord lets callers attach coordinates to a place built without
 * them.
 */
package com.wm.weather.openweather;

import com.google.gson.annotations.SerializedName;

/**
 * A place from the OpenWeather geocoding calls: name, state, area, country code and coordinates.
 */
public class OpenLocationModel {
    @SerializedName("name")
    private String name;
    @SerializedName("state")
    private String state;
    @SerializedName("area_name")
    private String areaName;
    @SerializedName("country")
    private String country;
    @SerializedName("coord")
    private CoordBean coord;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCountry() {
        return country;
    }

    public CoordBean getCoord() {
        return coord;
    }

    /**
     * A missing "coord" gives 0 for both values, which is also a real position off the coast of
     * West Africa.
     */
    public double getLat() {
        return coord == null ? 0 : coord.lat;
    }

    public double getLon() {
        return coord == null ? 0 : coord.lon;
    }

    /**
     * Replaces the CoordBean rather than changing it, so an object got earlier from getCoord keeps
     * its old values.
     */
    public void setCoord(double lat, double lon) {
        coord = new CoordBean();
        coord.lat = lat;
        coord.lon = lon;
    }

    /**
     * Latitude and longitude of the place.
     */
    public static class CoordBean {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lon")
        private double lon;
    }
}
