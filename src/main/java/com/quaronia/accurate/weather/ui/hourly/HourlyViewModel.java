/*
 * Loads an hourly forecast for a location key in two chained steps and exposes it to the hourly
 * screen as LiveData. loadLocation fetches the LocationModel from the repository. onLocationLoaded
 * hands it to loadForecasts, which picks one of two repository calls from the default-source flag
 * and posts the result into forecastsLiveData. Both chains are composed with
 * IoSchedulerTransformer and RxTransformers.applyDefaults, and results are written with postValue,
 * which accepts calls from any thread.
 */
package com.quaronia.accurate.weather.ui.hourly;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import java.util.List;

public class HourlyViewModel extends ViewModel {

    private AppSettings appSettings;
    private WeatherRepository repository;
    private MutableLiveData<Resource<List<HourlyForecastModel>>> forecastsLiveData = new MutableLiveData<>();
    private MutableLiveData<LocationModel> locationLiveData = new MutableLiveData<>();

    @Inject
    HourlyViewModel(AppSettings appSettings, WeatherRepository repository) {
        this.appSettings = appSettings;
        this.repository = repository;
    }

    private void onLocationLoaded(LocationModel locationModel) throws Exception {
        loadForecasts(locationModel);
    }

    /**
     * Used for the open-weather branch, while onAccuForecastsLoaded serves the other one; both
     * post to the same LiveData, so observers cannot tell which source answered.
     */
    private void onForecastsLoaded(Resource<List<HourlyForecastModel>> resource) throws Exception {
        forecastsLiveData.postValue(resource);
    }

    private void onAccuForecastsLoaded(Resource<List<HourlyForecastModel>> resource) throws Exception {
        forecastsLiveData.postValue(resource);
    }

    private void loadForecasts(LocationModel locationModel) {
        // With the open-weather flag set, the whole LocationModel goes to the repository.
        // Otherwise only its AccKey string is passed, together with the constant 120 and three
        // boolean flags.
        if (AppSettings.isOpenWeatherSourceDefault()) {
            repository.getHourlyForecastForLocation(locationModel, true, false)
                    .compose(IoSchedulerTransformer.create())
                    .compose(RxTransformers.applyDefaults())
                    .subscribe(this::onForecastsLoaded);
        } else {
            String locationKey = locationModel.getAccKey();
            repository.getHourlyForecast(120, locationKey, true, false, false)
                    .compose(IoSchedulerTransformer.create())
                    .compose(RxTransformers.applyDefaults())
                    .subscribe(this::onAccuForecastsLoaded);
        }
    }

    /**
     * Exposed as read-only LiveData, so only this view model can post forecasts.
     */
    LiveData<Resource<List<HourlyForecastModel>>> getForecasts() {
        return forecastsLiveData;
    }

    /**
     * Delegates to AppSettings, so observers see the settings' own LiveData rather than anything
     * derived here.
     */
    LiveData<Integer> getSettingsLiveData() {
        return appSettings.getVipTypeData();
    }

    /**
     * Entry point for the screen: the forecast LiveData stays empty until this is called and both
     * the location load and the forecast load have emitted.
     */
    public void loadLocation(String locationKey) {
        repository.getLocationByKey(locationKey)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applyDefaults())
                .subscribe(this::onLocationLoaded);
    }

}
