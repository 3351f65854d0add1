/*
 * Image view whose measured height is its available width divided by aspectRatio, set from XML or
 * setAspectRatio.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.accurate.weather.forecast.radar.R;

public class RatioAdImageView extends AppCompatImageView {
    private static final float DEFAULT_ASPECT_RATIO = 1.91f;

    private float aspectRatio = DEFAULT_ASPECT_RATIO;

    public RatioAdImageView(Context context) {
        this(context, null);
    }

    public RatioAdImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioAdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioAdImageView);
        // The attribute default is 1f, so without the XML attribute the ratio is 1, not the 1.91
        // the field starts with.
        aspectRatio = typedArray.getFloat(R.styleable.RatioAdImageView_aspectRatio, 1f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);

        // For example a width of 382 with ratio 1.91 gives 200; a width spec of 0 gives height 0.
        int calculatedHeight = (int) (originalWidth / aspectRatio);

        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }
}
