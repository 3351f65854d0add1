/*
 * Finds the views of activity_open_permission_tip once in the constructor and passes them up to
 * the abstract binding. The layout has no variables and no observed fields, so this class's only
 * state is a dirty flag. invalidateAll sets the flag and asks the library to rebind.
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public class ActivityOpenPermissionTipBindingImpl extends ActivityOpenPermissionTipBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These values are slots in the array that mapBindings fills: slot 0 is the root, 1 is
        // this switch and 2 is the finger image. That is why the constructor asks for an array of
        // size 3.
        sViewsWithIds.put(R.id.switch_compat, 1);
        sViewsWithIds.put(R.id.img_finger, 2);
    }

    // Creates a ViewDataBinding instance and sets the root view.
    public ActivityOpenPermissionTipBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOpenPermissionTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the layout tag that mapBindings read from the root. setRootTag then records this
        // binding on that view.
        this.lyRoot.setTag(null);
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
                // The constructor's call reaches this after the field initializer has set every
                // bit. A fresh binding therefore holds 0x1, and hasPendingBindings returns true
                // until executeBindings zeroes the flag.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
