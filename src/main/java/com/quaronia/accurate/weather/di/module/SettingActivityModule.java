/*
 * Declares a subcomponent that injects SettingActivity and binds its Builder into the
 * AndroidInjector.Factory map under SettingActivity.class. A dispatching injector finds the
 * builder there, seeds it with the activity and builds the injector.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.ui.setting.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                SettingActivityModule.SettingActivitySubcomponent.class}
)
public abstract class SettingActivityModule {

    private SettingActivityModule() {
    }

    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingActivity> {
        }
    }

    // Keyed by SettingActivity.class, so only that activity type reaches this subcomponent.
    @Binds
    @ClassKey(SettingActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(SettingActivitySubcomponent.Builder builder);

}
