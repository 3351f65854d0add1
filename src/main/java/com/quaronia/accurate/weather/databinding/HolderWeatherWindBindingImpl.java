/*
 * Fills the wind and pressure card's ten view fields in its parent and binds no data. mapBindings
 * fills an eleven-slot array from the root and ten ids. The private constructor casts the slots in
 * the parent's parameter order, which is not slot order. The dirty flag only records a pending
 * pass, and executeBindings clears it.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binds holder_weather_wind: wind and pressure texts and the two fan views, all found by id. It
 * extends HolderWeatherWindBinding directly, the type WindPressureHolder's constructor takes.
 */
public class HolderWeatherWindBindingImpl extends HolderWeatherWindBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 are the ids and slot 0 the root; each slot appears once in the
        // constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.tv_wind, 3);
        sViewsWithIds.put(R.id.tv_wind_level, 4);
        sViewsWithIds.put(R.id.ly_fan, 5);
        sViewsWithIds.put(R.id.view_wind_path1, 6);
        sViewsWithIds.put(R.id.view_wind_path2, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tv_title_pressure, 9);
        sViewsWithIds.put(R.id.tv_pressure, 10);
    }

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HolderWeatherWindBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 11 is the root plus the ten ids, so it must be the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HolderWeatherWindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 2, 8, 5, 10, 1, 9, 3, 4, 6, 7 follows the parent's parameters. Slots 6, 7
        // and 8 are all plain View, so swapping any of them compiles and casts without error but
        // binds the wrong view to a field.
        super(bindingComponent, root, 0
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
                , (android.view.View) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[10]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[9]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
                , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[4]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
        );
        // Slot 0 must be a LinearLayout root, or the cast throws during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that guards every write to the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 start value with one bit, which is enough to read as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared unread, since no view is bound from data.
            mDirtyFlags = 0;
        }
    }
}
