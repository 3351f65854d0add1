/*
 * Each abstract method declares a Dagger-Android injector subcomponent for one activity. The
 * modules listed in the annotation are visible only inside that activity's injector and the
 * fragments it hosts.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchActivity;
import com.quaronia.accurate.weather.ui.indices.IndicesActivity;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.ui.setting.EditLocationActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the activities no activity module of their own binds. The home screen's injector
 * also holds those of its splash and weather pages.
 */
@Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector(modules = {MainActivityModule.class, MainFragmentModule.class})
    abstract HomeActivity contributeHomeActivity();

    @ContributesAndroidInjector
    abstract EditLocationActivity contributeEditLocationActivity();

    /**
     * CitySelectBindingModule's bindings are seen only by the city search screen and what it
     * hosts.
     */
    @ContributesAndroidInjector(modules = CitySelectBindingModule.class)
    abstract CitySearchActivity contributeSelectCityActivity();

    @ContributesAndroidInjector
    abstract IndicesActivity contributeIndicesActivity();
}
