/*
 * Declares a subcomponent that injects RadarDarkSkyFragment and binds its builder into the
 * AndroidInjector.Factory map under that class. RadarBindingModule also keys RadarDarkSkyFragment,
 * so installing both in one component duplicates the map key.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.radar.RadarDarkSkyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                RadarDetailFragmentModule.RadarDetailFragmentSubcomponent.class
        }
)
public abstract class RadarDetailFragmentModule {

    private RadarDetailFragmentModule() {
    }

    @Subcomponent
    public interface RadarDetailFragmentSubcomponent extends AndroidInjector<RadarDarkSkyFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RadarDarkSkyFragment> {
        }
    }

    // The fragment seeds the builder, and the built subcomponent injects it.
    @Binds
    @ClassKey(RadarDarkSkyFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(RadarDetailFragmentSubcomponent.Builder builder);

}
