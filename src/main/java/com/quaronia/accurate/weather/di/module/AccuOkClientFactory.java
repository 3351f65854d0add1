/*
 * Supplies the AccuWeather OkHttpClient to the dependency graph. get() goes through the static
 * provideAccuOkClient, which resolves both providers, and then proxyProvideAccuOkClient, which
 * calls AppModule and rejects a null result. Nothing is cached here: each get() ends in a fresh
 * builder.build(), so a single shared client depends on how the component wraps this factory.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.api.AccuWeatherInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AccuOkClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AccuWeatherInterceptor> interceptorProvider;

  public AccuOkClientFactory(AppModule module, Provider<OkHttpClient> clientProvider,
      Provider<AccuWeatherInterceptor> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAccuOkClient(module, clientProvider, interceptorProvider);
  }

  public static AccuOkClientFactory create(AppModule module, Provider<OkHttpClient> clientProvider,
      Provider<AccuWeatherInterceptor> interceptorProvider) {
    return new AccuOkClientFactory(module, clientProvider, interceptorProvider);
  }

  public static OkHttpClient provideAccuOkClient(AppModule module, Provider<OkHttpClient> clientProvider,
      Provider<AccuWeatherInterceptor> interceptorProvider) {
    // Both providers are resolved on every call. The client is the one that AppModule's parameter
    // marks base_client, and the interceptor is added on top of it.
    return proxyProvideAccuOkClient(module, clientProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClient proxyProvideAccuOkClient(AppModule instance, OkHttpClient client,
      AccuWeatherInterceptor oAuthInterceptor) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so a null client never enters the graph.
    return Preconditions.checkNotNull(instance.provideAccuOkClient(client, oAuthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
