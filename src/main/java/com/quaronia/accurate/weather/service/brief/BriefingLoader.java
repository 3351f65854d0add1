/*
 * Loads a weather briefing for the chosen or last automatic location and opens
 * BriefWeatherActivity with it, retrying on failure. refresh clears the loaded flag and calls
 * loadBriefing, which resolves the location key and builds one RxJava chain. When OpenWeather is
 * the default source the chain uses one-call data; otherwise it fetches the location, then current
 * conditions and a 10-day forecast. Success sets loaded and starts the activity, and an error
 * raises failureCount and posts another loadBriefing five minutes later. The loaded flag and
 * failureCount are shared by every attempt of one instance.
 */
package com.quaronia.accurate.weather.service.brief;

import android.annotation.SuppressLint;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.brief.BriefWeatherActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.DelayedTask;
import com.quaronia.accurate.weather.util.StringUtils;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.openweather.OneCallTransferWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

import java.util.concurrent.TimeUnit;

/**
 * A helper loads briefing base on current location.
 */
public class BriefingLoader {
    @Inject
    WeatherRepository repository;

    @Inject
    AppSettings appSettings;

    /**
     * Injection happens here, so repository and appSettings are set before refresh can be called.
     */
    public BriefingLoader() {
        App.getInstance().getAppComponent().inject(this);
    }

    /**
     * Set when the first briefing is delivered; it stops further loads and retries until refresh
     * clears it.
     */
    private boolean loaded = false;

    /**
     * Counts failures over the whole life of the instance; refresh does not reset it.
     */
    private int failureCount = 0;

    private void onBriefingLoaded(DailyWeatherService.DataHolder holder) throws Exception {
        loaded = true;
        BriefWeatherActivity.start(App.getInstance(), holder);
    }

