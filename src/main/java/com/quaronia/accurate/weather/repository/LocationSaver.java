/*
 * Rx mapping function bound to one key and language: each LocationModel passing through is handed
 * with them to WeatherRepository.LocationLookup.saveLocation and then emitted unchanged.
 */
package com.quaronia.accurate.weather.repository;

import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.functions.Function;

public final class LocationSaver implements Function {
    public final String key;
    public final String language;

    public LocationSaver(String key, String language) {
        this.key = key;
        this.language = language;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String key = this.key;
        String language = this.language;
        // Input that is not a LocationModel throws ClassCastException here, which becomes a stream
        // error.
        LocationModel locationModel = (LocationModel) obj;
        WeatherRepository.LocationLookup.saveLocation(key, language, locationModel);
        return locationModel;
    }
}
