/*
 * Declares a subcomponent that injects ThemeStyleActivity and binds its builder into the
 * AndroidInjector.Factory map under that class. The subcomponent installs ThemeStyleBindingModule,
 * so that module's bindings live only inside this activity's subcomponent and can use the parent
 * graph.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.style.ThemeStyleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                ThemeStyleActivityModule.ThemeStyleActivitySubcomponent.class
        }
)

public abstract class ThemeStyleActivityModule {

    private ThemeStyleActivityModule() {
    }

    @Subcomponent(modules = {
            ThemeStyleBindingModule.class
    })
    public interface ThemeStyleActivitySubcomponent extends AndroidInjector<ThemeStyleActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ThemeStyleActivity> {
        }
    }

    // A lookup by ThemeStyleActivity.class returns this builder, which is seeded with the activity
    // and then builds the injector.
    @Binds
    @ClassKey(ThemeStyleActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(ThemeStyleActivitySubcomponent.Builder builder);

}
