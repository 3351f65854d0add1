/*
 * Builds the Dagger graph with the app bound as an instance, then injects the app before returning
 * it, so the app's fields are set by the time the caller holds the component.
 */
package com.quaronia.accurate.weather.di;

import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.di.component.AppComponent;
import com.quaronia.accurate.weather.di.component.DaggerAppComponent;

/**
 * Builds the app component for the app and injects the app's own fields with it.
 */
public class AppComponentFactory {

    private AppComponentFactory() {
    }

    public static AppComponent create(App app) {
        AppComponent appComponent = DaggerAppComponent.builder()
                .application(app)
                .build();
        appComponent.inject(app);
        return appComponent;
    }
}
