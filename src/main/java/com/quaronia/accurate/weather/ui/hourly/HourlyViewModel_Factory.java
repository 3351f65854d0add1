package com.quaronia.accurate.weather.ui.hourly;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import e.l.e_2;

import g.a.c_2;

/**
 * Builds HourlyViewModel from the two providers.
 */
public final class HourlyViewModel_Factory implements e_2<HourlyViewModel> {
    private final c_2<AppSettings> appSettingsProvider;
    private final c_2<WeatherRepository> repositoryProvider;

    public HourlyViewModel_Factory(c_2<AppSettings> appSettingsProvider, c_2<WeatherRepository> repositoryProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static HourlyViewModel_Factory create(c_2<AppSettings> appSettingsProvider, c_2<WeatherRepository> repositoryProvider) {
        return new HourlyViewModel_Factory(appSettingsProvider, repositoryProvider);
    }

    /**
     * Skips the providers entirely; callers must pass both dependencies themselves.
     */
    public static HourlyViewModel newInstance(AppSettings appSettings, WeatherRepository repository) {
        return new HourlyViewModel(appSettings, repository);
    }

    /**
     * Reads both providers on every call, so each get() returns a new view model.
     */
    public static HourlyViewModel provideInstance(c_2<AppSettings> appSettingsProvider, c_2<WeatherRepository> repositoryProvider) {
        return new HourlyViewModel(appSettingsProvider.get(), repositoryProvider.get());
    }

    @Override
    public HourlyViewModel get() {
        return provideInstance(appSettingsProvider, repositoryProvider);
    }

}
