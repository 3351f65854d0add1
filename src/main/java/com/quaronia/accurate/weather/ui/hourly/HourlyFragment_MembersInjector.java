/*
 * Dagger members injector that fills the fragment's viewModelFactory field. injectMembers takes a
 * factory from the stored Provider on each call and writes it through the static
 * injectViewModelFactory. Callers that already hold a resolved factory can call that static method
 * directly. The fragment must be injected before it reads viewModelFactory, or it will find the
 * field unset.
 */
package com.quaronia.accurate.weather.ui.hourly;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HourlyFragment_MembersInjector implements MembersInjector<HourlyForecastFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HourlyFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<HourlyForecastFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new HourlyFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(HourlyForecastFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(HourlyForecastFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
