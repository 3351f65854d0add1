/*
 * Binds one daily forecast row. The constructor maps seven views, and setVariable routes the
 * forecast and the time zone by id. setForecast marks bit 0x2 and asks for a rebind.
 * executeBindings takes and clears the flags under the lock, reads the bean outside it, and writes
 * both texts only when the forecast bit or the full-rebind bit was set. invalidateAll, run from
 * the constructor, sets the full-rebind bit so that the first frame is filled.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binds one daily forecast row. The day description and precipitation percentage come from
 * forecast. timeZone is only stored.
 */
public class ItemDailyForecastBindingImpl extends ItemDailyForecastBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are id-only views. Slots 1 and 2 are the two bound text views and 0 is the
        // root, giving 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_week, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.img_animated_icon, 5);
        sViewsWithIds.put(R.id.tv_temp_max_min, 6);
    }

    private long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public ItemDailyForecastBindingImpl(@androidx.annotation.Nullable
                                                androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
                                            View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, and the
        // private constructor then casts each one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemDailyForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        // The views are passed in the base constructor's parameter order, which is not slot order.
        // Swapping two of the CustomTextView casts would put the wrong view in a field without any
        // error, because the types match.
        super(bindingComponent, root, 0
                , (com.quaronia.accurate.weather.widget.AnimatedImageView) bindings[5]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[6]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root and the two bound text views have their layout tags cleared; the id-only
        // views are found by id instead.
        this.rootLayout.setTag(null);
        this.tvRain.setTag(null);
        this.tvWeatherDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
            Object variable) {
        {
            // An unknown id returns false and changes nothing. A value of the wrong type for id 5
            // or 2 fails at the cast with ClassCastException, while null is accepted and stored.
            if (5 == variableId) {
                setTimeZone((java.util.TimeZone) variable);
            } else if (2 == variableId) {
                setForecast((com.wm.weather.accuapi.forecast.DailyForecastBean) variable);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setForecast that arrives mid-bind
        // therefore sets its bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dailyForecastBeanDayDesc = null;
        int dailyForecastBeanGetPrecipitationProbability = 0;
        java.lang.String dailyForecastBeanGetPrecipitationProbabilityTv = null;
        com.wm.weather.accuapi.forecast.DailyForecastBean dailyForecastBean = this.forecast;

        // 0x6 covers a new forecast (0x2) and a full rebind (0x4). A null forecast yields a null
        // description and "0%".
        if ((dirtyFlags & 0x6L) != 0) {


            if (dailyForecastBean != null) {
                dailyForecastBeanDayDesc = dailyForecastBean.getDayDesc();
                // The int probability is turned into text by concatenation, so 40 becomes "40%".
                dailyForecastBeanGetPrecipitationProbability = dailyForecastBean.getPrecipitationProbability();
            }


            // Precipitation probability shown as a percentage
            dailyForecastBeanGetPrecipitationProbabilityTv = dailyForecastBeanGetPrecipitationProbability + "%";
        }
        // Same mask as above, so the texts are set only on passes that computed them.
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, which avoids needless relayouts on repeated passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRain, dailyForecastBeanGetPrecipitationProbabilityTv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeatherDesc, dailyForecastBeanDayDesc);
        }
    }

    @Override
    public void setForecast(@androidx.annotation.Nullable
                                    com.wm.weather.accuapi.forecast.DailyForecastBean Data) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new bean.
        this.forecast = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Only forecast notifies and marks a flag.
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings for the next frame instead of binding at once,
        // so several sets made before then share one pass.
        super.requestRebind();
    }

    @Override
    public void setTimeZone(@androidx.annotation.Nullable
                                    java.util.TimeZone TimeZone) {
        // No flag is set here, so a new time zone alone does not redraw the row.
        this.timeZone = TimeZone;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x4 is the full rebind bit, inside the 0x6 mask, so the first pass fills both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
