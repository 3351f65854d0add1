/*
 * A concrete binding for a card layout that shows a ForecastItem's title in tvTitle and maps three
 * image views by id. Setting the item through setItem or setVariable sets a dirty bit and
 * schedules a rebind. executeBindings later snapshots and clears the bits under a lock, then
 * copies item.title into the text view. invalidateAll sets a separate bit, so the constructor's
 * first pass refreshes the title even before any item exists; on that pass the title is null.
 */
package com.quaronia.accurate.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.model.ForecastItem;
import com.quaronia.accurate.weather.widget.RatioImageView;

public class ItemPreviewCardBinding extends ItemWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 2 to 4 of the bindings array. Slot 0 is the root card and slot
     * 1 is tvTitle, which is not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_preview, 2);
        sViewsWithIds.put(R.id.img_tag, 3);
        sViewsWithIds.put(R.id.img_source_tag, 4);
    }

    @NonNull
    private final CardView mCardView;

    public ItemPreviewCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills 5 slots, one for each view the binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPreviewCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor takes the slots in its own parameter order, which differs
        // from slot order: 2, 4, 3, then 1.
        super(bindingComponent, root, 0
            , (RatioImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. Because executeBindings tests 0x3, the title is
                // redone even when bit 0x1 is clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the item variable, the same id passed to notifyPropertyChanged. Any other id
        // returns false, telling the caller the value was not accepted.
        if (4 == variableId) {
            setItem((ForecastItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ForecastItem Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the lock so it merges with executeBindings' read-and-clear instead of
            // being lost between them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.quaronia.accurate.weather.model.ForecastItem item = this.item;

        // Either bit, 0x1 from setItem or 0x2 from invalidateAll, triggers the read. For example,
        // flags of 0x2 with no item leave itemTitle null, and the text is then set to null.
        long literalLong = dirtyFlags & 0x3L;
        if (literalLong != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
