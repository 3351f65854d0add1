/*
 * Binding for the upgrade dialog. It maps its own price text and Buy and Close buttons, and keeps
 * one UpgradeDialogFragment listener. The other setListener overload adapts an UpgradeInfoDialog
 * listener into that type, so both dialogs end up in the same stored field. The constructor marks
 * the flag dirty, so the first binding pass installs both click handlers.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.main.UpgradeDialogFragment;
import com.quaronia.accurate.weather.ui.main.UpgradeInfoDialog;

/**
 * Binding of dialog_upgrade_info, shared by UpgradeDialogFragment and UpgradeInfoDialog: the price
 * text, and Buy and Close, which call the listener read at tap time.
 */
public class DialogUpgradeInfoBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.btn_buy, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final View btnBuy;
    @NonNull
    public final View btnClose;
    @Nullable
    private UpgradeDialogFragment.UpgradeDialogListener mListener;
    private long mDirtyFlags = -1L;

    public DialogUpgradeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids from sViewsWithIds at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogUpgradeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPrice = (TextView) bindings[1];
        this.btnBuy = (View) bindings[2];
        this.btnClose = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The two overloads take different listener types, so a bare setListener(null) does not
     * compile; a caller clearing the listener must cast null to one of them.
     */
    public void setListener(@Nullable UpgradeDialogFragment.UpgradeDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * The older dialog's listener: Buy reaches onUpgradeClicked and Close onCloseClicked.
     */
    public void setListener(@Nullable UpgradeInfoDialog.UpgradeDialogListener listener) {
        // A new adapter is built on each call, so getListener returns that adapter rather than the
        // UpgradeInfoDialog listener passed in; null clears the field.
        setListener(listener == null ? null : new UpgradeDialogFragment.UpgradeDialogListener() {
            @Override
            public void onClose() {
                listener.onCloseClicked();
            }

            @Override
            public void onBuy() {
                listener.onUpgradeClicked();
            }
        });
    }

    @Nullable
    public UpgradeDialogFragment.UpgradeDialogListener getListener() {
        return mListener;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so an invalidateAll arriving after the
            // copy survives for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both handlers are installed in the same branch, and with mListener null a tap on
            // either button has no effect.
            btnBuy.setOnClickListener(v -> {
                UpgradeDialogFragment.UpgradeDialogListener listener = mListener;
                if (listener != null) {
                    listener.onBuy();
                }
            });
            btnClose.setOnClickListener(v -> {
                UpgradeDialogFragment.UpgradeDialogListener listener = mListener;
                if (listener != null) {
                    listener.onClose();
                }
            });
        }
    }
}
