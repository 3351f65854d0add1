/*
 * Abstract binding that holds the ad wall's four views as final fields. A subclass finds the views
 * and passes them to the constructor, which stores them after the base setup.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.widget.CustomTextView;
import com.vellaria.ad.view.NativeView;

/**
 * Views of holder_ad_main_wall: the two height containers, the native ad view and the remove-ad
 * button.
 */
public abstract class AdMainWallBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CustomTextView btnRemoveAd;

    @androidx.annotation.NonNull
    public final FrameLayout lyRoot1;

    @androidx.annotation.NonNull
    public final LinearLayout lyRoot2;

    @androidx.annotation.NonNull
    public final NativeView nativeView;

    /**
     * Views are stored exactly as given, in this parameter order.
     */
    protected AdMainWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView btnRemoveAd, FrameLayout lyRoot1, LinearLayout lyRoot2, NativeView nativeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemoveAd = btnRemoveAd;
        this.lyRoot1 = lyRoot1;
        this.lyRoot2 = lyRoot2;
        this.nativeView = nativeView;
    }
}
