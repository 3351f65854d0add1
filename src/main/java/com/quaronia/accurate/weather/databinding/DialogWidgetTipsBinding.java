/*
 * Gives typed access to nine views of the dialog_widget_tips layout, including a TextureVideoView
 * from this app's widget package. Views reach the public final fields only through the protected
 * constructor. A subclass calls that constructor with views it has already found, so each field is
 * set once and never reassigned. Every static factory resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent().
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.widget.TextureVideoView;

public abstract class DialogWidgetTipsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView btnOk;
    @androidx.annotation.NonNull
    public final RelativeLayout lyDesc1;
    @androidx.annotation.NonNull
    public final RelativeLayout lyDesc2;
    @androidx.annotation.NonNull
    public final TextView tvTitle;
    @androidx.annotation.NonNull
    public final TextView widgetText1;
    @androidx.annotation.NonNull
    public final TextView widgetText2;
    @androidx.annotation.NonNull
    public final ImageView widgetTips1;
    @androidx.annotation.NonNull
    public final ImageView widgetTips2;
    @androidx.annotation.NonNull
    public final TextureVideoView widgetVideo;

    /**
     * Subclasses must pass the views in exactly this order. Several neighbouring parameters share
     * a type, such as the four TextViews and the two RelativeLayouts, so a swapped pair would
     * still compile but would store the wrong view in a field.
     */
    protected DialogWidgetTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnOk
        , RelativeLayout lyDesc1
        , RelativeLayout lyDesc2
        , TextView tvTitle
        , TextView widgetText1
        , TextView widgetText2
        , ImageView widgetTips1
        , ImageView widgetTips2
        , TextureVideoView widgetVideo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.lyDesc1 = lyDesc1;
        this.lyDesc2 = lyDesc2;
        this.tvTitle = tvTitle;
        this.widgetText1 = widgetText1;
        this.widgetText2 = widgetText2;
        this.widgetTips1 = widgetTips1;
        this.widgetTips2 = widgetTips2;
        this.widgetVideo = widgetVideo;
    }

    @androidx.annotation.NonNull
    public static DialogWidgetTipsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogWidgetTipsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The cast relies on the library returning the binding class it associates with the
        // dialog_widget_tips layout id.
        return (DialogWidgetTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_widget_tips, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static DialogWidgetTipsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static DialogWidgetTipsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Because no parent is given, layout parameters declared on the layout's root element are
        // not resolved against any container.
        return (DialogWidgetTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_widget_tips, null, false, component);
    }

    public static DialogWidgetTipsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogWidgetTipsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Wraps a view tree that was already inflated from dialog_widget_tips, instead of creating
        // a new one.
        return (DialogWidgetTipsBinding)ViewDataBinding.bind(component, view, R.layout.dialog_widget_tips);
    }
}
