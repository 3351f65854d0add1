/*
 * Declares the view references and the two bindable variables of the item_daily_forecast2 row, and
 * leaves the variable setters abstract for a concrete binding to implement. Callers get an
 * instance in one of two ways: by inflating the layout through one of the inflate overloads, or by
 * attaching to an already inflated view with bind. Both paths end in the ViewDataBinding helpers
 * with that layout id. The day and night halves each get an icon, its container, and label,
 * temperature, description and rain texts, beside shared date, week, sunrise and sunset texts.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

public abstract class DailyItemBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final AnimatedImageView imgDayIcon;

  @androidx.annotation.NonNull
  public final AnimatedImageView imgNightIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout lyDayIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout lyNightIcon;

  @androidx.annotation.NonNull
  public final CustomTextView tvDate;

  @androidx.annotation.NonNull
  public final CustomTextView tvDay;

  @androidx.annotation.NonNull
  public final CustomTextView tvDayDesc;

  @androidx.annotation.NonNull
  public final CustomTextView tvDayRain;

  @androidx.annotation.NonNull
  public final CustomTextView tvDayTemp;

  @androidx.annotation.NonNull
  public final CustomTextView tvNight;

  @androidx.annotation.NonNull
  public final CustomTextView tvNightDesc;

  @androidx.annotation.NonNull
  public final CustomTextView tvNightRain;

  @androidx.annotation.NonNull
  public final CustomTextView tvNightTemp;

  @androidx.annotation.NonNull
  public final CustomTextView tvSunrise;

  @androidx.annotation.NonNull
  public final CustomTextView tvSunset;

  @androidx.annotation.NonNull
  public final CustomTextView tvWeek;

  /**
   * Forecast shown by the row, read through getDailyForecast and written by the concrete
   * setDailyForecast, which also schedules a rebind.
   */
  @androidx.databinding.Bindable
  protected DailyForecastBean mDailyForecast;

  /**
   * Time zone held for the row; the concrete setter stores it here without scheduling a rebind.
   */
  @androidx.databinding.Bindable
  protected TimeZone mTimeZone;

  /**
   * Receives views the subclass has already located and keeps them in the public final fields;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected DailyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedImageView imgDayIcon, AnimatedImageView imgNightIcon, RelativeLayout lyDayIcon,
      RelativeLayout lyNightIcon, CustomTextView tvDate, CustomTextView tvDay,
      CustomTextView tvDayDesc, CustomTextView tvDayRain, CustomTextView tvDayTemp,
      CustomTextView tvNight, CustomTextView tvNightDesc, CustomTextView tvNightRain,
      CustomTextView tvNightTemp, CustomTextView tvSunrise, CustomTextView tvSunset,
      CustomTextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDayIcon = imgDayIcon;
    this.imgNightIcon = imgNightIcon;
    this.lyDayIcon = lyDayIcon;
    this.lyNightIcon = lyNightIcon;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDayDesc = tvDayDesc;
    this.tvDayRain = tvDayRain;
    this.tvDayTemp = tvDayTemp;
    this.tvNight = tvNight;
    this.tvNightDesc = tvNightDesc;
    this.tvNightRain = tvNightRain;
    this.tvNightTemp = tvNightTemp;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvWeek = tvWeek;
  }

  /**
   * Implemented by the concrete binding; null is accepted and makes both rain texts read 0%.
   */
  public abstract void setDailyForecast(@androidx.annotation.Nullable DailyForecastBean dailyForecast);

  @androidx.annotation.Nullable
  public DailyForecastBean getDailyForecast() {
    return mDailyForecast;
  }

  public abstract void setTimeZone(@androidx.annotation.Nullable TimeZone timeZone);

  @androidx.annotation.Nullable
  public TimeZone getTimeZone() {
    return mTimeZone;
  }

  /**
   * Uses the default binding component and no parent, so the returned root is attached to nothing
   * until the caller adds it.
   */
  @androidx.annotation.NonNull
  public static DailyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true the inflated row is
   * added to root.
   */
  @androidx.annotation.NonNull
  public static DailyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the two-argument variant, and the layout id lets the
   * base class create the matching concrete binding.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static DailyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_forecast2, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DailyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_forecast2, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_daily_forecast2 instead of inflating a new one.
   */
  public static DailyItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the view coming from this layout, since the base call picks the binding
    // by that layout id.
    return (DailyItemBinding)ViewDataBinding.bind(component, view, R.layout.item_daily_forecast2);
  }
}
