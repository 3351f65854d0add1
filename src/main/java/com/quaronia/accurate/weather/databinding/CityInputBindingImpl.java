/*
 * Binds a layout with a text input and two buttons, wiring those buttons to click listeners that
 * forward to an EditNameDialog.DialogActionListener. That listener is supplied through setCallback
 * or setVariable. The constructor resolves the views, creates two ClickListener instances numbered
 * 1 and 2, and marks everything dirty so the first executeBindings attaches them. The listener is
 * read from mCallback at click time, so replacing it needs no re-wiring of the buttons. Every read
 * and write of mDirtyFlags locks on this.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaronia.accurate.weather.generated.callback.ClickListener;
import com.quaronia.accurate.weather.ui.cityselect.EditNameDialog;

public class CityInputBindingImpl extends CityInputBinding implements ClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the text input layout and the edit text are found by id. The root at index 0 and the
    // two MaterialButtons at indices 1 and 2 are located by mapBindings through their binding
    // tags.
    sViewsWithIds.put(R.id.ly_text_input, 3);
    sViewsWithIds.put(R.id.edit_text, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  /**
   * Bit 0x1 marks a new callback and bit 0x2 a full invalidation. Starting with every bit set
   * makes the binding count as pending until the constructor's invalidateAll narrows the flags to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public CityInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array, one slot for each index 0 to 4 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CityInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[1]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        );
    // The tags that marked these views for lookup are cleared once the views are resolved.
    this.btnCancel.setTag(null);
    this.btnOk.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Sets flag 0x2 and schedules a rebind; without this the buttons would get no listeners until
    // something else called invalidateAll.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the callback, the same id setCallback passes to notifyPropertyChanged. Any
    // other id returns false, telling the caller this layout has no such variable.
    if (1 == variableId) {

      setCallback((EditNameDialog.DialogActionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
        // Overwrites rather than ORs the flags, so a pending 0x1 is dropped; executeBindings only
        // acts on 0x2 anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
  @Override
  public final void onClick(int sourceId, View view) {
    boolean viewModelNonNull = false;
    EditNameDialog.DialogActionListener handler = null;
        if (sourceId == 1) {



                    handler = this.mCallback;
            viewModelNonNull = handler != null;
            if (viewModelNonNull) {

                    handler.onConfirm();
                return;
            }
        }
        else if (sourceId == 2) {



                    handler = this.mCallback;
            viewModelNonNull = handler != null;
            if (viewModelNonNull) {

                    handler.onCancel();
                return;
            }
        }
    }

  @Override
  public void setCallback(@Nullable EditNameDialog.DialogActionListener Callback) {
        // The field is written before the dirty bit and the notification, so anything reacting to
        // property 1 already sees the new listener.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only a full invalidation re-attaches the listeners. A callback change alone (0x1) leaves
    // them in place, since they look up mCallback on every click.
    if ((dirtyFlags & 0x2L) != 0) {

        this.btnCancel.setOnClickListener(mCallback2);
        this.btnOk.setOnClickListener(mCallback1);
    }
  }
}
