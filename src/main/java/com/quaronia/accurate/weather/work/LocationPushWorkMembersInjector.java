/*
 * Dagger members injector for LocationPushWork. When injectMembers is called, it fills the
 * worker's weatherService field from a WeatherRepository provider and its locationSettings field
 * from an AppSettings provider.
 */
package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPushWorkMembersInjector implements MembersInjector<LocationPushWork> {
  private final Provider<WeatherRepository> repositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public LocationPushWorkMembersInjector(Provider<WeatherRepository> repositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static factory that just wraps the constructor; the providers stay unresolved until injection.
   */
  public static MembersInjector<LocationPushWork> create(Provider<WeatherRepository> repositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new LocationPushWorkMembersInjector(repositoryProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(LocationPushWork instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Public and static, so a caller already holding a repository can set the field directly without
   * building an injector or calling a provider.
   */
  public static void injectRepository(LocationPushWork instance, WeatherRepository repository) {
    instance.weatherService = repository;
  }

  public static void injectAppSettings(LocationPushWork instance, AppSettings appSettings) {
    instance.locationSettings = appSettings;
  }
}
