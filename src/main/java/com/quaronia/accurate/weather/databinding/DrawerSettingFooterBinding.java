/*
 * Declares the drawer settings footer's views as public final fields and the listener variable
 * that a subclass binds. A subclass finds every view and passes them all to the protected
 * constructor, which stores them in the order given. getCallback only returns mCallback, so it
 * stays null until something writes that field.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Views of drawer_setting_footer and its callback variable. The clickable rows are the layout*
 * fields and the unlabelled rows of the impl (units, time and date format).
 */
public abstract class DrawerSettingFooterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconDailyWeather;
    @NonNull
    public final ImageView iconDateFormat;
    @NonNull
    public final ImageView iconNotification;
    @NonNull
    public final ImageView iconPrivacyPolicy;
    @NonNull
    public final ImageView iconRate;
    @NonNull
    public final ImageView iconRemoveAd;
    @NonNull
    public final ImageView iconSettings;
    @NonNull
    public final ImageView iconTimeFormat;
    @NonNull
    public final ImageView iconUnitPressure;
    @NonNull
    public final ImageView iconUnitRain;
    @NonNull
    public final ImageView iconUnitTemp;
    @NonNull
    public final ImageView iconUnitVisibility;
    @NonNull
    public final ImageView iconUnitWind;
    @NonNull
    public final ImageView iconVersion;
    @NonNull
    public final RelativeLayout layoutDailyWeather;
    @NonNull
    public final RelativeLayout layoutNotification;
    @NonNull
    public final RelativeLayout layoutPrivacyPolicy;
    @NonNull
    public final RelativeLayout layoutRate;
    @NonNull
    public final RelativeLayout layoutRemoveAd;
    /**
     * layoutRoot is the one LinearLayout among the layout* fields; the rows it holds are
     * RelativeLayouts.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RelativeLayout layoutSettings;
    /**
     * Only the daily-weather and notification rows carry a SwitchCompat; the unit, format and
     * version rows use CustomTextView fields instead.
     */
    @NonNull
    public final SwitchCompat switchDailyWeather;
    @NonNull
    public final SwitchCompat switchNotification;
    @NonNull
    public final CustomTextView tvDateFormat;
    @NonNull
    public final CustomTextView tvTimeFormat;
    @NonNull
    public final CustomTextView tvUnitPressure;
    @NonNull
    public final CustomTextView tvUnitRain;
    @NonNull
    public final CustomTextView tvUnitTemp;
    @NonNull
    public final CustomTextView tvUnitVisibility;
    @NonNull
    public final CustomTextView tvUnitWind;
    @NonNull
    public final CustomTextView tvVersion;

    @Bindable
    protected DrawerSettingFragment.DrawerSettingListener mCallback;

    /**
     * Each view must be passed in the position of its matching parameter, because the types repeat
     * and a swapped pair of ImageViews or CustomTextViews would still compile. _localFieldCount is
     * the number of observable fields that ViewDataBinding tracks.
     */
    protected DrawerSettingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconDailyWeather, ImageView iconDateFormat, ImageView iconNotification,
            ImageView iconPrivacyPolicy, ImageView iconRate, ImageView iconRemoveAd, ImageView iconSettings,
            ImageView iconTimeFormat, ImageView iconUnitPressure, ImageView iconUnitRain, ImageView iconUnitTemp,
            ImageView iconUnitVisibility, ImageView iconUnitWind, ImageView iconVersion,
            RelativeLayout layoutDailyWeather, RelativeLayout layoutNotification, RelativeLayout layoutPrivacyPolicy,
            RelativeLayout layoutRate, RelativeLayout layoutRemoveAd, LinearLayout layoutRoot,
            RelativeLayout layoutSettings, SwitchCompat switchDailyWeather, SwitchCompat switchNotification,
            CustomTextView tvDateFormat, CustomTextView tvTimeFormat, CustomTextView tvUnitPressure,
            CustomTextView tvUnitRain, CustomTextView tvUnitTemp, CustomTextView tvUnitVisibility,
            CustomTextView tvUnitWind, CustomTextView tvVersion) {
        // Java requires the super call to come before the field assignments below.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconDailyWeather = iconDailyWeather;
        this.iconDateFormat = iconDateFormat;
        this.iconNotification = iconNotification;
        this.iconPrivacyPolicy = iconPrivacyPolicy;
        this.iconRate = iconRate;
        this.iconRemoveAd = iconRemoveAd;
        this.iconSettings = iconSettings;
        this.iconTimeFormat = iconTimeFormat;
        this.iconUnitPressure = iconUnitPressure;
        this.iconUnitRain = iconUnitRain;
        this.iconUnitTemp = iconUnitTemp;
        this.iconUnitVisibility = iconUnitVisibility;
        this.iconUnitWind = iconUnitWind;
        this.iconVersion = iconVersion;
        this.layoutDailyWeather = layoutDailyWeather;
        this.layoutNotification = layoutNotification;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutRate = layoutRate;
        this.layoutRemoveAd = layoutRemoveAd;
        this.layoutRoot = layoutRoot;
        this.layoutSettings = layoutSettings;
        this.switchDailyWeather = switchDailyWeather;
        this.switchNotification = switchNotification;
        this.tvDateFormat = tvDateFormat;
        this.tvTimeFormat = tvTimeFormat;
        this.tvUnitPressure = tvUnitPressure;
        this.tvUnitRain = tvUnitRain;
        this.tvUnitTemp = tvUnitTemp;
        this.tvUnitVisibility = tvUnitVisibility;
        this.tvUnitWind = tvUnitWind;
        this.tvVersion = tvVersion;
    }

    /**
     * Left to the subclass, which decides how the new listener reaches the views; a null argument
     * is allowed.
     */
    public abstract void setCallback(@Nullable DrawerSettingFragment.DrawerSettingListener callback);

    /**
     * Returns whatever is stored in mCallback, and null if nothing has been set.
     */
    @Nullable
    public DrawerSettingFragment.DrawerSettingListener getCallback() {
        return mCallback;
    }
}
