package com.quaronia.accurate.weather.ui.indices;

import android.os.Bundle;

import androidx.annotation.q0;
import androidx.fragment.app.Fragment;

import com.quaronia.accurate.weather.ui.common.BaseActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.k_2;

/**
 * Hosts fragments that receive their dependencies from the injected dispatcher.
 */
public class IndicesActivity extends BaseActivity implements k_2 {

    @g.a.a_2
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Override
    public dagger.android.d_2<Fragment> g() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
