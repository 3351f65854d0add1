/*
 * Declares a subcomponent that injects StormDetailActivity and binds its builder into the
 * AndroidInjector.Factory map under that class. The subcomponent installs
 * StormDetailBindingModule, so that module's bindings exist only inside this subcomponent and can
 * draw on the activity's graph and its parents.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.storm.StormDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                StormDetailActivityModule.StormDetailActivitySubcomponent.class
        }
)
public abstract class StormDetailActivityModule {

    private StormDetailActivityModule() {
    }

    @Subcomponent(modules = {
            StormDetailBindingModule.class
    })
    public interface StormDetailActivitySubcomponent extends AndroidInjector<StormDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StormDetailActivity> {
        }
    }

    // The activity seeds the builder before the subcomponent is built and injects it.
    @Binds
    @ClassKey(StormDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(StormDetailActivitySubcomponent.Builder builder);

}
