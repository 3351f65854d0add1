/*
 * Concrete binding for the set-up-location dialog. It maps the location text and the no-tip
 * checkbox into a three-slot array and passes them to the parent, checkbox first. The only binding
 * state is mDirtyFlags. setViewModel stores its argument in the parent's viewModel field without
 * marking anything dirty or requesting a rebind.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.setting.setuplocation.SetupLocationViewModel;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Binding of dialog_set_up_location: maps the location text and the checkbox and stores the view
 * model.
 */
public class DialogSetUpLocationBindingImpl extends DialogSetUpLocationBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_location, 1);
        sViewsWithIds.put(R.id.checkbox_no_tip, 2);
    }

    /**
     * -1L sets every bit; invalidateAll in the constructor then narrows it to 1, and
     * executeBindings resets it to 0 without binding any view.
     */
    private long mDirtyFlags = -1L;

    public DialogSetUpLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogSetUpLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (CustomTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SetupLocationViewModel viewModel) {
        this.viewModel = viewModel;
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

    /**
     * Returns false for every id, so the view model reaches this binding only through
     * setViewModel, never through the generic variable path.
     */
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
}
