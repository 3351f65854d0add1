/*
 * Serves location, weather, forecast, air-quality, index, alert, storm and city data as RxJava
 * Observables, most of them wrapped in Resource success or error values. Many public methods first
 * cut a "|alias" suffix off the key. They then pick a mode from onlyCache and useCache: read the
 * DAO only, fetch directly, or run a CachedResourceLoader whose shouldFetch checks for missing
 * data and an expired ten-minute cache entry. Private fetch helpers call the AccuWeather or
 * OpenWeather services and store results through save helpers. Those helpers stamp the key,
 * language, details flag and count, the same values the DAO reads filter on. AppSettings picks the
 * data source on each call.
 */
package com.quaronia.accurate.weather.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.api.AqiNewApi;
import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.rx.filter.ResponseFilters;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.CacheConfig;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.JsonCache;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.AqiModel;
import com.wm.weather.accuapi.AqiNewModel;
import com.wm.weather.accuapi.AqiV2Model;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.indices.IndexTypeCodes;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.tropical.BasicStormModel;
import com.wm.weather.accuapi.tropical.HurricaneInfoBean;
import com.wm.weather.accuapi.tropical.TropicalCache;
import com.wm.weather.openweather.OneCallTransferWrapper;
import com.wm.weather.openweather.OpenLocationModel;
import com.wm.weather.openweather.OpenWeatherConverter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The only instance fields are the three injected collaborators; cached data lives in the DAO,
 * TropicalCache, JsonCache and CacheConfig.
 */
@Singleton
public class WeatherRepository {
    /**
     * Package-private so LocationLookup, in the same package, can reach the APIs and the DAO
     * directly.
     */
    AccuWeatherApi accuWeatherApi;
    WeatherDao weatherDao;
    OpenWeatherServices openWeatherApi;

    @Inject
    WeatherRepository(WeatherDao weatherDao,
                      AccuWeatherApi accuWeatherApi, OpenWeatherServices openWeatherApi) {
        this.accuWeatherApi = accuWeatherApi;
        this.weatherDao = weatherDao;
        this.openWeatherApi = openWeatherApi;
    }

    /**
     * see {@link #getLocationForCoordinates(float, float, boolean, boolean, boolean)}
     */
    private void saveLocationWithTimeZone(boolean isCurrentLocation, String language, LocationModel locationModel) throws Exception {
        // For the device's own location the stored time zone name becomes the device's default
        // zone id, so getTimeZone() must not return null here.
        if (isCurrentLocation) {
            locationModel.getTimeZone().setName(TimeZone.getDefault().getID());
        }
        locationModel.setLanguage(language);
        // Copies the provider key into the AccuWeather key field, so the model still holds it
        // after LocationLookup replaces the key with its full key. A row stored without it is
        // refetched by LocationLookup.shouldFetch.
        locationModel.setAccKey(locationModel.getKey());
        weatherDao.updateLocation(locationModel);
    }

    /**
     * see {@link #getLocationByCoordinates(float, float, String, boolean, boolean)}
     */
    private void saveLocationWithLanguage(String language, LocationModel locationModel) throws Exception {
        // Stamps the language that later DAO reads query with, then stores the model.
        locationModel.setLanguage(language);
        weatherDao.updateLocation(locationModel);
    }

    /**
     * see {@link #getLocationByCoordinates(float, float, String, boolean, boolean)}
     */
    private void saveLocationWithAlias(String alias, String language, LocationModel locationModel) throws Exception {
        // An alias is appended after a '|', so key 12345 with alias Home becomes 12345|Home. The
        // short-key code here and in LocationLookup cuts at the first '|' to get the provider key
        // back.
        if (!TextUtils.isEmpty(alias)) {
            String key = locationModel.getKey() + "|" + alias;
            locationModel.setKey(key);
        }
        locationModel.setLanguage(language);
        weatherDao.updateLocation(locationModel);
    }

    /**
     * see {@link #getOneCallData(String, String, boolean, boolean)}
     */
    private void saveOneCallData(LocationModel locationModel, String locationKey, String language, OneCallTransferWrapper wrapper) throws Exception {
        // Each part is stored only when present, because the exclude list sent with the request
        // can leave parts out.
        if (wrapper.getTimeZone() != null) {
            locationModel.setTimeZone(wrapper.getTimeZone());
            weatherDao.updateLocation(locationModel);
        }
        if (wrapper.getConditionModel() != null) {
            CurrentConditionModel conditionModel = wrapper.getConditionModel();

            // Stored with details true, hourly group 24 and daily count 10, the exact values
            // getOneCallData's cache reads ask the DAO for. Changing one side without the other
            // makes the cache path never find the rows.
            conditionModel.setLocationKey(locationKey);
            conditionModel.setDetails(true);
            conditionModel.setLanguage(language);
            weatherDao.insertCurrentCondition(conditionModel);
        }
        if (wrapper.getHourlyModelList() != null) {
            List<HourlyForecastModel> hourlyForecastModels = wrapper.getHourlyModelList();
            for (int i = 0; i < hourlyForecastModels.size(); i++) {
                HourlyForecastModel item = hourlyForecastModels.get(i);
                // Records the index indexOf returns for the item, together with the key, group
                // size and language the hourly DAO query filters on.
                item.setHourlyPosition(hourlyForecastModels.indexOf(item));
                item.setLocationKey(locationKey);
                item.setGroupNum(24);
                item.setLanguage(language);
            }
            weatherDao.insertHourlyForecasts(hourlyForecastModels);
        }
        if (wrapper.getDailyForecastModel() != null) {
            DailyForecastModel dailyForecastModel = wrapper.getDailyForecastModel();
            dailyForecastModel.setLocationKey(locationKey);
            dailyForecastModel.setNum(10);
            dailyForecastModel.setDetails(true);
            dailyForecastModel.setLanguage(language);
            weatherDao.insertDailyForecast(dailyForecastModel);
        }
    }

    /**
     * Adapts fetchOneCallOpenWeather to the ObservableSource form that flatMap expects.
     */
    private ObservableSource<OneCallTransferWrapper> fetchOneCallForLocation(String exclude, String language, LocationModel locationModel) throws Exception {
        return fetchOneCallOpenWeather(locationModel, exclude, language);
    }

