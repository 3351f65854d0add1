/*
 * Keeps final references to the app bar, the toolbar and the FrameLayout content container, all
 * handed in once by a concrete subclass.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of activity_alert: the app bar, its toolbar and the content container.
 */
public abstract class BaseToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters arrive in alphabetical order: appBarLayout, container, toolbar. Only toolbar is
     * an androidx.appcompat Toolbar, which is the type AppCompatActivity.setSupportActionBar
     * accepts.
     */
    protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout appBarLayout, FrameLayout container, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.toolbar = toolbar;
    }
}
