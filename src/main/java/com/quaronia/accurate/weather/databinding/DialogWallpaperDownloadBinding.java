/*
 * Declares the typed view holder for the dialog_wallpaper_download layout. It exposes an apply
 * text button, a morphing progress button, a WGallery and a CircleIndicator as final fields set by
 * the constructor. Instances come only from the static inflate and bind factories. The plain
 * overloads use DataBindingUtil's default component and forward to deprecated overloads that take
 * an explicit component. Those pass the layout id to ViewDataBinding, so the class actually
 * returned is whichever binding is registered for that layout.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.dd.morphingbutton.impl.LinearProgressButton;
import com.lib.CircleIndicator;
import com.lib.WGallery;

public abstract class DialogWallpaperDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final LinearProgressButton btnMorph;

  @NonNull
  public final WGallery ecoGallery;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * The argument order here is what subclasses must follow when passing looked-up views; swapping
   * two views of the same type would not fail a cast.
   */
  protected DialogWallpaperDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, LinearProgressButton btnMorph, WGallery ecoGallery, CircleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnMorph = btnMorph;
    this.ecoGallery = ecoGallery;
    this.indicator = indicator;
  }

  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, suited to a dialog that sets its own content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root only supplies layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, with the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wallpaper_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_wallpaper_download, null, false, component);
  }

  /**
   * Wraps views that were inflated from this layout elsewhere, reusing the default component.
   */
  public static DialogWallpaperDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWallpaperDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works because ViewDataBinding picks the binding class from the layout id given
    // here.
    return (DialogWallpaperDownloadBinding)ViewDataBinding.bind(component, view, R.layout.dialog_wallpaper_download);
  }
}
