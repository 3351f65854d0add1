/*
 * Inflates or attaches the activity_daily_detail layout and exposes its two FrameLayout views,
 * container and lyRoot, as final fields that are fixed at construction. The static inflate and
 * bind overloads all funnel into ViewDataBinding entry points with that layout id. When the caller
 * gives no component, they fill in DataBindingUtil's default component. The concrete binding class
 * that ViewDataBinding picks for the layout does the actual view lookup.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public abstract class ActivityDailyDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout lyRoot;

    /**
     * Views arrive already located by the concrete binding. This constructor hands the component,
     * root and field count to ViewDataBinding and then stores the two views as given.
     */
    protected ActivityDailyDetailBinding(Object _bindingComponent,
                                         View _root,
                                         int _localFieldCount,
                                         FrameLayout container,
                                         FrameLayout lyRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.lyRoot = lyRoot;
    }

    @NonNull
    public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // The layout id decides which binding class inflateInternal builds. With attachToRoot true
        // the new views are added to root; with false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is the same as the four-argument form with no parent, so the inflated root gets no
        // layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_detail, null, false, component);
    }

    public static ActivityDailyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDailyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_daily_detail layout; a binding for
        // another layout fails the cast with ClassCastException.
        return (ActivityDailyDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_daily_detail);
    }
}
