/*
 * Declares the calls for Retrofit. The relative paths mean the Retrofit instance's base URL
 * decides which host each call reaches. Each method returns a cold RxJava Observable: the request
 * is sent on subscription and repeated for every new subscriber. Units and language are passed as
 * query strings.
 */
package com.wm.weather.openweather;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The OpenWeather calls. One interface serves the three hosts: the one-call forecast (api host),
 * the hourly and daily forecasts (pro host) and the place search (app host).
 */
public interface OpenWeatherApi {

    /**
     * Current, minutely, hourly and daily forecast and alerts; exclude lists the parts left out.
     */
    @GET("data/2.5/onecall")
    Observable<OneCallBean> getOneCall(@Query("lat") double lat, @Query("lon") double lon,
                                       @Query("exclude") String exclude, @Query("units") String units,
                                       @Query("lang") String lang);

    /**
     * Daily forecast, one item per day in ClimateForecastBean's list. The answer is not localised,
     * since there is no lang parameter.
     */
    @GET("data/2.5/forecast/climate")
    Observable<ClimateForecastBean> getDailyForecast(@Query("lat") double lat, @Query("lon") double lon,
                                                     @Query("units") String units);

    @GET("data/2.5/forecast/hourly")
    Observable<HourlyBeanWrapper> getHourlyForecast(@Query("lat") double lat, @Query("lon") double lon,
                                                    @Query("units") String units);

    /**
     * Free-text place search. The answer wraps the places in an object under "list".
     */
    @GET("api/v1/locations/search")
    Observable<LocationWrapper> searchLocations(@Query("q") String query, @Query("lang") String lang);

    /**
     * The reverse lookup answers with a bare JSON array, hence a List rather than a wrapper.
     */
    @GET("api/v1/locations/reverse")
    Observable<List<OpenLocationModel>> getLocationByCoords(@Query("lat") double lat, @Query("lon") double lon,
                                                            @Query("lang") String lang);
}
