/*
 * Binds the holder_rec_item layout, a row with a title and a close control, both custom text
 * views. Each factory method routes to ViewDataBinding's bind or inflateInternal with this layout
 * id, and the overloads without a component pass DataBindingUtil's default. The protected
 * constructor fixes the two views in final fields.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class HolderRecItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView btnClose;
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Gives ViewDataBinding the component, root and observable-field count, then stores the close
     * control and title; both are NonNull, so the row layout must contain them.
     */
    protected HolderRecItemBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView btnClose, CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
    }

    public static HolderRecItemBinding bind(@NonNull View view) {
        // Wraps a row view that was already inflated; the cast in bindWithComponent needs that
        // view to come from holder_rec_item.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolderRecItemBinding bindWithComponent(@NonNull View view,
                                                         @Nullable Object component) {
        return (HolderRecItemBinding) bind(component, view, R.layout.holder_rec_item);
    }

    @NonNull
    public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HolderRecItemBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // For list rows, pass the parent ViewGroup with attachToRoot false: the parent resolves
        // the row's layout parameters while the list adds the view itself.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolderRecItemBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.holder_rec_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HolderRecItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.holder_rec_item, null, false, component);
    }
}
