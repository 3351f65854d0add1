/*
 * Fills the two injected fields of a LocNotificationService, appSettings and repository, from
 * Dagger providers. injectMembers takes one value from each Provider on every call, appSettings
 * first, and passes it to a static setter that writes the field directly, so those fields must
 * stay non-private and in this package. create wraps two providers in a new injector, and the
 * static setters can also be called alone to set one field by hand.
 */
package com.quaronia.accurate.weather.service;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocNotificationServiceInjector implements MembersInjector<LocNotificationService> {
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<WeatherRepository> repositoryProvider;

    public LocNotificationServiceInjector(Provider<AppSettings> appSettingsProvider, Provider<WeatherRepository> repositoryProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<LocNotificationService> create(Provider<AppSettings> appSettingsProvider, Provider<WeatherRepository> repositoryProvider) {
        return new LocNotificationServiceInjector(appSettingsProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(LocNotificationService instance) {
        injectAppSettings(instance, appSettingsProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectAppSettings(LocNotificationService instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectRepository(LocNotificationService instance, WeatherRepository repository) {
        instance.repository = repository;
    }
}
