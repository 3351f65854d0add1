/*
 * Supplies WeatherDao by resolving the WeatherDb provider and asking AppModule.provideWeatherDao
 * for that database's DAO. get() calls through provideWeatherDao and then proxyProvideWeatherDao,
 * which null-checks the result. Nothing is cached, so each call asks the database again.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.db.WeatherDb;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherDaoFactory implements Factory<WeatherDao> {
  private final AppModule module;

  private final Provider<WeatherDb> weatherDbProvider;

  public WeatherDaoFactory(AppModule module, Provider<WeatherDb> weatherDbProvider) {
    this.module = module;
    this.weatherDbProvider = weatherDbProvider;
  }

  @Override
  public WeatherDao get() {
    return provideWeatherDao(module, weatherDbProvider);
  }

  public static WeatherDaoFactory create(AppModule module,
      Provider<WeatherDb> weatherDbProvider) {
    return new WeatherDaoFactory(module, weatherDbProvider);
  }

  public static WeatherDao provideWeatherDao(AppModule module,
      Provider<WeatherDb> weatherDbProvider) {
    // The database provider is resolved first, so obtaining a DAO always requires the database
    // binding to be available.
    return proxyProvideWeatherDao(module, weatherDbProvider.get());
  }

  public static WeatherDao proxyProvideWeatherDao(AppModule instance,
      WeatherDb weatherDb) {
    // Throws NullPointerException with this message if the database returns a null DAO.
    return Preconditions.checkNotNull(instance.provideWeatherDao(weatherDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
