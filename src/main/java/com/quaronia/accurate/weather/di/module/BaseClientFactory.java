/*
 * Supplies the shared base OkHttpClient by calling AppModule.provideBaseClient on every get().
 * Because nothing is cached here, the one base client all derived clients build on depends on the
 * component's scoping.
 */
package com.quaronia.accurate.weather.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class BaseClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public BaseClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideBaseClient(module);
  }

  public static BaseClientFactory create(AppModule module) {
    return new BaseClientFactory(module);
  }

  public static OkHttpClient provideBaseClient(AppModule module) {
    return proxyProvideBaseClient(module);
  }

  public static OkHttpClient proxyProvideBaseClient(AppModule instance) {
    // A null return becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBaseClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
