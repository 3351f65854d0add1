package com.quaronia.accurate.weather.ui.common;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.quaronia.accurate.weather.callback.FragmentCallbacks;

public abstract class BaseFragment extends Fragment implements FragmentCallbacks {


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

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
