/*
 * Supplies FirebaseRemoteConfig by calling AppModule.provideRemoteConfig on every get(). That
 * module call reapplies settings and defaults each time, so running the setup once depends on the
 * component's scoping.
 */
package com.quaronia.accurate.weather.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public RemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module);
  }

  public static RemoteConfigFactory create(AppModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(AppModule module) {
    return proxyProvideRemoteConfig(module);
  }

  public static FirebaseRemoteConfig proxyProvideRemoteConfig(AppModule instance) {
    // A null instance becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
