/*
 * Inflates or binds the activity_indices layout into a typed data-binding object that has no view
 * fields or variables of its own. Each short overload supplies DataBindingUtil's default component
 * and forwards to a deprecated overload that takes the component explicitly. That overload calls
 * ViewDataBinding with the R.layout.activity_indices id and casts the result to this type.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public abstract class ActivityIndicesBinding extends ViewDataBinding {

    /**
     * All three values go unchanged to ViewDataBinding, because there are no view references to
     * keep here.
     */
    protected ActivityIndicesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }


    @androidx.annotation.NonNull
    public static ActivityIndicesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
        );
    }


    @androidx.annotation.NonNull
    public static ActivityIndicesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent()
        );
    }


    /**
     * Wraps a view that is already inflated. The result is cast to this type, so the view is
     * expected to be the root of an activity_indices layout.
     */
    public static ActivityIndicesBinding bind(@androidx.annotation.NonNull View _view) {
        return bind(_view, DataBindingUtil.getDefaultComponent()
        );
    }


    @Deprecated

    @androidx.annotation.NonNull
    public static ActivityIndicesBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
            , @androidx.annotation.Nullable Object component
    ) {
        // root and attachToRoot go straight to the inflater. With attachToRoot false, the root
        // only supplies layout parameters and the caller adds the view itself.
        return (ActivityIndicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_indices, root, attachToRoot
                , component
        );
    }


    @Deprecated

    @androidx.annotation.NonNull
    public static ActivityIndicesBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable Object component
    ) {
        // Passes a null root and false for attaching, so the inflated view has no parent and gets
        // no layout parameters from one.
        return (ActivityIndicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_indices, null, false, component
        );
    }


    @Deprecated

    public static ActivityIndicesBinding bind(@androidx.annotation.NonNull View _view
            , @androidx.annotation.Nullable Object component
    ) {
        return (ActivityIndicesBinding) ViewDataBinding.bind(component, _view, R.layout.activity_indices
        );
    }


}
