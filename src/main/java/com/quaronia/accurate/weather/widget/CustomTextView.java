/*
 * Swaps the text view's typeface for the one from TypefaceProvider as soon as the view is built.
 * All three constructors lead into the last one, which swaps the font only after the superclass
 * has applied the XML attributes and theme, so the style those set can be carried over.
 */
package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quaronia.accurate.weather.util.TypefaceProvider;

/**
 * Text view in the app's regular font, keeping the bold or italic style set on it.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppFont();
    }

    private void applyAppFont() {
        // The layout editor preview skips the swap, so TypefaceProvider is never called there.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = TypefaceProvider.getRobotoRegularTypeface();
        // A null from the provider leaves the view with the typeface the attributes gave it.
        if (typeface != null) {
            // getTypeface() still holds what the attributes set, so a bold typeface yields
            // Typeface.BOLD. With no typeface yet, the style falls back to NORMAL.
            int style = getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle();
            // Where the new font has no such style, TextView fakes bold or skew on it.
            setTypeface(typeface, style);
        }
    }
}
