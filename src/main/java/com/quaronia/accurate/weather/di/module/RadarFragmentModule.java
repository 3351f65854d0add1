/*
 * Declares a subcomponent that injects RadarFragment and publishes its builder in the
 * AndroidInjector.Factory map under RadarFragment.class. RadarBindingModule keys the same
 * fragment, so a component can hold only one of the two.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.radar.RadarFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                RadarFragmentModule.RadarFragmentSubcomponent.class
        }
)
public abstract class RadarFragmentModule {

    private RadarFragmentModule() {
    }

    @Subcomponent
    public interface RadarFragmentSubcomponent extends AndroidInjector<RadarFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RadarFragment> {
        }
    }

    // A lookup by RadarFragment.class yields this builder, ready to be seeded with the fragment.
    @Binds
    @ClassKey(RadarFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(RadarFragmentSubcomponent.Builder builder);

}
