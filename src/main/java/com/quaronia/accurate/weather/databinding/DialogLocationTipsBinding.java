/*
 * Exposes the OK button, description text, content container and privacy text of the
 * dialog_location_tips layout as final fields, set once by the constructor. Callers get an
 * instance through the inflate overloads, which inflate dialog_location_tips either under a parent
 * or detached, or through bind for a view already inflated from it. Each overload without a
 * component argument supplies DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one, and that overload does the actual inflation or binding.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class DialogLocationTipsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnOk;

  @NonNull
  public final CustomTextView locationDescription;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final CustomTextView txtPrivacy;

  protected DialogLocationTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnOk, CustomTextView locationDescription, LinearLayout lyContent,
      CustomTextView txtPrivacy) {
    // Java requires the super constructor to run first, before the four view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.locationDescription = locationDescription;
    this.lyContent = lyContent;
    this.txtPrivacy = txtPrivacy;
  }

  @NonNull
  public static DialogLocationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLocationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_location_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLocationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLocationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_location_tips, null, false, component);
  }

  public static DialogLocationTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLocationTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_location_tips hierarchy for the layout id lookup and the
    // cast to match.
    return (DialogLocationTipsBinding)ViewDataBinding.bind(component, view, R.layout.dialog_location_tips);
  }
}
