package com.quaronia.accurate.weather.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import e.l.e_2;

import g.a.c_2;

public final class RemoteConfigHelperFactory implements e_2<RemoteConfigHelper> {
  private final c_2<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigHelperFactory(c_2<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigHelper get() {
    return provideInstance(remoteConfigProvider);
  }

  public static RemoteConfigHelperFactory create(
      c_2<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigHelperFactory(remoteConfigProvider);
  }

  /**
   * For callers that already hold a FirebaseRemoteConfig.
   */
  public static RemoteConfigHelper newInstance(FirebaseRemoteConfig remoteConfig) {
    return new RemoteConfigHelper(remoteConfig);
  }

  public static RemoteConfigHelper provideInstance(
      c_2<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigHelper(remoteConfigProvider.get());
  }
}
