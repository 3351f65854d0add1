/*
 * Dagger factory for WeatherRepository that supplies a WeatherDao, the AccuWeather API client and
 * the OpenWeatherServices holder, in that order.
 */
package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<AccuWeatherApi> acWeatherApiServiceProvider;

  private final Provider<OpenWeatherServices> openWeatherServiceProvider;

  public WeatherRepositoryFactory(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> acWeatherApiServiceProvider,
      Provider<OpenWeatherServices> openWeatherServiceProvider) {
    this.weatherDaoProvider = weatherDaoProvider;
    this.acWeatherApiServiceProvider = acWeatherApiServiceProvider;
    this.openWeatherServiceProvider = openWeatherServiceProvider;
  }

  @Override
  public WeatherRepository get() {
    // Each get resolves all three providers and constructs a new repository; nothing is cached
    // here.
    return provideInstance(weatherDaoProvider, acWeatherApiServiceProvider, openWeatherServiceProvider);
  }

  public static WeatherRepositoryFactory create(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> acWeatherApiServiceProvider,
      Provider<OpenWeatherServices> openWeatherServiceProvider) {
    return new WeatherRepositoryFactory(weatherDaoProvider, acWeatherApiServiceProvider, openWeatherServiceProvider);
  }

  public static WeatherRepository newInstance(WeatherDao weatherDao,
      AccuWeatherApi acWeatherApiService, OpenWeatherServices openWeatherService) {
    return new WeatherRepository(weatherDao, acWeatherApiService, openWeatherService);
  }

  public static WeatherRepository provideInstance(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> acWeatherApiServiceProvider,
      Provider<OpenWeatherServices> openWeatherServiceProvider) {
    // Providers are resolved left to right, DAO first, so any construction they trigger happens in
    // that order before the repository is built.
    return new WeatherRepository(weatherDaoProvider.get(), acWeatherApiServiceProvider.get(), openWeatherServiceProvider.get());
  }
}
