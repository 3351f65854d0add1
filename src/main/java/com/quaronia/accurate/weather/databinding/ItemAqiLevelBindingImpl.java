/*
 * Fills ItemAqiLevelBinding's six view fields from a seven-slot bindings array, keeping the root
 * as a private field. With no variables or observed fields in the layout, the dirty flag only
 * marks a pending pass. executeBindings just clears that flag, so the row's content is set by
 * callers through the view fields.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public class ItemAqiLevelBindingImpl extends ItemAqiLevelBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id's value is its slot in the bindings array. For example, tv_aqi_cautionary at 6
    // becomes the third view argument below.
    sViewsWithIds.put(R.id.img_aqi_color, 1);
    sViewsWithIds.put(R.id.tv_aqi_range, 2);
    sViewsWithIds.put(R.id.img_aqi_emoji, 3);
    sViewsWithIds.put(R.id.tv_aqi_level, 4);
    sViewsWithIds.put(R.id.tv_aqi_implications, 5);
    sViewsWithIds.put(R.id.tv_aqi_cautionary, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemAqiLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at index 0 plus the six ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemAqiLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero means no observable fields are tracked, which is why onFieldChange can only return
    // false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // The root was found by its tag rather than an id, so that tag is cleared once it is resolved.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 and requests a rebind, which only clears the flag.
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
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    // There are no bound expressions; resetting the flag is the entire pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
