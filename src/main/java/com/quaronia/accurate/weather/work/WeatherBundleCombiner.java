/*
 * Stateless Function5 that turns a location and four weather Resources into a
 * RemoteUpdateWork.WeatherBundle; RemoteUpdateWork uses it as the combiner in its Observable.zip
 * calls.
 */
package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.model.Resource;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.functions.Function5;

import java.util.List;

public final class WeatherBundleCombiner implements Function5<LocationModel, Resource<CurrentConditionModel>, Resource<List<HourlyForecastModel>>, Resource<DailyForecastModel>, Resource<MinuteCastPrem>, RemoteUpdateWork.WeatherBundle> {

    /**
     * Single shared instance; the private constructor allows no others, and because it holds no
     * state it can serve concurrent zips.
     */
    public static final WeatherBundleCombiner INSTANCE = new WeatherBundleCombiner();

    private WeatherBundleCombiner() {
    }

    @Override
    public final RemoteUpdateWork.WeatherBundle apply(LocationModel t1, Resource<CurrentConditionModel> t2, Resource<List<HourlyForecastModel>> t3, Resource<DailyForecastModel> t4, Resource<MinuteCastPrem> t5) {
        // Arguments map in order to location, current, hourly, daily and minute cast, with no
        // copying or null checks.
        return new RemoteUpdateWork.WeatherBundle(t1, t2, t3, t4, t5);
    }
}
