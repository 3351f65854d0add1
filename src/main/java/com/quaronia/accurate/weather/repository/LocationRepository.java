/*
 * Gives the app one place to read and write saved cities and the located position, and to ask for
 * device locations. Writes are posted to RxJava's io scheduler and return at once. Reads return
 * the DAO's observables unchanged, so the subscriber picks the thread. Location requests go to
 * LocationHelper with the application context, and a null context gives an empty result.
 */
package com.quaronia.accurate.weather.repository;

import android.content.Context;
import android.location.Location;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.location.LocationHelper;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import java.util.List;

/**
 * Under the singleton scope one instance is shared by everything that injects it.
 */
@Singleton
public class LocationRepository {
    private AccuWeatherApi accWeatherService;
    private WeatherDao weatherDao;

    @Inject
    public LocationRepository(WeatherDao weatherDao, AccuWeatherApi accWeatherService) {
        this.accWeatherService = accWeatherService;
        this.weatherDao = weatherDao;
    }

    /**
     * These private helpers call the DAO synchronously; they run on the io thread only when
     * reached through the public methods below.
     */
    private void storeCity(CityModel cityModel) {
        this.weatherDao.insertCity(cityModel);
    }

    private void storeLocation(LocationModel locationModel) {
        // Stamps the current display language on the caller's model before inserting, so the
        // passed object is changed.
        locationModel.setLanguage(DisplayUtils.getLanguage());
        this.weatherDao.insertLocation(locationModel);
    }

    private void removeCity(CityModel cityModel) {
        this.weatherDao.deleteCity(cityModel);
    }

    private void storeCities(List<CityModel> cityModels) {
        this.weatherDao.insertCities(cityModels);
    }

    public void addCity(CityModel cityModel) {
        // Every write goes through Schedulers.io().scheduleDirect instead of calling the DAO directly, so the insert is
        // not guaranteed to have finished when addCity returns.
        Schedulers.io().scheduleDirect(() -> {
            storeCity(cityModel);
        });
    }

    public void addLocation(LocationModel locationModel) {
        // A null location is dropped before scheduling, so storeLocation never receives null.
        if (locationModel == null) {
            return;
        }
        Schedulers.io().scheduleDirect(() -> {
            storeLocation(locationModel);
        });
    }

    public void deleteCity(CityModel cityModel) {
        // Like the other writes this runs later on the io scheduler, so a read made right after
        // may still see the city.
        Schedulers.io().scheduleDirect(() -> {
            removeCity(cityModel);
        });
    }

    public Observable<CityModel> getCityByKey(String key) {
        return weatherDao.loadCityByKey(key);
    }

    public Observable<Location> getCurrentLocation(Context context) {
        // A null context yields Observable.empty() instead of a NullPointerException. The application
        // context is passed so no Activity is held by the lookup.
        if (context == null) {
            return Observable.empty();
        }
        return LocationHelper.getCurrentLocation(context.getApplicationContext());
    }

    public Observable<List<CityModel>> getAllCities() {
        return weatherDao.loadAllCities();
    }

    /**
     * Same null handling as getCurrentLocation. Each method asks LocationHelper for a different
     * kind of location.
     */
    public Observable<Location> getLastKnownLocation(Context context) {
        if (context == null) {
            return Observable.empty();
        }
        return LocationHelper.getLastKnownLocation(context.getApplicationContext());
    }

    public Observable<Location> getFallbackLocation(Context context) {
        // The fallback tries a fresh location first and uses the last known one when that fails,
        // times out or comes back empty.
        if (context == null) {
            return Observable.empty();
        }
        return LocationHelper.getFallbackLocation(context.getApplicationContext());
    }

    public void saveCities(List<CityModel> cityModels) {
        // The list is handed to the io thread as it is, so changing it before the insert runs
        // changes what is stored.
        Schedulers.io().scheduleDirect(() -> {
            this.storeCities(cityModels);
        });
    }
}
