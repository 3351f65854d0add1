/*
 * Declares the binding type for the holder_weather_current layout, exposing its alert row,
 * minute-cast row, max/min temperature row and several text views as final fields. It carries one
 * bindable variable, a CurrentConditionModel, whose setter a subclass implements and whose getter
 * returns the last stored model. The static factories either wrap an existing view or inflate the
 * layout through ViewDataBinding, defaulting to DataBindingUtil's default component.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.current.CurrentConditionModel;

public abstract class HolderWeatherCurrentBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imgAlert;

  @androidx.annotation.NonNull
  public final ImageView imgGoAlert;

  @androidx.annotation.NonNull
  public final RelativeLayout lyAlert;

  @androidx.annotation.NonNull
  public final LinearLayout lyMinuteCast;

  @androidx.annotation.NonNull
  public final LinearLayout lyTempMaxMin;

  @androidx.annotation.NonNull
  public final CustomTextView tvAlert;

  @androidx.annotation.NonNull
  public final CustomTextView tvMaxTemp;

  @androidx.annotation.NonNull
  public final CustomTextView tvMinTemp;

  @androidx.annotation.NonNull
  public final CustomTextView tvMinuteCast;

  @androidx.annotation.NonNull
  public final CustomTextView tvReelTemp;

  @androidx.annotation.NonNull
  public final CustomTextView tvTemp;

  @androidx.annotation.NonNull
  public final CustomTextView tvTempUnit;

  @androidx.annotation.NonNull
  public final CustomTextView tvWeatherDesc;

  /**
   * Last model passed to setCurrentCondition; it is null until the first call, and
   * getCurrentCondition returns it as stored.
   */
  @Bindable
  protected CurrentConditionModel currentCondition;

  /**
   * Receives each resolved view in a fixed order from the subclass and keeps it in a final field,
   * so the fields never change after construction.
   */
  protected HolderWeatherCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAlert, ImageView imgGoAlert, RelativeLayout lyAlert,
      LinearLayout lyMinuteCast, LinearLayout lyTempMaxMin, CustomTextView tvAlert,
      CustomTextView tvMaxTemp, CustomTextView tvMinTemp, CustomTextView tvMinuteCast,
      CustomTextView tvReelTemp, CustomTextView tvTemp, CustomTextView tvTempUnit,
      CustomTextView tvWeatherDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAlert = imgAlert;
    this.imgGoAlert = imgGoAlert;
    this.lyAlert = lyAlert;
    this.lyMinuteCast = lyMinuteCast;
    this.lyTempMaxMin = lyTempMaxMin;
    this.tvAlert = tvAlert;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvMinuteCast = tvMinuteCast;
    this.tvReelTemp = tvReelTemp;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvWeatherDesc = tvWeatherDesc;
  }

  /**
   * Abstract so the concrete binding controls how a new model, or null, reaches the text and image
   * views.
   */
  public abstract void setCurrentCondition(
      @androidx.annotation.Nullable CurrentConditionModel currentCondition);

  @androidx.annotation.Nullable
  public CurrentConditionModel getCurrentCondition() {
    return currentCondition;
  }

  /**
   * Binds to a view already inflated from holder_weather_current rather than inflating another
   * one.
   */
  public static HolderWeatherCurrentBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the non-deprecated {@link #bind(View)}.
   */
  @Deprecated
  public static HolderWeatherCurrentBinding bindWithComponent(
      @androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on the library returning the binding registered for holder_weather_current.
    return (HolderWeatherCurrentBinding)ViewDataBinding.bind(component, view, R.layout.holder_weather_current);
  }

  @androidx.annotation.NonNull
  public static HolderWeatherCurrentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and its XML layout params are not
    // resolved against a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HolderWeatherCurrentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component and forwards parent and attachToParent
    // unchanged.
    return inflateWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use the non-deprecated {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @androidx.annotation.NonNull
  public static HolderWeatherCurrentBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent, @androidx.annotation.Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; the returned value is
    // always the binding.
    return (HolderWeatherCurrentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_weather_current, parent, attachToParent, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static HolderWeatherCurrentBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passes a null parent and false, so the caller receives a detached hierarchy.
    return (HolderWeatherCurrentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_weather_current, null, false, component);
  }
}
