/*
 * Binds fragment_home, whose root is a DrawerLayout holding the city ViewPager and the FrameLayout
 * for the drawer's content. The static inflate inflates the layout through inflateInternal and
 * returns this binding, whose constructor uses mapBindings to collect the three views. There are
 * no variables, so a binding pass only resets dirtyFlags.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding for fragment_home: the drawer layout at the root, the city pager in it, and the frame
 * that holds the settings drawer.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    /**
     * There are no included layouts to pass to mapBindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager and the drawer container take slots 1 and 2; the root takes slot 0.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.container_drawer, 2);
    }

    @androidx.annotation.NonNull
    public final FrameLayout containerDrawer;
    @androidx.annotation.NonNull
    public final DrawerLayout drawerLayout;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    public FragmentHomeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Unlike the other bindings here, the root is exposed as a public field, since callers
        // open and close the drawer through it.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.viewPager = (ViewPager) bindings[1];
        this.containerDrawer = (FrameLayout) bindings[2];
        // Clears the root's plain tag after mapBindings has used it to locate the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view value depends on a variable, so the pass only marks the binding as clean.
            dirtyFlags = 0;
        }
    }

    /**
     * All bits set means pending from the start, until the constructor's invalidateAll sets the
     * value to 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * When attachToRoot is false, root only supplies layout params, and the view is left for the
     * caller to add. The cast assumes that fragment_home's generated binding is this class.
     */
    @androidx.annotation.NonNull
    public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
