/*
 * Registers HourlySubcomponent as the injector for HourlyForecastFragment by binding its Builder
 * into the AndroidInjector.Factory map under that class. HourlyBindingModule keys the same
 * fragment, so installing both in one component breaks the graph.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.hourly.HourlyForecastFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                HourlySubcomponentModule.HourlySubcomponent.class})
public abstract class HourlySubcomponentModule {

    private HourlySubcomponentModule() {
    }

    @Subcomponent
    public interface HourlySubcomponent extends AndroidInjector<HourlyForecastFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HourlyForecastFragment> {
        }
    }

    // The fragment is handed to the builder as its seed instance, and the built subcomponent
    // injects it.
    @Binds
    @ClassKey(HourlyForecastFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(HourlySubcomponent.Builder builder);

}
