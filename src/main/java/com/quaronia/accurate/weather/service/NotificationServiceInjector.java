/*
 * Fills the globalDataSource field (a WeatherCache) and the appSettings field of a
 * NotificationService from Dagger providers. Each injectMembers call takes one value from each
 * Provider, cache first, and passes it to a static setter that assigns the field directly, so
 * those fields cannot be private. create wraps two providers in a new injector, and the static
 * setters can also be called alone to set one field by hand.
 */
package com.quaronia.accurate.weather.service;

import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationServiceInjector implements MembersInjector<NotificationService> {
    private final Provider<WeatherCache> globalDataSourceProvider;

    private final Provider<AppSettings> appSettingsProvider;

    public NotificationServiceInjector(Provider<WeatherCache> globalDataSourceProvider, Provider<AppSettings> appSettingsProvider) {
        this.globalDataSourceProvider = globalDataSourceProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static MembersInjector<NotificationService> create(Provider<WeatherCache> globalDataSourceProvider, Provider<AppSettings> appSettingsProvider) {
        return new NotificationServiceInjector(globalDataSourceProvider, appSettingsProvider);
    }

    @Override
    public void injectMembers(NotificationService instance) {
        injectGlobalDataSource(instance, globalDataSourceProvider.get());
        injectAppSettings(instance, appSettingsProvider.get());
    }

    public static void injectGlobalDataSource(NotificationService instance, WeatherCache globalDataSource) {
        instance.globalDataSource = globalDataSource;
    }

    public static void injectAppSettings(NotificationService instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }
}
