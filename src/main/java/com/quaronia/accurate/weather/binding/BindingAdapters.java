/*
 * Static adapters that connect data binding to SwipeRefreshLayout and TextView. The listener
 * adapter, setRefreshing and isRefreshing together form a two-way binding of the refreshing state:
 * a pull runs the bound handler, onChange tells binding to read isRefreshing, and setRefreshing
 * writes a new value back.
 */
package com.quaronia.accurate.weather.binding;

import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.databinding.InverseBindingListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's binding adapters, as its bindings call them.
 */
public class BindingAdapters {

    /**
     * Private, since the class only holds static methods.
     */
    private BindingAdapters() {
    }

    /**
     * Runs the bound refresh handler on a pull, then reports the changed refreshing state back.
     */
    public static void setOnRefreshListener(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener,
                                            InverseBindingListener refreshingAttrChanged) {
        view.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
            // Runs after the handler, so the inverse binding reads whatever state the handler
            // left; either callback may be null and is then skipped.
            if (refreshingAttrChanged != null) {
                refreshingAttrChanged.onChange();
            }
        });
    }

    public static void setRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        // The guard turns a write of the value just read from the view into a no-op.
        if (view.isRefreshing() != refreshing) {
            view.setRefreshing(refreshing);
        }
    }

    /**
     * Getter that the inverse binding calls after onChange fires.
     */
    public static boolean isRefreshing(SwipeRefreshLayout view) {
        return view.isRefreshing();
    }

    public static void setTextColor(TextView view, @ColorInt int color) {
        view.setTextColor(color);
    }
}
