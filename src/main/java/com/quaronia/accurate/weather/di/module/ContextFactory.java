/*
 * Supplies the application Context by resolving the App provider and handing the instance to
 * AppModule.provideContext, which returns it unchanged. The static methods run in sequence: they
 * unwrap the provider into a raw argument and then make the null-checked module call.
 */
package com.quaronia.accurate.weather.di.module;

import android.content.Context;

import com.quaronia.accurate.weather.App;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public ContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider);
  }

  public static ContextFactory create(AppModule module, Provider<App> appProvider) {
    return new ContextFactory(module, appProvider);
  }

  public static Context provideContext(AppModule module, Provider<App> appProvider) {
    // The App provider is resolved on every call, because this factory keeps no reference to the
    // result.
    return proxyProvideContext(module, appProvider.get());
  }

  public static Context proxyProvideContext(AppModule instance, App app) {
    // provideContext returns its argument as is, so a null App shows up only here, as a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
