/*
 * Registers AlertSubcomponent as the injector for AlertFragment by binding its Builder into the
 * AndroidInjector.Factory map under AlertFragment.class. AlertBindingModule keys the same class,
 * so a component may install only one of the two.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.alert.AlertFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                AlertSubcomponentModule.AlertSubcomponent.class})
public abstract class AlertSubcomponentModule {

    private AlertSubcomponentModule() {
    }

    @Subcomponent
    public interface AlertSubcomponent extends AndroidInjector<AlertFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertFragment> {
        }
    }

    @Binds
    @ClassKey(AlertFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(AlertSubcomponent.Builder builder);

}
