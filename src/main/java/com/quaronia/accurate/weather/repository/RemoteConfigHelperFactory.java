/*
 * Dagger factory for RemoteConfigHelper that calls its package-private constructor, so generated
 * code can build the helper from a FirebaseRemoteConfig provider.
 */
package com.quaronia.accurate.weather.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigHelperFactory implements Factory<RemoteConfigHelper> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigHelperFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigHelper get() {
    // Each call resolves the provider and returns a new helper, so fetched keys do not carry over
    // between helpers built here.
    return provideInstance(remoteConfigProvider);
  }

  public static RemoteConfigHelperFactory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigHelperFactory(remoteConfigProvider);
  }

  public static RemoteConfigHelper newInstance(FirebaseRemoteConfig remoteConfig) {
    return new RemoteConfigHelper(remoteConfig);
  }

  public static RemoteConfigHelper provideInstance(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigHelper(remoteConfigProvider.get());
  }
}
