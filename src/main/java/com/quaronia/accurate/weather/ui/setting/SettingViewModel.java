package com.quaronia.accurate.weather.ui.setting;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import android.content.Context;
import android.location.Location;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.prefs.AdsUtils;
import com.quaronia.accurate.weather.prefs.PrecipitationUnit;
import com.quaronia.accurate.weather.prefs.PressureUnit;
import com.quaronia.accurate.weather.prefs.TemperatureUnit;
import com.quaronia.accurate.weather.prefs.WindUnit;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository2;
import com.quaronia.accurate.weather.rx.RxSchedulers;
import com.quaronia.accurate.weather.rx.transformer.CommonTransformer;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.BriefScheduler;
import com.quaronia.accurate.weather.unit.TempUnit;
import com.quaronia.accurate.weather.util.Analytics;
import com.quaronia.accurate.weather.work.WeatherUpdateScheduler;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class SettingViewModel extends AndroidViewModel {

    private WeatherRepository weatherRepository;
    private WeatherCache locationRepository;
    private WeatherRepository2 locationProvider;
    private AdsUtils settings;

    private CompositeDisposable disposables = new CompositeDisposable();
    private WeatherUpdateScheduler weatherWorkScheduler;

    @Inject
    SettingViewModel(App application,
                     AdsUtils settings,
                     WeatherCache repository,
                     WeatherRepository weatherRepository,
                     WeatherRepository2 locationProvider,
                     WeatherUpdateScheduler weatherWorkScheduler) {
        super(application);
        this.settings = settings;
        this.locationProvider = locationProvider;
        this.weatherRepository = weatherRepository;
        locationRepository = repository;
        this.weatherWorkScheduler = weatherWorkScheduler;
    }

    /**
     * Changing a unit starts an update at once, so the weather data reflects the new unit.
     */
    void setTemperatureUnit(@TemperatureUnit int unit) {
        settings.setTemperatureUnit(unit);
        weatherWorkScheduler.updateNow(getApplication());
    }

    /**
     * Gets the device position, looks up the matching place for those coordinates, then saves the
     * result on the main thread. The subscription is held in disposables, so onCleared cancels a
     * lookup that is still running.
     */
    void loadLocation(Context context) {
        addDisposable(locationProvider.getCurrentLocation(context)
                .flatMap(this::fetchForecast)
                .compose(RxSchedulers.<LocationModel>ioToMain())
                .compose(CommonTransformer.<LocationModel>create())
                .doOnNext(location -> saveLocation(context, location))
                .subscribe());
    }

    /**
     * Stores the key only and triggers no weather update.
     */
    void setCityKey(String key) {
        settings.setCityKey(key);
    }

    /**
     * The setting is toggled first and then read back, so the branch follows the new state.
     */
    void toggleNotification() {
        settings.toggleNotification();
        if (AdsUtils.isNotificationEnabled(getApplication())) {
            Analytics.logEvent("打开通知栏");
            WeatherUpdateScheduler.getInstance().scheduleUpdate();
            NotificationService.start(getApplication());
        } else {
            Analytics.logEvent("关闭通知栏");
            NotificationService.stop(getApplication());
        }
    }

    void setWindUnit(@WindUnit int unit) {
        settings.setWindUnit(unit);
        weatherWorkScheduler.updateNow(getApplication());
    }

    /**
     * Unlike the unit setters, this only schedules an update instead of running one now.
     */
    public void setLocationKey(String value) {
        settings.setLocationKey(value);
        weatherWorkScheduler.scheduleUpdate();
    }

    void toggleBriefNotification() {
        settings.toggleBriefNotification();
        if (AdsUtils.isBriefEnabled(getApplication())) {
            BriefScheduler.schedule(getApplication());
        } else {
            BriefScheduler.cancel(getApplication());
        }
    }

    void setPressureUnit(@PressureUnit int unit) {
        settings.setPressureUnit(unit);
        weatherWorkScheduler.updateNow(getApplication());
    }

    /**
     * This toggles auto location. It starts the notification service only when auto location ends
     * up enabled and does nothing when it is disabled.
     */
    void refreshNotification() {
        settings.toggleAutoLocation();
        if (AdsUtils.isAutoLocationEnabled(getApplication())) {
            NotificationService.start(getApplication());
        }
    }

    void setPrecipitationUnit(@PrecipitationUnit int unit) {
        settings.setPrecipitationUnit(unit);
        weatherWorkScheduler.updateNow(getApplication());
    }

    LiveData<Integer> getTemperatureUnitLiveData() {
        return settings.getTemperatureUnitLiveData();
    }

    /**
     * Stores the format only and triggers no weather update.
     */
    void setTimeFormat(@TempUnit int format) {
        settings.setTimeFormat(format);
    }

    LiveData<Integer> getWindUnitLiveData() {
        return settings.getWindUnitLiveData();
    }

    LiveData<Integer> getPressureUnitLiveData() {
        return settings.getPressureUnitLiveData();
    }

    LiveData<Integer> getPrecipitationUnitLiveData() {
        return settings.getPrecipitationUnitLiveData();
    }

    LiveData<Boolean> getNotificationEnabledLiveData() {
        return settings.getNotificationEnabledLiveData();
    }

    LiveData<Boolean> getBriefEnabledLiveData() {
        return settings.getBriefEnabledLiveData();
    }

    LiveData<Integer> getTimeFormatLiveData() {
        return settings.getTimeFormatLiveData();
    }

    LiveData<Boolean> getAutoLocationLiveData() {
        return settings.getAutoLocationLiveData();
    }

    LiveData<String> getLocationKeyLiveData() {
        return settings.getLocationKeyLiveData();
    }

    LiveData<List<CityModel>> getCityListLiveData() {
        return locationRepository.getCities();
    }

    public LiveData<LocationModel> getLocationLiveData() {
        return locationRepository.getLocation();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * The coordinates are narrowed to float and keep about seven significant digits. For example,
     * 37.7749295 becomes about 37.77493.
     */
    private ObservableSource<LocationModel> fetchForecast(Location location) throws Exception {
        return weatherRepository.getLocationForCoordinates((float) location.getLatitude(), (float) location.getLongitude(), false, false);
    }

    /**
     * A null result is ignored. The located key is stored before the repository's current location
     * is updated.
     */
    private void saveLocation(Context context, LocationModel location) throws Exception {
        if (location != null) {
            AdsUtils.saveLocatedKey(context, location.getKey());
            locationRepository.setLocationResource(location);
        }
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

}
