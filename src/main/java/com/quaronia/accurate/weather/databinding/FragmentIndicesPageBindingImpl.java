/*
 * Concrete binding for the indices page fragment layout, whose only mapped view is the root
 * FrameLayout. No ids are listed, so ViewDataBinding fills a single-slot array holding that root.
 * The constructor untags the root, links it to this binding and marks it dirty. Flag handling is
 * mark and clear only: invalidateAll sets a bit and requests a rebind, and executeBindings zeroes
 * the flags because there is nothing to bind.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentIndicesPageBindingImpl extends FragmentIndicesPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits set at creation, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null because no child view in this layout has an id that needs a field.
        sViewsWithIds = null;
    }

    public FragmentIndicesPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentIndicesPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        // Slot 0 is always the root; the cast needs the layout's top element to be a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a pass whose only effect is clearing the flags.
        invalidateAll();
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are defined, so any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
