package com.quaronia.accurate.weather.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.bus.event.HideLoadingEvent;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * MainFragment fetches this from the activity, so it is shared by everything under that activity.
 */
public class HomeViewModel extends ViewModel
{
    private AppSettings weatherPrefs;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    private WeatherCache cityRepository;

    @Inject
    HomeViewModel(AppSettings weatherPrefs, WeatherCache cityRepository, LocationRepository locationRepository, LocationRepository locationSource)
    {
        super();
        this.weatherPrefs = weatherPrefs;
        this.cityRepository = cityRepository;

        // Every change of the saved cities reaches the cached city list on the main thread. The
        // subscription lasts until onCleared.
        compositeDisposable.add(locationRepository.getAllCities()
                .compose(RxTransformers.applyDefaults())
                .compose(RxTransformers.applySchedulers())
                .subscribe(cityRepository::setCities));
        compositeDisposable.add(EventBus.getInstance().toObservable(HideLoadingEvent.class)
                .compose(RxTransformers.applyDefaults())
                .subscribe(this::onHideLoading));
    }

    /**
     * Any HideLoadingEvent sets refreshing to false. postValue is used because no scheduler is
     * applied to this bus stream.
     */
    private void onHideLoading(HideLoadingEvent event)
    {
        refreshing.postValue(false);
    }

    public LiveData<Integer> getUnitLiveData()
    {
        return weatherPrefs.getTempUnitData();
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

    /**
     * True once the city list has arrived, so the home pages can be built.
     */
    public LiveData<Boolean> getHomeReady()
    {
        MediatorLiveData<Boolean> homeReady = new MediatorLiveData<>();
        homeReady.addSource(getCities(), cities -> homeReady.setValue(cities != null));
        return homeReady;
    }

    /**
     * The user's VIP type; 0 means not upgraded.
     */
    public LiveData<Integer> getUpgradeState()
    {
        return weatherPrefs.getVipTypeData();
    }

    /**
     * The keys of the saved cities, in list order.
     */
    public LiveData<List<String>> getLocationKeys()
    {
        return cityRepository.getCityKeys();
    }

    LiveData<String> getSelectedLocationKey()
    {
        return weatherPrefs.getLocationKeyData();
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
