/*
 * Declares the remote weather calls for Retrofit. Each annotation gives a path relative to the
 * base URL, {name} segments are filled from @Path arguments, and @Query arguments become URL
 * parameters, with booleans sent as "true" or "false". Every method returns an RxJava Observable,
 * and each subscription makes a new request that emits the decoded body once or fails with the
 * error. Most calls identify the place by a location key string in the path; the geoposition and
 * minute calls take coordinates in q instead.
 */
package com.wm.weather.accuapi;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.tropical.BasicStormModel;
import com.wm.weather.accuapi.tropical.HurricaneInfoBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The AccuWeather-style calls: locations, current conditions, forecasts, alerts, indices, air
 * quality, minute cast and tropical storms. Coordinates travel as "lat,lon" in q.
 */
public interface AccuWeatherApi {

    /**
     * Current conditions come back decoded as a list, even though one location key is asked for.
     */
    @GET("currentconditions/v1/{locationKey}")
    Observable<List<CurrentConditionModel>> getCurrentConditions(@Path("locationKey") String locationKey,
                                                                 @Query("language") String language,
                                                                 @Query("details") boolean details);

    /**
     * days becomes part of a segment, so 5 yields .../daily/5day/{locationKey}. The body decodes
     * as one DailyForecastModel object, unlike the hourly call's list.
     */
    @GET("forecasts/v1/daily/{days}day/{locationKey}")
    Observable<DailyForecastModel> getDailyForecast(@Path("days") int days, @Path("locationKey") String locationKey,
                                                    @Query("language") String language,
                                                    @Query("details") boolean details,
                                                    @Query("metric") boolean metric);

    /**
     * hours 12 yields .../hourly/12hour/{locationKey}, and the body decodes as a list of
     * HourlyForecastModel.
     */
    @GET("forecasts/v1/hourly/{hours}hour/{locationKey}")
    Observable<List<HourlyForecastModel>> getHourlyForecast(@Path("hours") int hours,
                                                            @Path("locationKey") String locationKey,
                                                            @Query("language") String language,
                                                            @Query("details") boolean details,
                                                            @Query("metric") boolean metric);

    /**
     * The reply decodes into a list of AlertModel, whose area times stay in epoch seconds.
     */
    @GET("alerts/v1/{locationKey}")
    Observable<List<AlertModel>> getAlerts(@Path("locationKey") String locationKey,
                                           @Query("language") String language,
                                           @Query("details") boolean details);

    /**
     * One index over a period ("1day", "10day").
     */
    @GET("indices/v1/daily/{period}/{locationKey}/{indexId}")
    Observable<List<IndicesModel>> getIndices(@Path("period") String period, @Path("locationKey") String locationKey,
                                              @Path("indexId") int indexId, @Query("language") String language,
                                              @Query("details") boolean details);

    /**
     * Same as the single-index call, except that the last segments are groups/{groupId}, so the
     * request names a group of indices rather than one index.
     */
    @GET("indices/v1/daily/{period}/{locationKey}/groups/{groupId}")
    Observable<List<IndicesModel>> getIndicesByGroup(@Path("period") String period,
                                                     @Path("locationKey") String locationKey,
                                                     @Path("groupId") int groupId,
                                                     @Query("language") String language,
                                                     @Query("details") boolean details);

    /**
     * q carries both coordinates in one string, such as "12.5,34.25". The body is a single
     * LocationModel, not a list.
     */
    @GET("locations/v1/cities/geoposition/search")
    Observable<LocationModel> getLocationByCoordinates(@Query("q") String coordinates,
                                                       @Query("language") String language,
                                                       @Query("details") boolean details,
                                                       @Query("toplevel") boolean topLevel);

    /**
     * Looks up one location by its key, which sits in the path instead of q.
     */
    @GET("locations/v1/{locationKey}")
    Observable<LocationModel> getLocationByKey(@Path("locationKey") String locationKey,
                                               @Query("language") String language,
                                               @Query("details") boolean details);

