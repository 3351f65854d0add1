package com.quaronia.accurate.weather.repository;

import com.wm.weather.openweather.OpenWeatherApi;

import e.l.e_2;

import g.a.c_2;

public final class OpenWeatherServicesFactory implements e_2<OpenWeatherServices> {
  /**
   * All three providers have the same type, so the compiler cannot catch swapped arguments.
   */
  private final c_2<OpenWeatherApi> openWeatherServiceProvider;

  private final c_2<OpenWeatherApi> proWeatherServiceProvider;

  private final c_2<OpenWeatherApi> advWeatherServiceProvider;

  public OpenWeatherServicesFactory(c_2<OpenWeatherApi> openWeatherServiceProvider,
      c_2<OpenWeatherApi> proWeatherServiceProvider,
      c_2<OpenWeatherApi> advWeatherServiceProvider) {
    this.openWeatherServiceProvider = openWeatherServiceProvider;
    this.proWeatherServiceProvider = proWeatherServiceProvider;
    this.advWeatherServiceProvider = advWeatherServiceProvider;
  }

  @Override
  public OpenWeatherServices get() {
    // Each call builds a new OpenWeatherServices and reads all three provider fields again.
    return provideInstance(openWeatherServiceProvider, proWeatherServiceProvider, advWeatherServiceProvider);
  }

  public static OpenWeatherServicesFactory create(c_2<OpenWeatherApi> openWeatherServiceProvider,
      c_2<OpenWeatherApi> proWeatherServiceProvider,
      c_2<OpenWeatherApi> advWeatherServiceProvider) {
    return new OpenWeatherServicesFactory(openWeatherServiceProvider, proWeatherServiceProvider, advWeatherServiceProvider);
  }

  public static OpenWeatherServices newInstance(OpenWeatherApi openWeatherService,
      OpenWeatherApi proWeatherService, OpenWeatherApi advWeatherService) {
    return new OpenWeatherServices(openWeatherService, proWeatherService, advWeatherService);
  }

  public static OpenWeatherServices provideInstance(
      c_2<OpenWeatherApi> openWeatherServiceProvider,
      c_2<OpenWeatherApi> proWeatherServiceProvider,
      c_2<OpenWeatherApi> advWeatherServiceProvider) {
    // The order must stay open, pro, adv to match the OpenWeatherServices constructor. Any other
    // order compiles but wires the wrong API to each getter.
    return new OpenWeatherServices(openWeatherServiceProvider.get(), proWeatherServiceProvider.get(), advWeatherServiceProvider.get());
  }
}
