/*
 * Sets the view model factory on a NotificationStyleFragment. injectMembers takes one factory from
 * the Dagger Provider on each call and writes it straight into the fragment's package-private
 * field through injectViewModelFactory.
 */
package com.quaronia.accurate.weather.ui.style;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationStyleFragment_MembersInjector implements MembersInjector<NotificationStyleFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NotificationStyleFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NotificationStyleFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NotificationStyleFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(NotificationStyleFragment instance) {
    // get is called once per injection; whether fragments share one factory depends on how the
    // provider is bound.
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static void injectViewModelFactory(NotificationStyleFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
