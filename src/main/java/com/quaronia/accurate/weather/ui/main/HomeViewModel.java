package com.quaronia.accurate.weather.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quaronia.accurate.weather.annotation.TempUnit;
import com.quaronia.accurate.weather.repository.WeatherRepository2;
import com.quaronia.accurate.weather.prefs.AdsUtils;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.rx.RxBus;
import com.quaronia.accurate.weather.rx.RxSchedulers;
import com.quaronia.accurate.weather.rx.event.HideLoadingEvent;
import com.quaronia.accurate.weather.rx.transformer.RxTransformers;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * MainFragment fetches this from the activity, so it is shared by everything under that activity.
 */
public class HomeViewModel extends ViewModel
{
    private AdsUtils weatherPrefs;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    private WeatherCache cityRepository;

    @Inject
    HomeViewModel(AdsUtils weatherPrefs, WeatherCache cityRepository, WeatherRepository2 locationRepository, WeatherRepository2 locationSource)
    {
        super();
        this.weatherPrefs = weatherPrefs;
        this.cityRepository = cityRepository;

        // Every location update reloads hot cities on the main thread. The subscription lasts
        // until onCleared.
        compositeDisposable.add(locationRepository.getAllCities()
                .compose(RxTransformers.defaultTransformer())
                .compose(RxSchedulers.ioToMain())
                .subscribe(cityRepository::setCities));
        compositeDisposable.add(RxBus.getInstance().toObservable(HideLoadingEvent.class)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(this::onHideLoading));
    }

    /**
     * Any HideLoadingEvent sets refreshing to true. postValue is used because no scheduler is
     * applied to this bus stream.
     */
    private void onHideLoading(HideLoadingEvent event)
    {
        refreshing.postValue(true);
    }

    public LiveData<Integer> getUnitLiveData()
    {
        return weatherPrefs.getTempUnitLiveData();
    }

    void setTempUnit(@TempUnit int unit)
    {
        weatherPrefs.setTempUnit(unit);
    }

    void setLocationKey(String key)
    {
        weatherPrefs.setLocationKey(key);
    }

    public LiveData<List<CityModel>> getCities()
    {
        return cityRepository.getCities();
    }

    LiveData<String> getCurrentLocationName()
    {
        return weatherPrefs.getLocationKeyLiveData();
    }

    LiveData<Boolean> getRefreshing()
    {
        return refreshing;
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // Disposing first stops further bus events from reaching refreshing before the final false
        // is set.
        compositeDisposable.dispose();
        refreshing.setValue(false);
    }
}
