package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.WeatherRepository2;
import com.quaronia.accurate.weather.settings.AppSettings;

import e.g_2;

import g.a.c_2;

/**
 * Fills RemoteUpdateWork's four injected fields from their providers in the order weather
 * repository, location repository, settings, manager. Each injectMembers call asks every provider
 * once. The fields must stay non-private for the static inject methods.
 */
public final class RemoteUpdateWorkMembersInjector implements g_2<RemoteUpdateWork> {
  private final c_2<WeatherRepository> weatherRepositoryProvider;

  private final c_2<WeatherRepository2> locationRepositoryProvider;

  private final c_2<AppSettings> appSettingsProvider;

  private final c_2<RemoteUpdateManager> remoteUpdateManagerProvider;

  public RemoteUpdateWorkMembersInjector(c_2<WeatherRepository> weatherRepositoryProvider,
      c_2<WeatherRepository2> locationRepositoryProvider,
      c_2<AppSettings> appSettingsProvider,
      c_2<RemoteUpdateManager> remoteUpdateManagerProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.remoteUpdateManagerProvider = remoteUpdateManagerProvider;
  }

  public static g_2<RemoteUpdateWork> create(
      c_2<WeatherRepository> weatherRepositoryProvider,
      c_2<WeatherRepository2> locationRepositoryProvider,
      c_2<AppSettings> appSettingsProvider,
      c_2<RemoteUpdateManager> remoteUpdateManagerProvider) {
    return new RemoteUpdateWorkMembersInjector(weatherRepositoryProvider, locationRepositoryProvider, appSettingsProvider, remoteUpdateManagerProvider);
  }

  @Override
  public void injectMembers(RemoteUpdateWork instance) {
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
      WeatherRepository2 locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectAppSettings(RemoteUpdateWork instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectRemoteUpdateManager(RemoteUpdateWork instance,
      RemoteUpdateManager remoteUpdateManager) {
    instance.remoteUpdateManager = remoteUpdateManager;
  }
}
