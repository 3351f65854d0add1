/*
 * Binds the dialog_notification_theme_apply layout, which exposes an apply button and a preview
 * image. Every factory method ends in ViewDataBinding's bind or inflateInternal with this layout
 * id, and the overloads without a component parameter pass DataBindingUtil's default component.
 * The resolved views reach the two final fields through the protected constructor.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.RatioImageView;

public abstract class DialogNotificationThemeApplyBinding extends ViewDataBinding {

    @NonNull
    public final Button btnApply;
    @NonNull
    public final RatioImageView imgPreview;

    /**
     * Hands the component, root and observable-field count to ViewDataBinding before storing the
     * button and preview; both are NonNull, so the layout must contain both views.
     */
    protected DialogNotificationThemeApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnApply
            , RatioImageView imgPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.imgPreview = imgPreview;
    }

    public static DialogNotificationThemeApplyBinding bind(@NonNull View view) {
        // Wraps a dialog view that is already inflated; the cast in bindWithComponent requires
        // that view to come from this layout.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotificationThemeApplyBinding bindWithComponent(@NonNull View view,
                                                                        @Nullable Object component) {
        return (DialogNotificationThemeApplyBinding) bind(component, view, R.layout.dialog_notification_theme_apply);
    }

    @NonNull
    public static DialogNotificationThemeApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation without a parent leaves the view detached, which suits a dialog that sets the
        // root as its own content.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNotificationThemeApplyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNotificationThemeApplyBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Only path that passes a parent: attachToRoot decides whether the views are added to root
        // or root merely shapes their layout parameters.
        return inflateInternal(inflater, R.layout.dialog_notification_theme_apply, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogNotificationThemeApplyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                           @Nullable Object component) {
        return inflateInternal(inflater, R.layout.dialog_notification_theme_apply, null, false, component);
    }
}
