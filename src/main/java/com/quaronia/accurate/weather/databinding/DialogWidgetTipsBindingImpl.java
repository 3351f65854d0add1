/*
 * Builds the binding for the widget-tips dialog. The public constructor has mapBindings walk the
 * inflated tree into a ten-slot array, with the root at slot 0 and the nine id'd views at the
 * slots given in sViewsWithIds. The private constructor then casts each slot and hands the views
 * to the superclass. The layout declares no variables, so setVariable declines every id and
 * executeBindings only clears mDirtyFlags, which the constructor and invalidateAll set to mark a
 * pending pass.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;

/**
 * Binding of dialog_widget_tips: the nine views of DialogWidgetTipsBinding, found by id.
 */
public class DialogWidgetTipsBindingImpl extends DialogWidgetTipsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array; the private constructor casts by
        // these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ok, 1);
        sViewsWithIds.put(R.id.ly_desc1, 2);
        sViewsWithIds.put(R.id.ly_desc2, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.widget_text1, 5);
        sViewsWithIds.put(R.id.widget_text2, 6);
        sViewsWithIds.put(R.id.widget_tips1, 7);
        sViewsWithIds.put(R.id.widget_tips2, 8);
        sViewsWithIds.put(R.id.widget_video, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mRoot;

    public DialogWidgetTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is slot 0 for the root plus the nine ids in the map, so adding an id to the map means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogWidgetTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass's
        // parameter order, from btn_ok at slot 1 to widget_video at slot 9, and each must match
        // the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.quaronia.accurate.weather.widget.TextureVideoView) bindings[9]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings matched to find the root and which is not
        // needed afterwards.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks a full pass pending and asks requestRebind to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
