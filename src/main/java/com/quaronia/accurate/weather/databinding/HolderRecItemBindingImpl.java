/*
 * Binds a row with a title and a close button to typed fields and binds no data. mapBindings fills
 * a three-slot array from the root and the two ids, and the private constructor passes slots 2 and
 * 1 to the parent and keeps slot 0 as the root. The dirty flag, declared last, only records a
 * pending pass.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding for a row with a title and a close button. It holds no variables and binds no
 * expressions.
 */
public class HolderRecItemBindingImpl extends HolderRecItemBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is the title and slot 2 the close button; the parent receives them in reverse
        // order, close button first.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;

    public HolderRecItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 counts the root plus the two ids; the array grows only if this number does.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderRecItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[2]
            , (com.quaronia.accurate.weather.widget.CustomTextView) bindings[1]
            );
        // Slot 0 is always the root, which must be a LinearLayout in this layout.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Field initialisers run before this body, so mDirtyFlags already holds all ones and this
        // call narrows it to 1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Read under the lock, so a concurrent invalidateAll or executeBindings is not
                // half-seen.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set, though nothing is stored.
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were passed to the parent, so this is never given a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing ends the pending state, and hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits set, the same as -1; placement at the end does not change when it is
     * initialised.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
