/*
 * Holds typed references to the app bar, list and toolbar of the activity_aqi_level_detail layout,
 * and supplies the static entry points that either inflate that layout or attach to a view already
 * inflated from it. Each public overload without a component argument fetches DataBindingUtil's
 * default component and forwards to a deprecated overload. That overload does the actual inflate
 * or bind and casts the result to this type.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityAqiLevelDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass can call this. The three views arrive already resolved, so the final fields
   * stay fixed for the binding's lifetime.
   */
  protected ActivityAqiLevelDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAqiLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the returned root gets no layout parameters from a
    // container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAqiLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the future parent as root with attachToRoot false lets the inflater give the root
    // matching layout parameters without adding it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAqiLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the inflated layout resolves to a different binding
    // class.
    return (ActivityAqiLevelDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_aqi_level_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAqiLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAqiLevelDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_aqi_level_detail, null, false, component);
  }

  public static ActivityAqiLevelDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, returns a binding over it instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAqiLevelDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAqiLevelDetailBinding)bind(component, view, R.layout.activity_aqi_level_detail);
  }
}
