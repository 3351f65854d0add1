/*
 * Stand-in for RecyclerView-FlexibleDivider (com.yqritc:recyclerview-flexibledivider 1.4.0), which
 * no registry here serves. Written from the app's calls only.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider after each item of a RecyclerView, in a colour or a drawable, of a given
 * thickness; after the last item only when asked.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;

    private final Paint paint;
    private final Drawable drawable;
    protected final int size;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        drawable = builder.drawableRes != 0 ? ContextCompat.getDrawable(builder.context, builder.drawableRes) : null;
        paint = new Paint();
        paint.setColor(builder.color);
        if (builder.size >= 0) {
            size = builder.size;
        } else if (drawable != null) {
            // The divider size of a drawable is the larger of its intrinsic height and width,
            // while the library takes the height for horizontal dividers and the width for
            // vertical ones.
            size = Math.max(drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
        } else {
            size = DEFAULT_SIZE;
        }
        showLastDivider = builder.showLastDivider;
    }

    /**
     * Where the divider after the given child is drawn.
     */
    protected abstract Rect getDividerBounds(RecyclerView parent, View child);

    /**
     * Space left for the divider after an item.
     */
    protected abstract void setItemOffsets(Rect outRect);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            Rect bounds = getDividerBounds(parent, child);
            if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                c.drawRect(bounds, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, view)) {
            setItemOffsets(outRect);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return showLastDivider || position < count - 1;
    }

    /**
     * Collects the divider's look; a colour is used when no drawable is given.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        private final Context context;
        /**
         * With neither a colour nor a drawable set, this stub paints light grey, while the library
         * uses the theme's list divider drawable.
         */
        private int color = Color.LTGRAY;
        private int drawableRes = 0;
        private int size = -1;
        private boolean showLastDivider = false;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T drawable(int drawableRes) {
            this.drawableRes = drawableRes;
            return (T) this;
        }

        /**
         * Thickness in pixels.
         */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }
    }
}
