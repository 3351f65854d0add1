/*
 * Supplies AppSettings by calling AppModule.provideConfig on every get(), which returns
 * AppSettings.getInstance(). No caching happens here, so a single instance in the graph comes from
 * how the component wraps this factory.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AppSettings> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppSettings get() {
    return provideConfig(module);
  }

  public static ConfigFactory create(AppModule module) {
    return new ConfigFactory(module);
  }

  public static AppSettings provideConfig(AppModule module) {
    return proxyProvideConfig(module);
  }

  public static AppSettings proxyProvideConfig(AppModule instance) {
    // A null from getInstance surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
