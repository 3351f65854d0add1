/*
 * Connects an inflated AQI card to its typed view fields and carries no data. The public
 * constructor has mapBindings walk the root once, putting each view whose id is in sViewsWithIds
 * into the array slot given there. The private constructor then casts those slots into the
 * parent's fields. From then on, mDirtyFlags only records whether a rebind pass is pending, and
 * executeBindings clears it without touching any view.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binds holder_aqiv2. Every view is found by id and the layout has no variables. It extends
 * AqiCardBinding directly, the type AqiCardHolder's constructor takes.
 */
public class HolderAqiV2Binding extends AqiCardBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 12, with 0 kept for the root, so a new id takes slot 13 and the count
        // given to mapBindings must grow to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail, 1);
        sViewsWithIds.put(R.id.iv_aqi_detail, 2);
        sViewsWithIds.put(R.id.aqi_progress, 3);
        sViewsWithIds.put(R.id.tv_aqi_value, 4);
        sViewsWithIds.put(R.id.tv_aqi_level, 5);
        sViewsWithIds.put(R.id.tv_aqi_level_desc, 6);
        sViewsWithIds.put(R.id.tv_pm25, 7);
        sViewsWithIds.put(R.id.tv_pm10, 8);
        sViewsWithIds.put(R.id.tv_o3, 9);
        sViewsWithIds.put(R.id.tv_no2, 10);
        sViewsWithIds.put(R.id.tv_so2, 11);
        sViewsWithIds.put(R.id.tv_co, 12);
    }

    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HolderAqiV2Binding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HolderAqiV2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order, so each cast must
        // match the view type in its slot; a wrong type throws ClassCastException while the holder
        // is built.
        super(bindingComponent, root, 0
                , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[5]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[6]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[12]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[10]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[9]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[8]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[7]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[11]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout gave the root; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first pass sees a complete binding.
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
            // Overwrites the starting -1 with one bit; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
