/*
 * Maps only the root of item_weather_locker_hours into a single slot and runs the usual dirty-flag
 * cycle with nothing to bind. The constructor's invalidateAll sets 0x1 and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports whether that pass is still due.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_weather_locker_hours: nothing in the app reads its views, so only the root is mapped.
 */
public class ItemWeatherLockerHoursBinding extends ViewDataBinding {

    @NonNull
    private final LinearLayout mRoot;

    public ItemWeatherLockerHoursBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null as the id map means mapBindings collects no child views, so slot 0, the
        // root, is the only entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemWeatherLockerHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
     * All 64 bits are set, which is the same value as -1L, until the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
