/*
 * Declares the typed view holder for the holder_weather_sun_moon layout. It exposes a title, a
 * more button, a moon phase image and label, and a SunMoonRiseSetView as final fields set once by
 * the constructor. Instances come only from the static inflate or bind factories. The short
 * overloads supply DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the layout id to ViewDataBinding so the registered implementation for this layout is
 * returned.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.SunMoonRiseSetView;

public abstract class HolderWeatherSunMoonBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnMore;

  @NonNull
  public final ImageView imgMoonPhase;

  @NonNull
  public final SunMoonRiseSetView sunMoonView;

  @NonNull
  public final CustomTextView tvMoonPhase;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Three of the five parameters share the CustomTextView type, so a subclass that passes btnMore,
   * tvMoonPhase and tvTitle in the wrong order compiles and runs with the wrong views in the
   * fields.
   */
  protected HolderWeatherSunMoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnMore, ImageView imgMoonPhase, SunMoonRiseSetView sunMoonView,
      CustomTextView tvMoonPhase, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.imgMoonPhase = imgMoonPhase;
    this.sunMoonView = sunMoonView;
    this.tvMoonPhase = tvMoonPhase;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HolderWeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; any layout params must be set by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass the list's parent with attachToRoot false for a holder item, so the parent supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderWeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every factory here; changing one alone would make them build
    // different types.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_weather_sun_moon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HolderWeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_weather_sun_moon, null, false, component);
  }

  public static HolderWeatherSunMoonBinding bind(@NonNull View view) {
    // Reuses views already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderWeatherSunMoonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is sound only because ViewDataBinding looks up the binding class by this layout id.
    return (HolderWeatherSunMoonBinding)ViewDataBinding.bind(component, view, R.layout.holder_weather_sun_moon);
  }
}
