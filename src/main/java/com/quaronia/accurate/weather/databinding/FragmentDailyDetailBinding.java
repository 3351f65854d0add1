/*
 * Gives typed, non-null references to views of the fragment_daily_detail layout. These cover day
 * and night weather icons and values, sun and moon times, moon phase, UV, and air-quality readings
 * with their category and description. The class declares no bindable variables and keeps no state
 * beyond these view fields, which are fixed at construction. Instances come from inflate, which
 * builds the tree from the layout, or from bind, which wraps a tree already built from it. Each
 * static method funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class FragmentDailyDetailBinding extends ViewDataBinding {
  /**
   * Typed as FrameLayout rather than a button widget, so any click listener is attached to the
   * container itself.
   */
  @NonNull
  public final FrameLayout btnInfo;

  /**
   * A plain View with no children to reach.
   */
  @NonNull
  public final View dividerAqi;

  /**
   * The day and night gust dividers are separate references, so changing one side's visibility
   * never touches the other.
   */
  @NonNull
  public final View dividerLineWindGustDay;

  @NonNull
  public final View dividerLineWindGustNight;

  /**
   * The day-side icons run from here to iconDayWindGust and the night-side ones follow. The sets
   * are not symmetric: iconDayUvIndex has no night counterpart.
   */
  @NonNull
  public final ImageView iconDayCloudCover;

  @NonNull
  public final ImageView iconDayFeelLikesMax;

  @NonNull
  public final ImageView iconDayPrecipitation;

  @NonNull
  public final ImageView iconDayUvIndex;

  @NonNull
  public final ImageView iconDayWind;

  @NonNull
  public final ImageView iconDayWindGust;

  @NonNull
  public final ImageView iconNightCloudCover;

  /**
   * Spelled FeelsLike here but FeelLikes on the day side; both must be used exactly as declared.
   */
  @NonNull
  public final ImageView iconNightFeelsLikeMin;

  @NonNull
  public final ImageView iconNightPrecipitation;

  @NonNull
  public final ImageView iconNightWind;

  @NonNull
  public final ImageView iconNightWindGust;

  @NonNull
  public final ImageView imgMoonPhase;

  /**
   * The two main weather images are typed as the project's AnimatedImageView, unlike the plain
   * ImageView icons above.
   */
  @NonNull
  public final AnimatedImageView imgWeatherDay;

  @NonNull
  public final AnimatedImageView imgWeatherNight;

  /**
   * The ly-prefixed fields are containers typed as LinearLayout, FrameLayout or RelativeLayout.
   * Each declared type has to match the element in the layout, because the implementing subclass
   * casts the located view to it.
   */
  @NonNull
  public final LinearLayout lyAqi;

  @NonNull
  public final FrameLayout lyAqiCategory;

  @NonNull
  public final RelativeLayout lyWeatherDay;

  @NonNull
  public final RelativeLayout lyWeatherNight;

  @NonNull
  public final RelativeLayout lyWindGustDay;

  @NonNull
  public final RelativeLayout lyWindGustNight;

  /**
   * From here to the end, every text field is a CustomTextView, and the fields are listed in
   * alphabetical order.
   */
  @NonNull
  public final CustomTextView tvAqiCategory;

  @NonNull
  public final CustomTextView tvAqiDesc;

  @NonNull
  public final CustomTextView tvAqiValue;

  @NonNull
  public final CustomTextView tvCloudCoverDay;

  @NonNull
  public final CustomTextView tvCloudCoverNight;

  /**
   * tvCo, tvNo2, tvO3, tvPm10, tvPm25 and tvSo2 end up scattered through the list by that
   * ordering, even though they sit with the other air-quality text views by name.
   */
  @NonNull
  public final CustomTextView tvCo;

  @NonNull
  public final CustomTextView tvDay;

  @NonNull
  public final CustomTextView tvDayDesc;

  @NonNull
  public final CustomTextView tvFeelLikeDay;

  @NonNull
  public final CustomTextView tvFeelLikeNight;

  @NonNull
  public final CustomTextView tvMaxTemp;

  @NonNull
  public final CustomTextView tvMinTemp;

  @NonNull
  public final CustomTextView tvMoonDuration;

  @NonNull
  public final CustomTextView tvMoonPhase;

  @NonNull
  public final CustomTextView tvMoonRise;

  @NonNull
  public final CustomTextView tvMoonSet;

  @NonNull
  public final CustomTextView tvNight;

  @NonNull
  public final CustomTextView tvNightDesc;

  @NonNull
  public final CustomTextView tvNo2;

  @NonNull
  public final CustomTextView tvO3;

  @NonNull
  public final CustomTextView tvPm10;

  @NonNull
  public final CustomTextView tvPm25;

  @NonNull
  public final CustomTextView tvRainDay;

  @NonNull
  public final CustomTextView tvRainNight;

  @NonNull
  public final CustomTextView tvSo2;

  @NonNull
  public final CustomTextView tvSunDuration;

  @NonNull
  public final CustomTextView tvSunRise;

  @NonNull
  public final CustomTextView tvSunSet;

  @NonNull
  public final CustomTextView tvTitleMoonPhase;

  @NonNull
  public final CustomTextView tvUv;

  @NonNull
  public final CustomTextView tvUvTitle;

  @NonNull
  public final CustomTextView tvWindDay;

  @NonNull
  public final CustomTextView tvWindGustDay;

  @NonNull
  public final CustomTextView tvWindGustNight;

  @NonNull
  public final CustomTextView tvWindNight;

  /**
   * tvXAqi, tvXMaxTemp and tvXMinTemp are distinct views from tvAqiValue, tvMaxTemp and tvMinTemp,
   * so writing to one leaves the other unchanged.
   */
  @NonNull
  public final CustomTextView tvXAqi;

  @NonNull
  public final CustomTextView tvXMaxTemp;

  @NonNull
  public final CustomTextView tvXMinTemp;

  /**
   * Takes the component, the root view and the count of observed local fields, then one view per
   * field in declaration order. Many neighbouring parameters share the CustomTextView or ImageView
   * type. A reordering here or in the caller therefore still compiles but silently wires views to
   * the wrong fields.
   */
  protected FragmentDailyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnInfo, View dividerAqi, View dividerLineWindGustDay,
      View dividerLineWindGustNight, ImageView iconDayCloudCover, ImageView iconDayFeelLikesMax,
      ImageView iconDayPrecipitation, ImageView iconDayUvIndex, ImageView iconDayWind,
      ImageView iconDayWindGust, ImageView iconNightCloudCover, ImageView iconNightFeelsLikeMin,
      ImageView iconNightPrecipitation, ImageView iconNightWind, ImageView iconNightWindGust,
      ImageView imgMoonPhase, AnimatedImageView imgWeatherDay, AnimatedImageView imgWeatherNight,
      LinearLayout lyAqi, FrameLayout lyAqiCategory, RelativeLayout lyWeatherDay,
      RelativeLayout lyWeatherNight, RelativeLayout lyWindGustDay, RelativeLayout lyWindGustNight,
      CustomTextView tvAqiCategory, CustomTextView tvAqiDesc, CustomTextView tvAqiValue,
      CustomTextView tvCloudCoverDay, CustomTextView tvCloudCoverNight, CustomTextView tvCo,
      CustomTextView tvDay, CustomTextView tvDayDesc, CustomTextView tvFeelLikeDay,
      CustomTextView tvFeelLikeNight, CustomTextView tvMaxTemp, CustomTextView tvMinTemp,
      CustomTextView tvMoonDuration, CustomTextView tvMoonPhase, CustomTextView tvMoonRise,
      CustomTextView tvMoonSet, CustomTextView tvNight, CustomTextView tvNightDesc,
      CustomTextView tvNo2, CustomTextView tvO3, CustomTextView tvPm10, CustomTextView tvPm25,
      CustomTextView tvRainDay, CustomTextView tvRainNight, CustomTextView tvSo2,
      CustomTextView tvSunDuration, CustomTextView tvSunRise, CustomTextView tvSunSet,
      CustomTextView tvTitleMoonPhase, CustomTextView tvUv, CustomTextView tvUvTitle,
      CustomTextView tvWindDay, CustomTextView tvWindGustDay, CustomTextView tvWindGustNight,
      CustomTextView tvWindNight, CustomTextView tvXAqi, CustomTextView tvXMaxTemp,
      CustomTextView tvXMinTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.dividerAqi = dividerAqi;
    this.dividerLineWindGustDay = dividerLineWindGustDay;
    this.dividerLineWindGustNight = dividerLineWindGustNight;
    this.iconDayCloudCover = iconDayCloudCover;
    this.iconDayFeelLikesMax = iconDayFeelLikesMax;
    this.iconDayPrecipitation = iconDayPrecipitation;
    this.iconDayUvIndex = iconDayUvIndex;
    this.iconDayWind = iconDayWind;
    this.iconDayWindGust = iconDayWindGust;
    this.iconNightCloudCover = iconNightCloudCover;
    this.iconNightFeelsLikeMin = iconNightFeelsLikeMin;
    this.iconNightPrecipitation = iconNightPrecipitation;
    this.iconNightWind = iconNightWind;
    this.iconNightWindGust = iconNightWindGust;
    this.imgMoonPhase = imgMoonPhase;
    this.imgWeatherDay = imgWeatherDay;
    this.imgWeatherNight = imgWeatherNight;
    this.lyAqi = lyAqi;
    this.lyAqiCategory = lyAqiCategory;
    this.lyWeatherDay = lyWeatherDay;
    this.lyWeatherNight = lyWeatherNight;
    this.lyWindGustDay = lyWindGustDay;
    this.lyWindGustNight = lyWindGustNight;
    this.tvAqiCategory = tvAqiCategory;
    this.tvAqiDesc = tvAqiDesc;
    this.tvAqiValue = tvAqiValue;
    this.tvCloudCoverDay = tvCloudCoverDay;
    this.tvCloudCoverNight = tvCloudCoverNight;
    this.tvCo = tvCo;
    this.tvDay = tvDay;
    this.tvDayDesc = tvDayDesc;
    this.tvFeelLikeDay = tvFeelLikeDay;
    this.tvFeelLikeNight = tvFeelLikeNight;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvMoonDuration = tvMoonDuration;
    this.tvMoonPhase = tvMoonPhase;
    this.tvMoonRise = tvMoonRise;
    this.tvMoonSet = tvMoonSet;
    this.tvNight = tvNight;
    this.tvNightDesc = tvNightDesc;
    this.tvNo2 = tvNo2;
    this.tvO3 = tvO3;
    this.tvPm10 = tvPm10;
    this.tvPm25 = tvPm25;
    this.tvRainDay = tvRainDay;
    this.tvRainNight = tvRainNight;
    this.tvSo2 = tvSo2;
    this.tvSunDuration = tvSunDuration;
    this.tvSunRise = tvSunRise;
    this.tvSunSet = tvSunSet;
    this.tvTitleMoonPhase = tvTitleMoonPhase;
    this.tvUv = tvUv;
    this.tvUvTitle = tvUvTitle;
    this.tvWindDay = tvWindDay;
    this.tvWindGustDay = tvWindGustDay;
    this.tvWindGustNight = tvWindGustNight;
    this.tvWindNight = tvWindNight;
    this.tvXAqi = tvXAqi;
    this.tvXMaxTemp = tvXMaxTemp;
    this.tvXMinTemp = tvXMinTemp;
  }

  /**
   * Uses the default component. root provides layout parameters for the inflated root element and
   * becomes its parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the root-less form below, and each names
    // fragment_daily_detail, as does bind. Renaming the layout means changing all three places.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout root's parameters are not resolved against a container, and
   * the caller must attach the returned view itself.
   */
  @Deprecated
  @NonNull
  public static FragmentDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_daily_detail instead of creating a new one.
   */
  public static FragmentDailyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's general result to this type.
    return (FragmentDailyDetailBinding)ViewDataBinding.bind(component, view, R.layout.fragment_daily_detail);
  }
}
