/*
 * Wires three views to confirm, deny and close actions that are forwarded to a ConfirmListener
 * presenter. The constructor maps the inflated views into a seven-slot array, keeps the ones it
 * needs, creates one ClickListener per action with ids 1 to 3, and calls invalidateAll.
 * invalidateAll sets the listener bit and schedules executeBindings, which attaches the listeners
 * to the views. onClick looks the presenter up at click time, so setPresenter changes who receives
 * clicks without touching the views.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.generated.callback.ClickListener;
import com.quaronia.accurate.weather.ui.main.LocationConfirmDialog.ConfirmListener;
import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * 操作按钮
 */
public class ItemActionBinding extends DialogLocationConfirmBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }

    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final LinearLayout lyActions;
    @NonNull
    private final ImageView iconView;

    @Nullable
    private final View.OnClickListener actionListener3;
    @Nullable
    private final View.OnClickListener actionListener1;
    @Nullable
    private final View.OnClickListener actionListener2;

    // 0x1L: presenter changed, 0x2L: click listeners still to be bound
    private long dirtyFlags = -1L;


    public ItemActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the superclass's button container, slot 5 the line view, and slots 6 and
        // 4 the two text views. Slots 0, 1 and 3 are kept below, and clearing each tag removes the
        // marker mapBindings used to find the view.
        super(bindingComponent, root, 0, (View) bindings[5], (LinearLayout) bindings[2], (CustomTextView) bindings[6], (CustomTextView) bindings[4]);
        this.buttonContainer.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.lyActions = (LinearLayout) bindings[3];
        this.lyActions.setTag(null);
        setRootTag(root);
        // listeners
        actionListener3 = new ClickListener(this, 3);
        actionListener1 = new ClickListener(this, 1);
        actionListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A variable of another type under id 1 fails the cast with ClassCastException. Any
            // other id is reported as not set.
            setPresenter((ConfirmListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setPresenter that runs after this
            // point leaves its bit for the next pass instead of losing it. View work then runs
            // outside the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the listener bit matters here. The presenter is read inside onClick, so a presenter
        // change (0x1) needs no view update.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonContainer.setOnClickListener(actionListener2);
            this.iconView.setOnClickListener(actionListener1);
            this.lyActions.setOnClickListener(actionListener3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                boolean presenterJavaLangObjectNull;
                // mPresenter is read on every click. A null presenter turns the tap into a no-op,
                // and a later setPresenter takes effect on the next tap.
                ConfirmListener presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClose();
                }
                break;
            }
            case 2: {
                boolean presenterJavaLangObjectNull;
                ConfirmListener presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onConfirm();
                }
                break;
            }
            case 3: {
                boolean presenterJavaLangObjectNull;
                ConfirmListener presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onDeny();
                }
                break;
            }
        }
    }

    @Override
    public void setPresenter(@Nullable ConfirmListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Sets the presenter bit, notifies observers of property 1 and schedules a rebind.
            // That pass finds nothing to write to the views for this bit alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was built with a local field
        // count of 0, so this never reports a change.
        return false;
    }
}
