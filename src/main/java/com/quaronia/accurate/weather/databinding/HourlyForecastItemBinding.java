/*
 * Binds one row of an hourly forecast list. Two inputs, a forecast model and a time zone, become
 * the texts of tvHour and tvTime. Each setter sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views they cover. The text colour of tvHour depends on full invalidation alone, so it is applied
 * on the first pass and after invalidateAll, but not when the data or the time zone changes.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.accurate.weather.forecast.radar.R;

public class HourlyForecastItemBinding extends BaseHourlyForecastItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. The slot numbers must match
        // the indexes cast in the private constructor, or a cast fails or picks the wrong view.
        // Slots 0, 1 and 2 have no entry and are not found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_animated_icon, 3);
        sViewsWithIds.put(R.id.tv_temp, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.icon_feel_like, 6);
        sViewsWithIds.put(R.id.tv_feel_like, 7);
        sViewsWithIds.put(R.id.icon_wind, 8);
        sViewsWithIds.put(R.id.tv_wind, 9);
        sViewsWithIds.put(R.id.divider_line_wind_gust, 10);
        sViewsWithIds.put(R.id.ly_wind_gust, 11);
        sViewsWithIds.put(R.id.icon_wind_gust, 12);
        sViewsWithIds.put(R.id.tv_wind_gust, 13);
        sViewsWithIds.put(R.id.icon_precipitation, 14);
        sViewsWithIds.put(R.id.tv_rain, 15);
        sViewsWithIds.put(R.id.icon_cloud_cover, 16);
        sViewsWithIds.put(R.id.tv_cloud_cover, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HourlyForecastItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HourlyForecastItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[17]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[7]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[15]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[9]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[13]
            );
        // Slot 0 is the root LinearLayout. Its tag and the tags of tvHour and tvTime are cleared
        // once the views are mapped. setRootTag then attaches this binding to root so it can be
        // looked up from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHour.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change that executeBindings has not yet applied. Reading under the
        // same lock as the setters keeps the result consistent with a concurrent setData or
        // setTimeZone.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing into them. Bit 0x4 alone is enough, because
                // executeBindings treats it as covering both texts and the colour.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 goes to setData and id 5 to setTimeZone. An object of the wrong type
        // throws ClassCastException at the cast. Any other id returns false so the caller knows
        // nothing was stored.
        if (2 == variableId) {
            setData((com.wm.weather.accuapi.forecast.HourlyForecastModel) variable);
        }
        else if (5 == variableId) {
            setTimeZone((java.util.TimeZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered. A change inside a model that
        // is already set does not refresh the row, so the model must be passed again through
        // setData.
        return false;
    }


    @Override
    public void setData(@Nullable com.wm.weather.accuapi.forecast.HourlyForecastModel Data) {
        // The field is written before the flag is set, so the rebind that requestRebind schedules
        // reads the new model. notifyPropertyChanged(2) informs property listeners.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTimeZone(@Nullable java.util.TimeZone TimeZone) {
        this.mTimeZone = TimeZone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wm.weather.accuapi.forecast.HourlyForecastModel data = mData;
        java.util.TimeZone timeZone = mTimeZone;
        java.lang.String hourText = null;
        java.lang.String timeText = null;
        long dataGetEpochDateMillies = 0;

        // Mask 0x7 covers all three bits, so any change recomputes both strings. With data null
        // the millis stay 0, and 0 is what gets formatted. hourText comes from formatDate and
        // timeText from formatTime.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.getEpochDateMillies()
                    dataGetEpochDateMillies = data.getEpochDateMillies();
                }


                // read com.quaronia.accurate.weather.util.TimeUtils.formatTime(data.getEpochDateMillies(), timeZone)
                timeText = com.quaronia.accurate.weather.util.TimeUtils.formatTime(dataGetEpochDateMillies, timeZone);
                // read com.quaronia.accurate.weather.util.TimeUtils.formatDate(data.getEpochDateMillies(), timeZone)
                hourText = com.quaronia.accurate.weather.util.TimeUtils.formatDate(dataGetEpochDateMillies, timeZone);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, hourText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
        // Only bit 0x4 reapplies the colour. After setData alone the flags are 0x1: 0x1 & 0x7 is
        // nonzero, so the texts refresh, but 0x1 & 0x4 is 0, so getTextColor is not called again.
        if ((dirtyFlags & 0x4L) != 0) {

            com.quaronia.accurate.weather.binding.BindingAdapters.setTextColor(this.tvHour, com.quaronia.accurate.weather.util.TimeUtils.getTextColor());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): timeZone
        flag 2 (0x4L): null
    flag mapping end*/
}
