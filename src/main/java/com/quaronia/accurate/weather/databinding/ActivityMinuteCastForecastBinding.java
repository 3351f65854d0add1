/*
 * Declares the typed view holder for the activity_minute_cast_forecast layout. It exposes the app
 * bar, the toolbar and the content frame as final fields, which the constructor assigns once.
 * Callers get an instance only through the static inflate or bind factories. The short overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * this layout's id to ViewDataBinding, which builds the concrete binding class registered for that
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

public abstract class ActivityMinuteCastForecastBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses call this, once they have found the three views in the inflated tree;
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ActivityMinuteCastForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMinuteCastForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMinuteCastForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with a null root it stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMinuteCastForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Everything about this screen's views funnels through this layout id; changing it here
    // without changing the other factories would make inflate and bind disagree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_minute_cast_forecast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMinuteCastForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_minute_cast_forecast, null, false, component);
  }

  /**
   * For a view tree that is already inflated from this same layout, for example one set as an
   * activity's content view.
   */
  public static ActivityMinuteCastForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMinuteCastForecastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMinuteCastForecastBinding)ViewDataBinding.bind(component, view, R.layout.activity_minute_cast_forecast);
  }
}
