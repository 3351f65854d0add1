/*
 * Dagger members injector for CheckPrecipitationWork. It keeps two providers, and injectMembers
 * resolves a WeatherRepository and then an AppSettings, storing them in the worker's
 * weatherService and locationSettings fields through the static setters.
 */
package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPrecipitationWorkMembersInjector implements MembersInjector<CheckPrecipitationWork> {
  private final Provider<WeatherRepository> repositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public CheckPrecipitationWorkMembersInjector(Provider<WeatherRepository> repositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CheckPrecipitationWork> create(
      Provider<WeatherRepository> repositoryProvider, Provider<AppSettings> appSettingsProvider) {
    return new CheckPrecipitationWorkMembersInjector(repositoryProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(CheckPrecipitationWork instance) {
    // Each get() asks its provider afresh, so whether the worker receives a shared or a new object
    // depends on how the provider is bound.
    injectRepository(instance, repositoryProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectRepository(CheckPrecipitationWork instance,
      WeatherRepository repository) {
    instance.weatherService = repository;
  }

  public static void injectAppSettings(CheckPrecipitationWork instance, AppSettings appSettings) {
    instance.locationSettings = appSettings;
  }
}
