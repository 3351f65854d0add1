/*
 * Started service that loads the briefing data once and opens BriefWeatherActivity with it.
 * sendAction starts it with an action, and handleIntent either runs requestBriefing, when daily
 * weather is enabled, or cancels the schedule. The cancel action only stops the service.
 * requestBriefing resolves the location key and subscribes one RxJava chain, using either
 * OpenWeather one-call data or current conditions plus a 10-day forecast, and each holder goes to
 * the activity. Success, error and completion all end in stopSelf. DataHolder carries the three
 * models to the activity as a Parcelable.
 */
package com.quaronia.accurate.weather.service.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LifecycleService;

import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.brief.BriefWeatherActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.NetworkUtils;
import com.quaronia.accurate.weather.util.StringUtils;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.openweather.OneCallTransferWrapper;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

/**
 * 获取到信息以后，推送简报
 */
public class DailyWeatherService extends LifecycleService {
    /**
     * Prefix of both action strings; they are compile-time constants, which lets handleIntent
     * switch on them.
     */
    private static final String actionPrefix = "com.quaronia.accurate.weather.service.brief.DailyWeatherService.";
    public static final String showBriefingAction = actionPrefix + "ACTION_SHOW_BRIEFING";
    //停止定时服务
    public static final String cancelScheduleAction = actionPrefix + "ACTION_CANCEL_SCHEDULE";

