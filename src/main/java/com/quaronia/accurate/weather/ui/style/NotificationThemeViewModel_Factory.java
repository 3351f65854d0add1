/*
 * Builds NotificationThemeViewModel instances for Dagger. get resolves both providers and calls
 * the constructor on every call, so each call returns a new view model. create wraps a pair of
 * providers, and newInstance takes values that are already resolved.
 */
package com.quaronia.accurate.weather.ui.style;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationThemeViewModel_Factory implements Factory<NotificationThemeViewModel> {
  private final Provider<App> applicationProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public NotificationThemeViewModel_Factory(Provider<App> applicationProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public NotificationThemeViewModel get() {
    // Builds a new instance on every call; this factory keeps no instance of its own.
    return provideInstance(applicationProvider, appSettingsProvider);
  }

  public static NotificationThemeViewModel_Factory create(Provider<App> applicationProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new NotificationThemeViewModel_Factory(applicationProvider, appSettingsProvider);
  }

  public static NotificationThemeViewModel newInstance(App application, AppSettings appSettings) {
    return new NotificationThemeViewModel(application, appSettings);
  }

  public static NotificationThemeViewModel provideInstance(Provider<App> applicationProvider,
      Provider<AppSettings> appSettingsProvider) {
    // The providers are resolved in argument order, application first, and each is asked once per
    // instance.
    return new NotificationThemeViewModel(applicationProvider.get(), appSettingsProvider.get());
  }
}
