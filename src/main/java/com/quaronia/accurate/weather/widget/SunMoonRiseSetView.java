/*
 * Draws up to two concentric dashed half circles on one baseline near the bottom of the view, each
 * with a dot for the current moment and its rise and set times under its ends. setRiseSet fills
 * parallel arrays indexed by type and requests a redraw. onDraw reads all of them on every pass
 * and works out the whole layout from scratch. A body whose set time is not after its rise time is
 * skipped, so a new view draws nothing until times are given.
 */
package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.quaronia.accurate.weather.util.TimeUtils;

import java.util.TimeZone;

/**
 * Draws the day's arc of the sun (type 0) and of the moon (type 1): a dashed half circle from rise
 * to set with a dot where the body is now, and the rise and set times at its ends.
 */
public class SunMoonRiseSetView extends View {

    private static final int TYPE_COUNT = 2;
    /**
     * Indexed by type, like the arrays below: each body's arc and dot use its own colour.
     */
    private static final int[] COLORS = {Color.rgb(0xFF, 0xC1, 0x07), Color.rgb(0xCF, 0xD8, 0xDC)};

    /**
     * All three arrays are indexed by type, so a type other than 0 or 1 throws
     * ArrayIndexOutOfBoundsException in setRiseSet.
     */
    private final long[] riseMillis = new long[TYPE_COUNT];
    private final long[] setMillis = new long[TYPE_COUNT];
    private final TimeZone[] timeZones = new TimeZone[TYPE_COUNT];

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public SunMoonRiseSetView(Context context) {
        this(context, null);
    }

    public SunMoonRiseSetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunMoonRiseSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dp(1.5f));
        // Dashes and gaps are both 4dp long, with no phase offset.
        arcPaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(4)}, 0));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    /**
     * Sets the rise and set times (epoch millis) of one body, shown in the given zone.
     */
    public void setRiseSet(int type, long rise, long set, TimeZone timeZone) {
        riseMillis[type] = rise;
        setMillis[type] = set;
        timeZones[type] = timeZone;
        // invalidate only schedules onDraw, which reads these arrays again when it runs.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label band is one text size plus half again. At 11sp and density 2 (22 px), it is 33
        // px tall.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float labelWidth = 0;
        for (int type = 0; type < TYPE_COUNT; type++) {
            // The widest of all four labels sets the inset, and bodies that end up skipped are
            // measured too. That keeps both arcs on one grid.
            labelWidth = Math.max(labelWidth, Math.max(
                    textPaint.measureText(TimeUtils.formatTime(riseMillis[type], timeZones[type])),
                    textPaint.measureText(TimeUtils.formatTime(setMillis[type], timeZones[type]))));
        }
        // Each body's times are centred under the ends of its own arc, so the moon's arc sits a
        // label's width and a gap inside the sun's.
        float step = labelWidth + dp(8);
        for (int type = 0; type < TYPE_COUNT; type++) {
            if (setMillis[type] <= riseMillis[type]) {
                continue;
            }
            // The sun's ends sit half a label in from the padding, so its centred labels stay
            // inside the view; the moon moves in by one more step. With labelWidth 60 and dp(8) =
            // 16, step is 76, so the sun's inset is 30 and the moon's is 106.
            float inset = labelWidth / 2 + type * step;
            float left = getPaddingLeft() + inset;
            float right = getWidth() - getPaddingRight() - inset;
            // The moon's arc sits inside the sun's, whichever side limits the size.
            float radius = Math.min((right - left) / 2, getHeight() - getPaddingTop() - textHeight - dp(8) - type * step);
            // A view too narrow or too short for this body leaves the body out rather than drawing
            // a zero or inverted arc.
            if (radius <= 0) {
                continue;
            }
            float centerX = (left + right) / 2;
            // Both arcs share this baseline at the top of the label band, which keeps them
            // concentric.
            float baseY = getHeight() - getPaddingBottom() - textHeight;
            arcBounds.set(centerX - radius, baseY - radius, centerX + radius, baseY + radius);
            arcPaint.setColor(COLORS[type]);
            // Starting at 180° and sweeping 180° draws the upper half: from the left end (rise)
            // clockwise over the top to the right end (set).
            canvas.drawArc(arcBounds, 180, 180, false, arcPaint);

            // This is the share of the rise-to-set span already passed; the subtraction is done in
            // long before the cast. With rise 06:00, set 18:00 and now 12:00, it gives 0.5. Before
            // rise or after set it falls outside 0..1 and no dot is drawn.
            float fraction = (System.currentTimeMillis() - riseMillis[type]) / (float) (setMillis[type] - riseMillis[type]);
            if (fraction >= 0 && fraction <= 1) {
                // A fraction of 0 gives angle π, the left end; 0.5 gives π/2, the top; 1 gives 0,
                // the right end. The sine is subtracted because screen y grows downward.
                double angle = Math.PI * (1 - fraction);
                dotPaint.setColor(COLORS[type]);
                canvas.drawCircle(centerX + (float) (radius * Math.cos(angle)),
                        baseY - (float) (radius * Math.sin(angle)), dp(5), dotPaint);
            }
            // The label baseline sits 2dp above the bottom of the band. CENTER alignment centres
            // each label on its arc end.
            float textY = baseY + textHeight - dp(2);
            canvas.drawText(TimeUtils.formatTime(riseMillis[type], timeZones[type]), centerX - radius, textY, textPaint);
            canvas.drawText(TimeUtils.formatTime(setMillis[type], timeZones[type]), centerX + radius, textY, textPaint);
        }
    }

    /**
     * Converts dp to pixels by the display density, so dp(8) at density 2 is 16 px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
