/*
 * Implements HolderWeatherSunMoonBinding for a layout whose root is a LinearLayout, with five more
 * views located by id. The constructor maps the views once and passes them to the parent in the
 * order that class expects. The root is kept in mboundView0. There are no variables or observed
 * fields, so a dirty flag alone drives hasPendingBindings, invalidateAll and executeBindings.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public class SunMoonBindingImpl extends HolderWeatherSunMoonBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a slot in the mapped array after the root at slot 0. This is five ids, so
        // the constructor requests six slots.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.tv_moon_phase, 3);
        sViewsWithIds.put(R.id.img_moon_phase, 4);
        sViewsWithIds.put(R.id.sun_moon_view, 5);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    // Creates a ViewDataBinding instance and sets the root view.
    public SunMoonBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SunMoonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot rather than in slot order. For example, sun_moon_view maps
        // to slot 5 and arrives third as a SunMoonRiseSetView, while tv_title maps to slot 1 and
        // arrives last.
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.quaronia.accurate.weather.widget.SunMoonRiseSetView) bindings[5]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[3]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // This layout declares no variables. Whatever id is passed, nothing is stored and the
        // method returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag under the same lock used by invalidateAll means hasPendingBindings
        // turns false only after this runs.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
