/*
 * Declares MainActivitySubcomponent, whose injection target is SplashFragment, and binds its
 * Builder into the AndroidInjector.Factory map under SplashFragment.class so that fragment can be
 * injected when it asks.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.main.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                MainActivityModule.MainActivitySubcomponent.class})
public abstract class MainActivityModule {

    private MainActivityModule() {
    }

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashFragment> {
        }
    }

    // The map key is SplashFragment.class, so only that fragment reaches this subcomponent.
    @Binds
    @ClassKey(SplashFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(MainActivitySubcomponent.Builder builder);

}
