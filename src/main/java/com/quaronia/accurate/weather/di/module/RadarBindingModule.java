/*
 * Contributes injectors for the three radar fragments. WeatherRadarActivityModule installs this
 * module in its activity subcomponent, so each fragment's subcomponent is a child of that
 * activity's and can use its bindings.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.radar.RadarDarkSkyFragment;
import com.quaronia.accurate.weather.ui.radar.RadarFragment;
import com.quaronia.accurate.weather.ui.radar.RadarMapFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class RadarBindingModule {
    @ContributesAndroidInjector
    abstract RadarFragment contributeRadarFragment();

    @ContributesAndroidInjector
    abstract RadarDarkSkyFragment contributeRadarDetailFragment();

    @ContributesAndroidInjector
    abstract RadarMapFragment contributeRadarMapFragment();
}
