/*
 * Binds the holder_weather_wind layout to ten typed views: six CustomTextViews, one RelativeLayout
 * and three plain View instances. Only the protected constructor assigns the public final fields,
 * each exactly once, from views a subclass has already located. The static inflate overloads
 * create a new tree through ViewDataBinding.inflateInternal. The bind overloads attach to an
 * existing one through ViewDataBinding.bind. All of them use the same layout id, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class HolderWeatherWindBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final CustomTextView btnMore;
  @androidx.annotation.NonNull
  public final View line;
  @androidx.annotation.NonNull
  public final RelativeLayout lyFan;
  @androidx.annotation.NonNull
  public final CustomTextView tvPressure;
  @androidx.annotation.NonNull
  public final CustomTextView tvTitle;
  @androidx.annotation.NonNull
  public final CustomTextView tvTitlePressure;
  @androidx.annotation.NonNull
  public final CustomTextView tvWind;
  @androidx.annotation.NonNull
  public final CustomTextView tvWindLevel;
  @androidx.annotation.NonNull
  public final View viewWindPath1;
  @androidx.annotation.NonNull
  public final View viewWindPath2;
  
  /**
   * Argument order is critical here. Six consecutive-type parameters are CustomTextView and three
   * are plain View, so tvTitle and tvTitlePressure, or viewWindPath1 and line, could be swapped by
   * a subclass without any compile error.
   */
  protected HolderWeatherWindBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CustomTextView btnMore
      , View line
      , RelativeLayout lyFan
      , CustomTextView tvPressure
      , CustomTextView tvTitle
      , CustomTextView tvTitlePressure
      , CustomTextView tvWind
      , CustomTextView tvWindLevel
      , View viewWindPath1
      , View viewWindPath2
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.line = line;
    this.lyFan = lyFan;
    this.tvPressure = tvPressure;
    this.tvTitle = tvTitle;
    this.tvTitlePressure = tvTitlePressure;
    this.tvWind = tvWind;
    this.tvWindLevel = tvWindLevel;
    this.viewWindPath1 = viewWindPath1;
    this.viewWindPath2 = viewWindPath2;
  }
  @androidx.annotation.NonNull
  public static HolderWeatherWindBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static HolderWeatherWindBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The returned object is cast to this abstract type. Callers therefore see only the ten fields
    // and the inherited ViewDataBinding methods.
    return (HolderWeatherWindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_weather_wind, root, attachToRoot, component);
  }
  @androidx.annotation.NonNull
  public static HolderWeatherWindBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static HolderWeatherWindBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Null parent and attachToRoot false: the holder's root view is returned detached, ready for a
    // container to add it.
    return (HolderWeatherWindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.holder_weather_wind, null, false, component);
  }
  public static HolderWeatherWindBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HolderWeatherWindBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Wraps a view already inflated from holder_weather_wind. No new views are created.
    return (HolderWeatherWindBinding)ViewDataBinding.bind(component, view, com.accurate.weather.forecast.radar.R.layout.holder_weather_wind);
  }
}
