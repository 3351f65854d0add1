/*
 * Has Dagger create a subcomponent injector for HourlyForecastFragment, keyed in the
 * AndroidInjector map by that class.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.hourly.HourlyForecastFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HourlyBindingModule {
    @ContributesAndroidInjector
    abstract HourlyForecastFragment contributeHourlyFragment();
}
