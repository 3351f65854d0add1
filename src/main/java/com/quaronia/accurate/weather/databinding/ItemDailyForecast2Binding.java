/*
 * Concrete binding for the daily forecast row: it locates the row's views once, then turns the
 * bound forecast into rain-chance text. Setting the forecast marks a dirty bit and requests a
 * rebind. Later the framework calls executeBindings, which snapshots and clears the bits under the
 * object lock and writes the same percentage into the day and night rain views. The time zone is
 * accepted but plays no part in the text. mDirtyFlags is the state shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings, and each of these methods touches it only
 * inside synchronized(this).
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public class ItemDailyForecast2Binding extends DailyItemBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the 17-entry bindings array. Slots 0 to 2 (the root and the
     * two rain views) are absent because they carry binding expressions and are found through
     * their tags instead.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_week, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.ly_day_icon, 6);
        sViewsWithIds.put(R.id.img_day_icon, 7);
        sViewsWithIds.put(R.id.tv_day_temp, 8);
        sViewsWithIds.put(R.id.tv_day_desc, 9);
        sViewsWithIds.put(R.id.tv_sunrise, 10);
        sViewsWithIds.put(R.id.tv_night, 11);
        sViewsWithIds.put(R.id.ly_night_icon, 12);
        sViewsWithIds.put(R.id.img_night_icon, 13);
        sViewsWithIds.put(R.id.tv_night_temp, 14);
        sViewsWithIds.put(R.id.tv_night_desc, 15);
        sViewsWithIds.put(R.id.tv_sunset, 16);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mRoot;

    public ItemDailyForecast2Binding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views by slot, so each later
        // lookup is an array index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemDailyForecast2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable field is watched. Each cast reads the slot
        // fixed in sViewsWithIds; for example, slot 7 is img_day_icon.
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[7]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[9]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[8]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[11]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[15]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[14]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[10]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[16]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that let mapBindings find the root and the rain views, now that they are
        // held in fields.
        this.mRoot.setTag(null);
        this.tvDayRain.setTag(null);
        this.tvNightRain.setTag(null);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Marks a full rebind, so the rain texts are written on the first pass even before any
        // forecast is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: bit 4 alone is enough for
                // executeBindings to rewrite both rain texts.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The forecast id 2 matches the id passed to notifyPropertyChanged in setDailyForecast; an
        // unknown id returns false and changes nothing.
        if (5 == variableId) {
            setTimeZone((java.util.TimeZone) variable);
        }
        else if (2 == variableId) {
            setDailyForecast((com.wm.weather.accuapi.forecast.DailyForecastBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyForecast(@androidx.annotation.Nullable com.wm.weather.accuapi.forecast.DailyForecastBean DailyForecast) {
        this.mDailyForecast = DailyForecast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTimeZone(@androidx.annotation.Nullable java.util.TimeZone TimeZone) {
        // Only stores the value: it marks no dirty bit and requests no rebind, and executeBindings
        // never reads it, so the row text does not change.
        this.mTimeZone = TimeZone;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setter that runs during this pass sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dailyForecastPrecipitationProbabilityJavaLangObjectNullDailyForecastGetPrecipitationProbability0 = 0;
        java.lang.String dailyForecastPrecipitationProbabilityJavaLangObjectNullDailyForecastGetPrecipitationProbability0PercentageCom = null;

        // Read once into a local so both rain views get text from the same object.
        com.wm.weather.accuapi.forecast.DailyForecastBean dailyForecast = mDailyForecast;

        // Runs when either the forecast bit 0x2 or the full-rebind bit 0x4 is set. A null forecast
        // counts as 0, so a probability of 40 gives "40%" and null gives "0%".
        if ((dirtyFlags & 0x6L) != 0) {
            dailyForecastPrecipitationProbabilityJavaLangObjectNullDailyForecastGetPrecipitationProbability0 = (dailyForecast) != (null) ? dailyForecast.getPrecipitationProbability() : 0;


            dailyForecastPrecipitationProbabilityJavaLangObjectNullDailyForecastGetPrecipitationProbability0PercentageCom = (dailyForecastPrecipitationProbabilityJavaLangObjectNullDailyForecastGetPrecipitationProbability0) + ("%");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The day and night rain views both show the same daily value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayRain, dailyForecastPrecipitationProbabilityJavaLangObjectNullDailyForecastGetPrecipitationProbability0PercentageCom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNightRain, dailyForecastPrecipitationProbabilityJavaLangObjectNullDailyForecastGetPrecipitationProbability0PercentageCom);
        }

    }
    // 0x2L: forecast changed, 0x4L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
