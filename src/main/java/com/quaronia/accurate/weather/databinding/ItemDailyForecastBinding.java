/*
 * Declares the binding type for the item_daily_forecast layout, exposing an animated icon and five
 * text views for date, rain, temperature range, description and weekday. It carries two bindable
 * variables, a DailyForecastBean and a java.util.TimeZone. Both are set through abstract setters
 * that a subclass implements and are read back through plain getters. The static factories inflate
 * the layout or wrap an existing view through ViewDataBinding.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

public abstract class ItemDailyForecastBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AnimatedImageView imgAnimatedIcon;

  @androidx.annotation.NonNull
  public final CustomTextView tvDate;

  @androidx.annotation.NonNull
  public final CustomTextView tvRain;

  @androidx.annotation.NonNull
  public final CustomTextView tvTempMaxMin;

  @androidx.annotation.NonNull
  public final CustomTextView tvWeatherDesc;

  @androidx.annotation.NonNull
  public final CustomTextView tvWeek;

  /**
   * Forecast last passed to setForecast; it is null until set.
   */
  @Bindable
  protected DailyForecastBean forecast;

  /**
   * Zone last passed to setTimeZone. It is kept separate from the forecast, so each can be
   * replaced without touching the other.
   */
  @Bindable
  protected TimeZone timeZone;

  /**
   * The subclass passes the six views in this fixed order; each is stored once in a final field.
   */
  protected ItemDailyForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedImageView imgAnimatedIcon, CustomTextView tvDate, CustomTextView tvRain,
      CustomTextView tvTempMaxMin, CustomTextView tvWeatherDesc, CustomTextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnimatedIcon = imgAnimatedIcon;
    this.tvDate = tvDate;
    this.tvRain = tvRain;
    this.tvTempMaxMin = tvTempMaxMin;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeek = tvWeek;
  }

  /**
   * Abstract so the concrete binding decides how a new forecast, including null, is applied to the
   * views.
   */
  public abstract void setForecast(@androidx.annotation.Nullable DailyForecastBean forecast);

  @androidx.annotation.Nullable
  public DailyForecastBean getForecast() {
    return forecast;
  }

  /**
   * Accepts null, and the abstract declaration leaves how the views react to it to the subclass.
   */
  public abstract void setTimeZone(@androidx.annotation.Nullable TimeZone timeZone);

  @androidx.annotation.Nullable
  public TimeZone getTimeZone() {
    return timeZone;
  }

  /**
   * Attaches to a view already inflated from item_daily_forecast.
   */
  public static ItemDailyForecastBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the non-deprecated {@link #bind(View)}.
   */
  @Deprecated
  public static ItemDailyForecastBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the library returning the binding registered for item_daily_forecast.
    return (ItemDailyForecastBinding)ViewDataBinding.bind(component, view, R.layout.item_daily_forecast);
  }

  @androidx.annotation.NonNull
  public static ItemDailyForecastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root is returned detached and its XML layout params
    // are not resolved against a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemDailyForecastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged and supplies DataBindingUtil's default
    // component.
    return inflateWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the non-deprecated {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemDailyForecastBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // When attachToParent is true the root is added to parent; the binding is returned either way.
    return (ItemDailyForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_forecast, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemDailyForecastBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent and false leave the hierarchy for the caller to attach.
    return (ItemDailyForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_forecast, null, false, component);
  }
}
