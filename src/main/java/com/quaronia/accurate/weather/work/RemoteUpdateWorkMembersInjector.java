/*
 * Dagger members injector for RemoteUpdateWork. It holds four providers, and injectMembers
 * resolves a WeatherRepository, a LocationRepository, an AppSettings and a RemoteUpdateManager in
 * that order, writing each into the matching @Inject field of the worker. The static per-field
 * setters let a caller fill one field directly with an object it already has.
 */
package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteUpdateWorkMembersInjector implements MembersInjector<RemoteUpdateWork> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<RemoteUpdateManager> remoteUpdateManagerProvider;

  /**
   * Providers are stored unresolved, so building the injector creates no dependency objects.
   */
  public RemoteUpdateWorkMembersInjector(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<RemoteUpdateManager> remoteUpdateManagerProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.remoteUpdateManagerProvider = remoteUpdateManagerProvider;
  }

  public static MembersInjector<RemoteUpdateWork> create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<RemoteUpdateManager> remoteUpdateManagerProvider) {
    return new RemoteUpdateWorkMembersInjector(weatherRepositoryProvider, locationRepositoryProvider, appSettingsProvider, remoteUpdateManagerProvider);
  }

  @Override
  public void injectMembers(RemoteUpdateWork instance) {
    // Each provider is queried on every call. Fields are assigned in this fixed order, so if one
    // get() throws, the fields after it stay unset.
    injectWeatherRepository(instance, weatherRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectRemoteUpdateManager(instance, remoteUpdateManagerProvider.get());
  }

  public static void injectWeatherRepository(RemoteUpdateWork instance,
      WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectLocationRepository(RemoteUpdateWork instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectAppSettings(RemoteUpdateWork instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * RemoteUpdateWork uses this manager to publish bundles and to send the fallback widget refresh,
   * so it must be set before doWork starts loading.
   */
  public static void injectRemoteUpdateManager(RemoteUpdateWork instance,
      RemoteUpdateManager remoteUpdateManager) {
    instance.remoteUpdateManager = remoteUpdateManager;
  }
}
