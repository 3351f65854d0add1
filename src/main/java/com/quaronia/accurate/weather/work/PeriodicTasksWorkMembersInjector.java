package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import e.g_2;

import g.a.c_2;

/**
 * Fills PeriodicTasksWork's repository and settings fields from their providers, repository first.
 * The static inject methods assign the fields directly, so those fields must stay non-private.
 */
public final class PeriodicTasksWorkMembersInjector implements g_2<PeriodicTasksWork> {
  private final c_2<WeatherRepository> repositoryProvider;

  private final c_2<AppSettings> appSettingsProvider;

  public PeriodicTasksWorkMembersInjector(c_2<WeatherRepository> repositoryProvider,
      c_2<AppSettings> appSettingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static g_2<PeriodicTasksWork> create(c_2<WeatherRepository> repositoryProvider,
      c_2<AppSettings> appSettingsProvider) {
    return new PeriodicTasksWorkMembersInjector(repositoryProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(PeriodicTasksWork instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectRepository(PeriodicTasksWork instance, WeatherRepository repository) {
    instance.repository = repository;
  }

  public static void injectAppSettings(PeriodicTasksWork instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
