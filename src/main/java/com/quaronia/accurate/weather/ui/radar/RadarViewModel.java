/*
 * Exposes the location held by an injected WeatherCache as LiveData, returning the cache's own
 * LiveData directly.
 */
package com.quaronia.accurate.weather.ui.radar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.quaronia.accurate.weather.cache.WeatherCache;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

public class RadarViewModel extends ViewModel {

    private WeatherCache repository;

    @Inject
    RadarViewModel(WeatherCache repository) {
        this.repository = repository;
    }

    LiveData<LocationModel> getLocation() {
        return repository.getLocation();
    }
}
