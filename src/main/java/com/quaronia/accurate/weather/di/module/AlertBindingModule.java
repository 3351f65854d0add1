/*
 * Has Dagger create a subcomponent injector for AlertFragment and register it in the
 * AndroidInjector map under that class.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.alert.AlertFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AlertBindingModule {
    @ContributesAndroidInjector
    abstract AlertFragment contributeAlertFragment();
}
