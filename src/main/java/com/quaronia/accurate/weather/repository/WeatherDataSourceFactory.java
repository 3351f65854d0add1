package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.wm.weather.accuapi.AccuWeatherApi;

import e.l.e_2;

import g.a.c_2;

public final class WeatherDataSourceFactory implements e_2<WeatherRepository> {
  private final c_2<WeatherDao> weatherDaoProvider;

  private final c_2<AccuWeatherApi> acWeatherApiServiceProvider;

  private final c_2<OpenWeatherServices> openWeatherServiceProvider;

  public WeatherDataSourceFactory(c_2<WeatherDao> weatherDaoProvider,
      c_2<AccuWeatherApi> acWeatherApiServiceProvider,
      c_2<OpenWeatherServices> openWeatherServiceProvider) {
    this.weatherDaoProvider = weatherDaoProvider;
    this.acWeatherApiServiceProvider = acWeatherApiServiceProvider;
    this.openWeatherServiceProvider = openWeatherServiceProvider;
  }

  @Override
  public WeatherRepository get() {
    return provideInstance(weatherDaoProvider, acWeatherApiServiceProvider, openWeatherServiceProvider);
  }

  public static WeatherDataSourceFactory create(c_2<WeatherDao> weatherDaoProvider,
      c_2<AccuWeatherApi> acWeatherApiServiceProvider,
      c_2<OpenWeatherServices> openWeatherServiceProvider) {
    return new WeatherDataSourceFactory(weatherDaoProvider, acWeatherApiServiceProvider, openWeatherServiceProvider);
  }

  /**
   * Use this when the dependencies are already resolved. The argument order here is DAO,
   * AccuWeather, then OpenWeather.
   */
  public static WeatherRepository newInstance(WeatherDao weatherDao,
      AccuWeatherApi acWeatherApiService, OpenWeatherServices openWeatherService) {
    return new WeatherRepository(weatherDao, acWeatherApiService, openWeatherService);
  }

  public static WeatherRepository provideInstance(c_2<WeatherDao> weatherDaoProvider,
      c_2<AccuWeatherApi> acWeatherApiServiceProvider,
      c_2<OpenWeatherServices> openWeatherServiceProvider) {
    return new WeatherRepository(weatherDaoProvider.get(), acWeatherApiServiceProvider.get(), openWeatherServiceProvider.get());
  }
}
