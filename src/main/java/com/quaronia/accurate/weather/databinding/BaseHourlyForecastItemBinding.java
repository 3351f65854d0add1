/*
 * Base binding for one hourly forecast row: it keeps final references to the row's icons and texts
 * and declares two bindable variables, the hourly model and the time zone. A concrete subclass
 * supplies the views through the constructor and must implement setData and setTimeZone for mData
 * and mTimeZone. Because the time zone is its own variable, it can be set separately from the
 * model.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

/**
 * Views and variables of item2_hourly_forest, one hourly forecast row.
 */
public abstract class BaseHourlyForecastItemBinding extends ViewDataBinding {

    /**
     * The wind-gust group is the divider, iconWindGust, the RelativeLayout lyWindGust and
     * tvWindGust; these are separate fields, so code that shows or hides the gust line must
     * address each one it needs.
     */
    @NonNull
    public final View dividerLineWindGust;
    @NonNull
    public final ImageView iconCloudCover;
    @NonNull
    public final ImageView iconFeelLike;
    @NonNull
    public final ImageView iconPrecipitation;
    @NonNull
    public final ImageView iconWind;
    @NonNull
    public final ImageView iconWindGust;
    /**
     * AnimatedImageView is the app's own widget; the other five icons are plain ImageViews.
     */
    @NonNull
    public final AnimatedImageView imgAnimatedIcon;
    @NonNull
    public final RelativeLayout lyWindGust;
    /**
     * tvHour and tvTime are two distinct text views, and the constructor takes tvHour right after
     * lyWindGust rather than next to tvTime.
     */
    @NonNull
    public final CustomTextView tvHour;
    @NonNull
    public final CustomTextView tvCloudCover;
    @NonNull
    public final CustomTextView tvDescription;
    @NonNull
    public final CustomTextView tvFeelLike;
    @NonNull
    public final CustomTextView tvRain;
    @NonNull
    public final CustomTextView tvTemp;
    @NonNull
    public final CustomTextView tvTime;
    @NonNull
    public final CustomTextView tvWind;
    @NonNull
    public final CustomTextView tvWindGust;

    @Bindable
    protected HourlyForecastModel mData;
    @Bindable
    protected TimeZone mTimeZone;

    protected BaseHourlyForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            View dividerLineWindGust, ImageView iconCloudCover, ImageView iconFeelLike,
                                            ImageView iconPrecipitation, ImageView iconWind, ImageView iconWindGust,
                                            AnimatedImageView imgAnimatedIcon, RelativeLayout lyWindGust, CustomTextView tvHour,
                                            CustomTextView tvCloudCover, CustomTextView tvDescription, CustomTextView tvFeelLike,
                                            CustomTextView tvRain, CustomTextView tvTemp, CustomTextView tvTime,
                                            CustomTextView tvWind, CustomTextView tvWindGust) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLineWindGust = dividerLineWindGust;
        this.iconCloudCover = iconCloudCover;
        this.iconFeelLike = iconFeelLike;
        this.iconPrecipitation = iconPrecipitation;
        this.iconWind = iconWind;
        this.iconWindGust = iconWindGust;
        this.imgAnimatedIcon = imgAnimatedIcon;
        this.lyWindGust = lyWindGust;
        this.tvHour = tvHour;
        this.tvCloudCover = tvCloudCover;
        this.tvDescription = tvDescription;
        this.tvFeelLike = tvFeelLike;
        this.tvRain = tvRain;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
        this.tvWind = tvWind;
        this.tvWindGust = tvWindGust;
    }

    /**
     * Abstract here; the implementing subclass decides how the stored model reaches the views.
     */
    public abstract void setData(@Nullable HourlyForecastModel data);

    public abstract void setTimeZone(@Nullable TimeZone timeZone);
}
