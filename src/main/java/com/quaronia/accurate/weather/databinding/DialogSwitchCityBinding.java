/*
 * Binding for the city switch dialog. It maps its own list and cancel button, keeps a nullable
 * CancelListener and installs the button's click handler during the binding pass. The constructor
 * marks the single flag dirty, so the first executeBindings sets the handler. Later
 * setCancelListener calls only replace the stored reference and need no new pass.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.setting.LocationSelectDialog;

/**
 * Binding of dialog_switch_city: the location list and the cancel button, which calls the cancel
 * listener read at tap time.
 */
public class DialogSwitchCityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View btnCancel;
    /**
     * May be null, and a tap while it is null is ignored.
     */
    @Nullable
    private LocationSelectDialog.CancelListener mCancelListener;
    private long mDirtyFlags = -1L;

    public DialogSwitchCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * Slot 1 is the RecyclerView and slot 2 the cancel button, per sViewsWithIds. Slot 0, the
     * root, only has its tag cleared before setRootTag links the root to this binding.
     */
    private DialogSwitchCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.btnCancel = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setCancelListener(@Nullable LocationSelectDialog.CancelListener cancelListener) {
        this.mCancelListener = cancelListener;
    }

    @Nullable
    public LocationSelectDialog.CancelListener getCancelListener() {
        return mCancelListener;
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
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means an invalidateAll that lands after the
        // copy leaves a nonzero flag for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A new lambda replaces the previous one on each dirty pass; it captures this binding,
            // not the listener, so it picks up later listener changes.
            btnCancel.setOnClickListener(v -> {
                LocationSelectDialog.CancelListener listener = mCancelListener;
                if (listener != null) {
                    listener.onCancelClicked();
                }
            });
        }
    }
}
