package com.quaronia.accurate.weather.ui.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.quaronia.accurate.weather.callback.FragmentCallbacks;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks {

    /**
     * A fragment that its activity's injector binds gets its injected fields here, before it is
     * created.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        if (getActivity() instanceof HasSupportFragmentInjector) {
            AndroidInjector<Fragment> injector = ((HasSupportFragmentInjector) getActivity()).supportFragmentInjector();
            if (injector instanceof DispatchingAndroidInjector) {
                ((DispatchingAndroidInjector<Fragment>) injector).maybeInject(this);
            }
        }
        super.onAttach(context);
    }

    /**
     * Returns null when the host is not an AppCompatActivity, and also while the fragment is
     * detached.
     */
    protected final AppCompatActivity getAppCompatActivity() {
        if (getActivity() instanceof AppCompatActivity) {
            return (AppCompatActivity)getActivity();
        }
        return null;
    }

    protected final void finishActivity() {
        getActivity().finish();
    }

    /**
     * Zero means the fragment supplies no menu resource.
     */
    protected int getMenuResId() {
        return 0;
    }

    /**
     * Back-press rank a fragment may give itself (the splash does); nothing ranks by it yet.
     */
    protected int getPriority() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
