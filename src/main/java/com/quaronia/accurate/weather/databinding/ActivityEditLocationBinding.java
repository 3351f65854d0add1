/*
 * Gives typed access to the views of the activity_edit_location layout, either by inflating that
 * layout or by attaching to a view tree already inflated from it. The short bind, inflate and
 * inflateWithRoot methods fill in DataBindingUtil's default binding component and delegate to the
 * component-taking variants. Those variants call ViewDataBinding's bind or inflateInternal with
 * this layout id. A subclass hands every looked-up view to the protected constructor, so each
 * public field is final and set exactly once.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.arlib.floatingsearchview.util.view.SearchInputView;
import com.google.android.material.appbar.AppBarLayout;
import com.quaronia.accurate.weather.widget.CustomTextView;

public abstract class ActivityEditLocationBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CustomTextView btnEdit;
    @NonNull
    public final FrameLayout btnMap;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CardView lySearchInput;
    @NonNull
    public final FrameLayout searchBarMask;
    @NonNull
    public final SearchInputView searchBarText;
    @NonNull
    public final FrameLayout searchInputParent;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Forwards the component, root and the count of observable fields this binding tracks to
     * ViewDataBinding, then stores the nine views; the fields are NonNull, so each view must exist
     * in the layout.
     */
    protected ActivityEditLocationBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
                                          CustomTextView btnEdit, FrameLayout btnMap, FrameLayout container, CardView lySearchInput,
                                          FrameLayout searchBarMask, SearchInputView searchBarText, FrameLayout searchInputParent,
                                          Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnEdit = btnEdit;
        this.btnMap = btnMap;
        this.container = container;
        this.lySearchInput = lySearchInput;
        this.searchBarMask = searchBarMask;
        this.searchBarText = searchBarText;
        this.searchInputParent = searchInputParent;
        this.toolbar = toolbar;
    }

    /**
     * Attaches to an existing view using the default component; bindWithComponent casts the result
     * to this type, so the view must have been inflated from activity_edit_location.
     */
    public static ActivityEditLocationBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditLocationBinding bindWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        return (ActivityEditLocationBinding) bind(component, view, R.layout.activity_edit_location);
    }

    @NonNull
    public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the returned root is detached and its
        // XML layout parameters are not resolved against any parent; it still has to be added to a
        // container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditLocationBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root at once; with false, root
        // only supplies layout parameters and the caller adds the view later.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditLocationBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_edit_location, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEditLocationBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_edit_location, null, false, component);
    }
}
