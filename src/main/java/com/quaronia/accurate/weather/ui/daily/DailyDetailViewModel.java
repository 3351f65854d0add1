/*
 * View model that hands out the location LiveData of the injected weather cache; it holds no state
 * of its own beyond that reference.
 */
package com.quaronia.accurate.weather.ui.daily;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.quaronia.accurate.weather.cache.WeatherCache;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

public class DailyDetailViewModel extends ViewModel {

    private WeatherCache repository;

    @Inject
    DailyDetailViewModel(WeatherCache repository) {
        this.repository = repository;
    }

    LiveData<LocationModel> getLocation() {
        return repository.getLocation();
    }
}
