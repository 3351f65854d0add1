/*
 * Declares the binding type for the fragment_weather layout. It exposes fourteen views as final
 * fields, including the app bar, toolbar, swipe refresh layout, recycler view, retry view, clock,
 * location text and video view. It carries two bindable variables, a WeatherActionListener
 * callback and an ObservableBoolean refreshing flag. A subclass implements the setters, and the
 * getters here return whatever was last stored. The static factories inflate fragment_weather or
 * wrap an existing view through ViewDataBinding, using DataBindingUtil's default component unless
 * one is passed.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.accurate.weather.forecast.radar.R;
import com.google.android.material.appbar.AppBarLayout;
import com.quaronia.accurate.weather.ui.main.WeatherFragment.WeatherActionListener;
import com.quaronia.accurate.weather.widget.CustomTextClock;
import com.quaronia.accurate.weather.widget.TextureVideoView;
import com.quaronia.accurate.weather.widget.TopCityTextView;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final ImageView btnLocationConfirm;

  @androidx.annotation.NonNull
  public final FrameLayout lyBg;

  @androidx.annotation.NonNull
  public final FrameLayout lyBgBlur;

  @androidx.annotation.NonNull
  public final LinearLayout lyLocationTime;

  @androidx.annotation.NonNull
  public final RelativeLayout lyTopBar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout retryView;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @androidx.annotation.NonNull
  public final CustomTextClock tcTime;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final View toolbarShadow;

  @androidx.annotation.NonNull
  public final TopCityTextView tvLocation;

  @androidx.annotation.NonNull
  public final TextureVideoView videoView;

  /**
   * Holds the listener last passed to setCallback. It is null until a setter call stores one, and
   * getCallback returns it unchanged.
   */
  @Bindable
  protected WeatherActionListener callback;

  /**
   * Holds the ObservableBoolean last passed to setRefreshing. It is null until set, and
   * getRefreshing returns this same object.
   */
  @Bindable
  protected ObservableBoolean refreshing;

  /**
   * The subclass resolves every view and passes it in this fixed order; each is stored once in a
   * final field.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView btnLocationConfirm, FrameLayout lyBg,
      FrameLayout lyBgBlur, LinearLayout lyLocationTime, RelativeLayout lyTopBar,
      RecyclerView recyclerView, LinearLayout retryView, SwipeRefreshLayout swipeRefreshLayout,
      CustomTextClock tcTime, Toolbar toolbar, View toolbarShadow, TopCityTextView tvLocation,
      TextureVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnLocationConfirm = btnLocationConfirm;
    this.lyBg = lyBg;
    this.lyBgBlur = lyBgBlur;
    this.lyLocationTime = lyLocationTime;
    this.lyTopBar = lyTopBar;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tcTime = tcTime;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.tvLocation = tvLocation;
    this.videoView = videoView;
  }

  /**
   * Abstract so the concrete binding decides how storing the listener affects the views.
   */
  public abstract void setCallback(@androidx.annotation.Nullable WeatherActionListener callback);

  @androidx.annotation.Nullable
  public WeatherActionListener getCallback() {
    return callback;
  }

  /**
   * Takes the observable wrapper itself rather than a boolean, so the binding holds a reference to
   * that object.
   */
  public abstract void setRefreshing(@androidx.annotation.Nullable ObservableBoolean refreshing);

  @androidx.annotation.Nullable
  public ObservableBoolean getRefreshing() {
    return refreshing;
  }

  /**
   * Attaches to a view already inflated from fragment_weather instead of creating a new hierarchy.
   */
  public static FragmentWeatherBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the non-deprecated {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentWeatherBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the library returning the binding registered for fragment_weather.
    return (FragmentWeatherBinding)ViewDataBinding.bind(component, view, R.layout.fragment_weather);
  }

  @androidx.annotation.NonNull
  public static FragmentWeatherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and its XML layout params are
    // not resolved against any container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentWeatherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, so callers never need to supply one.
    return inflateWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the non-deprecated {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentWeatherBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; the binding is returned in
    // both cases.
    return (FragmentWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentWeatherBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent and false keep the new hierarchy detached for the caller to place.
    return (FragmentWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }
}
