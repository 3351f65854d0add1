/*
 * Contributes subcomponent injectors for LocNotificationService, NotificationService and
 * DailyWeatherService. Each of these classes is also keyed by its own subcomponent module, so a
 * component can include this module or those, but not both.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.service.LocNotificationService;
import com.quaronia.accurate.weather.service.NotificationService;
import com.quaronia.accurate.weather.service.brief.DailyWeatherService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceBindingModule {
    @ContributesAndroidInjector
    abstract LocNotificationService contributeLocNotificationService();

    @ContributesAndroidInjector
    abstract NotificationService contributeNotificationService();

    @ContributesAndroidInjector
    abstract DailyWeatherService contributeDailyWeatherService();
}
