package com.quaronia.accurate.weather.ui.hourly;

import androidx.lifecycle.e0;

import e.g_2;

import g.a.c_2;

/**
 * Fills the view model factory into HourlyForecastFragment. The field is assigned directly, so it
 * must stay visible to this package.
 */
public final class HourlyFragment_MembersInjector implements g_2<HourlyForecastFragment> {

    private final c_2<e0.b_2> viewModelFactoryProvider;

    public HourlyFragment_MembersInjector(c_2<e0.b_2> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<HourlyForecastFragment> create(
            c_2<e0.b_2> viewModelFactoryProvider) {
        return new HourlyFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(HourlyForecastFragment instance, e0.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(HourlyForecastFragment instance) {
        // A fresh value is read from the provider on every injection; nothing is cached in this
        // injector.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
