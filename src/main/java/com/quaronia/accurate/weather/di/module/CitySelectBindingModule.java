package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CitySelectBindingModule {

    /**
     * Keys CitySearchFragment, as CitySelectFragmentModule does; install only one per component.
     */
    @ContributesAndroidInjector
    abstract CitySearchFragment contributeCitySelectFragment();

}
