/*
 * Holds typed references to four views of the fragment_minute_cast_forecast layout, all of them
 * classes from this app's widget package: an AnimatedImageView, a MinuteCastChartView and two
 * CustomTextViews. The protected constructor stores views that a concrete subclass has already
 * located, so callers use the public final fields instead of looking views up by id. Each static
 * inflate or bind overload ends in a ViewDataBinding call with the same layout id and casts the
 * result to this type.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.MinuteCastChartView;

public abstract class FragmentMinuteCastForecastBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final AnimatedImageView imgIcon;
    @androidx.annotation.NonNull
    public final MinuteCastChartView minuteCastChartView;
    @androidx.annotation.NonNull
    public final CustomTextView tvDuration;
    @androidx.annotation.NonNull
    public final CustomTextView tvPhrase;

    /**
     * tvDuration and tvPhrase are both CustomTextView, so a subclass must keep their argument
     * order or the two fields will hold each other's views. _localFieldCount passes straight
     * through to ViewDataBinding.
     */
    protected FragmentMinuteCastForecastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnimatedImageView imgIcon
        , MinuteCastChartView minuteCastChartView
        , CustomTextView tvDuration
        , CustomTextView tvPhrase
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.minuteCastChartView = minuteCastChartView;
        this.tvDuration = tvDuration;
        this.tvPhrase = tvPhrase;
    }

    @androidx.annotation.NonNull
    public static FragmentMinuteCastForecastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentMinuteCastForecastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (FragmentMinuteCastForecastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_minute_cast_forecast, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static FragmentMinuteCastForecastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentMinuteCastForecastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned tree is detached and its
        // root element's layout parameters are not applied.
        return (FragmentMinuteCastForecastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_minute_cast_forecast, null, false, component);
    }

    public static FragmentMinuteCastForecastBinding bind(@androidx.annotation.NonNull View view) {
        // Builds the binding around an existing view from this layout, using the default
        // component, rather than inflating anything.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMinuteCastForecastBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (FragmentMinuteCastForecastBinding)ViewDataBinding.bind(component, view, R.layout.fragment_minute_cast_forecast);
    }
}
