/*
 * Binds the indices screen's root FrameLayout, with no variables. mapBindings fills one slot, and
 * the constructor clears that slot's tag, links the binding to root and calls invalidateAll. The
 * pass that invalidateAll schedules ends in executeBindings, which only clears the dirty flag.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for activity_indices. The only slot is the root FrameLayout.
 */
public class ActivityIndicesBindingImpl extends ActivityIndicesBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null id table means no child view is looked up by id, only the root.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ActivityIndicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1 matches the single root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityIndicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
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
            // Value 1 marks a pass as pending; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id.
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

    /**
     * -1 has every bit set, so a pass counts as pending from construction.
     */
    private long mDirtyFlags = -1L;
}
