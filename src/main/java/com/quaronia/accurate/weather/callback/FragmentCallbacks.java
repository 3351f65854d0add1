package com.quaronia.accurate.weather.callback;

/**
 * What a hosting activity asks of its fragments.
 */
public interface FragmentCallbacks {

    /**
     * Returns true when the fragment has handled the back press itself.
     */
    boolean onBackPressed();
}
