/*
 * Holds the main screen's weather state as LiveData and fills it from WeatherRepository and
 * LocationRepository through RxJava streams passed through RxTransformers.applySchedulers().
 * Location comes first: requestLocation turns device coordinates into a LocationModel,
 * loadSavedLocation reloads the last stored key, and both record the time zone and publish the
 * location. Callers then pass the location key to the load methods for conditions, forecasts,
 * alerts and indices. Condition and forecast subscriptions collect in one CompositeDisposable,
 * while alerts and indices each keep a single disposable that is replaced on every reload;
 * onCleared disposes them all.
 */
package com.quaronia.accurate.weather.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.content.Context;
import android.location.Location;

import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.bus.event.HideLoadingEvent;
import com.quaronia.accurate.weather.bus.event.ShowLoadingEvent;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.NetworkUtils;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WeatherViewModel extends ViewModel {

    /**
     * Written only in applyLocation, so only locations resolved from device coordinates reach it;
     * lookups by saved key do not.
     */
    private final WeatherCache locationCache;
    private WeatherRepository weatherRepository;
    private LocationRepository settingsRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from disposables so loadAlerts and loadIndices can cancel the previous request
     * before starting a new one.
     */
    private Disposable alertDisposable, indicesDisposable;
    private LocationRepository locationRepository;
    private AppSettings appPreferences;
    /**
     * Set whenever a non-null LocationModel is published; it stays null until the first location
     * arrives, so getTimeZone callers must allow for null.
     */
    private TimeZoneBean timeZone;
    private final MutableLiveData<Resource<List<AlertModel>>> alerts = new MutableLiveData<>();
    private final MutableLiveData<LocationModel> location = new MutableLiveData<>();
    private final MutableLiveData<Resource<CurrentConditionModel>> currentConditions = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecast = new MutableLiveData<>();
    private final MutableLiveData<Resource<DailyForecastModel>> dailyForecast = new MutableLiveData<>();
    private final MutableLiveData<Resource<IndicesModel>> indices = new MutableLiveData<>();
    /**
     * Set to true when the device location lookup fails or when current conditions end without any
     * item; nothing in this class resets it to false.
     */
    private final MutableLiveData<Boolean> locationError = new MutableLiveData<>();

    @Inject
    WeatherViewModel(AppSettings appPreferences, LocationRepository settingsRepository, WeatherCache locationCache, WeatherRepository weatherRepository, LocationRepository locationRepository) {
        this.weatherRepository = weatherRepository;
        this.settingsRepository = settingsRepository;
        this.locationRepository = locationRepository;
        this.locationCache = locationCache;
        this.appPreferences = appPreferences;
    }

    public LiveData<Resource<List<AlertModel>>> getAlerts() {
        return alerts;
    }

    /**
     * Posts the show-loading event at once, but the returned Observable is cold, so the location
     * lookup only starts on subscribe. singleOrError makes zero or several resolved locations an
     * error, and that error goes through handleLocationError and still reaches the subscriber.
     */
    Observable<LocationModel> requestLocation(final Context context) {
        EventBus.getInstance().post(new ShowLoadingEvent(0));

        return locationRepository.getLastKnownLocation(context)
                .flatMap(this::fetchLocationByCoordinates)
                .compose(RxTransformers.applySchedulers())
                .singleOrError()
                .toObservable()
                .doOnNext(subscriber -> applyLocation(context, subscriber))
                .doOnError(t -> handleLocationError(context, t));
    }

    /**
     * Cancelling the previous request first keeps a slow response for an older key from
     * overwriting the newer one.
     */
    void loadAlerts(String locationKey) {
        disposeAlerts();
        // MutableLiveData.setValue must run on the main thread, so delivery here depends on the
        // schedulers applied above.
        alertDisposable = weatherRepository.getAlerts(locationKey)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.applySchedulers())
                .subscribe(alerts::setValue);
    }

    /**
     * Unlike alerts and indices, each call adds another subscription to disposables without
     * cancelling earlier ones; they end only when their streams finish or onCleared runs.
     */
    void loadCurrentConditions(String locationKey, boolean forceRefresh, boolean offline) {
        // fetchCurrentConditions turns errors and timeouts into an empty stream; switchIfEmpty
        // then swaps in another empty stream whose completion calls markLocationError. A failed or
        // silent fetch therefore sets locationError and leaves currentConditions at its previous
        // value.
        addDisposable(fetchCurrentConditions(locationKey, forceRefresh, offline)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.applySchedulers())
                .switchIfEmpty(Observable.<Resource<CurrentConditionModel>>empty().doOnComplete(this::markLocationError))
                .subscribe(currentConditions::setValue));
    }

    public LiveData<Resource<CurrentConditionModel>> getCurrentConditions() {
        return currentConditions;
    }

    /**
     * When the stored key is null, fetchLocationByKey gives an empty Observable, so subscribers
     * see completion with no location.
     */
    Observable<LocationModel> loadSavedLocation(Context context) {
        String savedLocationKey = AppSettings.getLastLocalKey(context);
        return fetchLocationByKey(savedLocationKey);
    }

    /**
     * Same cancel-then-replace pattern as loadAlerts, using indicesDisposable.
     */
    void loadIndices(String locationKey) {
        disposeIndices();
        indicesDisposable = weatherRepository.getIndicesDaily(locationKey, 29)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.applySchedulers())
                .subscribe(indices::setValue);
    }

    void loadHourlyForecast(String locationKey, boolean forceRefresh, boolean offline) {
        addDisposable(fetchHourlyForecast(locationKey, forceRefresh, offline)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.applySchedulers())
                .subscribe(hourlyForecast::setValue));
    }

    public LiveData<Resource<List<HourlyForecastModel>>> getHourlyForecast() {
        return hourlyForecast;
    }

    /**
     * Publishes through updateLocation, which, unlike applyLocation, neither stores the key nor
     * fills locationCache; a null key returns an Observable that completes with no item.
     */
    Observable<LocationModel> fetchLocationByKey(String key) {
        if (key != null) {
            return weatherRepository.getLocationByKey(key)
                    .compose(RxTransformers.applySchedulers())
                    .compose(RxTransformers.applySchedulers())
                    .doOnNext(this::updateLocation);
        }

        return Observable.empty();
    }

    void loadDailyForecast(String locationKey, boolean forceRefresh, boolean offline) {
        addDisposable(fetchDailyForecast(locationKey, forceRefresh, offline)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.applySchedulers())
                .subscribe(dailyForecast::setValue));
    }

    public LiveData<Resource<DailyForecastModel>> getDailyForecast() {
        return dailyForecast;
    }

    public LiveData<Boolean> getLocationError() {
        return locationError;
    }

    public LiveData<Integer> getTemperatureUnit() {
        return appPreferences.getTempUnitData();
    }

    public LiveData<Integer> getWindUnit() {
        return appPreferences.getWindUnitData();
    }

    public LiveData<Integer> getPressureUnit() {
        return appPreferences.getPressureUnitData();
    }

    public LiveData<Integer> getDistanceUnit() {
        return appPreferences.getVisibilityUnitData();
    }

    public LiveData<LocationModel> getLocation() {
        return location;
    }

    public LiveData<Resource<IndicesModel>> getIndices() {
        return indices;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    LiveData<Integer> getDisplayMode() {
        return appPreferences.getTimeFormatData();
    }

    /**
     * Persisting the key here is what lets loadSavedLocation find this location later; the time
     * zone is stored before the LiveData update so observers reading getTimeZone see the matching
     * value.
     */
    private void applyLocation(Context context, LocationModel location) throws Exception {
        if (location != null) {
            this.timeZone = location.getTimeZone();
            AppSettings.setLastLocalKey(context, location.getKey());
            this.location.setValue(location);
            locationCache.setLocationResource(location);
        }
    }

    /**
     * Logs an extra analytics event when no network is available, then always sets locationError
     * and logs the general failure event; doOnError does not consume the error.
     */
    private void handleLocationError(Context context, Throwable t) throws Exception {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AnalyticsHelper.logEvent("无网络定位失败");
        }

        locationError.setValue(true);
        AnalyticsHelper.logEvent("定位失败");
    }

    /**
     * Casting latitude and longitude from double to float keeps about seven significant digits in
     * total.
     */
    private ObservableSource<LocationModel> fetchLocationByCoordinates(Location location) throws Exception {
        return weatherRepository.getLocationForCoordinates((float) location.getLatitude(), (float) location.getLongitude(), false, false);
    }

    /**
     * The null check covers calls before any alert load has started.
     */
    private void disposeAlerts() {
        if (alertDisposable != null && !alertDisposable.isDisposed()) {
            alertDisposable.dispose();
        }
    }

    private void disposeIndices() {
        if (indicesDisposable != null && !indicesDisposable.isDisposed()) {
            indicesDisposable.dispose();
        }
    }

    private Observable<Resource<CurrentConditionModel>> fetchCurrentConditions(String locationKey, boolean forceRefresh, boolean offline) {
        // timeout errors if no item arrives within 6 seconds of subscribing or of the previous
        // item, and onErrorResumeNext turns that or any other error into a plain completion. If
        // one item already arrived before a later timeout, the stream is not empty and no location
        // error is raised.
        return weatherRepository.getCurrentConditions(locationKey, true, forceRefresh, offline)
                .timeout(6, TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty());
    }

    private Observable<Resource<List<HourlyForecastModel>>> fetchHourlyForecast(String locationKey, boolean forceRefresh, boolean offline) {
        // No timeout or error fallback is applied here, unlike fetchCurrentConditions.
        return weatherRepository.getHourlyForecast(24, locationKey, true, forceRefresh, offline);
    }

    private Observable<Resource<DailyForecastModel>> fetchDailyForecast(String locationKey, boolean forceRefresh, boolean offline) {
        return weatherRepository.getDailyForecast(10, locationKey, true, forceRefresh, offline);
    }

    private void updateLocation(LocationModel location) throws Exception {
        if (location != null) {
            this.timeZone = location.getTimeZone();
            this.location.setValue(location);
        }
    }

    /**
     * Serves as a doOnComplete action, which is why it declares throws Exception.
     */
    private void markLocationError() throws Exception {
        locationError.setValue(true);
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Counterpart to the show-loading event posted by requestLocation; this class never calls it,
     * so the view has to.
     */
    public void hideLoading() {
        EventBus.getInstance().post(new HideLoadingEvent(0));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the shared set and both single disposables stops pending callbacks from
        // writing LiveData once the ViewModel is gone.
        disposables.dispose();
        disposeAlerts();
        disposeIndices();
    }
}
