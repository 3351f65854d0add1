/*
 * Declares the singleton Dagger graph of the app. The app instance is bound at build time, and the
 * listed modules supply bindings and Android injectors. The inject methods fill the fields of
 * objects that are created outside the graph. AndroidSupportInjectionModule provides the maps from
 * which activity, fragment and service injectors are looked up. The component has to be built with
 * the app before any of these objects can be injected.
 */
package com.quaronia.accurate.weather.di.component;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.di.module.ActivityBindingModule;
import com.quaronia.accurate.weather.di.module.AlertBindingModule;
import com.quaronia.accurate.weather.di.module.AppModule;
import com.quaronia.accurate.weather.di.module.FragmentBindingModule;
import com.quaronia.accurate.weather.di.module.HourlyBindingModule;
import com.quaronia.accurate.weather.di.module.ServiceBindingModule;
import com.quaronia.accurate.weather.di.module.SettingActivityModule;
import com.quaronia.accurate.weather.di.module.StormDetailActivityModule;
import com.quaronia.accurate.weather.di.module.ThemeStyleActivityModule;
import com.quaronia.accurate.weather.di.module.WeatherRadarActivityModule;
import com.quaronia.accurate.weather.service.brief.BriefingLoader;
import com.quaronia.accurate.weather.work.CheckPrecipitationWork;
import com.quaronia.accurate.weather.work.LocationPushWork;
import com.quaronia.accurate.weather.work.PeriodicTasksWork;
import com.quaronia.accurate.weather.work.RemoteUpdateWork;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app's object graph: the app module, the injectors of activities, fragments and services
 * (one variant of each pair of injector modules: the @ContributesAndroidInjector ones), and
 * direct injection of the app, the workers and the briefing loader.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        ActivityBindingModule.class,
        FragmentBindingModule.class,
        SettingActivityModule.class,
        StormDetailActivityModule.class,
        ThemeStyleActivityModule.class,
        WeatherRadarActivityModule.class,
        ServiceBindingModule.class,
        AlertBindingModule.class,
        HourlyBindingModule.class
})
public interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * Binding the app here lets any module method ask for App without a module having to
         * provide it.
         */
        @BindsInstance
        Builder application(App app);

        AppComponent build();
    }

    void inject(App app);

    // Members injection: each object is built elsewhere and passed in to have its injected fields
    // set. Any binding a field needs must be reachable from this component.
    void inject(RemoteUpdateWork work);

    void inject(CheckPrecipitationWork work);

    void inject(LocationPushWork work);

    void inject(PeriodicTasksWork work);

    void inject(BriefingLoader loader);
}
