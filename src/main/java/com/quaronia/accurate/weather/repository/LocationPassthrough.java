/*
 * Rx mapping function that hands each LocationModel to
 * WeatherRepository.LocationLookup.updateLocation and passes the same object on unchanged; the
 * shared INSTANCE keeps no state.
 */
package com.quaronia.accurate.weather.repository;

import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.functions.Function;

public final class LocationPassthrough implements Function {
    public static final LocationPassthrough INSTANCE = new LocationPassthrough();

    private LocationPassthrough() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        LocationModel locationModel = (LocationModel) obj;
        WeatherRepository.LocationLookup.updateLocation(locationModel);
        return locationModel;
    }
}
