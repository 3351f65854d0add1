package com.quaronia.accurate.weather.ui.daily;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.config.AdsUtils;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.rx.RxSchedulers;
import com.quaronia.accurate.weather.rx.transformer.RxTransformers;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

/**
 * Loads a location by key, then that location's daily forecast, and publishes both as LiveData.
 */
public class DailyForecastViewModel extends ViewModel {
    private MutableLiveData<Resource<DailyForecastModel>> forecastResult = new MutableLiveData<>();
    private MutableLiveData<LocationModel> locationResult = new MutableLiveData<>();

    private AdsUtils settings;
    private WeatherRepository repository;

    @Inject
    DailyForecastViewModel(AdsUtils settings, WeatherRepository repository) {
        this.settings = settings;
        this.repository = repository;
    }

    private void postResult(Resource<DailyForecastModel> result) throws Exception {
        // postValue hands the value over to the main thread, so it works from whichever thread the
        // subscriber runs on.
        forecastResult.postValue(result);
    }


    private void onLocationLoaded(LocationModel locationModel) throws Exception {
        this.locationResult.setValue(locationModel);
        // The forecast is fetched with the key of the loaded location model.
        loadForecast(locationModel.getKey());
    }

    private void loadForecast(String key) {
        repository.getDailyForecast(25, key, true, false, false)
                .compose(RxTransformers.defaults())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::postResult);
    }

    LiveData<Resource<DailyForecastModel>> getForecast() {
        return forecastResult;
    }

    public void fetchLocation(String key) {
        repository.getLocationByKey(key)
                .compose(RxTransformers.defaults())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onLocationLoaded);
    }


    LiveData<LocationModel> getLocation() {
        return locationResult;
    }
}
