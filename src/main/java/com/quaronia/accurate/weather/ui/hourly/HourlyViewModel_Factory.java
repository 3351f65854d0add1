/*
 * Dagger factory for HourlyViewModel. get() resolves the AppSettings and WeatherRepository
 * providers and constructs a new view model on every call. newInstance builds one from
 * dependencies that are already resolved. The class must sit in the view model's package because
 * the @Inject constructor is package-private.
 */
package com.quaronia.accurate.weather.ui.hourly;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HourlyViewModel_Factory implements Factory<HourlyViewModel> {
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<WeatherRepository> repositoryProvider;

    public HourlyViewModel_Factory(Provider<AppSettings> appSettingsProvider, Provider<WeatherRepository> repositoryProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static HourlyViewModel_Factory create(Provider<AppSettings> appSettingsProvider, Provider<WeatherRepository> repositoryProvider) {
        return new HourlyViewModel_Factory(appSettingsProvider, repositoryProvider);
    }

    public static HourlyViewModel newInstance(AppSettings appSettings, WeatherRepository repository) {
        return new HourlyViewModel(appSettings, repository);
    }

    public static HourlyViewModel provideInstance(Provider<AppSettings> appSettingsProvider, Provider<WeatherRepository> repositoryProvider) {
        return new HourlyViewModel(appSettingsProvider.get(), repositoryProvider.get());
    }

    /**
     * Nothing is cached, so each call returns a distinct instance. Keeping one view model per
     * screen is left to the ViewModelProvider that holds this factory.
     */
    @Override
    public HourlyViewModel get() {
        return provideInstance(appSettingsProvider, repositoryProvider);
    }

}
