/*
 * Declares a subcomponent that injects RadarMapFragment and binds its builder into the
 * AndroidInjector.Factory map under RadarMapFragment.class. RadarBindingModule contributes an
 * injector for the same class, so the two cannot share a component.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.radar.RadarMapFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                RadarMapFragmentModule.RadarMapFragmentSubcomponent.class
        }
)
public abstract class RadarMapFragmentModule {

    private RadarMapFragmentModule() {
    }

    @Subcomponent
    public interface RadarMapFragmentSubcomponent extends AndroidInjector<RadarMapFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RadarMapFragment> {
        }
    }

    // The builder takes the fragment as its seed instance before building the subcomponent that
    // injects it.
    @Binds
    @ClassKey(RadarMapFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(RadarMapFragmentSubcomponent.Builder builder);

}
