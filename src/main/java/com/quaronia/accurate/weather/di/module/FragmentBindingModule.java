/*
 * Each abstract method declares a Dagger-Android injector for one fragment. This module sits on
 * the app component, so these injectors are children of the app graph. The fragments they inject
 * therefore get app-wide bindings only, never bindings from a host activity's own modules.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.daily.DailyForecastFragment;
import com.quaronia.accurate.weather.ui.main.MainFragment;
import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;
import com.quaronia.accurate.weather.ui.setting.EditLocationFragment;
import com.quaronia.accurate.weather.ui.setting.SettingFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the fragments with injected fields that no other module binds; any injecting
 * activity that hosts one of them can inject it.
 */
@Module
public abstract class FragmentBindingModule {

    @ContributesAndroidInjector
    abstract MainFragment contributeMainFragment();

    @ContributesAndroidInjector
    abstract DrawerSettingFragment contributeDrawerSettingFragment();

    @ContributesAndroidInjector
    abstract SettingFragment contributeSettingFragment();

    @ContributesAndroidInjector
    abstract EditLocationFragment contributeEditLocationFragment();

    @ContributesAndroidInjector
    abstract DailyForecastFragment contributeDailyForecastFragment();
}
