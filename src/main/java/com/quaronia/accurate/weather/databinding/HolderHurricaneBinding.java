/*
 * Gives the hurricane card's two text views typed fields and binds no data. mapBindings fills a
 * three-slot array from the root and the two ids, and the constructor copies slots 1 and 2 into
 * public fields that callers write to directly. The dirty flag only tracks whether a pass is
 * pending, and executeBindings clears it.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binds holder_hurricane: the card title and the line naming how many tropical storms are active.
 * It has no variables.
 */
public class HolderHurricaneBinding extends ViewDataBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so tv_title and tv_storms take 1 and 2, and the 3 given to
        // mapBindings counts all three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_storms, 2);
    }

    @androidx.annotation.NonNull
    public final CustomTextView tvTitle;

    @androidx.annotation.NonNull
    public final CustomTextView tvStorms;

    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HolderHurricaneBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HolderHurricaneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means the binding observes no fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.tvTitle = (CustomTextView) bindings[1];
        this.tvStorms = (CustomTextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // A single bit is enough because no variable or field can mark any narrower part
            // dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing reads the old flags, because no view depends on them.
            mDirtyFlags = 0;
        }
    }
}
