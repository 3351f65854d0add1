/*
 * Runs Dagger's activity injection ahead of AppCompatActivity's onCreate whenever the application
 * exposes an activity injector. Subclasses can therefore use their @Inject fields from their own
 * onCreate onward.
 */
package com.quaronia.accurate.weather.ui.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * Base of the app's screens. An activity the app component binds gets its injected fields before
 * it is created; others are left as they are.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getApplication() instanceof HasActivityInjector) {
            AndroidInjector<Activity> injector = ((HasActivityInjector) getApplication()).activityInjector();
            // maybeInject returns false and leaves the fields unset for an activity with no
            // injector bound, where inject would throw.
            if (injector instanceof DispatchingAndroidInjector) {
                ((DispatchingAndroidInjector<Activity>) injector).maybeInject(this);
            }
        }
        // Injection comes first so that fragments restored inside super.onCreate can already reach
        // injected members.
        super.onCreate(savedInstanceState);
    }
}
