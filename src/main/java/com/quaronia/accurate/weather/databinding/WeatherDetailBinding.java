/*
 * Binds a daily weather detail layout whose views cover day and night conditions, sun and moon
 * times, and air quality readings. The FragmentDailyDetailBinding superclass holds all those
 * views, and this class keeps only the root NestedScrollView. Construction maps 62 views found by
 * id plus the root into a 63-slot array, casts each slot to its widget type, passes them to the
 * superclass in its parameter order, and then invalidates. There are no variables or observable
 * fields, so the binding pass only clears its dirty flag and nothing here writes view content.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * 天气详情
 */
public class WeatherDetailBinding extends FragmentDailyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_day, 1);
        sViewsWithIds.put(R.id.ly_weather_day, 2);
        sViewsWithIds.put(R.id.img_weather_day, 3);
        sViewsWithIds.put(R.id.tv_max_temp, 4);
        sViewsWithIds.put(R.id.tv_x_max_temp, 5);
        sViewsWithIds.put(R.id.tv_day_desc, 6);
        sViewsWithIds.put(R.id.icon_day_feel_likes_max, 7);
        sViewsWithIds.put(R.id.tv_feel_like_day, 8);
        sViewsWithIds.put(R.id.icon_day_wind, 9);
        sViewsWithIds.put(R.id.tv_wind_day, 10);
        sViewsWithIds.put(R.id.divider_line_wind_gust_day, 11);
        sViewsWithIds.put(R.id.ly_wind_gust_day, 12);
        sViewsWithIds.put(R.id.icon_day_wind_gust, 13);
        sViewsWithIds.put(R.id.tv_wind_gust_day, 14);
        sViewsWithIds.put(R.id.icon_day_uv_index, 15);
        sViewsWithIds.put(R.id.tvUvTitle, 16);
        sViewsWithIds.put(R.id.tvUv, 17);
        sViewsWithIds.put(R.id.icon_day_precipitation, 18);
        sViewsWithIds.put(R.id.tv_rain_day, 19);
        sViewsWithIds.put(R.id.icon_day_cloud_cover, 20);
        sViewsWithIds.put(R.id.tv_cloud_cover_day, 21);
        sViewsWithIds.put(R.id.tv_night, 22);
        sViewsWithIds.put(R.id.ly_weather_night, 23);
        sViewsWithIds.put(R.id.img_weather_night, 24);
        sViewsWithIds.put(R.id.tv_min_temp, 25);
        sViewsWithIds.put(R.id.tv_x_min_temp, 26);
        sViewsWithIds.put(R.id.tv_night_desc, 27);
        sViewsWithIds.put(R.id.icon_night_feels_like_min, 28);
        sViewsWithIds.put(R.id.tv_feel_like_night, 29);
        sViewsWithIds.put(R.id.icon_night_wind, 30);
        sViewsWithIds.put(R.id.tv_wind_night, 31);
        sViewsWithIds.put(R.id.divider_line_wind_gust_night, 32);
        sViewsWithIds.put(R.id.ly_wind_gust_night, 33);
        sViewsWithIds.put(R.id.icon_night_wind_gust, 34);
        sViewsWithIds.put(R.id.tv_wind_gust_night, 35);
        sViewsWithIds.put(R.id.icon_night_precipitation, 36);
        sViewsWithIds.put(R.id.tv_rain_night, 37);
        sViewsWithIds.put(R.id.icon_night_cloud_cover, 38);
        sViewsWithIds.put(R.id.tv_cloud_cover_night, 39);
        sViewsWithIds.put(R.id.tv_title_moon_phase, 40);
        sViewsWithIds.put(R.id.img_moon_phase, 41);
        sViewsWithIds.put(R.id.tv_moon_phase, 42);
        sViewsWithIds.put(R.id.tv_sun_duration, 43);
        sViewsWithIds.put(R.id.tv_sun_rise, 44);
        sViewsWithIds.put(R.id.tv_sun_set, 45);
        sViewsWithIds.put(R.id.tv_moon_duration, 46);
        sViewsWithIds.put(R.id.tv_moon_rise, 47);
        sViewsWithIds.put(R.id.tv_moon_set, 48);
        sViewsWithIds.put(R.id.divider_aqi, 49);
        sViewsWithIds.put(R.id.ly_aqi, 50);
        sViewsWithIds.put(R.id.tv_aqi_value, 51);
        sViewsWithIds.put(R.id.tv_x_aqi, 52);
        sViewsWithIds.put(R.id.ly_aqi_category, 53);
        sViewsWithIds.put(R.id.tv_aqi_category, 54);
        sViewsWithIds.put(R.id.btn_info, 55);
        sViewsWithIds.put(R.id.tv_aqi_desc, 56);
        sViewsWithIds.put(R.id.tv_pm25, 57);
        sViewsWithIds.put(R.id.tv_pm10, 58);
        sViewsWithIds.put(R.id.tv_o3, 59);
        sViewsWithIds.put(R.id.tv_co, 60);
        sViewsWithIds.put(R.id.tv_no2, 61);
        sViewsWithIds.put(R.id.tv_so2, 62);
    }

    @NonNull
    private final NestedScrollView scrollView;
    /**
     * Starts at -1 with all bits set, and invalidateAll narrows it to 0x1. Any nonzero value
     * counts as pending.
     */
    private long dirtyFlags = -1L;


    public WeatherDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be at least the highest slot plus one: tv_so2 sits at 62, so 63 is the
        // minimum.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }

    private WeatherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot numbers. The first is the btn_info
        // FrameLayout from slot 55, followed by the views from slots 49, 11 and 32. Slots 3 and 24
        // are cast to AnimatedImageView, and slots 2, 23, 12 and 33 to RelativeLayout. A slot
        // whose view has a different type makes construction throw ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[55], (View) bindings[49], (View) bindings[11], (View) bindings[32], (ImageView) bindings[20], (ImageView) bindings[7], (ImageView) bindings[18], (ImageView) bindings[15], (ImageView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[38], (ImageView) bindings[28], (ImageView) bindings[36], (ImageView) bindings[30], (ImageView) bindings[34], (ImageView) bindings[41], (AnimatedImageView) bindings[3], (AnimatedImageView) bindings[24], (LinearLayout) bindings[50], (FrameLayout) bindings[53], (RelativeLayout) bindings[2], (RelativeLayout) bindings[23], (RelativeLayout) bindings[12], (RelativeLayout) bindings[33], (CustomTextView) bindings[54], (CustomTextView) bindings[56], (CustomTextView) bindings[51], (CustomTextView) bindings[21], (CustomTextView) bindings[39], (CustomTextView) bindings[60], (CustomTextView) bindings[1], (CustomTextView) bindings[6], (CustomTextView) bindings[8], (CustomTextView) bindings[29], (CustomTextView) bindings[4], (CustomTextView) bindings[25], (CustomTextView) bindings[46], (CustomTextView) bindings[42], (CustomTextView) bindings[47], (CustomTextView) bindings[48], (CustomTextView) bindings[22], (CustomTextView) bindings[27], (CustomTextView) bindings[61], (CustomTextView) bindings[59], (CustomTextView) bindings[58], (CustomTextView) bindings[57], (CustomTextView) bindings[19], (CustomTextView) bindings[37], (CustomTextView) bindings[62], (CustomTextView) bindings[43], (CustomTextView) bindings[44], (CustomTextView) bindings[45], (CustomTextView) bindings[40], (CustomTextView) bindings[17], (CustomTextView) bindings[16], (CustomTextView) bindings[10], (CustomTextView) bindings[14], (CustomTextView) bindings[35], (CustomTextView) bindings[31], (CustomTextView) bindings[52], (CustomTextView) bindings[5], (CustomTextView) bindings[26]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clearing the root's tag removes the marker used during mapping, and setRootTag then
        // links the root view back to this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, so hasPendingBindings returns true from construction
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag is the full pass, and no view is written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
