/*
 * Binding for the activity_hourly_forecast layout, exposing its app bar, toolbar and FrameLayout
 * container as fields and declaring no bindable variables. inflate creates the views from that
 * layout, while bind wraps views already inflated from it. The overloads without a component fall
 * back to DataBindingUtil's default.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding2 extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  /**
   * Stores the three views the concrete binding located; no binding expression updates them here.
   */
  protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  @androidx.annotation.NonNull
  public static ToolbarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ToolbarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ToolbarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Both inflate paths reach inflateInternal with activity_hourly_forecast, so this binding
    // represents that whole layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hourly_forecast, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ToolbarBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hourly_forecast, null, false, component);
  }

  /**
   * For a view hierarchy already inflated from activity_hourly_forecast, reusing its views instead
   * of creating new ones.
   */
  public static ToolbarBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding2 bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the view coming from activity_hourly_forecast, since the base call picks
    // the binding by that layout id.
    return (ToolbarBinding2)ViewDataBinding.bind(component, view, R.layout.activity_hourly_forecast);
  }

}
