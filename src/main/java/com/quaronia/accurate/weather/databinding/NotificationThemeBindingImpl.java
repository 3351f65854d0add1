/*
 * Implements ItemNotificationThemeBinding for a layout whose root is a CardView, with two more
 * views found by id. The constructor maps the views once and passes a RatioImageView and a
 * RelativeLayout to the parent. The root itself is kept in mboundView0. One variable, a
 * NotificationThemeModel, can be set by id or through setTheme. A dirty flag records whether a
 * rebind is pending.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public class NotificationThemeBindingImpl extends ItemNotificationThemeBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.ly_using_tag, 2);
    }
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    // Creates a ViewDataBinding instance and sets the root view.
    public NotificationThemeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root at 0, then img at 1 and ly_using_tag at 2, as listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quaronia.accurate.weather.widget.RatioImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();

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
                // Sets bit 0x2 rather than 0x1. hasPendingBindings treats any nonzero value alike,
                // so it still reports true until executeBindings clears the flag.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is routed to setTheme. Any other id leaves the binding unchanged and
        // returns false. A value that is not a NotificationThemeModel throws ClassCastException at
        // the cast.
        if (4 == variableId) {
            setTheme((com.quaronia.accurate.weather.model.NotificationThemeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTheme(@androidx.annotation.Nullable com.quaronia.accurate.weather.model.NotificationThemeModel Item) {
        // Writes to the theme field declared in ItemNotificationThemeBinding. A null model is
        // stored as given.
        this.theme = Item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
