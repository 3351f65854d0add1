/*
 * Seek bar that paints a text label above its thumb. The setters store the frame times, the label
 * parts and a loading flag, then invalidate the view. onDraw builds the text and places it at the
 * thumb's share of the padded track, clamped so it stays inside the view.
 */
package com.quaronia.accurate.weather.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.List;

/**
 * Seek bar over a timeline of frames that writes the current frame's date and time above its
 * thumb, and "..." while frames are loading.
 */
public class TextSeekBar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> timeList;
    private String dateLabel;
    private String timeLabel;
    private boolean loading = false;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    /**
     * The frame times (in seconds) of the timeline the bar runs over.
     */
    public void setTimeList(List<Integer> timeList) {
        this.timeList = timeList;
        refresh();
    }

    /**
     * Sets the label shown for the given frame.
     */
    public void setTimeLabel(int frame, String date, String time) {
        // A frame past the end of the known times is ignored and the previous label stays. With no
        // time list set, any frame is accepted.
        if (timeList != null && frame >= timeList.size()) {
            return;
        }
        this.dateLabel = date;
        this.timeLabel = time;
        refresh();
    }

    public void showLoading() {
        loading = true;
        refresh();
    }

    public void hideLoading() {
        loading = false;
        refresh();
    }

    /**
     * Playback has stopped, so nothing is loading for it any more.
     */
    public void stopPlaying() {
        loading = false;
        refresh();
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Loading takes precedence over the label. With no time nothing is drawn, and the date is
        // prefixed only when it is present.
        String text = loading ? "..." : timeLabel == null ? null
                : dateLabel == null ? timeLabel : dateLabel + " " + timeLabel;
        // A max of zero would divide by zero in the position below.
        if (text == null || getMax() <= 0) {
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Thumb position in proportion to progress over the padded track. For example, width 400
        // with padding 20 on each side and progress 5 of 10 gives x = 20 + 360 × 0.5 = 200.
        float x = getPaddingLeft() + available * (float) getProgress() / getMax();
        // Keeps the centred text inside the view: for text 80 pixels wide, x stays between 40 and
        // width minus 40.
        x = Math.max(textPaint.measureText(text) / 2, Math.min(getWidth() - textPaint.measureText(text) / 2, x));
        // The baseline sits at minus ascent (ascent is negative), so the top of the text touches
        // the top edge of the view.
        canvas.drawText(text, x, -textPaint.ascent(), textPaint);
    }
}
