/*
 * Supplies WeatherCache by calling AppModule.provideConfigManager, which returns
 * WeatherCache.getInstance(). get() passes through provideConfigManager and
 * proxyProvideConfigManager, and the latter null-checks the result. No instance is kept here.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.cache.WeatherCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigManagerFactory implements Factory<WeatherCache> {
  private final AppModule module;

  public ConfigManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeatherCache get() {
    return provideConfigManager(module);
  }

  public static ConfigManagerFactory create(AppModule module) {
    return new ConfigManagerFactory(module);
  }

  public static WeatherCache provideConfigManager(AppModule module) {
    return proxyProvideConfigManager(module);
  }

  public static WeatherCache proxyProvideConfigManager(AppModule instance) {
    // Throws NullPointerException with this message if getInstance yields null.
    return Preconditions.checkNotNull(instance.provideConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
