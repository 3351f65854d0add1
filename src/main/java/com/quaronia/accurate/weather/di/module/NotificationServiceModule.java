/*
 * Declares a subcomponent that injects NotificationService and binds its builder into the
 * AndroidInjector.Factory map under NotificationService.class. ServiceBindingModule keys the same
 * service, so only one of the two modules belongs in a component.
 */
package com.quaronia.accurate.weather.di.module;

import com.quaronia.accurate.weather.service.NotificationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                NotificationServiceModule.NotificationServiceSubcomponent.class
        }
)
public abstract class NotificationServiceModule {

    private NotificationServiceModule() {
    }

    @Subcomponent
    public interface NotificationServiceSubcomponent extends AndroidInjector<NotificationService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationService> {
        }
    }

    // The service instance seeds the builder before the subcomponent is built and injects it.
    @Binds
    @ClassKey(NotificationService.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(NotificationServiceSubcomponent.Builder builder);
}