    /**
     * 如果load失败了，需要继续去加载数据
     */
    private void onLoadFailed(Throwable throwable) throws Exception {
        failureCount++;
        // Failures one to nine each post a retry five minutes later; from the tenth on none is
        // posted, and none is posted once a briefing has arrived.
        if (failureCount >= 10 || loaded) {
            return;
        }
        BriefingLoader briefingLoader = BriefingLoader.this;
        DelayedTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                briefingLoader.loadBriefing();
            }
        }, TimeUnit.MINUTES.toMillis(5));
    }

    /**
     * The subscriptions are not kept, so the lint check for an ignored Disposable is silenced; a
     * running chain cannot be disposed from here.
     */
    @SuppressLint("CheckResult")
    private void loadBriefing() {
        if (loaded) {
            return;
        }
        String locKey;
        String settingKey = appSettings.getSettingLocation();
        // An automatic-location setting is resolved to the last stored local key; any other
        // setting is used as the key itself.
        if (CityModel.isAutomaticLocationKey(settingKey)) {
            locKey = AppSettings.getLastLocalKey(App.getInstance());
        } else {
            locKey = settingKey;
        }
        // With no key there is nothing to load; this returns without counting a failure or posting
        // a retry.
        if (StringUtils.isEmpty(locKey)) {
            return;
        }
        if (AppSettings.isOpenWeatherSourceDefault()) {
            // takeLast(1) keeps only the final location emission, so zip emits at most one holder,
            // paired with the first one-call resource whose data is not null. singleOrError turns
            // an empty result into an error, which goes to onLoadFailed and its retry.
            Observable.zip(repository.getLocationByKey(locKey).takeLast(1)
                    , repository.getOneCallDailyAndCurrent(locKey, false, false).filter(new Predicate<Resource<OneCallTransferWrapper>>() {
                                @Override
                                public boolean test(Resource<OneCallTransferWrapper> wrapper) throws Exception {
                                    return wrapper.data != null;
                                }
                            }
                    ), new BiFunction<LocationModel, Resource<OneCallTransferWrapper>, DailyWeatherService.DataHolder>() {
                        @Override
                        public DailyWeatherService.DataHolder apply(LocationModel locationModel, Resource<OneCallTransferWrapper> wrapperResource) throws Exception {
                            // data is not null here because the filter above dropped resources
                            // without data.
                            return new DailyWeatherService.DataHolder(locationModel, wrapperResource.data.getConditionModel(), wrapperResource.data.getDailyForecastModel());
                        }
                    })
                    .compose(IoSchedulerTransformer.<DailyWeatherService.DataHolder>create())
                    .compose(RxTransformers.<DailyWeatherService.DataHolder>applySchedulers())
                    .singleOrError()
                    .subscribe(new Consumer<DailyWeatherService.DataHolder>() {
                        @Override
                        public void accept(DailyWeatherService.DataHolder dataHolder) throws Exception {
                            onBriefingLoaded(dataHolder);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onLoadFailed(throwable);
                        }
                    });
        } else {
            // Each location emission is expanded into current conditions and a daily forecast;
            // singleOrError fails if this yields no holder or more than one, and either failure
            // reaches onLoadFailedRetry.
            repository.getLocationByKey(locKey).flatMap(new Function<LocationModel, ObservableSource<DailyWeatherService.DataHolder>>() {
                @Override
                public ObservableSource<DailyWeatherService.DataHolder> apply(LocationModel model) throws Exception {
                    return fetchBriefingDataForLoader(model);
                }
            }).compose(IoSchedulerTransformer.<DailyWeatherService.DataHolder>create())
                    .compose(RxTransformers.<DailyWeatherService.DataHolder>applySchedulers())
                    .singleOrError()
                    .subscribe(new Consumer<DailyWeatherService.DataHolder>() {
                        @Override
                        public void accept(DailyWeatherService.DataHolder holder) throws Exception {
                            onBriefingLoadedLowVersion(holder);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onLoadFailedRetry(throwable);
                        }
                    });
        }

    }

    private void onBriefingLoadedLowVersion(DailyWeatherService.DataHolder holder) throws Exception {
        loaded = true;
        BriefWeatherActivity.start(App.getInstance(), holder);
    }

    /**
     * 加载数据，如果加载失败，就不断去加载
     */
    private void onLoadFailedRetry(Throwable throwable) throws Exception {
        // Same cap and five-minute delay as onLoadFailed; the Throwable itself is not inspected.
        failureCount++;
        if (failureCount >= 10 || loaded) {
            return;
        }
        BriefingLoader briefingLoader = BriefingLoader.this;
        DelayedTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                briefingLoader.loadBriefing();
            }
        }, TimeUnit.MINUTES.toMillis(5));
    }

    /**
     * Load briefing data
     * 加载简报数据
     *
     * @param locationModel location model
     * @return data
     * @throws Exception error
     */
    private ObservableSource<DailyWeatherService.DataHolder> fetchBriefingDataForLoader(LocationModel locationModel) throws Exception {
        // RxJava 2 rejects a null returned from map, so a resource with null data ends the stream
        // with an error, which reaches the retry handler.
        Observable<CurrentConditionModel> currents = repository.getCurrentConditions(locationModel.getAccKey(), true, false, false).map(new Function<Resource<CurrentConditionModel>, CurrentConditionModel>() {
            @Override
            public CurrentConditionModel apply(Resource<CurrentConditionModel> apiResponseResource) throws Exception {
                return apiResponseResource.data;
            }
        });
        Observable<DailyForecastModel> dailies = repository.getDailyForecast(10, locationModel.getAccKey(), true, false, false).map(new Function<Resource<DailyForecastModel>, DailyForecastModel>() {
            @Override
            public DailyForecastModel apply(Resource<DailyForecastModel> apiResponseResource) throws Exception {
                return apiResponseResource.data;
            }
        });
        // Observable.just emits once, so zip yields at most one holder, built from the first
        // current conditions and the first forecast.
        return Observable.zip(Observable.just(locationModel), currents, dailies, new Function3<LocationModel, CurrentConditionModel, DailyForecastModel, DailyWeatherService.DataHolder>() {
            @Override
            public DailyWeatherService.DataHolder apply(LocationModel locationModel, CurrentConditionModel currentResponse, DailyForecastModel dailyForecastModel) throws Exception {
                return new DailyWeatherService.DataHolder(locationModel, currentResponse, dailyForecastModel);
            }
        });
    }

    public void refresh() {
        // Cleared so a loader that has already delivered a briefing loads again.
        loaded = false;
        AnalyticsHelper.logEvent("请求简报数据");
        AnalyticsHelper.logEvent("高版本请求数据");
        loadBriefing();
    }
}
