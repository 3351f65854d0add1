/*
 * Binds the fragment_style_widget layout, whose only exposed view is a RecyclerView. Inflation
 * goes through inflateInternal and wrapping an existing view goes through ViewDataBinding's bind,
 * both keyed by this layout id. The overloads without a component pass DataBindingUtil's default.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;

public abstract class FragmentStyleWidgetBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Passes the component, root and tracked observable-field count to ViewDataBinding, then
     * stores the list view that a subclass resolved from the layout.
     */
    protected FragmentStyleWidgetBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentStyleWidgetBinding bind(@NonNull View view) {
        // Wraps an already inflated view; the cast in bindWithComponent means it has to come from
        // fragment_style_widget.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStyleWidgetBinding bindWithComponent(@NonNull View view,
                                                               @Nullable Object component) {
        return (FragmentStyleWidgetBinding) bind(component, view, R.layout.fragment_style_widget);
    }

    @NonNull
    public static FragmentStyleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned view is detached until it is added to a
        // container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStyleWidgetBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the list is added to root immediately; if false, root only
        // supplies layout parameters.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStyleWidgetBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_style_widget, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStyleWidgetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_style_widget, null, false, component);
    }
}
