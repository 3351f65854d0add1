/*
 * Holds the weather screen's state for one selected location and fills it from the repositories.
 * Each load method builds an RxJava chain, subscribes to it and pushes results into its own
 * MutableLiveData, which the getters expose read-only. The path depends on
 * AppSettings.isOpenWeatherSourceDefault(): in that mode one combined one-call response fills
 * condition, hourly, daily and alerts, and the separate alert and minute cast loads are skipped;
 * otherwise each part is requested separately after resolving the location key. Most subscriptions
 * go into one CompositeDisposable released in onCleared, while alerts, AQI and forecast AQI keep
 * their own handle so a new load first cancels the previous one. Resolved locations also update
 * the time zone field, the saved last key and the shared WeatherCache, and several completions set
 * the loading flag.
 */
package com.quaronia.accurate.weather.ui.main;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResultState;
import com.quaronia.accurate.weather.repository.RemoteConfigHelper;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.bus.EventBus;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.bus.event.AdClickEvent;
import com.quaronia.accurate.weather.bus.event.AppStatusEvent;
import com.quaronia.accurate.weather.rx.transformer.IoSchedulerTransformer;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.util.NetworkUtils;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.AqiNewModel;
import com.wm.weather.accuapi.AqiV2Model;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;
import com.wm.weather.accuapi.tropical.BasicStormModel;
import com.wm.weather.accuapi.tropical.HurricaneInfoBean;
import com.wm.weather.openweather.OneCallTransferWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainViewModel extends ViewModel {

    /**
     * Collects every subscription made through addDisposable; they stay alive until onCleared, so
     * repeated calls to the same load method run side by side rather than replacing each other.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<Resource<List<AlertModel>>> alerts = new MutableLiveData<>();

    private final MutableLiveData<Resource<AqiV2Model>> aqiV2 = new MutableLiveData<>();

    private final MutableLiveData<Resource<AqiNewModel>> aqiNew = new MutableLiveData<>();

    private final MutableLiveData<Resource<ForecastAqiV2Model>> forecastAqi = new MutableLiveData<>();

    private final MutableLiveData<Resource<MinuteCastPrem>> minuteCast = new MutableLiveData<>();

    /**
     * The selected current location.
     */
    private final MutableLiveData<LocationModel> location = new MutableLiveData<>();

    private final MutableLiveData<Resource<CurrentConditionModel>> currentCondition = new MutableLiveData<>();

    private final MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecast = new MutableLiveData<>();

    private final MutableLiveData<Resource<DailyForecastModel>> dailyForecast = new MutableLiveData<>();

    /**
     * Results of the five getIndicesDaily requests in loadIndices, one field per request; each is
     * written only by its own request.
     */
    private final MutableLiveData<Resource<IndicesModel>> indicesPrimary = new MutableLiveData<>();
    private final MutableLiveData<Resource<IndicesModel>> indicesSecondary = new MutableLiveData<>();
    private final MutableLiveData<Resource<IndicesModel>> indicesTertiary = new MutableLiveData<>();
    private final MutableLiveData<Resource<IndicesModel>> indicesQuaternary = new MutableLiveData<>();
    private final MutableLiveData<Resource<IndicesModel>> indicesQuinary = new MutableLiveData<>();

    /**
     * Results of getIndicesTenDay in loadHistoricalIndices; the suffix matches the numeric
     * argument passed, e.g. historyIndicesMinus14 holds the result of the request made with -14.
     */
    private final MutableLiveData<Resource<List<IndicesModel>>> historyIndicesMinus14 = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<IndicesModel>>> historyIndicesMinus13 = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<IndicesModel>>> historyIndicesMinus12 = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<IndicesModel>>> historyIndicesMinus11 = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<IndicesModel>>> futureIndices18 = new MutableLiveData<>();

    /**
     * Set to true when a weather or location request has finished.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private AppSettings appSettings;

    private RemoteConfigHelper firebaseRepository;

    private WeatherRepository repository;

    private LocationRepository locationRepository;

    /**
     * Handles kept outside the shared set so loadAlerts and loadAqi can cancel an earlier request
     * before starting a new one; the dispose helpers skip a null or already disposed handle, so
     * calling them before the first load does nothing.
     */
    private Disposable alertDisposable;
    private Disposable aqiDisposable;

    private Disposable forecastAqiDisposable;

    private Disposable indicesDisposable;

    /**
     * Shared cache that receives the resolved location, hurricane results and saved conditions;
     * getHurricanes reads from it, so hurricane data is read back from the cache rather than held
     * in a field here.
     */
    private final WeatherCache globalDataSource;

    /**
     * Time zone of the last location seen, set by locateByKey, locateWithMode and the one-call
     * path; null until the first of them delivers a location.
     */
    private TimeZoneBean timeZone;

    @Inject
    MainViewModel(
            AppSettings appSettings,
            RemoteConfigHelper firebaseRepository,
            final WeatherCache globalDataSource,
            WeatherRepository repository,
            LocationRepository locationRepository
    ) {
        this.repository = repository;
        this.firebaseRepository = firebaseRepository;
        this.locationRepository = locationRepository;
        this.globalDataSource = globalDataSource;
        this.appSettings = appSettings;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Cancels any earlier alert request first. Then, only when OpenWeather is not the default
     * source, it looks up the location by key, drops it unless Checks.isValidLocation accepts it,
     * and requests alerts with that location's AccKey rather than the key passed in. In
     * OpenWeather mode alerts arrive through applyOneCallWrapper instead.
     */
    void loadAlerts(final String locationKey) {
        disposeAlerts();
        if (!AppSettings.isOpenWeatherSourceDefault()){
            alertDisposable = repository.getLocationByKey(locationKey)
                    .filter(Checks::isValidLocation)
                    .flatMap(this::fetchAlerts)
                    .compose(IoSchedulerTransformer.create())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(alerts::setValue);
        }
    }

    /**
     * AQI (air quality index) ,this api will return a air quality description.
     *
     * @param latitude  current location's latitude
     * @param longitude current location's longitude
     */
    void loadAqi(double latitude, double longitude) {
        // Replaces any running AQI request; the result goes to aqiNew, which getAqiNew and
        // getAqiNewLiveData both return.
        disposeAqi();
        aqiDisposable = repository.getAqiNew(latitude, longitude)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(aqiNew::setValue);
    }

    void cancelIndices(String locationKey) {
        disposeIndices();
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    void loadWeather(String locationKey, boolean useCache, boolean onlyCache, boolean isSelectedCityKey, boolean isAutomaticLocationKey) {
        // In OpenWeather mode a single one-call request replaces the per-part requests; resources
        // with null data are dropped, and completion sets loading even when every item was
        // dropped.
        if (AppSettings.isOpenWeatherSourceDefault()){
            addDisposable(
                    repository.getFullOneCallData(locationKey,useCache,onlyCache)
                    .compose(RxTransformers.applySchedulers())
                    .compose(IoSchedulerTransformer.create())
                    .filter(oneCallTransferWrapperResource -> {
                        return oneCallTransferWrapperResource != null && oneCallTransferWrapperResource.data != null;
                    }).map(oneCallTransferWrapperResource -> {
                        return oneCallTransferWrapperResource.data;
                    })
                    .doOnComplete(() -> onOneCallCompleted())
                    .subscribe(oneCallTransferWrapper -> applyOneCallWrapper(isSelectedCityKey, oneCallTransferWrapper))
            );
        }else {
            loadWeatherFromKey(locationKey, useCache, onlyCache, isSelectedCityKey, isAutomaticLocationKey);
        }
    }

    void loadCurrentCondition(String locationKey, boolean useCache, boolean onlyCache, boolean isAutomaticLocationKey) {
        // Because fetchCurrentCondition turns timeouts and errors into an empty completion,
        // doOnComplete still fires and loading becomes true even when no condition was delivered.
        addDisposable(
                fetchCurrentCondition(locationKey, useCache, onlyCache)
                        .compose(RxTransformers.applySchedulers())
                        .compose(IoSchedulerTransformer.create())
                        .doOnComplete(() -> onCurrentConditionCompleted())
                        .subscribe(currentCondition::setValue)
        );
    }

    /**
     * Forecast AQI (air quality index)
     *
     * @param locationKey location key
     */
    void loadForecastAqi(final String locationKey) {
        // Replaces any running forecast AQI request, so only the latest locationKey writes to
        // forecastAqi.
        disposeForecastAqi();
        forecastAqiDisposable = repository
                .getAqiV2Forecast(locationKey)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Consumer<Resource<ForecastAqiV2Model>>() {
                    @Override
                    public void accept(Resource<ForecastAqiV2Model> modelResource) throws Exception {
                        forecastAqi.setValue(modelResource);
                    }
                });
    }

    void loadDailyForecast(String locationKey, boolean useCache, boolean onlyCache) {
        addDisposable(fetchDailyForecast(locationKey, useCache, onlyCache)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(dailyForecast::setValue));
    }

    void loadHourlyForecast(String locationKey, boolean useCache, boolean onlyCache) {
        addDisposable(fetchHourlyForecast(locationKey, useCache, onlyCache)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(hourlyForecast::setValue));
    }

    public void loadIndices(String locationKey) {
        // Five independent requests, each with its own fixed numeric argument and its own
        // LiveData. All go into the shared set, so none is cancelled before onCleared, and calling
        // this again starts five more.
        addDisposable(repository.getIndicesDaily(locationKey, 29)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(indicesPrimary::setValue));

        addDisposable(repository.getIndicesDaily(locationKey, 1)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(indicesSecondary::setValue));

        addDisposable(repository.getIndicesDaily(locationKey, 25)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(indicesTertiary::setValue));

        addDisposable(repository.getIndicesDaily(locationKey, -3)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(indicesQuaternary::setValue));

        addDisposable(repository.getIndicesDaily(locationKey, 40)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(indicesQuinary::setValue));
    }

    public void loadHistoricalIndices(String locationKey) {
        // Same pattern as loadIndices with getIndicesTenDay: -14 feeds historyIndicesMinus14, -13
        // feeds historyIndicesMinus13, and so on, with 18 feeding futureIndices18.
        addDisposable(repository.getIndicesTenDay(locationKey, -14)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(historyIndicesMinus14::setValue));
        addDisposable(repository.getIndicesTenDay(locationKey, -13)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(historyIndicesMinus13::setValue));
        addDisposable(repository.getIndicesTenDay(locationKey, -12)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(historyIndicesMinus12::setValue));
        addDisposable(repository.getIndicesTenDay(locationKey, -11)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(historyIndicesMinus11::setValue));
        addDisposable(repository.getIndicesTenDay(locationKey, 18)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(futureIndices18::setValue));
    }

    void loadMinuteCast(float latitude, float longitude) {
        // The if has no braces but governs the whole addDisposable statement, so in OpenWeather
        // mode no minute cast request is made and minuteCast keeps its previous value.
        if(!AppSettings.isOpenWeatherSourceDefault())
        addDisposable(fetchMinuteCast(latitude, longitude)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .subscribe(minuteCast::setValue));
    }

    /**
     * Request hurricanes.
     */
    void loadHurricanes() {
        // Fetches the storm list, expands it into detailed hurricane entries, wraps the list in
        // Resource.success and stores it in the shared cache, where getHurricanes reads it. An
        // error anywhere in the chain is only printed, and the cache keeps its earlier value.
        addDisposable(repository.getStormList()
                .flatMap(this::fetchHurricanes)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .map(Resource::success)
                .subscribe(globalDataSource::setHurricaneResource, Throwable::printStackTrace)
        );
    }

    Observable<LocationModel> locateCurrent(Context context) {
        // Uses the key saved by onLocationResolved; if that key is null, locateByKey returns an
        // empty stream and subscribers see completion without a location.
        return locateByKey(AppSettings.getLastLocalKey(context));
    }

    Observable<LocationModel> locate(Context context) {
        return locateWithMode(context, false);
    }

    Observable<LocationModel> locateWithMode(Context context, boolean realtime) {
        // The AppStatusEvent carrying 0 is posted as soon as this method is called, before
        // anything subscribes to the returned stream.
        AppStatusEvent e = new AppStatusEvent(0);
        EventBus.getInstance().post(e);

        Observable<Location> source;
        // realtime selects the fallback location source; otherwise the last known location is
        // used.
        if (realtime) {
            source = this.locationRepository.getFallbackLocation(context);
        } else {
            source = this.locationRepository.getLastKnownLocation(context);
        }

        // singleOrError turns an empty source into a NoSuchElementException and more than one fix
        // into an IllegalArgumentException, so onLocationError runs in both cases. On a single
        // result, onLocationResolved stores it before subscribers receive it. The chain is lazy
        // and does nothing until subscribed.
        return source
                .flatMap(location -> fetchLocationForCoordinates(context, location)
                )
                .compose(RxTransformers.applySchedulers()).singleOrError()
                .toObservable()
                .doOnNext(location1 -> {
                    onLocationResolved(context, location1);
                })
                .doOnError(throwable -> {
                    onLocationError(context, throwable);
                });
    }

    /**
     * Posts an AdClickEvent carrying 0 on the shared EventBus instance; no state in this view
     * model changes.
     */
    public void postRefreshEvent() {
        AdClickEvent event = new AdClickEvent(0);
        EventBus.getInstance().post(event);
    }

    Observable<LocationModel> locateByKey(String locationKey) {
        // A null key yields Observable.empty() without touching the repository. Otherwise each
        // emitted location also updates timeZone and the location LiveData through
        // updateLocationTimeZone before it reaches the caller.
        if (locationKey != null) {
            return repository.getLocationByKey(locationKey)
                    .compose(IoSchedulerTransformer.create())
                    .compose(RxTransformers.applySchedulers())
                    .doOnNext(this::updateLocationTimeZone);
        }
        return Observable.empty();
    }

    public LiveData<LocationModel> getLocation() {
        return location;
    }

    /**
     * @return the current condition
     */
    public LiveData<Resource<CurrentConditionModel>> getCurrentCondition() {
        return currentCondition;
    }

    public LiveData<Resource<ForecastAqiV2Model>> getForecastAqi() {
        return forecastAqi;
    }

    public LiveData<Resource<DailyForecastModel>> getDailyForecast() {
        return dailyForecast;
    }

    public LiveData<Resource<List<HourlyForecastModel>>> getHourlyForecast() {
        return hourlyForecast;
    }

    public LiveData<Resource<MinuteCastPrem>> getMinuteCast() {
        return minuteCast;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The shared set is disposed first, then each separately held handle. A disposed
        // CompositeDisposable immediately disposes anything added to it later, so load calls made
        // after this start nothing.
        disposables.dispose();

        disposeAlerts();
        disposeIndices();
        disposeAqi();
        disposeForecastAqi();
    }

    /**
     * These unit and format getters pass AppSettings' own LiveData through, so a settings change
     * reaches observers without any call here.
     */
    public LiveData<Integer> getTempUnit() {
        return appSettings.getTempUnitData();
    }

    public LiveData<Integer> getWindUnit() {
        return appSettings.getWindUnitData();
    }

    public LiveData<Integer> getPressureUnit() {
        return appSettings.getPressureUnitData();
    }

    public LiveData<Integer> getPrecipUnit() {
        return appSettings.getRainUnitData();
    }

    public LiveData<Integer> getDistanceUnit() {
        return appSettings.getVisibilityUnitData();
    }

    public LiveData<Integer> getTimeFormat() {
        return appSettings.getTimeFormatData();
    }

    public LiveData<Resource<IndicesModel>> getIndicesPrimary() {
        return indicesPrimary;
    }

    public LiveData<Integer> getDateFormat() {
        return appSettings.getDateFormatData();
    }

    public LiveData<Resource<AqiNewModel>> getAqiNew(){
        return aqiNew;
    }

    public LiveData<Resource<AqiV2Model>> getAqiV2(){
        return aqiV2;
    }

    public LiveData<Resource<IndicesModel>> getIndicesSecondary() {
        return indicesSecondary;
    }

    public LiveData<Resource<IndicesModel>> getIndicesTertiary() {
        return indicesTertiary;
    }

    public LiveData<Resource<IndicesModel>> getIndicesQuaternary() {
        return indicesQuaternary;
    }

    public LiveData<Resource<IndicesModel>> getIndicesQuinary() {
        return indicesQuinary;
    }

    public LiveData<Resource<List<IndicesModel>>> getHistoryIndicesMinus13() {
        return historyIndicesMinus13;
    }

    public LiveData<Resource<List<IndicesModel>>> getHistoryIndicesMinus12() {
        return historyIndicesMinus12;
    }

    public LiveData<Resource<List<IndicesModel>>> getHistoryIndicesMinus11() {
        return historyIndicesMinus11;
    }

    public LiveData<Resource<List<IndicesModel>>> getFutureIndices18(){
        return futureIndices18;
    }

    public LiveData<Resource<List<IndicesModel>>> getHistoryIndicesMinus14() {
        return historyIndicesMinus14;
    }

    public LiveData<Resource<AqiNewModel>> getAqiNewLiveData() {
        return this.aqiNew;
    }

    /**
     * Read from the shared cache, not from a field here; loadHurricanes writes it.
     */
    public LiveData<Resource<List<HurricaneInfoBean>>> getHurricanes() {
        return globalDataSource.getHurricanes();
    }

    public LiveData<Resource<List<AlertModel>>> getAlerts(){
        return alerts;
    }

    private ObservableSource<LocationModel> fetchLocationForCoordinates(Context context, Location location) throws Exception {
        // The coordinates are saved in settings before the lookup is made, so they are stored even
        // if the lookup fails; both are narrowed from double to float for storage and for the
        // request.
        AppSettings.setLocation(context, (float) location.getLatitude(), (float) location.getLongitude());
        return repository.getLocationForCoordinates((float) location.getLatitude(), (float) location.getLongitude(), true, false, false);
    }

    private void onLocationResolved(Context context, LocationModel location) throws Exception {
        // Stores the time zone, saves the key for locateCurrent, publishes the location and writes
        // it to the shared cache. timeZone is assigned before setValue, so observers notified by
        // setValue already see the new zone through getTimeZone.
        if (location != null) {
            timeZone = location.getTimeZone();

            AppSettings.setLastLocalKey(context, location.getKey());

            this.location.setValue(location);
            globalDataSource.setSelectedLocation(location);
        }
    }

    private void onLocationError(Context context, Throwable e) throws Exception {
        // Logs an extra event only when the network is unavailable, then always sets loading and
        // logs the general failure event; the throwable itself is not used.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AnalyticsHelper.logEvent("无网络定位失败");
        }
        loading.setValue(true);
        AnalyticsHelper.logEvent("定位失败");
    }

    private ObservableSource<Resource<List<AlertModel>>> fetchAlerts(LocationModel location) throws Exception {
        return repository.getAlerts(location.getAccKey());
    }

    private void disposeAlerts() {
        if (alertDisposable != null && !alertDisposable.isDisposed()) {
            alertDisposable.dispose();
        }
    }

    private void disposeAqi() {
        if (aqiDisposable != null && !aqiDisposable.isDisposed()) {
            aqiDisposable.dispose();
        }
    }

    private void disposeForecastAqi() {
        if (forecastAqiDisposable != null && !forecastAqiDisposable.isDisposed()) {
            forecastAqiDisposable.dispose();
        }
    }

    /**
     * Called from locateByKey for every emitted location; unlike onLocationResolved, it neither
     * saves the key nor writes the shared cache.
     */
    private void updateLocationTimeZone(LocationModel loc) throws Exception {
        if (loc != null) {
            timeZone = loc.getTimeZone();
            location.setValue(loc);
        }
    }

    private void onCurrentConditionCompleted() throws Exception {
        loading.setValue(true);
    }

    private void onForecastCompleted() throws Exception {
        loading.setValue(true);
    }

    private ObservableSource<List<HurricaneInfoBean>> fetchHurricanes(Resource<List<BasicStormModel>> resource) throws Exception {
        // A missing resource or missing data gives an empty stream, so nothing reaches the cache;
        // an empty storm list instead gives one empty list.
        if (resource == null || resource.data == null) {
            return Observable.empty();
        }
        // flatMap subscribes to every storm's detail request, so the list order may follow arrival
        // rather than the storm list. Failed or data-less details are dropped, and toList waits
        // for all requests before emitting a single list.
        return Observable.fromIterable(resource.data)
                .flatMap(this::fetchStormDetail)
                .compose(RxTransformers.applySchedulers())
                .filter(it -> it.status == ResultState.SUCCESS && it.data != null)
                .map(it -> it.data)
                .toList()
                .toObservable();
    }

    private ObservableSource<Resource<HurricaneInfoBean>> fetchStormDetail(BasicStormModel model) throws Exception {
        // The government id is passed as text via String.valueOf, and the basic storm model itself
        // is handed along with it.
        return repository.getHurricaneInfo(
                model.getBasinId(),
                String.valueOf(model.getGovId()),
                model);
    }

    /**
     * Every subscription added here lives until onCleared; nothing in this class removes it
     * earlier.
     */
    private void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    void loadWeatherFromKey(String locationKey, boolean useCache, boolean onlyCache, boolean isSelectedCityKey, boolean isAutomaticLocationKey) {
        // A null key completes at once through locateByKey, so onLocationCompleted still sets
        // loading. Only when isSelectedCityKey is true is the bundle passed to RemoteUpdateManager
        // with the app context; other cities only update the LiveData fields through
        // loadAllWeather.
        addDisposable(locateByKey(locationKey)
                .flatMap(location -> loadAllWeather(useCache, onlyCache,  location))
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .doOnComplete(this::onLocationCompleted)
                .subscribe(locationWeatherStorage -> {
                    if (isSelectedCityKey) {
                        RemoteUpdateManager.getInstance().saveWeatherAndRefresh(App.getContext(),
                                locationWeatherStorage.current, locationWeatherStorage.hourly,
                                locationWeatherStorage.daily, locationWeatherStorage.minuteCast, locationWeatherStorage.location, true);
                    }
                })
        );
    }

    /**
     * An empty AccKey yields an empty stream, so nothing is requested or saved. Condition, hourly
     * and daily keep only their last result, so each gives at most one item, and zip pairs that
     * with the first minute cast item. If any source is empty, such as a condition timeout, no
     * WeatherBundle is produced even when the rest succeed.
     */
    private ObservableSource<RemoteUpdateWork.WeatherBundle> loadAllWeather(boolean useCache, boolean onlyCache,  LocationModel locationModel) throws Exception {
        String key = locationModel.getAccKey();
        if (TextUtils.isEmpty(key)) {
            return Observable.empty();
        }

        // doFinally runs on completion, error or disposal, so loading becomes true whenever the
        // condition request ends, including after a timeout; doOnNext publishes each condition
        // item as it arrives.
        Observable<Resource<CurrentConditionModel>> condition = fetchCurrentCondition(key, useCache, onlyCache)
                .compose(RxTransformers.applySchedulers())
                .compose(IoSchedulerTransformer.create())
                .doOnNext(currentCondition::setValue).doFinally(() -> onForecastCompleted());

        // doOnNext publishes every item, not just the last one kept for the bundle, so observers
        // can see more than one hourly value per load; daily and minute cast follow the same
        // pattern.
        Observable<Resource<List<HourlyForecastModel>>> hourly = fetchHourlyForecast(key, useCache, onlyCache)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .doOnNext(hourlyForecast::setValue);

        Observable<Resource<DailyForecastModel>> daily = fetchDailyForecast(key, useCache, onlyCache)
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .doOnNext(dailyForecast::setValue);

        Observable<Resource<MinuteCastPrem>> minuteCast = fetchMinuteCast(
                (float) locationModel.getLatitude(),
                (float) locationModel.getLongitude())
                .compose(IoSchedulerTransformer.create())
                .compose(RxTransformers.applySchedulers())
                .doOnNext(this.minuteCast::setValue);

        // Combines the last result of each request into one bundle for the location.
        return Observable.zip(
                Observable.just(locationModel),
                condition.takeLast(1),
                hourly.takeLast(1),
                daily.takeLast(1),
                minuteCast,
                (model, conditionResource, hourlyResource, dailyResource, minuteCastResource) ->
                        new RemoteUpdateWork.WeatherBundle(model, conditionResource, hourlyResource, dailyResource, minuteCastResource)
        );
    }

    private void onLocationCompleted() throws Exception {
        loading.setValue(true);
    }

    // Gives up silently when no result arrives within 6 seconds.
    private Observable<Resource<CurrentConditionModel>> fetchCurrentCondition(String key, boolean useCache, boolean onlyCache) {
        // timeout measures the wait for the first item and again between later items. The
        // resulting TimeoutException, like any other error, becomes an empty completion, so
        // callers never see an error from this method.
        return repository.getCurrentConditions(key, true, useCache, onlyCache)
                .timeout(6, TimeUnit.SECONDS).onErrorResumeNext(Observable.empty());
    }

    private Observable<Resource<DailyForecastModel>> fetchDailyForecast(String key, boolean useCache, boolean onlyCache) {
        return repository.getDailyForecast(10,
                key,
                true, useCache, onlyCache);
    }

    private Observable<Resource<List<HourlyForecastModel>>> fetchHourlyForecast(String key, boolean useCache, boolean onlyCache) {
        return repository.getHourlyForecast(
                24,
                key,
                true, useCache, onlyCache);
    }

    private Observable<Resource<MinuteCastPrem>> fetchMinuteCast(float lat, float lon) {
        return repository.getMinuteCast(lat, lon, "1minute");
    }

    private void disposeIndices() {
        if (indicesDisposable != null && !indicesDisposable.isDisposed()) {
            indicesDisposable.dispose();
        }
    }

    /**
     * Both save methods write straight to the shared cache under cityKey and do not touch this
     * view model's LiveData fields.
     */
    public void saveLocationModel(String cityKey, LocationModel locationModel) {
        globalDataSource.putLocation(cityKey, locationModel);
    }

    public void saveCondition(String cityKey, CurrentConditionModel currentConditionModel) {
        globalDataSource.setCurrentCondition(cityKey, currentConditionModel);
    }

    private void onOneCallCompleted() throws Exception {
        loading.setValue(true);
    }

    private void applyOneCallWrapper(boolean isSelectedCityKey, OneCallTransferWrapper oneCallTransferWrapper) throws Exception {
        try {
            // A new time zone is written into the current LocationModel in place, and the same
            // object is set again so observers are notified; with no location yet, only the field
            // is updated.
            if (oneCallTransferWrapper.getTimeZone() != null) {
                timeZone = oneCallTransferWrapper.getTimeZone();
                LocationModel loc = location.getValue();
                if (loc != null) {
                    loc.setTimeZone(timeZone);
                    location.setValue(loc);
                }
            }
            currentCondition.setValue(Resource.success(oneCallTransferWrapper.getConditionModel()));
            hourlyForecast.setValue(Resource.success(oneCallTransferWrapper.getHourlyModelList()));
            dailyForecast.setValue(Resource.success(oneCallTransferWrapper.getDailyForecastModel()));

            // Alerts are published only when the list is non-empty, so an empty or missing list
            // leaves earlier alerts showing.
            if (oneCallTransferWrapper.getAlertModelList() != null  && oneCallTransferWrapper.getAlertModelList().size() > 0){
                alerts.setValue(Resource.success(oneCallTransferWrapper.getAlertModelList()));
            }

            // No minute cast is taken from the wrapper, so an empty success is saved in its place,
            // and the location saved comes from the wrapper rather than the location LiveData.
            if(isSelectedCityKey)
                RemoteUpdateManager.getInstance().saveWeatherAndRefresh(App.getContext(),
                        Resource.success(oneCallTransferWrapper.getConditionModel()),
                        Resource.success(oneCallTransferWrapper.getHourlyModelList()),
                        Resource.success(oneCallTransferWrapper.getDailyForecastModel()),
                        Resource.success(null), oneCallTransferWrapper.getLocationModel(), true);
        }catch (Exception e){
            // Any exception is printed and swallowed here; without the catch, it would reach a
            // subscriber that has no error handler.
            e.printStackTrace();
        }
    }
}
