/*
 * Resolves the views of a layout with a search view, a map button, two lists and a location
 * permission prompt into the fields of CityListBinding. It declares no variables and no observed
 * fields. Its dirty flag therefore only records whether a pass is pending, and executeBindings has
 * nothing to push into the views. Callers work with the resolved view fields directly.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.quaronia.accurate.weather.widget.CustomTextView;

public class CityListBindingImpl extends CityListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Every non-root view here is found by id, and the value is its slot in the bindings array.
    // For example, btn_map at 12 is passed as the first view argument below.
    sViewsWithIds.put(R.id.ly_top_cities, 1);
    sViewsWithIds.put(R.id.ly_neighbor_title, 2);
    sViewsWithIds.put(R.id.tv_neighbor_title, 3);
    sViewsWithIds.put(R.id.ly_neighbor, 4);
    sViewsWithIds.put(R.id.ly_allow_permission, 5);
    sViewsWithIds.put(R.id.img_location_icon, 6);
    sViewsWithIds.put(R.id.tv_allow_permission, 7);
    sViewsWithIds.put(R.id.neighbor_city_recycler_view, 8);
    sViewsWithIds.put(R.id.tv_hot_title, 9);
    sViewsWithIds.put(R.id.top_city_recycler_view, 10);
    sViewsWithIds.put(R.id.floating_search_view, 11);
    sViewsWithIds.put(R.id.btn_map, 12);
  }

  public CityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots cover the root at index 0 plus the twelve ids at 1 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private CityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero is the number of observable fields this binding watches; with none, onFieldChange
    // has nothing to react to.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[12]
        , (FloatingSearchView) bindings[11]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[5]
        , (CardView) bindings[4]
        , (RelativeLayout) bindings[2]
        , (FrameLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[10]
        , (CustomTextView) bindings[7]
        , (CustomTextView) bindings[9]
        , (CustomTextView) bindings[3]
        );
    // Only the root's lookup tag needs clearing, since every other view was found by id rather
    // than by tag.
    this.lyRoot.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and schedules a rebind, which here only resets the flag.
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
    // No observed field is registered, so no change can mark this binding dirty and the result is
    // always false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass. After it, hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = -1L;
}
