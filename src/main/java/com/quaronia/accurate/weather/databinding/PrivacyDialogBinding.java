/*
 * Binds a dialog layout with a ConstraintLayout root, a content container, a description text, an
 * OK button and a privacy text, giving those four views to the DialogLocationTipsBinding parent.
 * mapBindings looks up the views by id into an array that the private constructor unpacks before
 * tagging the root and marking it dirty. No variables or observable fields are bound, so
 * executeBindings only resets the dirty flag.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public class PrivacyDialogBinding extends DialogLocationTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index map for mapBindings: 0 is the root, then ly_content 1, location_description 2, btn_ok
     * 3 and txt_privacy 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ly_content, 1);
        sViewsWithIds.put(R.id.location_description, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
        sViewsWithIds.put(R.id.txt_privacy, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;


    /**
     * -1 makes hasPendingBindings true from construction until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public PrivacyDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root plus the four registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PrivacyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order: OK button 3, description 2, content layout 1, privacy text 4.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (CustomTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag left by inflation, then setRootTag records this binding on root
        // and invalidateAll requests the first binding pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
}