    /**
     * The cities around the given one.
     */
    @GET("locations/v1/cities/neighbors/{locationKey}")
    Observable<List<LocationModel>> getLocationsByKey(@Path("locationKey") String locationKey,
                                                      @Query("language") String language,
                                                      @Query("details") boolean details);

    /**
     * The largest cities of the world; group is their number (50, 100 or 150).
     */
    @GET("locations/v1/topcities/{group}")
    Observable<List<LocationModel>> getTopCities(@Path("group") int group, @Query("language") String language,
                                                 @Query("details") boolean details);

    /**
     * The partly typed text goes in q. Results decode as CityModel rather than LocationModel.
     */
    @GET("locations/v1/cities/autocomplete")
    Observable<List<CityModel>> searchCities(@Query("q") String query, @Query("language") String language);

    /**
     * Minute-by-minute precipitation for the next two hours at "lat,lon"; interval is "1minute".
     */
    @GET("forecasts/v1/minute/{interval}")
    Observable<MinuteCastPrem> getMinuteCast(@Path("interval") String interval, @Query("q") String coordinates,
                                             @Query("language") String language,
                                             @Query("details") boolean details);

    /**
     * Takes no arguments, so the request adds no path or query values of its own.
     */
    @GET("forecasts/v1/minute/summaries")
    Observable<List<MinuteCastPrem.MinuteCastBean>> getMinuteCastBeans();

    /**
     * Like the summaries call, it sends no parameters and decodes a list of
     * MinuteCastPrem.MinuteCastItem.
     */
    @GET("forecasts/v1/minute/intervals")
    Observable<List<MinuteCastPrem.MinuteCastItem>> getMinuteCastItems();

    /**
     * Unlike the v2 calls below, this one takes no language parameter.
     */
    @GET("airquality/v1/observations/{locationKey}")
    Observable<AqiModel> getAqi(@Path("locationKey") String locationKey, @Query("details") boolean details);

    /**
     * details comes before language here, the reverse of most other calls. The reply holds one
     * reading under data.
     */
    @GET("airquality/v2/currentconditions/{locationKey}")
    Observable<AqiV2Model> getAqiV2Current(@Path("locationKey") String locationKey,
                                           @Query("details") boolean details,
                                           @Query("language") String language);

    /**
     * hours 24 yields .../hourly/24hour/{locationKey}. The reply is a list of the same reading
     * type the current call uses.
     */
    @GET("airquality/v2/forecasts/hourly/{hours}hour/{locationKey}")
    Observable<ForecastAqiV2Model> getAqiV2Forecast(@Path("hours") int hours,
                                                    @Path("locationKey") String locationKey,
                                                    @Query("details") boolean details,
                                                    @Query("language") String language);

    /**
     * Lists the active storms. The position and forecast calls below identify one storm by year,
     * basin id and gov id in the path.
     */
    @GET("tropical/v1/gov/storms/active")
    Observable<List<BasicStormModel>> getStormList();

    /**
     * The past positions of a storm in a season (year).
     */
    @GET("tropical/v1/gov/storms/{year}/{basinId}/{govId}/positions")
    Observable<List<HurricaneInfoBean.StormDetailModel>> getHurricaneStorms(@Path("year") String year,
                                                                            @Path("basinId") String basinId,
                                                                            @Path("govId") String govId,
                                                                            @Query("language") String language,
                                                                            @Query("details") boolean details,
                                                                            @Query("radiigeometry") boolean radiiGeometry);

    /**
     * The forecast positions of a storm in a season (year).
     */
    @GET("tropical/v1/gov/storms/{year}/{basinId}/{govId}/forecasts")
    Observable<List<HurricaneInfoBean.StormDetailModel>> getHurricaneStormsAlternate(@Path("year") String year,
                                                                                     @Path("basinId") String basinId,
                                                                                     @Path("govId") String govId,
                                                                                     @Query("language") String language,
                                                                                     @Query("details") boolean details,
                                                                                     @Query("radiigeometry") boolean radiiGeometry);
}
