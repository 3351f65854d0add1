/*
 * Maps the root and three child views (the time text, the icon and the temperature text) into
 * public final fields for other code to fill. No variable is declared, so setVariable refuses
 * every id, and executeBindings only clears the flag that the constructor's invalidateAll set.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binds item_hourly_forest, one hour of the hourly card: time, icon and temperature. It has no
 * variables; the card's adapter sets the views.
 */
public class ItemHourlyForestBinding extends ViewDataBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must match the casts in the private constructor; changing one means
        // changing the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.tv_temp, 3);
    }

    @androidx.annotation.NonNull
    public final CustomTextView tvTime;

    @androidx.annotation.NonNull
    public final ImageView imgIcon;

    @androidx.annotation.NonNull
    public final CustomTextView tvTemp;

    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemHourlyForestBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // There are 4 slots: the root at 0 plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHourlyForestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTime = (CustomTextView) bindings[1];
        this.imgIcon = (ImageView) bindings[2];
        this.tvTemp = (CustomTextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's layout tag is cleared; the three child views are matched by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, because the
            // constructor's invalidateAll sets bit 0x1.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write. Clearing the flags is what makes hasPendingBindings return
        // false after the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
