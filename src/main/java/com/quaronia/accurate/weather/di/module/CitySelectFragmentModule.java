/*
 * Declares a subcomponent that injects CitySearchFragment and publishes its builder as the
 * AndroidInjector.Factory for that class. A dispatching injector finds it there when the fragment
 * asks to be injected.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.cityselect.CitySearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Covers CitySearchFragment like CitySelectBindingModule; installing both in one component
 * duplicates the map key and the graph fails to build.
 */
@Module(
        subcomponents = {
                CitySelectFragmentModule.CitySelectFragmentSubcomponent.class})
public abstract class CitySelectFragmentModule {

    // The module holds only abstract bindings, so it is never instantiated.
    private CitySelectFragmentModule() {
    }

    @Subcomponent
    public interface CitySelectFragmentSubcomponent extends AndroidInjector<CitySearchFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CitySearchFragment> {
        }
    }

    // The map entry is the builder itself, typed as the generic factory that the map stores, so a
    // lookup by CitySearchFragment.class returns a builder ready to be seeded with the fragment.
    @Binds
    @ClassKey(CitySearchFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(CitySelectFragmentSubcomponent.Builder builder);

}
