/*
 * Supplies AccuWeatherApi to the graph. get() resolves the OkHttpClient provider and passes the
 * client to AppModule.provideAccuWeatherApi, which builds a Retrofit interface over it. The
 * factory keeps no instance, so each get() creates a new Retrofit and a new API object, and reuse
 * relies on the component's scoping.
 */
package com.quaronia.accurate.weather.di.module;

import com.wm.weather.accuapi.AccuWeatherApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AccuWeatherApiFactory implements Factory<AccuWeatherApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AccuWeatherApiFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AccuWeatherApi get() {
    return provideAccuWeatherApi(module, clientProvider);
  }

  public static AccuWeatherApiFactory create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new AccuWeatherApiFactory(module, clientProvider);
  }

  public static AccuWeatherApi provideAccuWeatherApi(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    // The client provider is resolved on each call and is expected to supply the acc_okclient
    // binding named on AppModule's parameter.
    return proxyProvideAccuWeatherApi(module, clientProvider.get());
  }

  public static AccuWeatherApi proxyProvideAccuWeatherApi(AppModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideAccuWeatherApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
