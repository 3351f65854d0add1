/*
 * Declares a subcomponent that injects DailyWeatherService and registers its builder in the
 * AndroidInjector.Factory map under DailyWeatherService.class. ServiceBindingModule keys the same
 * class through @ContributesAndroidInjector, so a component can include only one of the two.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.service.brief.DailyWeatherService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                DailyWeatherServiceModule.DailyWeatherServiceSubcomponent.class
        }
)
public abstract class DailyWeatherServiceModule {

    private DailyWeatherServiceModule() {
    }

    @Subcomponent
    public interface DailyWeatherServiceSubcomponent extends AndroidInjector<DailyWeatherService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DailyWeatherService> {
        }
    }

    // The builder takes the service as its seed instance before building the subcomponent that
    // injects it.
    @Binds
    @ClassKey(DailyWeatherService.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(DailyWeatherServiceSubcomponent.Builder builder);
}
