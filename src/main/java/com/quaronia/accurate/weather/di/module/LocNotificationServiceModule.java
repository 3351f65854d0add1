/*
 * Declares a subcomponent that injects LocNotificationService and registers its builder in the
 * AndroidInjector.Factory map under LocNotificationService.class. ServiceBindingModule also
 * contributes an injector for this class, so a component may include only one of the two modules.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.service.LocNotificationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                LocNotificationServiceModule.LocNotificationServiceSubcomponent.class
        }
)
public abstract class LocNotificationServiceModule {

    private LocNotificationServiceModule() {
    }

    @Subcomponent
    public interface LocNotificationServiceSubcomponent extends AndroidInjector<LocNotificationService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LocNotificationService> {
        }
    }

    // A lookup by LocNotificationService.class returns this builder, which is seeded with the
    // running service and then builds the injector.
    @Binds
    @ClassKey(LocNotificationService.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(LocNotificationServiceSubcomponent.Builder builder);
}
