/*
 * Completes the minute-cast binding: mapBindings collects the LinearLayout root and four views,
 * and the private constructor casts them into the superclass's fields for the icon, chart,
 * duration and phrase. There are no variables, so each pass that invalidateAll schedules only
 * clears mDirtyFlags.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.AnimatedImageView;
import com.quaronia.accurate.weather.widget.CustomTextView;
import com.quaronia.accurate.weather.widget.MinuteCastChartView;

/**
 * Concrete binding for fragment_minute_cast_forecast: icon, phrase, duration and the chart.
 */
public class FragmentMinuteCastForecastBindingImpl extends FragmentMinuteCastForecastBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4, with slot 0 reserved for the root.
        sViewsWithIds.put(R.id.img_icon, 1);
        sViewsWithIds.put(R.id.tv_phrase, 2);
        sViewsWithIds.put(R.id.tv_duration, 3);
        sViewsWithIds.put(R.id.minute_cast_chart_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMinuteCastForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus four ids, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentMinuteCastForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views as icon (slot 1), chart (slot 4), duration (slot 3), then
        // phrase (slot 2), so these casts do not follow slot order.
        super(bindingComponent, root, 0
                , (AnimatedImageView) bindings[1]
                , (MinuteCastChartView) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]);
        // The root is kept privately to clear its plain tag once mapBindings has matched it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pass pending and schedules it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * -1 sets every bit, so the binding reads as pending until the first pass.
     */
    private long mDirtyFlags = -1L;
}
