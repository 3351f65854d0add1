/*
 * Fills HolderIndicesBinding's fields by resolving each view of the layout into an eight-slot
 * array and passing those slots to the base constructor. The layout binds no variables or
 * observables. Its dirty flag therefore only tracks whether a rebind is pending, and
 * executeBindings merely clears it.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public class HolderIndicesBindingImpl extends HolderIndicesBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each view id maps to its slot in the bindings array. For example, tv_common_cold at 5 is the
    // second view argument below.
    sViewsWithIds.put(R.id.ly_title, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_outdoor, 3);
    sViewsWithIds.put(R.id.tv_running, 4);
    sViewsWithIds.put(R.id.tv_common_cold, 5);
    sViewsWithIds.put(R.id.tv_flight_delays, 6);
    sViewsWithIds.put(R.id.tv_driving_travel, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public HolderIndicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots hold the root at index 0 plus the seven ids numbered 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HolderIndicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[7]
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[2]
        );
    // Only the root is kept privately. Its lookup tag is cleared once it is resolved, since every
    // other view was found by id.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Associates this binding with the root view so a later lookup on that view can find it.
    setRootTag(root);
    // Sets flag 0x1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no field id ever arrives here, so this always returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write into the views; clearing the flag makes hasPendingBindings report
    // false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
