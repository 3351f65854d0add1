/*
 * Backs the location settings screen. It exposes the selected location, the saved cities and the
 * selected key as LiveData taken from WeatherCache and AppSettings, and turns user actions into
 * repository and settings writes. loadCurrentLocation chains a device location fix into a
 * coordinate lookup and stores the resulting LocationModel, which observers then receive through
 * getLocation. Changing the selection, or removing the selected city, writes the key and then
 * calls scheduleUpdates. The location subscription is held in one CompositeDisposable, which
 * onCleared disposes.
 */
package com.quaronia.accurate.weather.ui.setting;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import android.content.Context;
import android.location.Location;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class EditLocationViewModel extends AndroidViewModel {
  private LocationRepository locationRepository;
  private WeatherRepository forecastRepository;
  private WeatherCache locationStore;
  private AppSettings keyStore;
  private RemoteUpdateManager scheduler;
  private CompositeDisposable disposables = new CompositeDisposable();

  @Inject EditLocationViewModel(App application, AppSettings keyStore,
                                WeatherCache locationStore, WeatherRepository forecastRepository,
                                LocationRepository locationRepository, RemoteUpdateManager scheduler) {
    super(application);
    this.locationRepository = locationRepository;
    this.forecastRepository = forecastRepository;
    this.locationStore = locationStore;
    this.keyStore = keyStore;
    this.scheduler = scheduler;
  }

  /**
   * Latitude and longitude are narrowed from double to float before the lookup.
   */
  private ObservableSource<LocationModel> findCityKey(Location location) throws Exception {
    return forecastRepository.getLocationForCoordinates((float) location.getLatitude(), (float) location.getLongitude(),
        false, false);
  }

  /**
   * A null model is ignored. Otherwise the key goes to AppSettings first and the model is then
   * published to WeatherCache, whose selected-location LiveData the fragment observes.
   */
  private void saveLocation(Context context, LocationModel model) throws Exception {
    if (model == null) return;
    AppSettings.setLastLocalKey(context, model.getKey());
    locationStore.setSelectedLocation(model);
  }

  private void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  void loadCurrentLocation(Context context) {
    // If the source emits more than one fix, flatMap gives each its own lookup and doOnNext saves
    // every result.
    addDisposable(locationRepository.getCurrentLocation(context)
        .flatMap(this::findCityKey)
        .compose(RxTransformers.applySchedulers())
        .compose(RxTransformers.applyDefaults())
        .doOnNext(model -> saveLocation(context, model))
        .subscribe());
  }

  public void addCity(CityModel city) {
    locationRepository.addCity(city);
  }

  /**
   * The key is written before scheduleUpdates is called.
   */
  public void selectKey(String key) {
    keyStore.setLocationKey(key);
    scheduler.scheduleUpdates();
  }

  LiveData<LocationModel> getLocation() {
    return locationStore.getSelectedLocation();
  }

  /**
   * A null city or key is ignored. Removing the selected city first sets the selection to the
   * automatic location key, which falls back to the located position, and reschedules updates.
   */
  void removeCity(CityModel city) {
    if (city == null || city.getKey() == null) return;
    if (city.getKey().equals(keyStore.getSettingLocation())) {
      keyStore.setLocationKey(CityModel.AUTOMATIC_LOCATION_KEY);
      scheduler.scheduleUpdates();
    }
    locationRepository.deleteCity(city);
  }

  LiveData<List<CityModel>> getCities() {
    return locationStore.getCities();
  }

  LiveData<String> getSelectedKey() {
    return keyStore.getLocationKeyData();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    disposables.dispose();
  }
}
