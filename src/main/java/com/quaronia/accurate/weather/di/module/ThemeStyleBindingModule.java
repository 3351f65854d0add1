/*
 * Each abstract method declares a Dagger-Android injector for one fragment. That fragment then
 * gets its fields from whichever graph includes this module.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.style.NotificationStyleFragment;
import com.quaronia.accurate.weather.ui.style.WidgetStyleFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the two tabs of the theme and style screen.
 */
@Module
public abstract class ThemeStyleBindingModule {

    @ContributesAndroidInjector
    abstract WidgetStyleFragment contributeWidgetStyleFragment();

    @ContributesAndroidInjector
    abstract NotificationStyleFragment contributeNotificationStyleFragment();
}
