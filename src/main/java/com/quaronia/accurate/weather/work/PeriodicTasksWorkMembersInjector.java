/*
 * Dagger members injector for PeriodicTasksWork. injectMembers resolves the repository provider
 * first and the settings provider second, and hands each result to a static setter that writes
 * weatherService or locationSettings on the worker.
 */
package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodicTasksWorkMembersInjector implements MembersInjector<PeriodicTasksWork> {
  private final Provider<WeatherRepository> repositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public PeriodicTasksWorkMembersInjector(Provider<WeatherRepository> repositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<PeriodicTasksWork> create(Provider<WeatherRepository> repositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new PeriodicTasksWorkMembersInjector(repositoryProvider, appSettingsProvider);
  }

  /**
   * Every call resolves both providers again, so injecting the same worker twice overwrites both
   * fields.
   */
  @Override
  public void injectMembers(PeriodicTasksWork instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectRepository(PeriodicTasksWork instance, WeatherRepository repository) {
    instance.weatherService = repository;
  }

  /**
   * Stores the settings object in the worker's locationSettings field exactly as given, with no
   * null check.
   */
  public static void injectAppSettings(PeriodicTasksWork instance, AppSettings appSettings) {
    instance.locationSettings = appSettings;
  }
}