    /**
     * Resubscribes up to three times on error and takes the first model from the returned list.
     * The model is stored under the given key only after a successful reply, because doOnNext sits
     * after the retry.
     */
    private Observable<CurrentConditionModel> fetchCurrentConditions(String locationKey, String lang, boolean details) {
        return accuWeatherApi.getCurrentConditions(locationKey, lang, details)
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(currentConditionModels -> currentConditionModels.get(0))
                .doOnNext(currentConditionModel -> saveCurrentCondition(locationKey, details, lang, currentConditionModel));
    }

    /**
     * Requests metric units by coordinates. An invalid reply is filtered out, so the stream
     * completes empty and nothing is stored. The request carries no count; num only labels the
     * stored row.
     */
    private Observable<DailyForecastModel> fetchDailyForecastOpenWeather(int num, double lat, double lon, String locationKey, String lang) {
        return openWeatherApi.getProWeatherService().getDailyForecast(lat, lon, "metric")
                .subscribeOn(Schedulers.io())
                .filter(Checks::isValid)
                .map(OpenWeatherConverter::convertDailyWrapper)
                .doOnNext(dailyForecastModel -> {
                    saveDailyForecast(locationKey, num, lang, dailyForecastModel);
                });
    }

    /**
     * One retry on error; the row is stored with the caller's details flag and count, matching
     * getDailyForecast's DAO read.
     */
    private Observable<DailyForecastModel> fetchDailyForecastAccu(int num, String locationKey, String lang, boolean details) {
        return accuWeatherApi.getDailyForecast(num, locationKey, lang, details, true)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .doOnNext(dailyForecastModel -> saveDailyForecastWithDetails(locationKey, num, details, lang, dailyForecastModel));
    }

    /**
     * see {@link #getCurrentConditions(String, boolean, boolean, boolean)}
     */
    private void saveCurrentCondition(String locationKey, boolean isDetails, String language, CurrentConditionModel currentConditionModel) throws Exception {
        // Key, details flag and language are the three values both the DAO read and the cache key
        // in getCurrentConditions use.
        currentConditionModel.setLocationKey(locationKey);
        currentConditionModel.setDetails(isDetails);
        currentConditionModel.setLanguage(language);
        weatherDao.insertCurrentCondition(currentConditionModel);
    }

    /**
     * see {@link #getDailyForecastForLocation(LocationModel, boolean, boolean, boolean)}
     */
    private void saveDailyForecast(String locationKey, int num, String language, DailyForecastModel dailyForecastModel) throws Exception {
        // The details flag is always true here, which matches the true that
        // getDailyForecastForLocation passes to its DAO read.
        dailyForecastModel.setLocationKey(locationKey);
        dailyForecastModel.setNum(num);
        dailyForecastModel.setDetails(true);
        dailyForecastModel.setLanguage(language);
        weatherDao.insertDailyForecast(dailyForecastModel);
    }

    /**
     * Filters twice: once on the raw reply and once on the converted list, so an invalid
     * conversion result is neither emitted nor stored.
     */
    private Observable<List<HourlyForecastModel>> fetchHourlyForecastOpenWeather(int num, double lat, double lon, String locationKey, String lang) {
        return openWeatherApi.getProWeatherService().getHourlyForecast(lat, lon, "metric")
                .subscribeOn(Schedulers.io())
                .filter(Checks::isValid)
                .map(OpenWeatherConverter::convertHourlyWrapper)
                .filter(Checks::isValid)
                .doOnNext(hourlyForecastModels -> saveHourlyForecasts(locationKey, num, lang, hourlyForecastModels));
    }

    /**
     * see {@link #getDailyForecast(int, String, boolean, boolean, boolean)}
     */
    private void saveDailyForecastWithDetails(String locationKey, int num, boolean isDetails, String language, DailyForecastModel dailyForecastModel) throws Exception {
        // Same as saveDailyForecast except that the caller's details flag is kept instead of
        // forcing true.
        dailyForecastModel.setLocationKey(locationKey);
        dailyForecastModel.setNum(num);
        dailyForecastModel.setDetails(isDetails);
        dailyForecastModel.setLanguage(language);
        weatherDao.insertDailyForecast(dailyForecastModel);
    }

    /**
     * The details flag goes only to the request; stored rows are filtered by key, group size and
     * language alone.
     */
    private Observable<List<HourlyForecastModel>> fetchHourlyForecastAccu(int num, String locationKey, String lang, boolean details) {
        return accuWeatherApi.getHourlyForecast(num, locationKey, lang, details, true)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .doOnNext(hourlyForecastModels -> saveHourlyForecastList(locationKey, num, lang, hourlyForecastModels));
    }

    /**
     * see {@link #getHourlyForecastForLocation(LocationModel, boolean, boolean)}
     */
    private void saveHourlyForecasts(String locationKey, int num, String language, List<HourlyForecastModel> hourlyForecastModels) throws Exception {
        // Every item is tagged with the key, group size and language before one bulk insert.
        for (HourlyForecastModel item : hourlyForecastModels) {
            item.setHourlyPosition(hourlyForecastModels.indexOf(item));
            item.setLocationKey(locationKey);
            item.setGroupNum(num);
            item.setLanguage(language);
        }
        weatherDao.insertHourlyForecasts(hourlyForecastModels);
    }

    /**
     * see {@link #getHourlyForecast(int, String, boolean, boolean, boolean)}
     */
    private void saveHourlyForecastList(String locationKey, int num, String language, List<HourlyForecastModel> hourlyForecastModels) throws Exception {
        // Same tagging and insert as saveHourlyForecasts, used by the AccuWeather hourly path.
        for (HourlyForecastModel item : hourlyForecastModels) {
            item.setHourlyPosition(hourlyForecastModels.indexOf(item));
            item.setLocationKey(locationKey);
            item.setGroupNum(num);
            item.setLanguage(language);
        }
        weatherDao.insertHourlyForecasts(hourlyForecastModels);
    }

