/*
 * Dagger factory that builds OpenWeatherServices from three OpenWeatherApi providers, kept in the
 * constructor's open, pro, adv order.
 */
package com.quaronia.accurate.weather.repository;

import com.wm.weather.openweather.OpenWeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenWeatherServicesFactory implements Factory<OpenWeatherServices> {
  private final Provider<OpenWeatherApi> openWeatherServiceProvider;

  private final Provider<OpenWeatherApi> proWeatherServiceProvider;

  private final Provider<OpenWeatherApi> advWeatherServiceProvider;

  public OpenWeatherServicesFactory(Provider<OpenWeatherApi> openWeatherServiceProvider,
      Provider<OpenWeatherApi> proWeatherServiceProvider,
      Provider<OpenWeatherApi> advWeatherServiceProvider) {
    this.openWeatherServiceProvider = openWeatherServiceProvider;
    this.proWeatherServiceProvider = proWeatherServiceProvider;
    this.advWeatherServiceProvider = advWeatherServiceProvider;
  }

  @Override
  public OpenWeatherServices get() {
    return provideInstance(openWeatherServiceProvider, proWeatherServiceProvider, advWeatherServiceProvider);
  }

  public static OpenWeatherServicesFactory create(Provider<OpenWeatherApi> openWeatherServiceProvider,
      Provider<OpenWeatherApi> proWeatherServiceProvider,
      Provider<OpenWeatherApi> advWeatherServiceProvider) {
    return new OpenWeatherServicesFactory(openWeatherServiceProvider, proWeatherServiceProvider, advWeatherServiceProvider);
  }

  /**
   * Builds directly from clients that are already resolved, without touching any provider.
   */
  public static OpenWeatherServices newInstance(OpenWeatherApi openWeatherService,
      OpenWeatherApi proWeatherService, OpenWeatherApi advWeatherService) {
    return new OpenWeatherServices(openWeatherService, proWeatherService, advWeatherService);
  }

  public static OpenWeatherServices provideInstance(
      Provider<OpenWeatherApi> openWeatherServiceProvider,
      Provider<OpenWeatherApi> proWeatherServiceProvider,
      Provider<OpenWeatherApi> advWeatherServiceProvider) {
    // Providers are resolved in argument order, open then pro then adv, so any creation they
    // trigger runs in that order, and the results go straight to the constructor.
    return new OpenWeatherServices(openWeatherServiceProvider.get(), proWeatherServiceProvider.get(), advWeatherServiceProvider.get());
  }
}
