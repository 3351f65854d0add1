/*
 * Exposes typed handles to the three views of the activity_open_permission_tip layout, plus static
 * factories that build a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Every bind overload ends in
 * ViewDataBinding.bind. Callers therefore get whatever concrete subclass the data binding library
 * creates for the layout, typed as this abstract class. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public abstract class ActivityOpenPermissionTipBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView imgFinger;
    @androidx.annotation.NonNull
    public final FrameLayout lyRoot;
    @androidx.annotation.NonNull
    public final ImageView switchCompat;

    /**
     * Only subclasses call this, after they have already located the views. The component, root
     * and observed-field count go to ViewDataBinding unchanged, and each view is stored once in
     * its final field.
     */
    protected ActivityOpenPermissionTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgFinger
        , FrameLayout lyRoot
        , ImageView switchCompat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFinger = imgFinger;
        this.lyRoot = lyRoot;
        this.switchCompat = switchCompat;
    }

    @androidx.annotation.NonNull
    public static ActivityOpenPermissionTipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityOpenPermissionTipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ActivityOpenPermissionTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_permission_tip, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ActivityOpenPermissionTipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityOpenPermissionTipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, so the caller must add
        // the binding's root view to the hierarchy itself.
        return (ActivityOpenPermissionTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_permission_tip, null, false, component);
    }

    public static ActivityOpenPermissionTipBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenPermissionTipBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ActivityOpenPermissionTipBinding)ViewDataBinding.bind(component, view, R.layout.activity_open_permission_tip);
    }
}