    /**
     * see {@link #getLocationForCoordinates(float, float, boolean, boolean, boolean)}
     */
    private void saveLocationCurrent(boolean isCurrentLocation, String language, LocationModel locationModel) throws Exception {
        // Like saveLocationWithTimeZone, but without copying the key into the AccuWeather key
        // field.
        if (isCurrentLocation) {
            locationModel.getTimeZone().setName(TimeZone.getDefault().getID());
        }
        locationModel.setLanguage(language);
        weatherDao.updateLocation(locationModel);
    }

    /**
     * Coordinates and the storage key come from the model. The converter also receives the model,
     * so the wrapper can be tied to that location.
     */
    private Observable<OneCallTransferWrapper> fetchOneCallOpenWeather(LocationModel locationModel, String exclude, String lang) {
        double lat = locationModel.getLatitude();
        double lon = locationModel.getLongitude();

        String locationKey = locationModel.getKey();

        // The request language comes from getOpenWeatherLanguage, while lang only labels the
        // stored rows. One retry is made, then results are stored through saveOneCallData.
        return openWeatherApi.getOpenWeatherService().getOneCall(lat, lon, exclude, "metric", DisplayUtils.getOpenWeatherLanguage())
                .subscribeOn(Schedulers.io())
                .retry(1)
                .map(oneCallBeanwrapper -> OpenWeatherConverter.convertOneCall(oneCallBeanwrapper, locationModel))
                .doOnNext(wrapper -> saveOneCallData(locationModel, locationKey, lang, wrapper));
    }

    /**
     * All one-call variants funnel here, differing only in the exclude list and the cache flags.
     */
    public Observable<Resource<OneCallTransferWrapper>> getOneCallData(String locationKey, String excludeData, boolean useCache, boolean onlyCache) {
        String language = DisplayUtils.getLanguage();
        // Cache only: zip emits one wrapper each time all four DAO reads have emitted, and the
        // wrapper is built from whatever they return.
        if (onlyCache) {
            return ResourceMapper.toResource(Observable.zip(
                    weatherDao.getLocation(locationKey, language),
                    weatherDao.getCurrentCondition(locationKey, language, true),
                    weatherDao.getHourlyForecasts(locationKey, 24, language),
                    weatherDao.getDailyForecast(locationKey, true, 10, language),
                    (locationModel, conditionModel, hourlyForecastModels, dailyForecastModel) -> {
                        OneCallTransferWrapper wrapper = new OneCallTransferWrapper();
                        wrapper.setLocationKey(locationKey);
                        // The time zone is taken from the stored location when there is one.
                        if (locationModel != null) {
                            wrapper.setTimeZone(locationModel.getTimeZone());
                        }
                        wrapper.setLocationModel(locationModel);
                        wrapper.setConditionModel(conditionModel);
                        wrapper.setHourlyModelList(hourlyForecastModels);
                        wrapper.setDailyForecastModel(dailyForecastModel);
                        return wrapper;
                    }));
        }
        // Direct fetch: the location is resolved first, then its one-call data. If
        // getLocationByKey completes empty, no Resource is emitted at all. Errors become
        // Resource.error with an empty message.
        if (!useCache) {
            return getLocationByKey(locationKey)
                    .flatMap(locationModel -> fetchOneCallForLocation(excludeData, language, locationModel))
                    .map(Resource::success)
                    .onErrorReturnItem(Resource.error("", null));
        }
        // Cached mode: the loader compares the zipped database wrapper against shouldFetch and
        // fetches through the resolved location when needed.
        return new CachedResourceLoader<OneCallTransferWrapper>() {

            @NonNull
            @Override
            protected Observable<OneCallTransferWrapper> loadFromDb() {
                // Same four-way zip as the cache-only path, so shouldFetch inspects exactly what
                // the DAO holds.
                return Observable.zip(
                        weatherDao.getLocation(locationKey, language),
                        weatherDao.getCurrentCondition(locationKey, language, true),
                        weatherDao.getHourlyForecasts(locationKey, 24, language),
                        weatherDao.getDailyForecast(locationKey, true, 10, language),
                        (locationModel, conditionModel, hourlyForecastModels, dailyForecastModel) -> {
                            OneCallTransferWrapper wrapper = new OneCallTransferWrapper();
                            wrapper.setLocationKey(locationKey);
                            if (locationModel != null) {
                                wrapper.setTimeZone(locationModel.getTimeZone());
                            }
                            wrapper.setLocationModel(locationModel);
                            wrapper.setConditionModel(conditionModel);
                            wrapper.setHourlyModelList(hourlyForecastModels);
                            wrapper.setDailyForecastModel(dailyForecastModel);
                            return wrapper;
                        });
            }

            // Same delegation as fetchOneCallForLocation, made from inside the anonymous loader.
            private ObservableSource<OneCallTransferWrapper> loadOneCallForLocation(String exclude, String language, LocationModel locationModel) throws Exception {
                return fetchOneCallOpenWeather(locationModel, exclude, language);
            }

            @Override
            protected Observable<OneCallTransferWrapper> fetchFromNetwork() {
                return getLocationByKey(locationKey)
                        .flatMap(locationModel -> loadOneCallForLocation(excludeData, language, locationModel));
            }

            @Override
            protected boolean shouldFetch(@Nullable OneCallTransferWrapper data) {
                // A fetch is needed when the current, daily or hourly part is missing, the hourly
                // list is empty, or the entry named "oneCall:" + key + ":" + language has expired,
                // for example "oneCall:12345:en". The language comes from the stored condition.
                return data == null || data.getConditionModel() == null || data.getDailyForecastModel() == null ||
                        data.getHourlyModelList() == null || data.getHourlyModelList().isEmpty()
                        || CacheConfig.tenMinuteCache.isExpired("oneCall:" + data.getLocationKey() + ":" + data.getConditionModel().getLanguage()
                );
            }

            // Nothing to do here: fetchOneCallOpenWeather already stores every part in its
            // doOnNext step.
            @Override
            protected void saveCallResult(@NonNull OneCallTransferWrapper item) {
            }
        }.getResult();
    }

