/*
 * Dagger members injector that fetches the view model factory from its provider on each
 * injectMembers call and writes it into WeatherFragment's package-private viewModelFactory field.
 */
package com.quaronia.accurate.weather.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WeatherFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeatherFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WeatherFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // A fresh get() per injection, so the provider decides whether pages share one factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WeatherFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
