/*
 * Inflates or binds the fragment_edit_location layout into a typed binding that keeps four views
 * and two bindable variables: an edit-location view model and an
 * EditLocationFragment.LocationActionListener. The public overloads supply DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.fragment_edit_location and cast the result. Both variables are written through abstract
 * setters that a concrete subclass implements, and only the view model has a getter here.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.setting.EditLocationFragment;

/**
 * Base binding for the fragment_edit_location layout. It exposes the ad container, the recycler
 * view and the two location texts, and holds the bindable viewModel and listener.
 */
public abstract class FragmentEditLocationBinding extends ViewDataBinding {

    /**
     * Parameters are assigned to the fields in the order they are declared. The two TextView
     * parameters share a type, so swapping tvCurrentLocation and tvSelectedLocation would still
     * compile but would put each text in the other field.
     */
    protected FragmentEditLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout adContainer
            , RecyclerView recyclerView
            , TextView tvCurrentLocation
            , TextView tvSelectedLocation
    ) {
        // Forwards the component, root and tracked-field count to ViewDataBinding before the view
        // references are stored.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvSelectedLocation = tvSelectedLocation;
    }

    // views
    @androidx.annotation.NonNull
    public final FrameLayout adContainer;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final TextView tvCurrentLocation;
    @androidx.annotation.NonNull
    public final TextView tvSelectedLocation;
    // variables
    @androidx.databinding.Bindable
    protected com.quaronia.accurate.weather.ui.setting.EditLocationViewModel viewModel;

    /**
     * Abstract, so storing the value and applying it to the views is left to the concrete
     * subclass. Null is permitted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.quaronia.accurate.weather.ui.setting.EditLocationViewModel ViewModel);

    @androidx.annotation.Nullable
    public com.quaronia.accurate.weather.ui.setting.EditLocationViewModel getViewModel() {
        // Reads the field directly, returning null when no view model has been set.
        return viewModel;
    }

    /**
     * Receives the taps on the shown-location row and on the add-a-city button.
     */
    @androidx.databinding.Bindable
    protected EditLocationFragment.LocationActionListener mListener;

    /**
     * Abstract like setViewModel. No getter is declared for mListener, so the value is read only
     * through the protected field.
     */
    public abstract void setListener(@androidx.annotation.Nullable EditLocationFragment.LocationActionListener listener);


    @androidx.annotation.NonNull
    public static FragmentEditLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable
            ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
        );
    }


    @androidx.annotation.NonNull
    public static FragmentEditLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent()
        );
    }


    /**
     * The returned object is cast to this type, so the view should be the root of a
     * fragment_edit_location layout.
     */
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
        // root and attachToRoot go unchanged to the inflater. With attachToRoot false, root only
        // provides layout parameters.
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
        // A null root with no attaching yields a parentless view, and the fragment returns it for
        // the framework to add.
        return (FragmentEditLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_location, null, false, component
        );
    }


    @Deprecated

    public static FragmentEditLocationBinding bind(@androidx.annotation.NonNull View _view
            , @androidx.annotation.Nullable Object component
    ) {
        // Looks up the binding for the given view under the fragment_edit_location id using the
        // supplied component, then casts it.
        return (FragmentEditLocationBinding) ViewDataBinding.bind(component, _view, R.layout.fragment_edit_location
        );
    }


}
