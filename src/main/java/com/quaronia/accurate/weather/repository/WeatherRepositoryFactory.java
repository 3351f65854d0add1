package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory<WeatherRepository2> {
  private final Provider<WeatherDao> weatherDaoProvider;

  private final Provider<AccuWeatherApi> accWeatherServiceProvider;

  public WeatherRepositoryFactory(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> accWeatherServiceProvider) {
    this.weatherDaoProvider = weatherDaoProvider;
    this.accWeatherServiceProvider = accWeatherServiceProvider;
  }

  @Override
  public WeatherRepository2 get() {
    return provideInstance(weatherDaoProvider, accWeatherServiceProvider);
  }

  public static WeatherRepositoryFactory create(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> accWeatherServiceProvider) {
    return new WeatherRepositoryFactory(weatherDaoProvider, accWeatherServiceProvider);
  }

  /**
   * The argument order is DAO first, then API, matching the WeatherRepository2 constructor.
   */
  public static WeatherRepository2 newInstance(WeatherDao weatherDao,
      AccuWeatherApi accWeatherService) {
    return new WeatherRepository2(weatherDao, accWeatherService);
  }

  public static WeatherRepository2 provideInstance(Provider<WeatherDao> weatherDaoProvider,
      Provider<AccuWeatherApi> accWeatherServiceProvider) {
    return new WeatherRepository2(weatherDaoProvider.get(), accWeatherServiceProvider.get());
  }
}
