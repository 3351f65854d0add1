/*
 * Keeps final references to a storm list row's root LinearLayout, its status image and its name
 * text, all stored once from the protected constructor.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.widget.CustomTextView;

/**
 * Views of item_storm_view: the row, its status icon and the storm name.
 */
public abstract class BaseTyphoonItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final CustomTextView tvTyphoonName;

    /**
     * layoutRoot is a field of its own, separate from the ViewDataBinding root passed as _root;
     * the two are assigned independently here.
     */
    protected BaseTyphoonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout layoutRoot, ImageView ivStatus, CustomTextView tvTyphoonName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.ivStatus = ivStatus;
        this.tvTyphoonName = tvTyphoonName;
    }
}
