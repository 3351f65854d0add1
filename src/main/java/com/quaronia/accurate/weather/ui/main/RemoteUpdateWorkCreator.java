package com.quaronia.accurate.weather.ui.main;

import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;
import com.wm.weather.accuapi.location.LocationModel;

import f.a.w0.j_2;

/**
 * Combines a location and four loaded resources into a RemoteUpdateWork.WeatherBundle.
 */
public final class RemoteUpdateWorkCreator implements j_2 {

    /**
     * Stateless, so one shared instance is enough.
     */
    public final static RemoteUpdateWorkCreator INSTANCE = new RemoteUpdateWorkCreator();

    private RemoteUpdateWorkCreator() {
    }

    @Override
    public final Object a(Object location, Object hourlyData, Object weatherData, Object dailyData, Object currentData) {
        return new RemoteUpdateWork.WeatherBundle(
                (LocationModel) location,
                (Resource) hourlyData,
                (Resource) weatherData,
                (Resource) dailyData,
                (Resource) currentData);
    }
}
