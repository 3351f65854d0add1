/*
 * Gives typed access to the loading indicator and the RecyclerView of the fragment_daily_forecast
 * layout. Instances come from the inflate overloads or from bind on an existing view. The
 * overloads without a component fill in DataBindingUtil's default one and defer to the overloads
 * that take it, which call into ViewDataBinding with the fragment_daily_forecast layout id.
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
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentDailyForecastBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentDailyForecastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView loadingView, RecyclerView recyclerView) {
    // Both fields are final, so these assignments fix which views the binding points to for its
    // whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; in that case no parent layout parameters are applied and attachToRoot has
    // no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_forecast, null, false, component);
  }

  public static FragmentDailyForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_daily_forecast hierarchy, and the cast
    // narrows the result to this abstract type.
    return (FragmentDailyForecastBinding)ViewDataBinding.bind(component, view, R.layout.fragment_daily_forecast);
  }
}
