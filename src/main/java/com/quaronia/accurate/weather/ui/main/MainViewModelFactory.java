/*
 * Dagger factory that builds MainViewModel from five providers, one per constructor argument, in
 * constructor order. The constructor and create only store the providers. get resolves every
 * provider again on each call and builds a new MainViewModel, so this factory does no caching of
 * its own. newInstance skips providers and takes ready instances.
 */
package com.quaronia.accurate.weather.ui.main;

import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.repository.RemoteConfigHelper;
import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
    /**
     * The providers are held as given and are resolved only when get or createWithProviders runs.
     */
    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<RemoteConfigHelper> firebaseRepositoryProvider;

    private final Provider<WeatherCache> globalDataSourceProvider;

    private final Provider<WeatherRepository> repositoryProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    public MainViewModelFactory(Provider<AppSettings> appSettingsProvider, Provider<RemoteConfigHelper> firebaseRepositoryProvider, Provider<WeatherCache> globalDataSourceProvider, Provider<WeatherRepository> repositoryProvider, Provider<LocationRepository> locationRepositoryProvider) {
        this.appSettingsProvider = appSettingsProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.globalDataSourceProvider = globalDataSourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static MainViewModelFactory create(Provider<AppSettings> appSettingsProvider, Provider<RemoteConfigHelper> firebaseRepositoryProvider, Provider<WeatherCache> globalDataSourceProvider, Provider<WeatherRepository> repositoryProvider, Provider<LocationRepository> locationRepositoryProvider) {
        return new MainViewModelFactory( appSettingsProvider,  firebaseRepositoryProvider,  globalDataSourceProvider,  repositoryProvider,  locationRepositoryProvider);
    }

    public static MainViewModel newInstance(AppSettings appSettings, RemoteConfigHelper firebaseRepository, WeatherCache globalDataSource, WeatherRepository repository, LocationRepository locationRepository) {
        return new MainViewModel(appSettings, firebaseRepository, globalDataSource, repository, locationRepository);
    }

    public static MainViewModel createWithProviders(
            Provider<AppSettings> appSettingsProvider,
            Provider<RemoteConfigHelper> firebaseRepositoryProvider,
            Provider<WeatherCache> globalDataSourceProvider,
            Provider<WeatherRepository> repositoryProvider,
            Provider<LocationRepository> locationRepositoryProvider
            ) {
        // Providers are read in constructor order: settings, config helper, cache, weather
        // repository, location repository; whether two view models share a dependency depends on
        // what each provider returns.
        return new MainViewModel(appSettingsProvider.get(),
                firebaseRepositoryProvider.get(),globalDataSourceProvider.get(),repositoryProvider.get(),locationRepositoryProvider.get());
    }

    @Override
    public MainViewModel get() {
        return createWithProviders(appSettingsProvider,firebaseRepositoryProvider,globalDataSourceProvider,repositoryProvider,locationRepositoryProvider);
    }
}
