/*
 * Holds typed references to the views of the holder_outdoor layout: an ArcProgress from the
 * circleprogress library, a FrameLayout, and title, value and two description texts. No bindable
 * variables are declared, so values reach the screen only through these view references. Instances
 * come from inflate, which builds the tree from the layout, or from bind, which wraps a tree
 * already built from it.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class HolderOutdoorBinding extends ViewDataBinding {
  /**
   * ArcProgress comes from a third-party library, so its progress and range are driven through
   * that widget's own setters; nothing here sets them.
   */
  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final CustomTextView descDetailText;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView valueText;

  /**
   * Four of the six view parameters share the CustomTextView type. Swapping descText,
   * descDetailText, titleText or valueText still compiles but binds the wrong view.
   */
  protected HolderOutdoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcProgress arcProgress, FrameLayout lyProgress, CustomTextView descText,
      CustomTextView descDetailText, CustomTextView titleText, CustomTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcProgress = arcProgress;
    this.lyProgress = lyProgress;
    this.descText = descText;
    this.descDetailText = descDetailText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Uses the default component. root gives layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_outdoor, root, attachToRoot, component);
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.holder_outdoor, null, false, component);
  }

  /**
   * Wraps an already inflated holder_outdoor tree rather than inflating a new one.
   */
  public static HolderOutdoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderOutdoorBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderOutdoorBinding)ViewDataBinding.bind(component, view, R.layout.holder_outdoor);
  }
}
