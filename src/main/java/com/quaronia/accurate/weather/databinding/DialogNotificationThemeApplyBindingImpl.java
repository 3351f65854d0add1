/*
 * Concrete binding for the notification-theme apply dialog. The public constructor maps the
 * inflated tree into a three-slot array, and the private one casts the slots into the parent's
 * view fields, tags the root and marks everything dirty. After that the only state is mDirtyFlags,
 * guarded by this object's lock: invalidateAll sets it and executeBindings clears it.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Maps the dialog's preview image and apply button. It binds no variables, so executeBindings only
 * clears the dirty flag.
 */
public class DialogNotificationThemeApplyBindingImpl extends DialogNotificationThemeApplyBinding  {

    /**
     * There are no included layouts, so mapBindings has only the id table to go by.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is the preview and slot 2 the apply button; with the root at slot 0 this gives
        // the count of 3 below.
        sViewsWithIds.put(R.id.img_preview, 1);
        sViewsWithIds.put(R.id.btn_apply, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mRoot;

    public DialogNotificationThemeApplyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogNotificationThemeApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.quaronia.accurate.weather.widget.RatioImageView) bindings[1]
            );
        // Slot 0 is the root RelativeLayout; its tag is cleared, and setRootTag then ties the root
        // view to this binding.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // requestRebind only schedules executeBindings; the flag set just before is what
        // hasPendingBindings reports until that pass clears it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id, and no value is stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then lowers it to 1; only
     * zero versus nonzero is ever checked.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
