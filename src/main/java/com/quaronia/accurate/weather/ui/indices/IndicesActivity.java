/*
 * Activity that returns its injected DispatchingAndroidInjector as the support-fragment injector,
 * so fragments hosted here request Dagger injection through it. onCreate adds nothing beyond
 * BaseActivity. The field must be filled before any fragment asks for injection.
 */
package com.quaronia.accurate.weather.ui.indices;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quaronia.accurate.weather.ui.common.BaseActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class IndicesActivity extends BaseActivity implements HasSupportFragmentInjector {

    @javax.inject.Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
