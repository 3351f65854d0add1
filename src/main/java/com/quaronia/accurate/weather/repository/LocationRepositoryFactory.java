package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger-style factory for LocationRepository that holds providers for the DAO and the API. get()
 * never caches: each call resolves both providers and builds a new repository. create wraps the
 * providers, newInstance takes ready objects, and provideInstance resolves the providers at call
 * time.
 */
public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<AccuWeatherApi> accWeatherServiceProvider;

  public LocationRepositoryFactory(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> accWeatherServiceProvider) {
    this.weatherDaoProvider = weatherDaoProvider;
    this.accWeatherServiceProvider = accWeatherServiceProvider;
  }

  @Override
  public LocationRepository get() {
    return provideInstance(weatherDaoProvider, accWeatherServiceProvider);
  }

  public static LocationRepositoryFactory create(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> accWeatherServiceProvider) {
    return new LocationRepositoryFactory(weatherDaoProvider, accWeatherServiceProvider);
  }

  /**
   * The argument order is DAO first, then API, matching the LocationRepository constructor.
   */
  public static LocationRepository newInstance(WeatherDao weatherDao,
      AccuWeatherApi accWeatherService) {
    return new LocationRepository(weatherDao, accWeatherService);
  }

  public static LocationRepository provideInstance(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> accWeatherServiceProvider) {
    // Both providers are asked on every call, so providers that return fresh objects give each
    // repository its own.
    return new LocationRepository(weatherDaoProvider.get(), accWeatherServiceProvider.get());
  }
}
