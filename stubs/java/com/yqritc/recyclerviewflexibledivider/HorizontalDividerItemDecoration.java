/*
 * Stand-in for RecyclerView-FlexibleDivider (com.yqritc:recyclerview-flexibledivider 1.4.0), which
 * no registry here serves. Written from the app's calls only.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line below each item of a vertical list.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect getDividerBounds(RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The divider is always below the child here, while the library puts it above the child in
        // reverse layouts.
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        return new Rect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    /**
     * Builds a {@link HorizontalDividerItemDecoration}.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
