/*
 * Draws a horizontally scrollable minute-by-minute precipitation chart with a header, an intensity
 * scale and a legend, and scrolls it from touch and fling input. The setters store the
 * minute-cast, current-condition, hourly-forecast and time-zone data and request a redraw.
 * onSizeChanged derives every layout metric and colour gradient from the view size, so it must run
 * before onDraw. Every draw method places interval i at barWidth * i + leftMargin + scrollX +
 * scrollDelta, and dispatchTouchEvent and the OverScroller are what change that scroll offset; the
 * interval under the left margin picks the header text, temperature and icon.
 */
package com.quaronia.accurate.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.ColorInt;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.TypefaceProvider;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MinuteCastChartView extends View {
    private final static float dotRadius = 10;

    /**
     * Reading that maps to the top of the plot band: a dbz value v is drawn at chartBottom -
     * chartHeight * v / dbzMax, so 0 sits on chartBottom and 95 on the band's top edge.
     */
    private final static float dbzMax = 95;

    /**
     * Heights at which drawDbzScale places the light and heavy labels; with chartHeight 190 px, 25
     * lands 50 px and 50 lands 100 px above chartBottom.
     */
    private final static float dbzLightLevel = 25;

    private final static float dbzHeavyLevel = 50;

    private final static float splineTension = 0.2f;

    /**
     * Epoch values divisible by this get a time label and a dashed grid line in drawTimeAxis,
     * which treats getStartEpochDateTime as milliseconds.
     */
    private final static long halfHourMillis = 1000L * 60 * 30;

    @ColorInt
    private final static int gridColor = Color.parseColor("#FFFFFFFF");
    @ColorInt
    private final static int dashColor = Color.parseColor("#24FFFFFF");
    @ColorInt
    private final static int barColor = Color.parseColor("#24FFFFFF");
    @ColorInt
    private final static int backgroundColor = Color.parseColor("#FF1D1C1D");
    @ColorInt
    private final static int overlayColor = Color.parseColor("#14FFFFFF");
    @ColorInt
    private final static int shadeColor = Color.parseColor("#4D000000");
    @ColorInt
    private final static int textColor = Color.parseColor("#FFFFFFFF");
    @ColorInt
    private final static int subTextColor = Color.parseColor("#80FFFFFF");

    /**
     * Gradient stop positions, as fractions of the plot height measured down from its top edge,
     * since each gradient runs from chartBottom - chartHeight to chartBottom. A stop at 44/95
     * therefore sits at reading 95 - 44 = 51, and with CLAMP tiling everything above the first
     * stop takes the first colour and everything below the last stop takes the last.
     */
    private final static float[] rainStops = new float[]{44f / 95f, 55f / 95f, 65f / 95f, 95f / 95f};
    private final static float[] snowStops = new float[]{54f / 95f, 65f / 95f, 70f / 95f, 95f / 95f};
    private final static float[] iceStops = new float[]{49f / 95f, 60f / 95f, 70f / 95f, 95f / 95f};
    private final static float[] mixStops = new float[]{50f / 95f, 60f / 95f, 70f / 95f, 95f / 95f};

    /**
     * Each colour array pairs index by index with its stop array, so index 0 is the colour for the
     * highest readings and the last index the colour for the lowest; drawPrecipitationTypes walks
     * them in reverse.
     */
    private final static int[] rainColors = new int[]{
            Color.parseColor("#EB0000"),
            Color.parseColor("#FB5E13"),
            Color.parseColor("#EED407"),
            Color.parseColor("#23BE27"),
    };
    private final static int[] snowColors = new int[]{
            Color.parseColor("#004ADE"),
            Color.parseColor("#0084E7"),
            Color.parseColor("#00AEEF"),
            Color.parseColor("#08E7FF"),
    };
    private final static int[] iceColors = new int[]{
            Color.parseColor("#84086B"),
            Color.parseColor("#A9058E"),
            Color.parseColor("#CE03B0"),
            Color.parseColor("#F300D3"),
    };
    private final static int[] mixColors = new int[]{
            Color.parseColor("#5127A5"),
            Color.parseColor("#6842BF"),
            Color.parseColor("#805EDA"),
            Color.parseColor("#9577F2"),
    };


    /**
     * Built in onSizeChanged from the current plot bounds and null before it;
     * drawPrecipitationGraph sets one of them on seriesPaint as the shader for each sample.
     */
    private LinearGradient rainGradient;
    private LinearGradient snowGradient;
    private LinearGradient iceGradient;
    private LinearGradient mixGradient;

    private MinuteCastPrem minuteCast;
    private CurrentConditionModel currentCondition;
    private List<HourlyForecastModel> hourlyForecasts;
    private TimeZone timeZone;

    /**
     * lastIconCode holds the icon last passed to callback, so the callback runs only when the icon
     * under the left margin changes; it starts at 0.
     */
    private IconCallback callback;
    private int lastIconCode;

    /**
     * Layout metrics in pixels, all set in onSizeChanged; the plot band spans from chartBottom -
     * chartHeight down to chartBottom, and every interval is barWidth wide.
     */
    private int viewWidth;
    private int viewHeight;
    private int leftMargin;
    private int topMargin;
    private int chartBottom;
    private int chartHeight;
    private int barWidth;

    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Fling thresholds from ViewConfiguration: flings slower than the minimum are ignored and
     * measured velocity is capped at the maximum.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private int touchDownX;
    /**
     * scrollX is the committed horizontal offset, kept between minScrollX and 0, and scrollDelta
     * is the extra drag offset of a gesture in progress; drawing uses their sum, and ACTION_UP
     * folds scrollDelta into scrollX.
     */
    private int scrollX;
    private int scrollDelta;
    private int minScrollX;
    private int maxScrollX;

    private float strokeWidth;
    private Paint headlinePaint;
    private Paint smallTextPaint;
    private float headlineTextSize;
    /**
     * Heights are bottom minus top of the font metrics, and ascents are negative, so subtracting
     * an ascent moves a baseline down.
     */
    private float headlineHeight;
    private float headlineAscent;
    private float smallTextSize;
    private float smallTextHeight;
    private float smallAscent;

    private float baseSpacing;
    private float textPadding;

    private Paint fillPaint;
    private Paint gridPaint;
    private Paint dashPaint;
    private Paint seriesPaint;

    public MinuteCastChartView(Context context) {
        this(context, null);
    }

    public MinuteCastChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinuteCastChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadDimensions(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(getContext());
    }

    // Natural cubic spline through the given knots, one segment per pair of neighbours
    private List<SplineSegment> buildSplineSegments(List<Integer> values) {
        // Needs at least two values: with one, c[count - 2] reads index -1. The arrays solve the
        // tridiagonal system for the slope at each knot with the Thomas algorithm: c holds the
        // modified upper coefficients, l the forward-swept right-hand sides and u the slopes from
        // back substitution.
        final int count = values.size();

        float[] c = new float[count];
        float[] l = new float[count];
        float[] u = new float[count];

        // The diagonal is 2 at both ends and 4 inside, with 1 on both off-diagonals, so each c[i]
        // is 1 divided by the diagonal minus the previous c.
        c[0] = 1 / 2f;
        for (int i = 1; i < count - 1; i++) {
            c[i] = 1 / (4 - c[i - 1]);
        }
        c[count - 1] = 1 / (2 - c[count - 2]);

        l[0] = 3 * (values.get(1) - values.get(0)) * c[0];
        for (int i = 1; i < count - 1; i++) {
            l[i] = (3 * (values.get(i + 1) - values.get(i - 1)) - l[i - 1]) * c[i];
        }
        l[count - 1] = (3 * (values.get(count - 1) - values.get(count - 2)) - l[count - 2]) * c[count - 1];

        // Back substitution from the last knot gives u, the slope at each knot in value per knot
        // step.
        u[count - 1] = l[count - 1];
        for (int i = count - 2; i >= 0; i--) {
            u[i] = l[i] - c[i] * u[i + 1];
        }

        // Each segment gets the Hermite cubic coefficients in powers of t on 0..1: start value,
        // start slope, 3 dy - 2 u[i] - u[i+1] and -2 dy + u[i] + u[i+1]. For values [0, 3]: c =
        // [1/2, 2/3], l = [4.5, 3], u = [3, 3], giving 0, 3, 0, 0, a straight line.
        List<SplineSegment> splineSegments = new LinkedList<>();
        for (int i = 0; i < count - 1; i++) {
            splineSegments.add(
                    new SplineSegment(
                            values.get(i),
                            u[i],
                            3 * (values.get(i + 1) - values.get(i)) - 2 * u[i] - u[i + 1],
                            2 * (values.get(i) - values.get(i + 1)) + u[i] + u[i + 1]
                    )
            );
        }

        return splineSegments;
    }

    /**
     * Composites color2 over color1 with color2's alpha as its weight: the alpha becomes 1 - (1 -
     * a1)(1 - a2), and each channel is the color1 channel times a1 times (1 - a2) plus the color2
     * channel times a2. For an opaque color1 and a color2 of alpha 20, the result stays opaque and
     * each channel is about 92% color1 and 8% color2; the final int casts truncate.
     */
    public static int blendColors(int color1, int color2) {
        float ratio2 = (float) Color.alpha(color2) / 255;
        float ratio1 = 1 - ratio2;

        float a1 = (float) Color.alpha(color1) / 255;
        float r1 = (float) Color.red(color1) / 255;
        float g1 = (float) Color.green(color1) / 255;
        float b1 = (float) Color.blue(color1) / 255;

        float a2 = (float) Color.alpha(color2) / 255;
        float r2 = (float) Color.red(color2) / 255;
        float g2 = (float) Color.green(color2) / 255;
        float b2 = (float) Color.blue(color2) / 255;

        float a = 1 - (1 - a1) * ratio1;
        float r = r1 * a1 * ratio1 + r2 * a2;
        float g = g1 * a1 * ratio1 + g2 * a2;
        float b = b1 * a1 * ratio1 + b2 * a2;

        return Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
    }

    /**
     * Called from onDraw; while a fling runs it copies the scroller position into scrollX and
     * posts another invalidate, so each frame advances the fling until computeScrollOffset reports
     * it finished.
     */
    private void updateScroll() {
        if (scroller == null) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
            postInvalidate();
        }
    }

    private void drawDbzScale(Canvas canvas) {
        // Drawn after the graph in onDraw, so this strip paints over any part of the curve
        // scrolled into the left margin.
        fillPaint.setColor(shadeColor);
        canvas.drawRect(0, topMargin, leftMargin, chartBottom, fillPaint);

        // Repaints the band below chartBottom, covering fill or curve pieces that reach under the
        // plot, before drawPrecipitationTypes writes the legend there.
        fillPaint.setColor(backgroundColor);
        canvas.drawRect(0, chartBottom, viewWidth, viewHeight, fillPaint);

        float x = leftMargin - strokeWidth / 2;
        canvas.drawLine(x, topMargin, x, chartBottom, gridPaint);

        smallTextPaint.setColor(textColor);
        String rainLevel = getContext().getString(R.string.precipitation_light);
        String snowLevel = getContext().getString(R.string.precipitation_heavy);
        // Each label is right-aligned to end textPadding plus one stroke left of the axis line,
        // with its baseline at the height of its level; rainLevel holds the light string and
        // snowLevel the heavy one.
        canvas.drawText(rainLevel, leftMargin - strokeWidth - smallTextPaint.measureText(rainLevel) - textPadding, chartBottom - (chartHeight * dbzLightLevel / dbzMax), smallTextPaint);
        canvas.drawText(snowLevel, leftMargin - strokeWidth - smallTextPaint.measureText(snowLevel) - textPadding, chartBottom - (chartHeight * dbzHeavyLevel / dbzMax), smallTextPaint);
    }

    private void drawPrecipitationTypes(Canvas canvas) {
        String rainText = getContext().getString(R.string.precipitation_rain);
        String snowText = getContext().getString(R.string.precipitation_snow);
        String iceText = getContext().getString(R.string.precipitation_ice);
        String mixText = getContext().getString(R.string.precipitation_mix);

        // Legend dots use barWidth as their radius and sit 3 radii apart centre to centre; with
        // barWidth 4 the centres are at centerX + 12, 24, 36 and 48.
        int lightRadius = barWidth;
        int dotGap = 2 * lightRadius;

        // Clears the gradient drawPrecipitationGraph leaves on seriesPaint; a shader would
        // override the solid colours set below.
        seriesPaint.setShader(null);
        String type = rainText;
        int[] colors = rainColors;
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    type = rainText;
                    colors = rainColors;
                    break;
                case 1:
                    type = snowText;
                    colors = snowColors;
                    break;
                case 2:
                    type = iceText;
                    colors = iceColors;
                    break;
                case 3:
                    type = mixText;
                    colors = mixColors;
                    break;
            }
            // Lays the four entries on a 2 by 2 grid: even i at a quarter of the width, odd i at
            // three quarters, i 0 and 1 on a baseline one third down the band below chartBottom
            // and i 2 and 3 two thirds down. Each label ends at centerX and its dots start to the
            // right.
            int centerX = viewWidth / 4 + viewWidth / 2 * (i % 2);
            int _chartHeight = viewHeight - chartBottom;
            int centerY = chartBottom + (_chartHeight * (1 + i / 2) / 3);
            smallTextPaint.setColor(textColor);
            canvas.drawText(type, centerX - (int) smallTextPaint.measureText(type), centerY, smallTextPaint);

            for (int j = 0; j < colors.length; j++) {
                // Colours run in reverse, lowest level first; each circle's centre is one radius
                // above the baseline so it rests on it.
                seriesPaint.setColor(colors[colors.length - 1 - j]);
                canvas.drawCircle(centerX + dotGap + lightRadius + (lightRadius * 2 + lightRadius) * j, centerY - lightRadius, lightRadius, seriesPaint);
            }
        }
    }

    private void drawPrecipitationGraph(Canvas canvas) {
        if (minuteCast == null || minuteCast.getIntervals() == null) return;
        // Samples every fifth interval starting at index 2, i = 2, 7, 12, ...; (i - offset) %
        // interval is negative for i 0 and 1, so those are skipped too. The knot index of sample i
        // is then i / interval, since (5k + 2) / 5 = k.
        int offset = 2;
        int interval = 5;
        float padding = interval / 2f;

        List<Integer> xs = new ArrayList<>();
        List<Integer> ys = new ArrayList<>();
        for (int i = 0; i < minuteCast.getIntervals().size(); i++) {
            if ((i - offset) % interval != 0) continue;
            // Knot x is the centre of bar i on screen, scroll included; x and y get separate
            // splines, so the curve is parametric in knot index.
            float x = (i + 0.5F) * barWidth + leftMargin + scrollX + scrollDelta;
            MinuteCastPrem.IntervalsBean intervalsBean = minuteCast.getIntervals().get(i);
            xs.add((int) x);
            ys.add((int) (chartBottom - (chartHeight * intervalsBean.getDbz()) / dbzMax));

            // Sets a shader only while none is set; drawTimeAxis clears it each frame, so this
            // takes the first sample that has a type, and RAIN or any unknown type falls to the
            // rain gradient.
            if (seriesPaint.getShader() == null && intervalsBean.getPrecipitationType() != null) {
                switch (intervalsBean.getPrecipitationType().toUpperCase()) {
                    case "SNOW":
                        seriesPaint.setShader(snowGradient);
                        break;
                    case "ICE":
                        seriesPaint.setShader(iceGradient);
                        break;
                    case "MIX":
                        seriesPaint.setShader(mixGradient);
                        break;
                    case "RAIN":
                    default:
                        seriesPaint.setShader(rainGradient);
                        break;
                }
            }
        }
        // A curve needs two knots, intervals 2 and 7, so with fewer than 8 intervals none is drawn.
        if (xs.size() < 2) return;
        // For n knots each list holds n - 1 segments, segment k running from knot k at t = 0 to
        // knot k + 1 at t = 1. For 120 intervals the knots are i = 2..117, 24 of them, giving 23
        // segments.
        List<SplineSegment> segs = buildSplineSegments(xs);
        List<SplineSegment> sys = buildSplineSegments(ys);


        Path path = new Path();
        for (int i = 0; i < minuteCast.getIntervals().size(); i++) {
            if ((i - offset) % interval != 0) continue;
            float x = (i + 0.5F) * barWidth + leftMargin + scrollX + scrollDelta;
            MinuteCastPrem.IntervalsBean intervalsBean = minuteCast.getIntervals().get(i);
            // Skip low readings unless a neighbouring sample is above the threshold
            if (intervalsBean.getDbz() <= 10) {
                // The neighbours are the knots 5 intervals either side; a low sample is still
                // drawn when either of them reads above 10, so only runs of low samples are left
                // blank.
                if (i - 5 >= 0 && minuteCast.getIntervals().get(i - 5).getDbz() > 10) {

                } else if (i + 5 < minuteCast.getIntervals().size() && minuteCast.getIntervals().get(i + 5).getDbz() > 10) {

                } else {
                    continue;
                }
            }
            // A null type keeps the shader of the previous drawn sample, or the one set in the
            // first loop.
            if (intervalsBean.getPrecipitationType() != null) {
                switch (intervalsBean.getPrecipitationType().toUpperCase()) {
                    case "SNOW":
                        seriesPaint.setShader(snowGradient);
                        break;
                    case "ICE":
                        seriesPaint.setShader(iceGradient);
                        break;
                    case "MIX":
                        seriesPaint.setShader(mixGradient);
                        break;
                    case "RAIN":
                    default:
                        seriesPaint.setShader(rainGradient);
                        break;
                }
            }

            // Each piece runs from the midpoint of the previous segment through the knot to the
            // midpoint of the next one, so pieces meet end to end and each carries its own
            // gradient. Sample i = 7 has j = 1: it starts on segment 0 at t = 0.5, follows t =
            // 11/20 to 20/20 to the knot, then segment 1 for t = 0 to 10/20.
            int j = i / interval;
            path.reset();

            // The first knot has no previous segment, so segment 0 is evaluated at t = -0.5 for a
            // start half a step before it, joined to the knot by a straight line.
            if (j == 0) {
                path.moveTo(segs.get(0).evaluate(-0.5F), sys.get(0).evaluate(-0.5F));
            } else {
                path.moveTo(segs.get(j - 1).evaluate(0.5F), sys.get(j - 1).evaluate(0.5F));
            }

            if (j == 0) {
                path.lineTo(segs.get(0).evaluate(0), sys.get(0).evaluate(0));
            } else {
                for (int l = 2 * interval + 1; l <= interval * 4; l++) {
                    path.lineTo(
                            segs.get(j - 1).evaluate((float) l / (interval * 4)),
                            sys.get(j - 1).evaluate((float) l / (interval * 4))
                    );
                }
            }

            // The last knot has j equal to segs.size() and no following segment, so the previous
            // segment is evaluated at t = 1.5 to extend half a step past it.
            if (j == segs.size()) {
                path.lineTo(segs.get(j - 1).evaluate(1.5F), sys.get(j - 1).evaluate(1.5F));
            } else {
                for (int l = 0; l <= interval * 2; l++) {
                    path.lineTo(
                            segs.get(j).evaluate((float) l / (interval * 4)),
                            sys.get(j).evaluate((float) l / (interval * 4))
                    );
                }
            }

            // The stroke is drawn first; the same path is then closed down to chartBottom and
            // filled.
            seriesPaint.setStyle(Paint.Style.STROKE);
            seriesPaint.setStrokeWidth(3);

            canvas.drawPath(path, seriesPaint);
            seriesPaint.setStyle(Paint.Style.FILL);
            // The fill's base spans barWidth * 2.5 on each side of the knot, five bars in all,
            // matching the spacing between samples, so neighbouring fills meet.
            path.lineTo(x + barWidth * padding, chartBottom);
            path.lineTo(x - barWidth * padding, chartBottom);
            path.close();

            // The fill uses alpha 180 without antialiasing; both are restored so the next piece's
            // stroke starts at full alpha with antialiasing.
            seriesPaint.setAlpha(180);
            seriesPaint.setAntiAlias(false);
            canvas.drawPath(path, seriesPaint);
            seriesPaint.setAlpha(255);
            seriesPaint.setAntiAlias(true);
        }
    }

    private void drawTimeAxis(Canvas canvas) {
        if (minuteCast == null || minuteCast.getIntervals() == null) return;
        int depth = 128;
        float cachedWidth = 0;
        for (int i = 0; i < minuteCast.getIntervals().size(); i++) {
            // x is the left edge of bar i on screen.
            float x = this.barWidth * i + this.leftMargin + scrollX + this.scrollDelta;
            long epochDateTime = minuteCast.getIntervals().get(i).getStartEpochDateTime();
            String timeText = TimeUtils.formatTime(epochDateTime, TimeUtils.is12HourFormat() ? "h:mm a" : "HH:mm", timeZone);
            // The baseline sits one ascent above the top of the plot band.
            float timeBottom = chartBottom - this.chartHeight + this.smallAscent;

            // Pins the label of the bar under the left margin at the margin; bars are barWidth
            // apart and this half-open range is barWidth wide, so at most one bar matches. Its
            // width is kept for the fade below.
            if (x <= leftMargin && x > leftMargin - barWidth) {
                smallTextPaint.setColor(textColor);
                cachedWidth = smallTextPaint.measureText(timeText);
                canvas.drawText(timeText, leftMargin + textPadding, timeBottom, smallTextPaint);
            }

            // Half-hour marks are tested on the epoch value itself, not in timeZone.
            if (epochDateTime % halfHourMillis == 0) {
                // Fade labels in as they move away from the pinned time label
                int a = (int) ((x - leftMargin - (textPadding * 2 + cachedWidth)) / (textPadding * 4) * depth);
                if (a > depth) {
                    a = depth;
                } else if (a < 0) {
                    a = 0;
                }
                smallTextPaint.setColor(textColor);
                // setAlpha keeps the colour from setColor; the next setColor on this paint resets
                // the alpha as well.
                smallTextPaint.setAlpha(a);
                canvas.drawText(timeText, x, timeBottom, smallTextPaint);

                canvas.drawLine(x - strokeWidth / 2, chartBottom - this.chartHeight, x - strokeWidth / 2, chartBottom, this.dashPaint);
            }

            seriesPaint.setShader(null);
            seriesPaint.setColor(barColor);
            // Every interval gets a background bar up to reading 10 and 0.8 of barWidth wide,
            // leaving a gap between bars.
            canvas.drawRect(x, chartBottom - (chartHeight * 10) / dbzMax, (x + barWidth * 0.8f), chartBottom, seriesPaint);
            seriesPaint.setAlpha(255);
        }

        // The dashed line sits at half of reading 75, 37.5, raised by half the small text ascent,
        // and spans from the first bar's left edge to the end of the last bar.
        float dottedLineY = chartBottom - (chartHeight * 75) / 2f / dbzMax + smallAscent / 2;
        canvas.drawLine(scrollX + scrollDelta + leftMargin, dottedLineY, scrollX + scrollDelta + leftMargin + barWidth * minuteCast.getIntervals().size(), dottedLineY, dashPaint);
    }

    private void drawCurrentConditions(Canvas canvas) {
        if (minuteCast == null || minuteCast.getIntervals() == null) return;
        // Only the interval whose bar straddles the left margin, found by the same test as the
        // pinned time label, sets the header; when no bar does, as when barWidth is 0, nothing is
        // drawn.
        for (int i = 0; i < minuteCast.getIntervals().size(); i++) {
            float x = this.barWidth * i + this.leftMargin + scrollX + this.scrollDelta;
            MinuteCastPrem.IntervalsBean intervalsBean = minuteCast.getIntervals().get(i);
            long epochDateTime = intervalsBean.getStartEpochDateTime();

            if (x <= leftMargin && x > leftMargin - barWidth) {
                String shortPhrase = intervalsBean.getShortPhrase();
                if (shortPhrase != null) {
                    // A baseline at topMargin / 2 minus half the negative ascent centres the
                    // phrase on the middle of the top band.
                    canvas.drawText(shortPhrase, leftMargin + textPadding, topMargin / 2f - headlineAscent / 2f, headlinePaint);
                }

                if (callback != null) {
                    // Day or night comes from currentCondition and defaults to day when it is
                    // null.
                    int iconCode = WeatherIconHelper.getAnimatedIconRes(intervalsBean.getIconCode() + "", currentCondition == null ? true : currentCondition.isDayTime());
                    if (iconCode != lastIconCode) {
                        callback.setIcon(iconCode);
                        lastIconCode = iconCode;
                    }
                }

                // Temperatures are drawn only when an hourly list is set, even if currentCondition
                // is present.
                if (hourlyForecasts != null) {
                    HourlyForecastModel forecastModel = null;
                    // Takes the first hourly item whose one-hour window, from its start up to but
                    // not including start plus one hour, contains the interval's start.
                    for (HourlyForecastModel item : hourlyForecasts) {
                        long epochTime = item.getEpochDateMillies();
                        if (epochDateTime >= epochTime && epochDateTime < epochTime + 1000L * 60 * 60) {
                            forecastModel = item;
                            break;
                        }
                    }
                    String temperature, feelsLike, unit;
                    // A matching hour is used only while its start is still in the future;
                    // otherwise the current condition supplies the values, and with neither, all
                    // three strings are empty. Unit setting 0 selects Celsius, any other value
                    // Fahrenheit.
                    if (forecastModel != null && forecastModel.getEpochDateMillies() > System.currentTimeMillis()) {
                        if (AppSettings.getTempUnit(getContext()) == 0) {
                            temperature = String.format(Locale.getDefault(), "%d°", Math.round(forecastModel.getTempC()));
                            feelsLike = String.format(Locale.getDefault(), "%s %d°", getContext().getString(R.string.feel_like), Math.round(forecastModel.getRealFeelTempC()));
                            unit = "C";
                        } else {
                            temperature = String.format(Locale.getDefault(), "%d°", Math.round(forecastModel.getTempF()));
                            feelsLike = String.format(Locale.getDefault(), "%s %d°", getContext().getString(R.string.feel_like), Math.round(forecastModel.getRealFeelTempF()));
                            unit = "F";
                        }
                    } else if (currentCondition == null) {
                        temperature = feelsLike = unit = "";
                    } else {
                        if (AppSettings.getTempUnit(getContext()) == 0) {
                            temperature = String.format(Locale.getDefault(), "%d°", Math.round(currentCondition.getTempC()));
                            feelsLike = String.format(Locale.getDefault(), "%s %d°", getContext().getString(R.string.feel_like), Math.round(currentCondition.getRealFeelTempC()));
                            unit = "C";
                        } else {
                            temperature = String.format(Locale.getDefault(), "%d°", Math.round(currentCondition.getTempF()));
                            feelsLike = String.format(Locale.getDefault(), "%s %d°", getContext().getString(R.string.feel_like), Math.round(currentCondition.getRealFeelTempF()));
                            unit = "F";
                        }
                    }

                    float temperatureWidth = headlinePaint.measureText(temperature);
                    float unitWidth = smallTextPaint.measureText(unit);
                    float feelsLikeWidth = smallTextPaint.measureText(feelsLike);

                    // The block is as wide as its wider line, right-aligned three paddings from
                    // the view's right edge and centred vertically on the top band; the unit
                    // follows the temperature in small text and the feels-like line sits one
                    // headline height lower.
                    float textWidth = Math.max(temperatureWidth + unitWidth, feelsLikeWidth);
                    float textHeight = headlineHeight + smallTextHeight;

                    float _left = viewWidth - textWidth - textPadding * 3;
                    float _top = topMargin / 2f - textHeight / 2f;

                    canvas.drawText(temperature, _left, _top - headlineAscent, headlinePaint);
                    smallTextPaint.setColor(textColor);
                    canvas.drawText(unit, _left + temperatureWidth, _top - headlineAscent, smallTextPaint);
                    smallTextPaint.setColor(subTextColor);
                    canvas.drawText(feelsLike, _left, _top - headlineAscent + headlineHeight, smallTextPaint);
                }
            }
        }
    }

    private void loadDimensions(Context context) {
        baseSpacing = DisplayUtils.dpToPx(context, 10f);
        strokeWidth = DisplayUtils.dpToPx(context, 1f);
        headlineTextSize = DisplayUtils.dpToPx(context, 15f);
        smallTextSize = DisplayUtils.dpToPx(context, 12f);
        textPadding = DisplayUtils.dpToPx(context, 5f);

        // Paints are created after the text sizes they read and before the font metrics that are
        // taken from them.
        initPaints();

        Paint.FontMetricsInt fontMetricsInt = headlinePaint.getFontMetricsInt();
        headlineHeight = fontMetricsInt.bottom - fontMetricsInt.top;
        headlineAscent = fontMetricsInt.ascent;

        fontMetricsInt = smallTextPaint.getFontMetricsInt();
        smallTextHeight = fontMetricsInt.bottom - fontMetricsInt.top;
        smallAscent = fontMetricsInt.ascent;
    }

    private void initPaints() {
        headlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headlinePaint.setColor(textColor);
        headlinePaint.setTextSize(headlineTextSize);
        headlinePaint.setTypeface(TypefaceProvider.getRobotoRegularTypeface());

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setTextSize(smallTextSize);
        smallTextPaint.setTypeface(TypefaceProvider.getRobotoRegularTypeface());

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(strokeWidth);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStrokeWidth(strokeWidth);
        dashPaint.setColor(dashColor);
        // Dashes are three stroke widths long with four stroke widths of gap.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{strokeWidth * 3, strokeWidth * 4}, 0));

        seriesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void flingScroll(int velocityX) {
        // Flings slower than minFlingVelocity are dropped; faster ones start from scrollX bounded
        // to minScrollX..maxScrollX, and invalidate starts the onDraw and updateScroll loop that
        // plays them.
        if (scroller != null && Math.abs(velocityX) >= minFlingVelocity) {
            scroller.fling(this.scrollX, 0, velocityX, 0, minScrollX, maxScrollX, 0, 0);
            invalidate();
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no data, or with a touch that starts outside the plot band vertically, this returns
        // false so the touch goes to other views.
        if (minuteCast == null || minuteCast.getIntervals() == null) return false;
        int currentY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN && (currentY < topMargin || currentY > chartBottom)) {
            return false;
        }
        int currentX = (int) event.getX();

        // Recomputed on each event from the current data: 0 leaves the first bar at the left
        // margin and -(n - 1) * barWidth brings the last bar there. For 120 intervals and barWidth
        // 12 the range is -1428..0.
        maxScrollX = 0;
        minScrollX = -(minuteCast.getIntervals().size() - 1) * barWidth;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parent views from taking over the gesture, and any running fling is
                // stopped so the drag starts from the current scrollX.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                touchDownX = currentX;
                // falls through
            case MotionEvent.ACTION_MOVE:
                // On ACTION_DOWN currentX equals touchDownX, so the fall-through sets a zero
                // delta. Past either end the delta is clamped so scrollX + scrollDelta lands
                // exactly on 0 or minScrollX.
                float newScrollX = scrollX + currentX - touchDownX;

                if (newScrollX > 0) {
                    scrollDelta = 0 - scrollX;
                } else if (newScrollX < minScrollX) {
                    scrollDelta = minScrollX - scrollX;
                } else {
                    scrollDelta = currentX - touchDownX;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Commits the drag, then measures velocity in pixels per second, capped at
                // maxFlingVelocity, and passes it to flingScroll.
                scrollX += scrollDelta;
                scrollDelta = 0;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                flingScroll((int) velocityTracker.getXVelocity());
                break;
        }

        // Each event is recorded after the switch, including the ACTION_DOWN that opens the
        // gesture.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Advances a running fling before any draw method reads scrollX.
        updateScroll();

        canvas.drawColor(backgroundColor);

        // blendColors with an opaque first colour gives an opaque result, so the band is painted
        // in one solid pass.
        fillPaint.setColor(blendColors(backgroundColor, overlayColor));
        canvas.drawRect(0, topMargin, viewWidth, chartBottom, fillPaint);

        // Layer order matters: bars and time labels, then the curve over them, then the scale,
        // which shades the left margin and repaints the bottom band over the curve, then the
        // header, then the legend on the repainted bottom band.
        drawTimeAxis(canvas);

        drawPrecipitationGraph(canvas);

        drawDbzScale(canvas);

        drawCurrentConditions(canvas);

        drawPrecipitationTypes(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // Layout scales from a 360-unit reference in each direction: the plot band runs from
        // 90/360 to 280/360 of the height, below a header band that ends at topMargin, 50/360. At
        // 1080 px wide and 3 px per dp, barWidth 1080 * 5 / 360 = 15 is capped to 12 by the 4 dp
        // limit.
        leftMargin = (int) (w * 50F / 360);
        topMargin = (int) (h * 50F / 360);
        chartBottom = (int) (h * 280F / 360);
        chartHeight = (int) (h * 190F / 360);
        barWidth = (int) (w * 5F / 360);
        barWidth = Math.min(barWidth, DisplayUtils.dpToPx(getContext(), 4f));
        // Gradients depend on the plot bounds, so they are rebuilt on every size change; each runs
        // vertically from the band's top to chartBottom.
        rainGradient = new LinearGradient(0, chartBottom - chartHeight, 0, chartBottom, rainColors, rainStops, Shader.TileMode.CLAMP);
        snowGradient = new LinearGradient(0, chartBottom - chartHeight, 0, chartBottom, snowColors, snowStops, Shader.TileMode.CLAMP);
        iceGradient = new LinearGradient(0, chartBottom - chartHeight, 0, chartBottom, iceColors, iceStops, Shader.TileMode.CLAMP);
        mixGradient = new LinearGradient(0, chartBottom - chartHeight, 0, chartBottom, mixColors, mixStops, Shader.TileMode.CLAMP);
    }

    /**
     * No redraw is requested; the callback first runs at the next draw in which the icon under the
     * left margin differs from lastIconCode.
     */
    public void setCallback(IconCallback callback) {
        this.callback = callback;
    }

    /**
     * Each data setter stores the reference and invalidates so the next draw uses it.
     */
    public void setCurrentConditionModel(CurrentConditionModel currentCondition) {
        this.currentCondition = currentCondition;
        invalidate();
    }

    public void setHourlyForecastModels(List<HourlyForecastModel> hourlyForecasts) {
        this.hourlyForecasts = hourlyForecasts;
        invalidate();
    }

    public void setMinuteCast(MinuteCastPrem minuteCast) {
        this.minuteCast = minuteCast;
        invalidate();
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        invalidate();
    }

    /**
     * Receives the animated icon resource chosen for the interval under the left margin.
     */
    public interface IconCallback {
        void setIcon(int icon);
    }
}