    /**
     * An empty exclude list asks for every part of the one-call reply.
     */
    public Observable<Resource<OneCallTransferWrapper>> getFullOneCallData(String locationKey, boolean useCache, boolean onlyCache) {
        return getOneCallData(locationKey, "", useCache, onlyCache);
    }

    /**
     * Always goes to the network, because useCache and onlyCache are both false.
     */
    public Observable<Resource<OneCallTransferWrapper>> getOneCallExcludingForecast(String locationKey) {
        String exclude = "minutely,hourly,current,daily";
        return getOneCallData(locationKey, exclude, false, false);
    }

    /**
     * The alias is cut from the key before the request.
     */
    public Observable<Resource<List<AlertModel>>> getAlerts(String key) {
        if (key != null && key.contains("|")) {
            key = key.substring(0, key.indexOf('|'));
        }
        // The OpenWeather source has no alerts path here; the stream completes with no item, not
        // with an error resource.
        if (AppSettings.isOpenWeatherSourceDefault()) {
            return Observable.empty();
        }
        String language = DisplayUtils.getLanguage();
        // Errors are swallowed before the validity filter, so both a failure and an invalid reply
        // end as Resource.error(null, null).
        return accuWeatherApi.getAlerts(key, language, true)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.empty())
                .filter(ResponseFilters.isValidResponse())
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * No source check: this always asks AccuWeather, retries once, then turns any failure or empty
     * reply into an error resource.
     */
    public Observable<Resource<AqiModel>> getAirQuality(final String key) {
        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        return accuWeatherApi.getAqi(shortKey, true)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .onErrorResumeNext(Observable.empty())
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * Coordinate-based air quality through the static AqiNewApi, with the same retry and error
     * handling as getAirQuality.
     */
    public Observable<Resource<AqiNewModel>> getAqiNew(double lat, double lon) {
        return AqiNewApi.getAqi(lat, lon)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .onErrorResumeNext(Observable.empty())
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * A null or blank query completes empty without a request.
     */
    public Observable<List<CityModel>> searchCities(final String key) {
        if (key == null || key.trim().equals("")) {
            return Observable.empty();
        }
        // OpenWeather search: errors are swallowed, the list is converted, and an invalid result
        // completes empty.
        if (AppSettings.isOpenWeatherSourceDefault()) {

            return openWeatherApi.getAdvWeatherService().searchLocations(key, DisplayUtils.getOpenWeatherLanguage())
                    .onErrorResumeNext(Observable.empty())
                    .map(OpenWeatherConverter::convertLocationList)
                    .filter(ResponseFilters.isValidResponse());
        }
        final String language = DisplayUtils.getLanguage();
        boolean isLanguageSame = Checks.isSameLanguage(language, Locale.ENGLISH.getLanguage());
        // For English there is no retry or error handling, so a failure reaches the subscriber.
        if (isLanguageSame) {
            return accuWeatherApi.searchCities(key, language);
        } else {
            // For other languages the search retries once and swallows errors. The English search
            // in switchIfEmpty is built at once but only subscribed when the first search yields
            // nothing valid.
            return accuWeatherApi.searchCities(key, language)
                    .retry(1)
                    .onErrorResumeNext(Observable.empty())
                    .filter(ResponseFilters.isValidResponse())
                    //搜索不到信息时，尝试按照英文搜索一次
                    .switchIfEmpty(accuWeatherApi.searchCities(key, Locale.ENGLISH.getLanguage()));
        }
    }

    /**
     * 只更新Location、Current、Hourly、Daily数据
     */
    public Observable<Resource<OneCallTransferWrapper>> getOneCallForecast(String locationKey, boolean useCache, boolean onlyCache) {
        // Excludes only minutely and alert data.
        String exclude = "minutely,alerts";
        return getOneCallData(locationKey, exclude, useCache, onlyCache);
    }

    /**
     * Current conditions from AccuWeather, keyed by the short key.
     */
    public Observable<Resource<CurrentConditionModel>> getCurrentConditions(final String key, boolean isDetails,
                                                                            boolean useCache, boolean onlyCache) {

        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        String language = DisplayUtils.getLanguage();
        // Cache only: reads the stored model for the short key, language and details flag.
        if (onlyCache) {
            return ResourceMapper.toResource(weatherDao
                    .getCurrentCondition(shortKey, language, isDetails));
        }
        if (!useCache) {
            return fetchCurrentConditions(shortKey, language, isDetails)
                    .map(Resource::success)
                    .onErrorReturnItem(Resource.error("", null));
        }
        // A copy is needed because shortKey is reassigned, and the anonymous class can only
        // capture effectively final locals.
        String finalShortKey = shortKey;
        return new CachedResourceLoader<CurrentConditionModel>() {
            @Override
            protected Observable<CurrentConditionModel> fetchFromNetwork() {
                return fetchCurrentConditions(finalShortKey, language, isDetails);
            }

            @NonNull
            @Override
            protected Observable<CurrentConditionModel> loadFromDb() {
                return weatherDao
                        .getCurrentCondition(finalShortKey, language, isDetails);
            }

            @Override
            protected boolean shouldFetch(@Nullable CurrentConditionModel data) {
                // Refetches when nothing is cached or the entry "current:" + language + ":" + key
                // + ":" + details has expired, for example "current:en:12345:true".
                return data == null || CacheConfig.tenMinuteCache.isExpired("current:" + data.getLanguage() + ":" + data.getLocationKey() + ":" + data.isDetails());
            }

            // Empty: fetchCurrentConditions already stores the model.
            @Override
            protected void saveCallResult(@NonNull CurrentConditionModel item) {
            }
        }.getResult();

    }

    /**
     * Excludes minutely, hourly and alert data.
     */
    public Observable<Resource<OneCallTransferWrapper>> getOneCallDailyAndCurrent(String locationKey,
                                                                                  boolean useCache, boolean onlyCache) {
        String exclude = "minutely,hourly,alerts";
        return getOneCallData(locationKey, exclude, useCache, onlyCache);
    }

    /**
     * Excludes everything but current data and the location.
     */
    public Observable<Resource<OneCallTransferWrapper>> getOneCallCurrentOnly(String locationKey,
                                                                              boolean useCache, boolean onlyCache) {
        String exclude = "minutely,hourly,daily,alerts";
        return getOneCallData(locationKey, exclude, useCache, onlyCache);
    }

    /**
     * Current and forecast air quality are zipped into one list whose first entry is the current
     * reading.
     */
    public Observable<Resource<ForecastAqiV2Model>> getAqiV2Forecast(String key) {
        if (key != null && key.contains("|")) {
            key = key.substring(0, key.indexOf('|'));
        }
        String language = DisplayUtils.getLanguage();
        // Each side swallows its own errors and completes empty. If either side fails, zip
        // completes without emitting any Resource.
        return Observable.zip(
                accuWeatherApi.getAqiV2Current(key, true, language)
                        .subscribeOn(Schedulers.io())
                        .retry(1)
                        .onErrorResumeNext(Observable.empty()),
                accuWeatherApi.getAqiV2Forecast(96, key, true, language)
                        .subscribeOn(Schedulers.io())
                        .retry(1)
                        .onErrorResumeNext(Observable.empty()),
                (aqiV2Model, forecastAqiV2Model) -> {
                    List<AqiV2Model.DataBean> list = new ArrayList<>();
                    // Keeps one forecast entry per day, the one whose date text contains
                    // "T12:00:00"; entries without a date are skipped.
                    for (AqiV2Model.DataBean dataBean : forecastAqiV2Model.getData()) {
                        if (dataBean.getDate() == null) {
                            continue;
                        }
                        if (dataBean.getDate().contains("T12:00:00")) {
                            list.add(dataBean);
                        }
                    }
                    // Compares the first ten characters, the day part of the date-time text. If
                    // the first noon entry falls on the same day as the current reading, that
                    // entry is dropped.
                    if (list.get(0).getDate().substring(0, 10).equals(aqiV2Model.getData().getDate().substring(0, 10))) {
                        list.remove(0);
                    }
                    // The current reading goes first, so the list is today's current value
                    // followed by one noon value per later day.
                    list.add(0, aqiV2Model.getData());

                    forecastAqiV2Model.setData(list);

                    return Resource.success(forecastAqiV2Model);
                });

    }

    /**
     * Excludes minutely, daily, current and alert data.
     */
    public Observable<Resource<OneCallTransferWrapper>> getOneCallHourly(String locationKey, boolean useCache, boolean onlyCache) {
        String exclude = "minutely,daily,current,alerts";
        return getOneCallData(locationKey, exclude, useCache, onlyCache);
    }

    /**
     * Daily forecast from OpenWeather by the model's coordinates, stored and read under the
     * model's full key with a fixed count of 45.
     */
    public Observable<Resource<DailyForecastModel>> getDailyForecastForLocation(LocationModel locationModel,
                                                                                boolean isDetails,
                                                                                boolean useCache,
                                                                                boolean onlyCache) {
        String language = DisplayUtils.getLanguage();
        double lat = locationModel.getLatitude();
        double lon = locationModel.getLongitude();

        String locationKey = locationModel.getKey();
        if (onlyCache) {
            // The details flag passed in is not used; reads always ask for details true, the value
            // saveDailyForecast stores.
            return ResourceMapper.toResource(weatherDao.getDailyForecast(locationKey, true, 45, language));
        }
        if (!useCache) {
            // Direct fetch; errors become Resource.error with an empty message.
            return fetchDailyForecastOpenWeather(45, lat, lon, locationKey, language)
                    .map(Resource::success)
                    .onErrorReturnItem(Resource.error("", null));
        }
        return new CachedResourceLoader<DailyForecastModel>() {
            @NonNull
            @Override
            protected Observable<DailyForecastModel> loadFromDb() {
                return weatherDao.getDailyForecast(locationKey, true, 45, language);
            }

            @Override
            protected Observable<DailyForecastModel> fetchFromNetwork() {
                return fetchDailyForecastOpenWeather(45, lat, lon, locationKey, language);
            }

            @Override
            protected boolean shouldFetch(@Nullable DailyForecastModel data) {
                // Refetches when nothing is cached or the entry "daily:" + language + ":" + key +
                // ":" + details + ":" + count has expired, for example "daily:en:12345:true:45".
                return data == null || CacheConfig.tenMinuteCache.isExpired("daily:" + data.getLanguage() + ":" + data.getLocationKey() + ":" + data.isDetails() + ":" + data.getNum());
            }

            // Empty: fetchDailyForecastOpenWeather already stores the model.
            @Override
            protected void saveCallResult(@NonNull DailyForecastModel item) {
            }
        }.getResult();

    }

    /**
     * AccuWeather daily forecast by short key. The caller's count and details flag go both to the
     * request and to the DAO read.
     */
    public Observable<Resource<DailyForecastModel>> getDailyForecast(int num, String key, boolean isDetails,
                                                                     boolean useCache, boolean onlyCache) {

        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        String language = DisplayUtils.getLanguage();
        if (onlyCache) {
            return ResourceMapper.toResource(weatherDao.getDailyForecast(shortKey, isDetails, num, language));
        }
        if (!useCache) {
            return fetchDailyForecastAccu(num, shortKey, language, isDetails)
                    .map(Resource::success)
                    .onErrorReturnItem(Resource.error("", null));
        }
        String finalShortKey = shortKey;
        return new CachedResourceLoader<DailyForecastModel>() {
            @NonNull
            @Override
            protected Observable<DailyForecastModel> loadFromDb() {
                return weatherDao.getDailyForecast(finalShortKey, isDetails, num, language);
            }

            @Override
            protected Observable<DailyForecastModel> fetchFromNetwork() {
                return fetchDailyForecastAccu(num, finalShortKey, language, isDetails);
            }

            @Override
            protected boolean shouldFetch(@Nullable DailyForecastModel data) {
                // Uses the same cache key pattern as getDailyForecastForLocation, so the count and
                // details flag separate the entries.
                return data == null || CacheConfig.tenMinuteCache.isExpired("daily:" + data.getLanguage() + ":" + data.getLocationKey() + ":" + data.isDetails() + ":" + data.getNum());
            }

            @Override
            protected void saveCallResult(@NonNull DailyForecastModel item) {
            }
        }.getResult();
    }

    /**
     * After one retry, errors reach the subscriber; only an empty reply becomes an error resource.
     */
    public Observable<Resource<List<MinuteCastPrem.MinuteCastBean>>> getMinuteCastBeans() {
        return accuWeatherApi.getMinuteCastBeans()
                .subscribeOn(Schedulers.io())
                .retry(1)
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * Same handling as getMinuteCastBeans: errors pass through, and an empty reply becomes an
     * error resource.
     */
    public Observable<Resource<List<MinuteCastPrem.MinuteCastItem>>> getMinuteCastItems() {
        return accuWeatherApi.getMinuteCastItems()
                .subscribeOn(Schedulers.io())
                .retry(1)
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * Excludes minutely, current, daily and alert data.
     */
    public Observable<Resource<OneCallTransferWrapper>> getOneCallHourlyAndAll(String locationKey, boolean useCache, boolean onlyCache) {
        String exclude = "minutely,current,daily,alerts";
        return getOneCallData(locationKey, exclude, useCache, onlyCache);
    }

    /**
     * Hourly forecast from OpenWeather by the model's coordinates and full key.
     */
    public Observable<Resource<List<HourlyForecastModel>>> getHourlyForecastForLocation(LocationModel locationModel,
                                                                                        boolean useCache,
                                                                                        boolean onlyCache) {
        double lat = locationModel.getLatitude();
        double lon = locationModel.getLongitude();
        String locationKey = locationModel.getKey();

        // The fixed group size of 120 labels stored rows and filters the DAO read; the request
        // itself carries no count.
        int num = 120;
        String language = DisplayUtils.getLanguage();
        if (onlyCache) {
            return ResourceMapper.toResource(weatherDao.getHourlyForecasts(locationKey, num, language));
        }
        if (!useCache) {
            return fetchHourlyForecastOpenWeather(num, lat, lon, locationKey, language)
                    .map(Resource::success)
                    .onErrorReturnItem(Resource.error("", null));
        }

        return new CachedResourceLoader<List<HourlyForecastModel>>() {
            @NonNull
            @Override
            protected Observable<List<HourlyForecastModel>> loadFromDb() {
                return weatherDao.getHourlyForecasts(locationKey, num, language);
            }

            @Override
            protected Observable<List<HourlyForecastModel>> fetchFromNetwork() {
                return fetchHourlyForecastOpenWeather(num, lat, lon, locationKey, language);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<HourlyForecastModel> data) {
                // An empty list forces a fetch before the first item is read. The cache entry
                // "hourly::" + key carries no language, count or details flag.
                return data == null || data.isEmpty()
                        || CacheConfig.tenMinuteCache.isExpired("hourly::" + data.get(0).getLocationKey());
            }

            @Override
            protected void saveCallResult(@NonNull List<HourlyForecastModel> models) {
            }
        }.getResult();
    }

    /**
     * AccuWeather hourly forecast by short key; the details flag reaches only the request.
     */
    public Observable<Resource<List<HourlyForecastModel>>> getHourlyForecast(int num, String key, boolean isDetails,
                                                                             boolean useCache, boolean onlyCache) {
        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        String language = DisplayUtils.getLanguage();
        if (onlyCache) {
            return ResourceMapper.toResource(weatherDao.getHourlyForecasts(shortKey, num, language));
        }
        // Direct fetch; errors become Resource.error with an empty message.
        if (!useCache) {
            return fetchHourlyForecastAccu(num, shortKey, language, isDetails)
                    .map(Resource::success)
                    .onErrorReturnItem(Resource.error("", null));
        }
        String finalShortKey = shortKey;
        return new CachedResourceLoader<List<HourlyForecastModel>>() {
            @NonNull
            @Override
            protected Observable<List<HourlyForecastModel>> loadFromDb() {
                return weatherDao.getHourlyForecasts(finalShortKey, num, language);
            }

            @Override
            protected Observable<List<HourlyForecastModel>> fetchFromNetwork() {
                return fetchHourlyForecastAccu(num, finalShortKey, language, isDetails);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<HourlyForecastModel> data) {
                return data == null || data.isEmpty()
                        || CacheConfig.tenMinuteCache.isExpired("hourly::" + data.get(0).getLocationKey());
            }

            @Override
            protected void saveCallResult(@NonNull List<HourlyForecastModel> models) {
            }
        }.getResult();
    }

    /**
     * Returns only the first index of the one-day reply. The validity filter runs before get(0),
     * so an invalid reply becomes an error resource.
     */
    public Observable<Resource<IndicesModel>> getIndicesDaily(String key, int indiceID) {
        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        String language = DisplayUtils.getLanguage();
        // After one retry, request errors reach the subscriber rather than becoming an error
        // resource.
        return accuWeatherApi.getIndices("1day", shortKey,
                indiceID, language, true)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .filter(ResponseFilters.isValidResponse())
                .map(indicesModels -> Resource.success(indicesModels.get(0)))
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * The ten-day reply is returned as a whole list, with the same retry and validity handling as
     * getIndicesDaily.
     */
    public Observable<Resource<List<IndicesModel>>> getIndicesTenDay(String key, int indiceID) {
        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        String language = DisplayUtils.getLanguage();
        return accuWeatherApi.getIndices("10day",
                shortKey, indiceID, language, true)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .filter(ResponseFilters.isValidResponse())
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * One-day indices for a whole group, made without any retry.
     */
    public Observable<Resource<List<IndicesModel>>> getIndicesByGroup(@IndexTypeCodes final int groupdID, String key) {
        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        String language = DisplayUtils.getLanguage();
        return accuWeatherApi.getIndicesByGroup("1day", shortKey,
                groupdID, language, true)
                .subscribeOn(Schedulers.io())
                .filter(ResponseFilters.isValidResponse())
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * Resolves coordinates to a location and stores it; locationAlia, when not empty, is kept as a
     * "|alias" suffix on the key.
     */
    public Observable<LocationModel> getLocationByCoordinates(float latitude, float longitude,
                                                              String locationAlia, boolean details, boolean topLevel) {

        // Float concatenation gives the text form; 48.85f and 2.35f give "48.85,2.35".
        String coordinates = latitude + "," + longitude;
        String language = DisplayUtils.getLanguage();
        if (AppSettings.isOpenWeatherSourceDefault()) {
            // Passing through String.valueOf keeps the short decimal. 48.85f widened directly
            // would be 48.849998474121094, while parsing "48.85" gives 48.85.
            return openWeatherApi.getAdvWeatherService()
                    .getLocationByCoords(Double.parseDouble(String.valueOf(latitude)),
                            Double.parseDouble(String.valueOf(longitude)), DisplayUtils.getOpenWeatherLanguage())
                    .subscribeOn(Schedulers.io())
                    .filter(Checks::isValid)
                    .map(openLocationModels -> {

                        double lat = Double.parseDouble(String.valueOf(latitude));
                        double lon = Double.parseDouble(String.valueOf(longitude));
                        OpenLocationModel openLocationModel = openLocationModels.get(0);
                        openLocationModel.setCoord(lat, lon);
                        LocationModel locationModel = OpenWeatherConverter.convertOpenLocation(openLocationModel);
                        GeoPositionBean geoPositionBean = new GeoPositionBean();
                        geoPositionBean.setLatitude(lat);
                        geoPositionBean.setLongitude(lon);
                        locationModel.setGeoPosition(geoPositionBean);
                        // Both the key and the OpenWeather key become the coordinate text, so
                        // LocationLookup can parse coordinates back out of the key.
                        locationModel.setKey(coordinates);
                        locationModel.setOpenKey(coordinates);
                        // Only the key gets the alias; the OpenWeather key stays plain
                        // coordinates.
                        if (!TextUtils.isEmpty(locationAlia)) {
                            String key = locationModel.getKey();
                            key += ("|" + locationAlia);
                            locationModel.setKey(key);
                        }
                        return locationModel;
                    })
                    .filter(Checks::isValid)
                    .doOnNext(locationModel -> saveLocationWithLanguage(language, locationModel));
        }
        // The AccuWeather branch stores through saveLocationWithAlias, which appends the alias in
        // the same "|" form.
        return accuWeatherApi.getLocationByCoordinates(coordinates, language, details, topLevel)
                .subscribeOn(Schedulers.io())
                .filter(Checks::isValid)
                .doOnNext(locationModel -> saveLocationWithAlias(locationAlia, language, locationModel));
    }

    /**
     * Same resolution as getLocationByCoordinates, without an alias. isCurrentLocation decides
     * whether the device time zone replaces the stored one.
     */
    public Observable<LocationModel> getLocationForCoordinates(float latitude, float longitude,
                                                               boolean isCurrentLocation, boolean details, boolean topLevel) {

        String coordinates = latitude + "," + longitude;
        String language = DisplayUtils.getLanguage();
        // The OpenWeather branch stores through saveLocationCurrent, which does not copy the key
        // into the AccuWeather key field.
        if (AppSettings.isOpenWeatherSourceDefault()) {
            return openWeatherApi.getAdvWeatherService()
                    .getLocationByCoords(Double.parseDouble(String.valueOf(latitude)),
                            Double.parseDouble(String.valueOf(longitude)), DisplayUtils.getOpenWeatherLanguage())
                    .subscribeOn(Schedulers.io())
                    .filter(Checks::isValid)
                    .map(openLocationModels -> {

                        double lat = Double.parseDouble(String.valueOf(latitude));
                        double lon = Double.parseDouble(String.valueOf(longitude));

                        OpenLocationModel openLocationModel = openLocationModels.get(0);
                        openLocationModel.setCoord(lat, lon);
                        LocationModel locationModel = OpenWeatherConverter.convertOpenLocation(openLocationModel);
                        GeoPositionBean geoPositionBean = new GeoPositionBean();
                        geoPositionBean.setLatitude(lat);
                        geoPositionBean.setLongitude(lon);
                        locationModel.setGeoPosition(geoPositionBean);
                        locationModel.setKey(coordinates);
                        locationModel.setOpenKey(coordinates);
                        return locationModel;
                    })
                    .filter(Checks::isValid)
                    .doOnNext(locationModel -> saveLocationCurrent(isCurrentLocation, language, locationModel));
        }
        // The AccuWeather branch stores through saveLocationWithTimeZone, which also copies the
        // key into the AccuWeather key field.
        return accuWeatherApi.getLocationByCoordinates(coordinates, language, details, topLevel)
                .subscribeOn(Schedulers.io())
                .filter(Checks::isValid)
                .doOnNext(locationModel -> saveLocationWithTimeZone(isCurrentLocation, language, locationModel));
    }

    /**
     * The location at the device's coordinates: see
     * {@link #getLocationForCoordinates(float, float, boolean, boolean, boolean)}.
     */
    public Observable<LocationModel> getLocationForCoordinates(float latitude, float longitude, boolean details, boolean topLevel) {
        return getLocationForCoordinates(latitude, longitude, true, details, topLevel);
    }

    /**
     * An empty or null key completes with no item.
     */
    public Observable<LocationModel> getLocationByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return Observable.empty();
        }
        String language = DisplayUtils.getLanguage();
        // Only resources that carry data pass, and they are unwrapped to the bare model, so
        // failures and empty states emit nothing.
        return new LocationLookup(this, key, language).getResult()
                .filter(it -> it != null && it.data != null)
                .map(it -> it.data);
    }

    /**
     * Minute forecast by coordinate text, for the requested number of minutes.
     */
    public Observable<Resource<MinuteCastPrem>> getMinuteCast(float latitude, float longitude, String minutesNum) {
        String language = DisplayUtils.getLanguage();
        String coordinates = latitude + "," + longitude;
        // The map runs before the error handler, so a failure after one retry completes empty and
        // then becomes an error resource.
        return accuWeatherApi.getMinuteCast(minutesNum, coordinates, language, true)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .map(Resource::success)
                .onErrorResumeNext(Observable.empty())
                .defaultIfEmpty(Resource.error(null, null));
    }

    /**
     * All locations for a short key; an invalid reply becomes an error resource, while request
     * errors after one retry reach the subscriber.
     */
    public Observable<Resource<List<LocationModel>>> getLocationsByKey(String key) {
        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        String language = DisplayUtils.getLanguage();
        return accuWeatherApi.getLocationsByKey(shortKey, language, true)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .filter(ResponseFilters.isValidResponse())
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }

    public Observable<Resource<HurricaneInfoBean>> getHurricaneInfo(String basinID, String govId, BasicStormModel basicStormModel) {
        // The current year is part of both the cache lookup and the request.
        final String year = String.valueOf(TimeUtils.getCurrentYear());
        // In-memory cache keyed by year, basin and government id. A hit returns without a
        // network call.
        HurricaneInfoBean infoBean = TropicalCache.getInstance().getHurricane(year, basinID, govId);
        if (infoBean != null) {
            return Observable.just(infoBean).map(Resource::success);
        }
        String language = DisplayUtils.getLanguage();
        // Unlike the alternate variant, a failure here becomes an error resource instead of
        // reaching the subscriber.
        return accuWeatherApi.getHurricaneStorms(year, basinID, govId, language, true, false)
                .compose(RxTransformers.applySchedulers())
                .map(stormDetailModels -> {
                    HurricaneInfoBean hurricaneInfoBean = new HurricaneInfoBean();
                    hurricaneInfoBean.setBasicStormModel(basicStormModel);
                    hurricaneInfoBean.setBasinId(basinID);
                    hurricaneInfoBean.setGovId(govId);
                    hurricaneInfoBean.setStormDetailModels(stormDetailModels);
                    // Stored under the concatenation of year, basin id and government id, so a
                    // later call in the same year can return it without a request.
                    TropicalCache.getInstance().hurricaneCache.put(year + basinID + govId, hurricaneInfoBean);
                    return Resource.success(hurricaneInfoBean);
                })
                .onErrorReturnItem(Resource.error(null, null));
    }

    /**
     * Same flow as getHurricaneInfo with a separate cache map and request. Errors reach the
     * subscriber; only an empty reply becomes an error resource.
     */
    public Observable<Resource<HurricaneInfoBean>> getHurricaneInfoAlternate(String basinID, String govId, BasicStormModel basicStormModel) {
        final String year = String.valueOf(TimeUtils.getCurrentYear());
        HurricaneInfoBean infoBean = TropicalCache.getInstance().getHurricaneAlternate(year, basinID, govId);
        if (infoBean != null) {
            return Observable.just(infoBean).map(Resource::success);
        }
        String language = DisplayUtils.getLanguage();
        return accuWeatherApi.getHurricaneStormsAlternate(year, basinID, govId, language, true, false)
                .compose(RxTransformers.applySchedulers()).map(stormDetailModels -> {
                    HurricaneInfoBean hurricaneInfoBean = new HurricaneInfoBean();
                    hurricaneInfoBean.setBasicStormModel(basicStormModel);
                    hurricaneInfoBean.setBasinId(basinID);
                    hurricaneInfoBean.setGovId(govId);
                    hurricaneInfoBean.setStormDetailModels(stormDetailModels);
                    TropicalCache.getInstance().alternateHurricaneCache.put(year + basinID + govId, hurricaneInfoBean);
                    return Resource.success(hurricaneInfoBean);
                })
                .defaultIfEmpty(Resource.error(null, null));

    }

    public Observable<Resource<List<BasicStormModel>>> getStormList() {
        // There are no storm data for the OpenWeather source, so an error resource is emitted at
        // once.
        if (AppSettings.isOpenWeatherSourceDefault()) {
            return Observable.just(Resource.error(null, null));
        }
        // A cached storm list is returned without a request.
        if (TropicalCache.getInstance().isStormListCached()) {
            return Observable.just(TropicalCache.getInstance().stormList).map(Resource::success);
        }
        // While the loading flag is set, an error resource is returned instead of starting another
        // request.
        if (TropicalCache.getInstance().stormListLoading) {
            return Observable.just(Resource.error(null, null));
        }
        // A 30-second timeout. The loading flag is cleared both on error and when a list arrives,
        // and the list is kept in TropicalCache for later calls.
        Observable<List<BasicStormModel>> network = accuWeatherApi.getStormList()
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS)
                .doOnError(throwable -> TropicalCache.getInstance().stormListLoading = false)
                .doOnNext(basicStormModels -> {
                    try {
                        TropicalCache.getInstance().stormListLoading = false;
                        TropicalCache.getInstance().stormList = basicStormModels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        // A timeout or any other failure becomes an error resource after doOnError has cleared the
        // flag.
        return network
                .map(Resource::success)
                .onErrorReturnItem(Resource.error(null, null));
    }

    /**
     * Checks three tiers in order: the bundled asset file, then a JSON cache per group and
     * language, then the network.
     */
    public Observable<Resource<List<LocationModel>>> getTopCities(int group) {
        final String assetJson = DisplayUtils.readAssetFile(App.getContext(), "top_cities.json");
        // When the bundled list is present and not empty, it is returned for every group and
        // language. Malformed JSON is only logged, and the lookup moves on to the cache.
        if (!TextUtils.isEmpty(assetJson)) {
            try {
                LocationModel[] locations = new Gson().fromJson(assetJson, LocationModel[].class);
                List<LocationModel> list = Arrays.asList(locations);
                if (!list.isEmpty()) {
                    return Observable.just(Resource.success(list));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        final String language = DisplayUtils.getLanguage();
        // The group and language are concatenated with no separator, so group 1 with "en" gives
        // "topCity_1en".
        final String cacheKey = "topCity_" + group + language;
        List<LocationModel> topCities = JsonCache.read(cacheKey, LocationModel[].class);
        if (topCities != null && !topCities.isEmpty()) {
            return Observable.just(Resource.success(topCities));
        }
        // A valid network reply is written to the JSON cache before it is emitted; an empty or
        // invalid reply becomes an error resource.
        return accuWeatherApi.getTopCities(group, language, true)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .filter(ResponseFilters.isValidResponse())
                .doOnNext(locationModels -> JsonCache.write(cacheKey, locationModels))
                .map(Resource::success)
                .defaultIfEmpty(Resource.error(null, null));
    }
}
