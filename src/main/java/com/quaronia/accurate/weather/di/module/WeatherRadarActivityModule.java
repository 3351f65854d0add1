/*
 * Declares a subcomponent that injects WeatherRadarActivity and binds its builder into the
 * AndroidInjector.Factory map under that class. The subcomponent installs RadarBindingModule, so
 * the injectors for the three radar fragments are children of this activity's subcomponent and can
 * use its bindings.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.radar.WeatherRadarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                WeatherRadarActivityModule.WeatherRadarActivitySubcomponent.class
        }
)
public abstract class WeatherRadarActivityModule {

    private WeatherRadarActivityModule() {
    }

    @Subcomponent(modules = RadarBindingModule.class)
    public interface WeatherRadarActivitySubcomponent extends AndroidInjector<WeatherRadarActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WeatherRadarActivity> {
        }
    }

    // The activity seeds the builder, and the built subcomponent injects it.
    @Binds
    @ClassKey(WeatherRadarActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(WeatherRadarActivitySubcomponent.Builder builder);
}
