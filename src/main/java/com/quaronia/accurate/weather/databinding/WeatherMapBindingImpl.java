/*
 * Binds the weather map layout, which includes item_storm_view inside a panel, and keeps the
 * included BaseTyphoonItemBinding in step with this one. The include is registered as a contained
 * binding. Invalidation, pending-binding checks, the lifecycle owner and executeBindings all pass
 * through to it, and a change it reports marks this binding dirty. The layout declares no
 * variables of its own.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.accurate.weather.forecast.radar.R;

public class WeatherMapBindingImpl extends WeatherMapBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 6 matches the bindings array size. setIncludes says the view at index 1 contains the
    // item_storm_view layout, whose binding is stored at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[]{"item_storm_view"}, new int[]{2}, new int[]{R.layout.item_storm_view});
    sViewsWithIds = new SparseIntArray();
    // The remaining views, map_container, scroll_view and ly_storm_container, are found by id at
    // slots 3, 4 and 5.
    sViewsWithIds.put(R.id.map_container, 3);
    sViewsWithIds.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.ly_storm_container, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public WeatherMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WeatherMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves one observable slot, id 0, which setContainedBinding fills with
    // stormView.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (HorizontalScrollView) bindings[4]
        , (BaseTyphoonItemBinding) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.stormPanel.setTag(null);
    // Registers stormView in that slot so its changes reach onFieldChange with localFieldId 0.
    // Without this, changes inside the include would not mark this binding dirty.
    setContainedBinding(stormView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes with the same owner as this one.
    stormView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change inside the include counts as pending here, even when this binding's own
    // flags are 0.
    if (stormView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation and 0x1 a change reported by stormView. The include is
        // invalidated too, so both are rebuilt on the next pass.
        mDirtyFlags = 0x2L;
    }
    stormView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeStormView((BaseTyphoonItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStormView(BaseTyphoonItemBinding StormView, int fieldId) {
    // Field id 0 is the whole-object id, sent when the included binding as a whole reports a
    // change. Returning true tells the base class to schedule a rebind.
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears its own flags first, then asks the include to run its bindings, whichever bit caused
    // the pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(stormView);
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
