/*
 * Declares the typed view holder for the holder_ad_wall2 layout. It exposes a remove-ad text view,
 * two root containers (a FrameLayout and a LinearLayout) and a NativeView as final fields set once
 * by the constructor. Callers use the static inflate and bind factories. The plain overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which hand this layout's id to
 * ViewDataBinding so that it builds the matching registered binding.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.vellaria.ad.view.NativeView;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class HolderAdWall2Binding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnRemoveAd;

  @NonNull
  public final FrameLayout lyRoot1;

  @NonNull
  public final LinearLayout lyRoot2;

  @NonNull
  public final NativeView nativeView;

  /**
   * Subclasses pass the located views in this fixed order; two of them are containers of different
   * types, so a swap there fails the cast.
   */
  protected HolderAdWall2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnRemoveAd, FrameLayout lyRoot1, LinearLayout lyRoot2, NativeView nativeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAd = btnRemoveAd;
    this.lyRoot1 = lyRoot1;
    this.lyRoot2 = lyRoot2;
    this.nativeView = nativeView;
  }

  @NonNull
  public static HolderAdWall2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, which suits a holder whose root is placed by its own parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderAdWall2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For list items, pass the parent with attachToRoot false so layout params come from the
    // parent while the parent still controls adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderAdWall2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths converge on this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_ad_wall2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HolderAdWall2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_ad_wall2, null, false, component);
  }

  public static HolderAdWall2Binding bind(@NonNull View view) {
    // Attaches a binding to a holder_ad_wall2 view tree inflated elsewhere, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderAdWall2Binding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is whatever ViewDataBinding maps to this layout, cast to the abstract
    // type.
    return (HolderAdWall2Binding)ViewDataBinding.bind(component, view, R.layout.holder_ad_wall2);
  }
}
