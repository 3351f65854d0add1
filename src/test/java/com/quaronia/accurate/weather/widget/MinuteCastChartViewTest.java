/*
 * Tests that MinuteCastChartView draws minute casts of any length, and that a drag's scroll stays
 * put when the finger lifts outside the plot. minuteCast builds the data as JSON parsed with Gson,
 * and draw sizes and renders a fresh chart into an offscreen bitmap. dragAndTap sends a timed
 * touch sequence before rendering, so two frames can be compared pixel by pixel.
 */
package com.quaronia.accurate.weather.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MinuteCastChartViewTest {

    /**
     * A minute cast of the given number of one-minute intervals, all raining at 30 dBZ.
     */
    private static MinuteCastPrem minuteCast(int count) {
        StringBuilder intervals = new StringBuilder();
        // A fixed start keeps every built cast, and every rendered frame, identical; intervals
        // step 60 000 ms apart.
        long start = 1_700_000_000_000L;
        for (int i = 0; i < count; i++) {
            // A comma goes before every interval but the first; count 2 gives {...},{...}, and
            // count 0 gives an empty Intervals array.
            intervals.append(i == 0 ? "" : ",").append("{\"StartEpochDateTime\":").append(start + i * 60_000L)
                    .append(",\"Dbz\":30.0,\"IconCode\":12,\"ShortPhrase\":\"Rain\",\"PrecipitationType\":\"Rain\"}");
        }
        return new Gson().fromJson("{\"Summary\":{\"Phrase\":\"Rain\",\"IconCode\":12},\"Intervals\":[" + intervals + "]}",
                MinuteCastPrem.class);
    }

    private static void draw(int intervalCount) {
        MinuteCastChartView chart = new MinuteCastChartView(RuntimeEnvironment.getApplication());
        chart.setMinuteCast(minuteCast(intervalCount));
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 720);
        // Rendering into an ARGB_8888 bitmap runs the full draw, so an exception there fails the
        // test; the width check only confirms the layout took effect.
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 720, Bitmap.Config.ARGB_8888)));
        assertEquals(1080, chart.getWidth());
    }

    @Test
    public void aMinuteCastTooShortForACurveStillDraws() {
        // Knots are intervals 2, 7, 12, ...: fewer than 8 intervals give fewer than two knots.
        draw(0);
        draw(1);
        draw(3);
        draw(7);
    }

    @Test
    public void aMinuteCastWithTwoOrMoreKnotsDrawsItsCurve() {
        draw(8);
        draw(120);
    }

    private static void touch(View chart, int action, long time, float x, float y) {
        // All events share a down time of 0, and each event time is offset from now, so events
        // follow one another one second apart.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis() + time, action, x, y, 0);
        chart.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Drags a 120-minute chart 300 px to the left, lifting the finger at the given height, then
     * taps it, and draws it. Its plot band spans y 100 to 560.
     */
    private static Bitmap dragAndTap(float liftY) {
        MinuteCastChartView chart = new MinuteCastChartView(RuntimeEnvironment.getApplication());
        // The chart gets a parent before touch events arrive, as it would have on screen.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(chart);
        chart.setMinuteCast(minuteCast(120));
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 720);
        // A second between events leaves no speed for a fling.
        touch(chart, MotionEvent.ACTION_DOWN, 0, 800, 300);
        // A 300 px move left, from x 800 to 500, at y 300, inside the plot band.
        touch(chart, MotionEvent.ACTION_MOVE, 1000, 500, 300);
        // Moves vertically to liftY; 700 lies below the band's bottom at 560, while 300 stays
        // inside it.
        touch(chart, MotionEvent.ACTION_MOVE, 2000, 500, liftY);
        touch(chart, MotionEvent.ACTION_UP, 3000, 500, liftY);
        // The tap after the drag must leave both charts in matching states for the frames to
        // compare equal.
        touch(chart, MotionEvent.ACTION_DOWN, 4000, 500, 300);
        touch(chart, MotionEvent.ACTION_UP, 5000, 500, 300);
        Bitmap frame = Bitmap.createBitmap(1080, 720, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(frame));
        return frame;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDragKeepsItsPlaceWhenTheFingerLiftsBelowThePlot() {
        // NATIVE graphics mode renders real pixels, so sameAs passes only if lifting at 700 leaves
        // the same scroll and tap state as lifting at 300.
        assertTrue(dragAndTap(300).sameAs(dragAndTap(700)));
    }
}
