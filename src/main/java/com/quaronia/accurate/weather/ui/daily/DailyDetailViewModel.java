package com.quaronia.accurate.weather.ui.daily;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.quaronia.accurate.weather.location.LocationRepository;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

/**
 * Gives the daily detail screen the repository's current location. It holds no state of its own.
 */
public class DailyDetailViewModel extends ViewModel {

    private LocationRepository repository;

    @Inject
    DailyDetailViewModel(LocationRepository repository) {
        this.repository = repository;
    }

    LiveData<LocationModel> getLocation() {
        return repository.getCurrentLocation();
    }
}
