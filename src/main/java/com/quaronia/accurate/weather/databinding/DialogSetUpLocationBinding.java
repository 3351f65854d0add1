/*
 * Inflates or binds the dialog_set_up_location layout into a typed binding that holds its
 * checkbox, its location text view and a bindable setup-location view model. The short factory
 * overloads supply DataBindingUtil's default component and delegate to deprecated overloads. Those
 * overloads call ViewDataBinding with the layout id and cast the result. The view model is written
 * through the abstract setViewModel, which a concrete subclass implements, and is read back
 * through getViewModel.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class DialogSetUpLocationBinding extends ViewDataBinding {

    /**
     * The views arrive already resolved from the inflated hierarchy and are stored in final
     * fields, so they stay fixed for the life of the binding.
     */
    protected DialogSetUpLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkboxNoTip
            , CustomTextView tvLocation
    ) {
        // Must run first, as Java requires, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.checkboxNoTip = checkboxNoTip;
        this.tvLocation = tvLocation;
    }

    // views
    @androidx.annotation.NonNull
    public final CheckBox checkboxNoTip;
    @androidx.annotation.NonNull
    public final CustomTextView tvLocation;
    // variables
    @androidx.databinding.Bindable
    protected com.quaronia.accurate.weather.ui.setting.setuplocation.SetupLocationViewModel viewModel;

    /**
     * Abstract, so the concrete subclass decides how the value is stored and applied. A null
     * argument is allowed by the annotation.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.quaronia.accurate.weather.ui.setting.setuplocation.SetupLocationViewModel ViewModel);

    @androidx.annotation.Nullable
    public com.quaronia.accurate.weather.ui.setting.setuplocation.SetupLocationViewModel getViewModel() {
        // Returns the field as it currently stands, so the result is null before any view model
        // has been stored.
        return viewModel;
    }


    @androidx.annotation.NonNull
    public static DialogSetUpLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
        );
    }


    @androidx.annotation.NonNull
    public static DialogSetUpLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent()
        );
    }


    /**
     * Uses the default component, and the result is cast to this type, so the view should be the
     * root of a dialog_set_up_location layout.
     */
    public static DialogSetUpLocationBinding bind(@androidx.annotation.NonNull View _view) {
        return bind(_view, DataBindingUtil.getDefaultComponent()
        );
    }


    @Deprecated

    @androidx.annotation.NonNull
    public static DialogSetUpLocationBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
            , @androidx.annotation.Nullable Object component
    ) {
        return (DialogSetUpLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_set_up_location, root, attachToRoot
                , component
        );
    }


    @Deprecated

    @androidx.annotation.NonNull
    public static DialogSetUpLocationBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable Object component
    ) {
        // Passes a null root and false for attaching, leaving the caller to add the detached
        // dialog view wherever it is shown.
        return (DialogSetUpLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_set_up_location, null, false, component
        );
    }


    @Deprecated

    public static DialogSetUpLocationBinding bind(@androidx.annotation.NonNull View _view
            , @androidx.annotation.Nullable Object component
    ) {
        return (DialogSetUpLocationBinding) ViewDataBinding.bind(component, _view, R.layout.dialog_set_up_location
        );
    }


}
