/*
 * Backs the settings screen: it reads and writes user preferences through AppSettings, exposes
 * them as LiveData and starts the work that depends on them. Unit setters store the value and then
 * call the injected RemoteUpdateManager's scheduleUpdates, while the time and date format setters
 * only store. Toggles flip a stored flag, read it back, and then start or stop the matching
 * service or alarm. Location work runs as RxJava chains whose subscriptions are collected in one
 * CompositeDisposable and disposed in onCleared. Their results are written into the WeatherCache
 * that also serves the city list, the selected location and the location map.
 */
package com.quaronia.accurate.weather.ui.setting;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import android.content.Context;
import android.location.Location;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.settings.RainUnit;
import com.quaronia.accurate.weather.settings.PressureUnit;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.settings.TimeFormatMode;
import com.quaronia.accurate.weather.settings.WindUnit;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.settings.DateFormatMode;
import com.quaronia.accurate.weather.settings.VisibilityUnit;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.DailyWeatherAlarms;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SettingViewModel extends AndroidViewModel {

    private WeatherRepository weatherRepository;
    /**
     * Supplies the city list, the selected location and the location map, and receives the results
     * of loadLocation and loadLocationModel.
     */
    private WeatherCache locationRepository;
    /**
     * Source of the device's current Location for loadLocation.
     */
    private LocationRepository locationProvider;
    private AppSettings settings;

    /**
     * Collects every subscription made through addDisposable so that onCleared can dispose of them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RemoteUpdateManager weatherWorkScheduler;

    @Inject
    SettingViewModel(App application,
                     AppSettings settings,
                     WeatherCache repository,
                     WeatherRepository weatherRepository,
                     LocationRepository locationProvider,
                     RemoteUpdateManager weatherWorkScheduler) {
        // The application goes to AndroidViewModel, which lets the toggles reach it through
        // getApplication.
        super(application);
        this.settings = settings;
        this.locationProvider = locationProvider;
        this.weatherRepository = weatherRepository;
        locationRepository = repository;
        this.weatherWorkScheduler = weatherWorkScheduler;
    }

    /**
     * Stores the unit and then calls scheduleUpdates; SettingFragment passes only 0 or 1 here.
     */
    void setTemperatureUnit(@TempUnit int unit) {
        settings.setTempUnit(unit);
        weatherWorkScheduler.scheduleUpdates();
    }

    void loadLocation(Context context) {
        // Gets the device location, turns its coordinates into a LocationModel via fetchForecast,
        // applies the shared scheduler and default transformers, then saves each emitted model;
        // the subscription has no handlers of its own and is kept in disposables.
        addDisposable(locationProvider.getCurrentLocation(context)
                .flatMap(this::fetchForecast)
                .compose(RxTransformers.<LocationModel>applySchedulers())
                .compose(RxTransformers.<LocationModel>applyDefaults())
                .doOnNext(location -> saveLocation(context, location))
                .subscribe());
    }

    void setCityKey(String key) {
        // Writes the current-location key only; unlike setLocationKey, it uses a different setting
        // and schedules no update.
        settings.setCurrentLocationKey(key);
    }

    void toggleNotification() {
        // The state is read back after toggling, so the branch follows the stored value rather
        // than an assumed flip.
        settings.toggleNotification();
        if (AppSettings.isNotificationEnabled(getApplication())) {
            AnalyticsHelper.logEvent("打开通知栏");
            // Enabling also schedules updates, through the RemoteUpdateManager singleton rather
            // than the injected instance, before starting the notification service.
            RemoteUpdateManager.getInstance().scheduleUpdates();
            NotificationService.start(getApplication());
        } else {
            AnalyticsHelper.logEvent("关闭通知栏");
            NotificationService.stop(getApplication());
        }
    }

    void setWindUnit(@WindUnit int unit) {
        settings.setWindUnit(unit);
        weatherWorkScheduler.scheduleUpdates();
    }

    /**
     * Like the unit setters, this runs an update now and keeps the periodic one scheduled.
     */
    public void setLocationKey(String value) {
        settings.setLocationKey(value);
        weatherWorkScheduler.scheduleUpdates();
    }

    void toggleBriefNotification() {
        // Same read-back pattern: enabling schedules the daily briefing alarm, and disabling
        // cancels it.
        settings.toggleDailyWeather();
        if (AppSettings.isDailyWeatherEnabled(getApplication())) {
            DailyWeatherAlarms.scheduleBriefing(getApplication());
        } else {
            DailyWeatherAlarms.cancelBriefing(getApplication());
        }
    }

    void setPressureUnit(@PressureUnit int unit) {
        settings.setPressureUnit(unit);
        weatherWorkScheduler.scheduleUpdates();
    }

    void toggleAutoLocation() {
        // Only the enabled case acts, by starting the notification service; disabling changes the
        // setting alone.
        settings.toggleUseLocation();
        if (AppSettings.isUseLocation(getApplication())) {
            NotificationService.start(getApplication());
        }
    }

    /**
     * The precipitation and visibility units follow the same store-then-schedule pattern as the
     * other unit setters.
     */
    void setPrecipitationUnit(@RainUnit int unit) {
        settings.setRainUnit(unit);
        weatherWorkScheduler.scheduleUpdates();
    }

    /**
     * This getter and the ones below forward to AppSettings or the WeatherCache without
     * transforming the value.
     */
    LiveData<Integer> getTemperatureUnitLiveData() {
        return settings.getTempUnitData();
    }

    void setTimeFormat(@TimeFormatMode int format) {
        settings.setTimeFormat(format);
    }

    LiveData<Integer> getWindUnitLiveData() {
        return settings.getWindUnitData();
    }

    LiveData<Integer> getPressureUnitLiveData() {
        return settings.getPressureUnitData();
    }

    LiveData<Integer> getPrecipitationUnitLiveData() {
        return settings.getRainUnitData();
    }

    LiveData<Boolean> getNotificationEnabledLiveData() {
        return settings.getNotificationEnabledData();
    }

    LiveData<Boolean> getBriefEnabledLiveData() {
        return settings.getDailyWeatherData();
    }

    LiveData<Integer> getTimeFormatLiveData() {
        return settings.getTimeFormatData();
    }

    LiveData<Boolean> getAutoLocationLiveData() {
        return settings.getUseLocationData();
    }

    LiveData<String> getLocationKeyLiveData() {
        return settings.getLocationKeyData();
    }

    LiveData<List<CityModel>> getCityListLiveData() {
        return locationRepository.getCities();
    }

    public LiveData<LocationModel> getLocationLiveData() {
        return locationRepository.getSelectedLocation();
    }

    /**
     * Runs a weather update now and keeps the periodic one scheduled.
     */
    void refresh() {
        weatherWorkScheduler.scheduleUpdates();
    }

    void setVisibilityUnit(@VisibilityUnit int unit) {
        settings.setVisibilityUnit(unit);
        weatherWorkScheduler.scheduleUpdates();
    }

    /**
     * Stores the format only and triggers no weather update, like setTimeFormat.
     */
    void setDateFormat(@DateFormatMode int format) {
        settings.setDateFormat(format);
    }

    LiveData<Integer> getVisibilityUnit() {
        return settings.getVisibilityUnitData();
    }

    LiveData<Integer> getDateFormat() {
        return settings.getDateFormatData();
    }

    /**
     * Location models by key, as the drawer's location rows show them.
     */
    LiveData<HashMap<String, LocationModel>> getLocationModels() {
        return locationRepository.getLocationMap();
    }

    /**
     * Looks up the location of a key and puts it into the shared location map. A failed lookup
     * leaves the map as it is.
     */
    void loadLocationModel(String key) {
        // Errors are only printed; the entry is stored under the key that was requested.
        addDisposable(weatherRepository.getLocationByKey(key)
                .compose(RxTransformers.applySchedulers())
                .subscribe(location -> locationRepository.putLocation(key, location),
                        Throwable::printStackTrace));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any loadLocation or loadLocationModel chain still running, so none of them
        // writes into the cache after the view model is gone.
        disposables.dispose();
    }

    private ObservableSource<LocationModel> fetchForecast(Location location) throws Exception {
        // Latitude and longitude are narrowed from double to float for the repository call,
        // keeping about seven significant digits; both flags are passed as false.
        return weatherRepository.getLocationForCoordinates((float) location.getLatitude(), (float) location.getLongitude(), false, false);
    }

    private void saveLocation(Context context, LocationModel location) throws Exception {
        // A null model is ignored; otherwise its key is stored as the last local key and the model
        // becomes the selected location in the cache.
        if (location != null) {
            AppSettings.setLastLocalKey(context, location.getKey());
            locationRepository.setSelectedLocation(location);
        }
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

}
