/*
 * Fills the appSettings and repository fields of a DailyWeatherService from Dagger providers. Each
 * injectMembers call takes one value from each Provider, appSettings first, and passes it to a
 * static setter that assigns the field directly, so those fields must stay non-private and in this
 * package. create wraps two providers in a new injector, and the static setters can also be called
 * alone to set one field by hand.
 */
package com.quaronia.accurate.weather.service.brief;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyWeatherServiceInjector implements MembersInjector<DailyWeatherService> {
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<WeatherRepository> repositoryProvider;

    public DailyWeatherServiceInjector(Provider<AppSettings> appSettingsProvider, Provider<WeatherRepository> repositoryProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<DailyWeatherService> create(Provider<AppSettings> appSettingsProvider, Provider<WeatherRepository> repositoryProvider) {
        return new DailyWeatherServiceInjector(appSettingsProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(DailyWeatherService instance) {
        injectAppSettings(instance, appSettingsProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectAppSettings(DailyWeatherService instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectRepository(DailyWeatherService instance, WeatherRepository repository) {
        instance.repository = repository;
    }
}
