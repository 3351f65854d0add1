/*
 * WorkManager job that refreshes weather for widgets and the notification. doWork injects its
 * dependencies and starts asynchronous RxJava loads for the saved or device location. It then
 * blocks, polling once a second for up to twelve seconds until a load sets finished. Each load
 * packs location, current, hourly, daily and minute-cast Resources into a WeatherBundle for
 * RemoteUpdateManager.saveWeatherAndRefresh; cached bundles may be published first, and network
 * bundles clear widgetsStale. If nothing fresh arrived by the end of the wait, a plain widget
 * refresh is broadcast before all subscriptions are disposed.
 */
package com.quaronia.accurate.weather.work;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.NetworkUtils;
import com.quaronia.accurate.weather.util.StringUtils;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class RemoteUpdateWork extends Worker {

    private static final String TAG = "RemoteUpdateWork";

    /**
     * Set by onLoadDone, onLoadFinally or onLocationError; it only ends doWork's wait early and
     * stops no running load.
     */
    private boolean finished = false;
    /**
     * Stays true until network data is published. It is passed to saveWeatherAndRefresh as
     * isCacheData, and if it is still true after the wait, doWork calls sendWidgetRefresh.
     */
    private boolean widgetsStale = true;
    private CompositeDisposable disposables = new CompositeDisposable();

    private boolean cancelled = false;

    @javax.inject.Inject
    WeatherRepository weatherRepository;

    @javax.inject.Inject
    LocationRepository locationRepository;

    @javax.inject.Inject
    AppSettings appSettings;

    @javax.inject.Inject
    RemoteUpdateManager remoteUpdateManager;

    public RemoteUpdateWork(@androidx.annotation.NonNull Context appContext,
                            @androidx.annotation.NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * The location stream is cut to its last item, so zip emits at most one bundle, pairing that
     * location with the first emission of each repository stream. An empty location stream means
     * nothing is published. The minute cast is an empty success Resource.
     */
    private void fetchWeatherData(String locKey) {
        addDisposable(Observable.zip(
                fetchLocationModel(locKey).takeLast(1),
                weatherRepository.getCurrentConditions(locKey, true, true, true),
                weatherRepository.getHourlyForecast(24, locKey, true, true, true),
                weatherRepository.getDailyForecast(10, locKey, true, true, true),
                Observable.just(Resource.success(null)),
                WeatherBundleCombiner.INSTANCE
        ).compose(IoSchedulerTransformer.create())
                .subscribe(this::publishWeatherBundle));
    }

    private void refreshSavedLocation() {
        String locationKey = appSettings.getSettingLocation();
        // An automatic key means the device position picks the location; any other key is loaded
        // directly, cached data included.
        if (CityModel.isAutomaticLocationKey(locationKey)) {
            refreshLocation();
        } else {
            fetchWeatherForKey(locationKey, true);
        }
    }

    private void fetchWeatherForKey(String locationKey, boolean useCache) {
        if (locationKey == null) {
            return;
        }
        // Checked once on entry; cancelling later does not stop streams already subscribed, but
        // publishWeatherBundle checks again.
        if (!cancelled && !isStopped()) {
            if (useCache) {
                addDisposable(Observable.zip(
                        fetchLocationModel(locationKey).takeLast(1),
                        weatherRepository.getCurrentConditions(locationKey, true, true, true),
                        weatherRepository.getHourlyForecast(24, locationKey, true, true, true),
                        weatherRepository.getDailyForecast(10, locationKey, true, true, true),
                        Observable.just(Resource.success(null)),
                        WeatherBundleCombiner.INSTANCE
                ).compose(IoSchedulerTransformer.create())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::publishWeatherBundle));
            }
            if (NetworkUtils.isNetworkAvailable(getAppContext())) {
                // When isOpenWeatherSource is false, the location model is resolved first and
                // fetchAccuWeather loads the rest from it. doFinally marks finished whether the
                // load succeeds, fails or completes empty.
                if (!AppSettings.isOpenWeatherSource(getApplicationContext())) {
                    addDisposable(fetchLocationModel(locationKey)
                            .flatMap(this::fetchAccuWeather)
                            .doFinally(this::onLoadDone)
                            .subscribe(this::onFreshWeatherLoaded));
                } else {
                    // Otherwise a single one-call forecast supplies current, hourly and daily
                    // together. Resources without data are filtered out and only the last one left
                    // is used, so zip pairs one location with one forecast; the minute cast stays
                    // empty.
                    addDisposable(Observable.zip(
                            fetchLocationModel(locationKey).takeLast(1),
                            weatherRepository.getOneCallForecast(locationKey, true, false)
                                    .filter(it -> it.data != null).takeLast(1),
                            (locationModel, oneCallForecast) -> new WeatherBundle(locationModel,
                                    Resource.success(oneCallForecast.data.getConditionModel()),
                                    Resource.success(oneCallForecast.data.getHourlyModelList()),
                                    Resource.success(oneCallForecast.data.getDailyForecastModel()),
                                    Resource.success(null)

                            ))
                            .compose(IoSchedulerTransformer.create())
                            .doFinally(this::onLoadFinally)

                            .subscribe(this::onOneCallWeatherLoaded)
                    );

                }
            }
        }


    }

    private void publishWeatherBundle(WeatherBundle result) {
        // A bundle without a current Resource is dropped; a current Resource with null data still
        // passes, and saveWeatherAndRefresh handles it.
        if (result == null || result.current == null || isStopped()) {
            return;
        }
        if (!cancelled && !isStopped()) {
            remoteUpdateManager.saveWeatherAndRefresh(
                    getAppContext(),
                    result.current, result.hourly, result.daily, result.minuteCast, result.location,
                    widgetsStale);
        }
    }

    //----------------------------------------------------------------------------------------------
    // RX disposable util
    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables != null) {
            disposables.add(disposable);
        }
    }


    //----------------------------------------------------------------------------------------------
    // location handling

    private LocationModel createDefaultLocation() {
        // Carries only the last stored key; every other field keeps its default, which is enough
        // for the key filter in refreshLocation.
        LocationModel location = new LocationModel();
        location.setKey(AppSettings.getLastLocalKey(getAppContext()));
        return location;
    }

    /**
     * Lookup errors become an empty stream, so defaultIfEmpty in refreshLocation can substitute
     * the stored key. Latitude and longitude are narrowed from double to float.
     */
    private ObservableSource<LocationModel> locationToModel(Location location) throws Exception {
        return weatherRepository.getLocationForCoordinates(
                (float) location.getLatitude(),
                (float) location.getLongitude(),
                true, false, false)
                .onErrorResumeNext(Observable.empty());
    }

    private void saveLocationKey(LocationModel locationModel) throws Exception {
        AppSettings.setLastLocalKey(getAppContext(), locationModel.getKey());
        // useCache is false, so only the network load runs for the resolved key.
        fetchWeatherForKey(locationModel.getKey(), false);
    }

    private void onLocationError(Throwable error) throws Exception {
        finished = true;
    }

    private ObservableSource<WeatherBundle> fetchAccuWeather(LocationModel locationModel) throws Exception {
        // Each stream is reduced to its last item, so zip builds one bundle from the final
        // current, hourly, daily and minute-cast Resources. Forecasts are requested by the model's
        // getAccKey value, and the minute cast by its coordinates with the "1minute" argument.
        return Observable.zip(
                weatherRepository.getCurrentConditions(locationModel.getAccKey(), true, true, false)
                        .takeLast(1),
                weatherRepository.getHourlyForecast(24, locationModel.getAccKey(), true, true, false)
                        .takeLast(1),
                weatherRepository.getDailyForecast(10, locationModel.getAccKey(), true, true, false)
                        .takeLast(1),
                weatherRepository.getMinuteCast( (float) locationModel.getLatitude(), (float) locationModel.getLongitude(), "1minute")
                        .takeLast(1),
                (current, hourly, daily, minuteCast) -> new WeatherBundle(locationModel, current, hourly, daily, minuteCast)


        )
                .compose(IoSchedulerTransformer.create());
    }

    private void onLoadDone() throws Exception {
        finished = true;
    }

    private void onFreshWeatherLoaded(WeatherBundle result) throws Exception {
        // Marks the data fresh before publishing, so saveWeatherAndRefresh gets isCacheData false
        // and doWork skips its fallback refresh.
        widgetsStale = false;
        publishWeatherBundle(result);
    }

    private void onLoadFinally() throws Exception {
        finished = true;
    }

    private void onOneCallWeatherLoaded(WeatherBundle result) throws Exception {
        widgetsStale = false;
        publishWeatherBundle(result);
    }

    void refreshLocation() {
        // A stored last key is published straight away through fetchWeatherData, before the device
        // position is resolved.
        if (!StringUtils.isEmpty(AppSettings.getLastLocalKey(getAppContext()))) {
            fetchWeatherData(AppSettings.getLastLocalKey(getAppContext()));
        }

        if (NetworkUtils.isNetworkAvailable(getAppContext())) {
            try {
                // Location failures become empty streams. When no model comes through,
                // defaultIfEmpty supplies the stored key, and the filter drops models with an
                // empty key. Example: no position fix and no stored key give a key-less model that
                // is filtered out, so nothing more loads and finished stays false.
                addDisposable(locationRepository.getCurrentLocation(getAppContext())
                        .onErrorResumeNext(Observable.empty())
                        .flatMap(this::locationToModel)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .defaultIfEmpty(createDefaultLocation())
                        .filter(locationModel -> !TextUtils.isEmpty(locationModel.getKey()))
                        .subscribe(this::saveLocationKey, this::onLocationError, () -> {
                        }));
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // data fetching

    Observable<LocationModel> fetchLocationModel(String locKey) {
        // A null key or a lookup error gives an empty stream, which makes every zip that uses it
        // emit nothing.
        if (locKey == null) {
            return Observable.empty();
        }
        return weatherRepository.getLocationByKey(locKey)
                .onErrorResumeNext(Observable.empty());
    }


    //----------------------------------------------------------------------------------------------
    // data container
    public static class WeatherBundle {
        /**
         * Plain mutable holder: every field is public, and any field may be null or hold a
         * Resource whose data is null.
         */
        public LocationModel location;
        public Resource<CurrentConditionModel> current;
        public Resource<List<HourlyForecastModel>> hourly;
        public Resource<DailyForecastModel> daily;
        public Resource<MinuteCastPrem> minuteCast;

        public WeatherBundle(LocationModel location,
                             Resource<CurrentConditionModel> current,
                             Resource<List<HourlyForecastModel>> hourly,
                             Resource<DailyForecastModel> daily,
                             Resource<MinuteCastPrem> minuteCast) {
            this.location = location;
            this.current = current;
            this.hourly = hourly;
            this.daily = daily;
            this.minuteCast = minuteCast;
        }
    }

    public void cancel() {
        // Only sets a flag read by the wait loop and by the fetch and publish checks;
        // subscriptions already running go on until doWork disposes them.
        cancelled = true;
    }

    public Context getAppContext() {
        if (getApplicationContext() != null) {
            return getApplicationContext();
        } else {
            return App.getInstance();
        }
    }

    @androidx.annotation.NonNull
    @Override
    public Result doWork() {
        try {
            // Must run first, because the repository, settings and manager fields stay null until
            // this injection.
            App.getInstance().getAppComponent().inject(this);
            if (RemoteUpdateManager.needsUpdate(getAppContext())) {
                refreshSavedLocation();
                int count = 0;
                // wait up to 12 seconds for the updates to finish
                while (!isStopped() && !finished && count < 12 && !cancelled) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    count++;
                }
                if (widgetsStale) {
                    remoteUpdateManager.sendWidgetRefresh(getAppContext());
                }
            }
            // Disposing cancels loads still running after the wait; this step is skipped if an
            // exception was thrown above.
            disposables.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success is reported in every case, exceptions included, so WorkManager does not retry
        // this run.
        return ListenableWorker.Result.success();
    }
}