    /**
     * Any exception from startService is caught and dropped, such as the IllegalStateException
     * newer Android versions throw for a start from the background, so callers never see a
     * failure.
     */
    public static void sendAction(Context context, String action) {
        try {
            Intent intent = new Intent(context, DailyWeatherService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Holds only the latest request; a later requestBriefing overwrites it, and onDestroy disposes
     * only this one.
     */
    private Disposable subscription;

    @Override
    public void onCreate() {
        // Dagger injection runs before super.onCreate, so repository and appSettings are set
        // before any start command arrives.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here keeps pending callbacks from opening the activity or calling stopSelf
        // after the service is gone.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // The start mode is the superclass default.
        return super.onStartCommand(intent, flags, startId);
    }

    private void stopService() {
        try {
            // Exceptions from stopSelf are printed and swallowed so that a callback never crashes
            // on shutdown.
            stopSelf();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理不同的事件
     */
    private void handleIntent(Intent intent) {
        // A null Intent, which the platform can pass when it restarts the service, is ignored.
        if (intent == null) {
            return;
        }
        switch (intent.getAction()) {
            case showBriefingAction:
                // When daily weather is disabled, the request becomes a cancel of the whole
                // schedule instead.
                if (DailyWeatherAlarms.canShowBriefing(this)) {
                    requestBriefing();
                } else {
                    AnalyticsHelper.logEvent("简报与锁屏冲突");
                    DailyWeatherAlarms.cancelBriefing(this);
                }
                break;
            case cancelScheduleAction:
                // Only stops this service; the alarm or job itself is cancelled by
                // DailyWeatherAlarms.cancelBriefing, which sends this action.
                stopService();
                break;
            // Other actions are ignored and leave the service running.
            default:
        }
    }

    private void requestBriefing() {
        // Without a network the request is skipped, and the service is not stopped here.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        AnalyticsHelper.logEvent("请求简报数据");
        AnalyticsHelper.logEvent("低版本请求数据");
        final String args;
        String locKey;
        String settingKey = appSettings.getSettingLocation();
        // An automatic-location setting maps to the last stored local key; otherwise the setting
        // is the key. An empty key ends the request.
        if (CityModel.isAutomaticLocationKey(settingKey)) {
            locKey = AppSettings.getLastLocalKey(getApplicationContext());
        } else {
            locKey = settingKey;
        }
        args = locKey;
        if (StringUtils.isEmpty(args)) {
            return;
        }
        //OpenWeather
        if (AppSettings.isOpenWeatherSource(getApplicationContext())) {
            // The source choice here reads the context-based OpenWeather setting. With no
            // takeLast, zip pairs each location emission with the next one-call resource that has
            // data, in order, so more than one holder can reach showBriefingWithDetails.
            subscription = Observable.zip(repository.getLocationByKey(args)
                    , repository.getOneCallDailyAndCurrent(args, true, false).filter(new Predicate<Resource<OneCallTransferWrapper>>() {
                                @Override
                                public boolean test(Resource<OneCallTransferWrapper> wrapper) throws Exception {
                                    return wrapper.data != null;
                                }
                            }
                    ), new BiFunction<LocationModel, Resource<OneCallTransferWrapper>, DataHolder>() {
                        @Override
                        public DataHolder apply(LocationModel locationModel, Resource<OneCallTransferWrapper> wrapperResource) throws Exception {
                            // data is not null here because of the filter above; the one-call
                            // wrapper supplies both the current and the daily model.
                            return new DataHolder(locationModel, wrapperResource.data.getConditionModel(), wrapperResource.data.getDailyForecastModel());
                        }
                    })
                    .compose(IoSchedulerTransformer.<DataHolder>create())
                    .compose(RxTransformers.<DataHolder>applySchedulers())
                    .subscribe(new Consumer<DataHolder>() {
                        @Override
                        public void accept(DataHolder dataHolder) throws Exception {
                            showBriefingWithDetails(dataHolder);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors are not retried here; the service just stops.
                            stopService();
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // Completion also stops the service, which covers a run that produced
                            // no holder.
                            stopService();
                        }
                    });
        } else {
            // fetchBriefingData turns each location emission into a holder built from current
            // conditions and a forecast.
            subscription = repository.getLocationByKey(args).flatMap(new Function<LocationModel, ObservableSource<DataHolder>>() {
                @Override
                public ObservableSource<DataHolder> apply(LocationModel locationModel) throws Exception {
                    return fetchBriefingData(locationModel);
                }
            }).compose(IoSchedulerTransformer.<DataHolder>create())
                    .compose(RxTransformers.<DataHolder>applySchedulers())
                    .subscribe(new Consumer<DataHolder>() {
                        @Override
                        public void accept(DataHolder holder) throws Exception {
                            showBriefingSimple(holder);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stops on error and on completion, as in the OpenWeather branch.
                            stopService();
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            stopService();
                        }
                    });
        }

    }

    private void showBriefingWithDetails(DataHolder holder) throws Exception {
        BriefWeatherActivity.start(this, holder);
        // The activity is started first, then the service stops because its work is done.
        stopService();
    }

    /**
     * Load briefing data
     * 加载简报数据
     *
     * @param locationModel location model
     * @return data
     * @throws Exception error
     */
    private ObservableSource<DataHolder> fetchBriefingData(LocationModel locationModel) throws Exception {
        // Resources with null data are dropped before map, so one without data is skipped instead
        // of failing the chain, as RxJava 2 would for a null from map.
        Observable<CurrentConditionModel> currents = repository.getCurrentConditions(locationModel.getAccKey(), true, false, false).filter(new Predicate<Resource<CurrentConditionModel>>() {
            @Override
            public boolean test(Resource<CurrentConditionModel> resource) throws Exception {
                return resource.data != null;
            }
        }).map(new Function<Resource<CurrentConditionModel>, CurrentConditionModel>() {
            @Override
            public CurrentConditionModel apply(Resource<CurrentConditionModel> apiResponseResource) throws Exception {
                return apiResponseResource.data;
            }
        });
        // Ten days of forecast, filtered the same way.
        Observable<DailyForecastModel> dailies = repository.getDailyForecast(10, locationModel.getAccKey(), true, true, false).filter(new Predicate<Resource<DailyForecastModel>>() {
            @Override
            public boolean test(Resource<DailyForecastModel> resource) throws Exception {
                return resource.data != null;
            }
        }).map(new Function<Resource<DailyForecastModel>, DailyForecastModel>() {
            @Override
            public DailyForecastModel apply(Resource<DailyForecastModel> apiResponseResource) throws Exception {
                return apiResponseResource.data;
            }
        });
        // Observable.just emits once, so zip gives at most one holder, from the first current
        // conditions and the first forecast that have data.
        return Observable.zip(Observable.just(locationModel), currents, dailies, new Function3<LocationModel, CurrentConditionModel, DailyForecastModel, DataHolder>() {
            @Override
            public DataHolder apply(LocationModel locationModel, CurrentConditionModel currentResponse, DailyForecastModel dailyForecastModel) throws Exception {
                return new DataHolder(locationModel, currentResponse, dailyForecastModel);
            }
        });
    }

    /**
     * Same as showBriefingWithDetails; used by the non-OpenWeather branch.
     */
    private void showBriefingSimple(DataHolder holder) throws Exception {
        BriefWeatherActivity.start(this, holder);
        stopService();
    }

    /**
     * Set by AndroidInjection in onCreate; null before then.
     */
    @Inject
    WeatherRepository repository;

    @Inject
    AppSettings appSettings;

    /**
     * Carries location, current conditions and daily forecast into BriefWeatherActivity; the three
     * package-private fields are set in the constructors.
     */
    public static class DataHolder implements Parcelable {

        LocationModel locationModel;
        CurrentConditionModel currentConditionModel;
        DailyForecastModel dailyForecastModel;

        public DataHolder(LocationModel locationModel, CurrentConditionModel currentConditionModel, DailyForecastModel dailyForecastModel) {
            this.locationModel = locationModel;
            this.currentConditionModel = currentConditionModel;
            this.dailyForecastModel = dailyForecastModel;
        }

        public CurrentConditionModel getCurrentConditionModel() {
            return currentConditionModel;
        }

        public DailyForecastModel getDailyForecastModel() {
            return dailyForecastModel;
        }

        public LocationModel getLocationModel() {
            return locationModel;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in DataHolder(Parcel): location, current,
            // daily. Changing one without the other mixes up the models.
            dest.writeParcelable(this.locationModel, flags);
            dest.writeParcelable(this.currentConditionModel, flags);
            dest.writeParcelable(this.dailyForecastModel, flags);
        }

        protected DataHolder(Parcel in) {
            // Each model's own class loader is passed so that its Parcelable creator can be found
            // when unparceling.
            this.locationModel = in.readParcelable(LocationModel.class.getClassLoader());
            this.currentConditionModel = in.readParcelable(CurrentConditionModel.class.getClassLoader());
            this.dailyForecastModel = in.readParcelable(DailyForecastModel.class.getClassLoader());
        }

        /**
         * The Parcelable contract requires this public static CREATOR field to rebuild holders
         * from a Parcel.
         */
        public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
            @Override
            public DataHolder createFromParcel(Parcel source) {
                return new DataHolder(source);
            }

            @Override
            public DataHolder[] newArray(int size) {
                return new DataHolder[size];
            }
        };
    }
}
