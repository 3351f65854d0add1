/*
 * Builds list rows from stored location or city models, copying only the key, name and region.
 * type tells the located row (the field default, 0) from saved cities.
 */
package com.quaronia.accurate.weather.model;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * One row of a location list: the located position (type 0) or a saved city (type 1).
 */
public class CityItem {

    /**
     * 0: the located position, 1: a saved city.
     */
    public int type;
    public String locationKey;
    public String name;
    public String admin;

    /**
     * A located-position row whose place is not known yet.
     */
    public CityItem() {
    }

    /**
     * The located-position row; a null location leaves it without key and name.
     */
    public CityItem(LocationModel location) {
        if (location != null) {
            locationKey = location.getKey();
            name = location.getLocationName();
            admin = location.getAdminName();
        }
    }

    /**
     * A saved-city row.
     */
    public CityItem(CityModel city) {
        // Set here because the default 0 would mark the row as the located position.
        type = 1;
        locationKey = city.getKey();
        name = city.getLocalizedName();
        admin = city.getAdministrativeName();
    }
}
