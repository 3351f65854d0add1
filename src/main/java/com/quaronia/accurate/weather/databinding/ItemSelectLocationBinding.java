/*
 * Binds the item_select_locatioin layout to an ImageView and a CustomTextView, and adds one
 * bindable variable holding a CityItem. A subclass supplies the two views through the protected
 * constructor and must implement setItem. getItem only reads back the protected item field, which
 * starts as null. The static inflate and bind overloads create or wrap a tree of that layout
 * through ViewDataBinding, casting the result to this type.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.CityItem;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class ItemSelectLocationBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imgTag;
  @androidx.annotation.NonNull
  public final CustomTextView tvTitle;
  
  @androidx.databinding.Bindable
  protected CityItem item;
  
  /**
   * The two views differ in type, so their order is checked by the compiler. The other arguments
   * go unchanged to ViewDataBinding.
   */
  protected ItemSelectLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView imgTag
      , CustomTextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTag = imgTag;
    this.tvTitle = tvTitle;
  }
  /**
   * Abstract, so every concrete binding decides how a new CityItem, or null, is stored and shown.
   */
  public abstract void setItem(@androidx.annotation.Nullable CityItem Item);
  @androidx.annotation.Nullable
  public CityItem getItem() {
    return item;
  }
  @androidx.annotation.NonNull
  public static ItemSelectLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemSelectLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Note that the layout resource name is spelled item_select_locatioin. Any renamed layout file
    // must keep this reference in step.
    return (ItemSelectLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_locatioin, root, attachToRoot, component);
  }
  @androidx.annotation.NonNull
  public static ItemSelectLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @androidx.annotation.NonNull
  public static ItemSelectLocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Without a parent the tree comes back detached, which suits a list adapter that attaches rows
    // itself.
    return (ItemSelectLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_locatioin, null, false, component);
  }
  public static ItemSelectLocationBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemSelectLocationBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Wraps an existing row view of this layout instead of inflating a new one.
    return (ItemSelectLocationBinding)ViewDataBinding.bind(component, view, com.accurate.weather.forecast.radar.R.layout.item_select_locatioin);
  }
}
