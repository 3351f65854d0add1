package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.model.Resource;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * Repository for the background-job tests: answers every request with the models a test set.
 */
public class FixtureWeatherRepository extends WeatherRepository {

    public LocationModel location;
    public CurrentConditionModel current;
    public List<HourlyForecastModel> hourly;
    public DailyForecastModel daily;
    public MinuteCastPrem minuteCast;
    public List<AlertModel> alerts;

    public FixtureWeatherRepository() {
        super(null, null, null);
    }

    @Override
    public Observable<LocationModel> getLocationByKey(String key) {
        return Observable.just(location);
    }

    @Override
    public Observable<Resource<CurrentConditionModel>> getCurrentConditions(String key, boolean isDetails, boolean useCache, boolean onlyCache) {
        return Observable.just(Resource.success(current));
    }

    @Override
    public Observable<Resource<List<HourlyForecastModel>>> getHourlyForecast(int num, String key, boolean isDetails, boolean useCache, boolean onlyCache) {
        return Observable.just(Resource.success(hourly));
    }

    @Override
    public Observable<Resource<DailyForecastModel>> getDailyForecast(int num, String key, boolean isDetails, boolean useCache, boolean onlyCache) {
        return Observable.just(Resource.success(daily));
    }

    @Override
    public Observable<Resource<MinuteCastPrem>> getMinuteCast(float latitude, float longitude, String minutesNum) {
        return Observable.just(Resource.success(minuteCast));
    }

    @Override
    public Observable<Resource<List<AlertModel>>> getAlerts(String key) {
        return Observable.just(Resource.success(alerts));
    }
}
