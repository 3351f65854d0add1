/*
 * Holds a value for as long as one fragment lives, and drops it and its listener when that
 * fragment's manager reports the fragment destroyed.
 */
package com.quaronia.accurate.weather.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentScopedHolder<T> {
    private T value;

    public FragmentScopedHolder(Fragment fragment, T value) {
        // The fragment must already be attached to a manager, because the manager is used right
        // away.
        final FragmentManager fragmentManager = fragment.getFragmentManager();
    // Passing false limits the callback to fragments of this manager itself, not their children;
    // the identity check below ignores every other fragment.
    fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        // Drop the value and stop listening once the owning fragment reports this event
        if (fragment == f) {
          FragmentScopedHolder.this.value = null;
          fragmentManager.unregisterFragmentLifecycleCallbacks(this);
        }
      }
    },false);
        this.value = value;
    }

    /**
     * Returns null once the fragment has been destroyed.
     */
    public T getValue() {
        return value;
    }
}
