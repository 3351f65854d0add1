package com.quaronia.accurate.weather.ui.main;

import androidx.lifecycle.ViewModelProvider;

import e.g_2;

import g.a.c_2;

/**
 * Copies a factory into WeatherFragment.viewModelFactory. This must run before onViewCreated reads
 * the field.
 */
public final class WeatherFragmentMembersInjector implements g_2<WeatherFragment> {
  private final c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WeatherFragmentMembersInjector(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<WeatherFragment> create(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WeatherFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // Each injection takes a fresh value from the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WeatherFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
