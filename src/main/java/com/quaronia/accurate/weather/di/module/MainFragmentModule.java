/*
 * Declares a subcomponent that injects WeatherFragment and publishes its builder as the
 * AndroidInjector.Factory for WeatherFragment.class. This is the entry a dispatching injector uses
 * when that fragment requests injection.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.main.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                MainFragmentModule.MainFragmentSubcomponent.class})

public abstract class MainFragmentModule {

    private MainFragmentModule() {
    }

    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<WeatherFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WeatherFragment> {
        }
    }

    // The builder is seeded with the fragment and then builds the subcomponent that fills its
    // injected members.
    @Binds
    @ClassKey(WeatherFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(MainFragmentSubcomponent.Builder builder);
}
