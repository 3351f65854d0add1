package com.quaronia.accurate.weather.work;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import e.g_2;

import g.a.c_2;

/**
 * Fills CheckPrecipitationWork's repository and settings fields from their providers, repository
 * first. The fields cannot be private, because the static inject methods assign them directly.
 */
public final class CheckPrecipitationWorkMembersInjector implements g_2<CheckPrecipitationWork> {
  private final c_2<WeatherRepository> repositoryProvider;

  private final c_2<AppSettings> appSettingsProvider;

  public CheckPrecipitationWorkMembersInjector(c_2<WeatherRepository> repositoryProvider,
      c_2<AppSettings> appSettingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static g_2<CheckPrecipitationWork> create(
      c_2<WeatherRepository> repositoryProvider, c_2<AppSettings> appSettingsProvider) {
    return new CheckPrecipitationWorkMembersInjector(repositoryProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(CheckPrecipitationWork instance) {
    injectRepository(instance, repositoryProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectRepository(CheckPrecipitationWork instance,
      WeatherRepository repository) {
    instance.repository = repository;
  }

  public static void injectAppSettings(CheckPrecipitationWork instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
