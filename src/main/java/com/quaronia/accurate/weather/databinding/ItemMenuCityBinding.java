/*
 * Abstract base holding the three views of one row, which a subclass constructor fills from its
 * mapped slots. It declares no variables.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_menu_city, one drawer row: icon, name and the expand arrow.
 */
public abstract class ItemMenuCityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;

    /**
     * The views are stored as given, so the caller must pass them in arrow, icon, name order.
     */
    protected ItemMenuCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArrow, ImageView ivIcon, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
}
