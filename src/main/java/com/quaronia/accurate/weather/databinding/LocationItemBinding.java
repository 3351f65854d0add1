/*
 * Binds a city-list row whose root is a CardView, passing its seven identified views to the
 * ItemCitySelectBinding parent. The public constructor gathers the views by id with mapBindings,
 * and the private constructor takes them from that array, tags the root and marks the binding
 * dirty. One variable is accepted: a CityItem set through setVariable or setLocation.
 * executeBindings pushes nothing into the views and only clears the dirty flag.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.CityItem;
import com.quaronia.accurate.weather.widget.CustomTextView;

public class LocationItemBinding extends ItemCitySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Array indices from mapBindings: the root is 0, then img_selected_flag 1 through btn_delete
     * 7, in the order registered here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_selected_flag, 1);
        sViewsWithIds.put(R.id.ly_location, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.tv_admin, 4);
        sViewsWithIds.put(R.id.tv_temp, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
    }

    // views
    @NonNull
    private final CardView rootView;


    /**
     * Starts at -1 so a pending binding is reported before the first executeBindings;
     * hasPendingBindings treats any non-zero value as pending.
     */
    private long mDirtyFlags = -1;

    public LocationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven registered ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, as a CityItem; any other id returns false and leaves the
        // binding unchanged.
        if (4 == variableId) {
            setLocation((CityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable CityItem item) {
        // Stores the item in the inherited field only; nothing is marked dirty and no rebind is
        // requested.
        this.mLocation = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LocationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent constructor: delete button 7, divider 6, selected flag 1,
        // location layout 2, then the admin 4, city 3 and temperature 5 text views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (View) bindings[6]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[5]
        );
        this.rootView = (CardView) bindings[0];
        // Removes the XML tag from the root card before setRootTag stores this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
}
