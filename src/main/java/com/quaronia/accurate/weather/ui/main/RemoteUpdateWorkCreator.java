/*
 * Packs five values into a RemoteUpdateWork.WeatherBundle for RxJava's five-source combining
 * operators. It holds no state, so the single INSTANCE is shared. The raw Function5 delivers every
 * argument as Object, and apply casts them in declaration order. The combined sources must
 * therefore emit location, hourly, weather, daily and current in that order, and a mismatch fails
 * with ClassCastException inside apply.
 */
package com.quaronia.accurate.weather.ui.main;

import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.functions.Function5;

/**
 * Combines a location and four loaded resources into a RemoteUpdateWork.WeatherBundle.
 */
public final class RemoteUpdateWorkCreator implements Function5 {

    public final static RemoteUpdateWorkCreator INSTANCE = new RemoteUpdateWorkCreator();

    private RemoteUpdateWorkCreator() {
    }

    @Override
    public final Object apply(Object location, Object hourlyData, Object weatherData, Object dailyData, Object currentData) {
        return new RemoteUpdateWork.WeatherBundle(
                (LocationModel) location,
                (Resource) hourlyData,
                (Resource) weatherData,
                (Resource) dailyData,
                (Resource) currentData);
    }
}
