/*
 * Holds typed references to the app bar, frame container and toolbar of the
 * activity_daily_forecast layout, and offers static factories that produce them. The inflate
 * overloads either take a parent and an attach flag or inflate with no parent at all. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the overloads that take one. bind wraps a view that was already inflated from the same
 * layout.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityDailyForecastBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityDailyForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout container, Toolbar toolbar) {
    // The superclass receives the component, the root view and the count of observed local fields
    // before any view field is assigned, so each final field is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout parameters are applied and the returned root
    // is not added to any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_daily_forecast, null, false, component);
  }

  public static ActivityDailyForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this abstract type, and the layout id selects a matching
    // implementation; the view must therefore come from activity_daily_forecast.
    return (ActivityDailyForecastBinding)ViewDataBinding.bind(component, view, R.layout.activity_daily_forecast);
  }
}
