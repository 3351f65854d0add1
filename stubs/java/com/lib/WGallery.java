/*
 * Stand-in for the gallery view library (com.lib.WGallery), which is not public. Only the view
 * class the layouts name.
 */
package com.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontally scrolling, centre-locked gallery of items.
 */
@SuppressWarnings("deprecation")
public class WGallery extends Gallery {

    public WGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
