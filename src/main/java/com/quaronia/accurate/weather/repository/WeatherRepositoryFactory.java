package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import e.l.e_2;

import g.a.c_2;

public final class WeatherRepositoryFactory implements e_2<WeatherRepository2> {
  private final c_2<WeatherDao> weatherDaoProvider;

  private final c_2<AccuWeatherApi> accWeatherServiceProvider;

  public WeatherRepositoryFactory(c_2<WeatherDao> weatherDaoProvider,
      c_2<AccuWeatherApi> accWeatherServiceProvider) {
    this.weatherDaoProvider = weatherDaoProvider;
    this.accWeatherServiceProvider = accWeatherServiceProvider;
  }

  @Override
  public WeatherRepository2 get() {
    return provideInstance(weatherDaoProvider, accWeatherServiceProvider);
  }

  public static WeatherRepositoryFactory create(c_2<WeatherDao> weatherDaoProvider,
      c_2<AccuWeatherApi> accWeatherServiceProvider) {
    return new WeatherRepositoryFactory(weatherDaoProvider, accWeatherServiceProvider);
  }

  /**
   * The argument order is DAO first, then API, matching the WeatherRepository2 constructor.
   */
  public static WeatherRepository2 newInstance(WeatherDao weatherDao,
      AccuWeatherApi accWeatherService) {
    return new WeatherRepository2(weatherDao, accWeatherService);
  }

  public static WeatherRepository2 provideInstance(c_2<WeatherDao> weatherDaoProvider,
      c_2<AccuWeatherApi> accWeatherServiceProvider) {
    return new WeatherRepository2(weatherDaoProvider.get(), accWeatherServiceProvider.get());
  }
}
