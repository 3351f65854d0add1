package com.quaronia.accurate.weather;

import com.quaronia.accurate.weather.di.component.AppComponent;

import java.lang.reflect.Proxy;
import java.util.function.Consumer;

/**
 * The app as the background-job tests run it: a test may fill the fields that the app component
 * injects into a job itself; every other component call goes to the real component.
 */
public class JobsTestApp extends TestApp {

    public static Consumer<Object> injector;

    @Override
    public AppComponent getAppComponent() {
        AppComponent real = super.getAppComponent();
        if (injector == null) {
            return real;
        }
        return (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
                new Class<?>[]{AppComponent.class}, (proxy, method, args) -> {
                    if (method.getName().equals("inject") && args != null && args.length == 1) {
                        injector.accept(args[0]);
                        return null;
                    }
                    return method.invoke(real, args);
                });
    }
}
