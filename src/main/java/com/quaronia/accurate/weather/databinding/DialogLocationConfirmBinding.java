/*
 * Holds typed references to the views of the dialog_location_confirm layout, plus a
 * ConfirmListener presenter for its bindings. Callers get an instance in one of two ways: inflate
 * builds the view tree from that layout, and bind wraps a tree already built from it. Every
 * overload ends in a ViewDataBinding call that names the same layout id. The presenter is read
 * back through getPresenter once it has been set.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.main.LocationConfirmDialog.ConfirmListener;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class DialogLocationConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Marked Bindable as an observable property of the binding; nothing in this class assigns it, so
   * getPresenter returns null until the implementing subclass stores a value.
   */
  @Bindable
  protected ConfirmListener mPresenter;

  /**
   * Receives the views the subclass has already located, hands the component, root and count of
   * observed local fields to ViewDataBinding, then stores each view.
   */
  protected DialogLocationConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout buttonContainer, CustomTextView descText, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.buttonContainer = buttonContainer;
    this.descText = descText;
    this.titleText = titleText;
  }

  /**
   * Left to the implementing subclass; this class only reads mPresenter back.
   */
  public abstract void setPresenter(@Nullable ConfirmListener presenter);

  @Nullable
  public ConfirmListener getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the library's default component. root supplies layout parameters and becomes the parent
   * of the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static DialogLocationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_location_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLocationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // wherever it belongs.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_location_confirm, null, false, component);
  }

  public static DialogLocationConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLocationConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from dialog_location_confirm; the cast narrows the library's
    // general result to this type.
    return (DialogLocationConfirmBinding)ViewDataBinding.bind(component, view, R.layout.dialog_location_confirm);
  }
}
