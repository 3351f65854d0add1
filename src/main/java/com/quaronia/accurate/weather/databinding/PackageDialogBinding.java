/*
 * Binding for the dialog_overlay_permission layout that exposes its header text, content text,
 * package icon and two buttons as fields, with no bindable variables. inflate creates these views
 * from that layout, while bind wraps views already inflated from it. Both end in the
 * ViewDataBinding helpers with that layout id, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

public abstract class PackageDialogBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final TextView cancelButton;

  @androidx.annotation.NonNull
  public final TextView contentText;

  @androidx.annotation.NonNull
  public final TextView headerText;

  @androidx.annotation.NonNull
  public final TextView okButton;

  @androidx.annotation.NonNull
  public final ImageView packageIcon;

  /**
   * Keeps the views the concrete binding located; the buttons are plain TextViews, and nothing
   * here attaches click handling to them.
   */
  protected PackageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView contentText, TextView headerText, TextView okButton,
      ImageView packageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.headerText = headerText;
    this.okButton = okButton;
    this.packageIcon = packageIcon;
  }

  /**
   * Inflates with no parent, so the caller must place the returned root itself.
   */
  @androidx.annotation.NonNull
  public static PackageDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static PackageDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PackageDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_overlay_permission, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PackageDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_overlay_permission, null, false, component);
  }

  public static PackageDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageDialogBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts the binding found for this layout id, so the view must come from
    // dialog_overlay_permission.
    return (PackageDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_overlay_permission);
  }
}
