package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;

/**
 * Base binding for the fragment_edit_location layout. It exposes the ad container and the recycler
 * view, and holds the bindable viewModel.
 */
public abstract class FragmentEditLocationBinding extends ViewDataBinding {

    protected FragmentEditLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout adContainer
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // View references are final, assigned once from the bound layout.
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }

    // views
    @androidx.annotation.NonNull
    public final FrameLayout adContainer;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    // variables
    @androidx.databinding.Bindable
    protected com.quaronia.accurate.weather.ui.setting.editlocation.EditLocationViewModel viewModel;

    /**
     * A subclass implements the setter. getViewModel returns null until it has been called.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.quaronia.accurate.weather.ui.setting.editlocation.EditLocationViewModel ViewModel);

    @androidx.annotation.Nullable
    public com.quaronia.accurate.weather.ui.setting.editlocation.EditLocationViewModel getViewModel() {
        return viewModel;
    }


    @androidx.annotation.NonNull
    public static FragmentEditLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
            ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
        );
    }


    @androidx.annotation.NonNull
    public static FragmentEditLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent()
        );
    }


    public static FragmentEditLocationBinding bind(@androidx.annotation.NonNull View _view) {
        return bind(_view, DataBindingUtil.getDefaultComponent()
        );
    }


    @Deprecated

    @androidx.annotation.NonNull
    public static FragmentEditLocationBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
            , @androidx.annotation.Nullable Object component
    ) {
        // The cast throws ClassCastException if the layout is not bound to a
        // FragmentEditLocationBinding.
        return (FragmentEditLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_location, root, attachToRoot
                , component
        );
    }


    @Deprecated

    @androidx.annotation.NonNull
    public static FragmentEditLocationBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater
            , @androidx.annotation.Nullable Object component
    ) {
        // A null parent with attachToRoot false returns a detached root view.
        return (FragmentEditLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_location, null, false, component
        );
    }


    @Deprecated

    public static FragmentEditLocationBinding bind(@androidx.annotation.NonNull View _view
            , @androidx.annotation.Nullable Object component
    ) {
        // Binds a view already inflated from fragment_edit_location.
        return (FragmentEditLocationBinding) ViewDataBinding.bind(component, _view, R.layout.fragment_edit_location
        );
    }


}
