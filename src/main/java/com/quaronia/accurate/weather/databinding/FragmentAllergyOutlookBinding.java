/*
 * Binds fragment_allergy_outlook: a NestedScrollView root holding the LinearLayout lyOutlook, into
 * which callers add outlook rows. mapBindings fills a two-slot array that the private constructor
 * casts. There are no variables, so each binding pass only clears mDirtyFlags.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding of fragment_allergy_outlook: the column the outlook rows are added to.
 */
public class FragmentAllergyOutlookBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ly_outlook takes slot 1, and slot 0 goes to the root.
        sViewsWithIds.put(R.id.ly_outlook, 1);
    }

    @NonNull
    public final LinearLayout lyOutlook;
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentAllergyOutlookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root plus one id, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentAllergyOutlookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lyOutlook = (LinearLayout) bindings[1];
        // The NestedScrollView root is held only so its tag can be cleared; the column inside it
        // is the public field.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until that pass runs.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values depend on variables, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;
}
