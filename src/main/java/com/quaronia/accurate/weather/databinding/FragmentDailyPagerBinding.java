/*
 * Binds the fragment_daily_pager layout: an app bar with toolbar and tabs, two background frames
 * and a ViewPager. Callers either inflate the layout through inflateInternal or wrap an existing
 * view through ViewDataBinding's bind, both keyed by the fragment_daily_pager id. Overloads
 * without a component fill in DataBindingUtil's default before delegating. The protected
 * constructor takes the six views a subclass found and fixes them in final fields.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDailyPagerBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout lyBg;
    @NonNull
    public final FrameLayout lyBgBlur;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Calls ViewDataBinding first with the component, root and number of tracked observable
     * fields, then assigns the six views; all are NonNull, so the layout has to provide each one.
     */
    protected FragmentDailyPagerBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout
            , FrameLayout lyBg, FrameLayout lyBgBlur, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.lyBg = lyBg;
        this.lyBgBlur = lyBgBlur;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static FragmentDailyPagerBinding bind(@NonNull View view) {
        // For a view a fragment already inflated; bindWithComponent casts to this type, so the
        // view must be the fragment_daily_pager root.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDailyPagerBinding bindWithComponent(@NonNull View view,
                                                              @Nullable Object component) {
        return (FragmentDailyPagerBinding) bind(component, view, R.layout.fragment_daily_pager);
    }

    @NonNull
    public static FragmentDailyPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached and its layout
        // parameters are not resolved against a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDailyPagerBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // A fragment normally calls this with its container and attachToRoot false, letting the
        // container shape the layout parameters while the fragment manager adds the view.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDailyPagerBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_daily_pager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDailyPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_daily_pager, null, false, component);
    }
}
