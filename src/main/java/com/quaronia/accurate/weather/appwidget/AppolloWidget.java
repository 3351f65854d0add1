/*
 * Home-screen widget showing the time as separate hour and minute TextClocks, plus the date, an
 * am/pm marker and the current weather. It fits into BasicWidget by overriding its hooks: layout
 * and background resources, base size, per-view text sizes, text widths and paddings, click
 * targets, clock formats, the current-condition binding and the event logged when the widget is
 * added. The clock formats follow the app's date setting and TimeUtils rather than the system's
 * 24-hour choice.
 */
package com.quaronia.accurate.weather.appwidget;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AppolloWidget extends BasicWidget {

    /**
     * Returned by getRefreshAction as this widget's refresh action string.
     */
    private static final String REFRESH_ACTION = "com.quaronia.accurate.weather.appwidget.clock.AppolloWidget.REFRSH";
    private static final int LAYOUT_RES = R.layout.widget_layout_apollo_4x2;


    @Override
    public void applyClickIntents(Context context, RemoteViews rviews, int appWidgetId) {
        // Below KitKat no click targets are set. From Android 12 (S) every PendingIntent must
        // declare its mutability, which is why FLAG_IMMUTABLE is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }

            // Hour and minute use the same clock intent with request code 0, so the second
            // getActivity call matches the first PendingIntent, and FLAG_UPDATE_CURRENT just
            // refreshes it.
            rviews.setOnClickPendingIntent(R.id.widget_minite, PendingIntent.getActivity(context, 0,
                    DisplayUtils.getClockIntent(), pendingIntentFlags));
            rviews.setOnClickPendingIntent(R.id.widget_hour, PendingIntent.getActivity(context, 0,
                    DisplayUtils.getClockIntent(), pendingIntentFlags));
        }
    }

    @Override
    public void bindCurrentCondition(Context context, RemoteViews remoteViews, CurrentConditionModel cur) {
        // The base binding runs first, and the icon and temperature set here then overwrite
        // whatever it put in those views.
        super.bindCurrentCondition(context, remoteViews, cur);
        remoteViews.setImageViewResource(R.id.img_icon, WeatherIconHelper.getWeatherIconRes(cur.getIconId(),
                cur.isDayTime()));

        // Unit 0 means Celsius and any other value means Fahrenheit. Math.round rounds halves up,
        // so 21.5 shows as 22 and -0.5 as 0. Both branches show only a bare degree sign as the
        // unit.
        if (AppSettings.getTempUnit(context) == 0) {
            remoteViews.setTextViewText(R.id.tv_temp, "" + Math.round(cur.getTempC()));
            remoteViews.setTextViewText(R.id.tv_temp_unit, "°");
        } else {
            remoteViews.setTextViewText(R.id.tv_temp, "" + Math.round(cur.getTempF()));
            remoteViews.setTextViewText(R.id.tv_temp_unit, "°");
        }
    }

    @Override
    public void updateDateTimeFormat(Context context, RemoteViews rviews) {
        // Each TextClock gets the same pattern for its 12- and 24-hour modes, so the system time
        // setting no longer picks the format and the choices below decide it.
        rviews.setCharSequence(R.id.widget_minite, "setFormat12Hour", "mm");
        rviews.setCharSequence(R.id.widget_minite, "setFormat24Hour", "mm");

        // Date format 0 puts the day first, so 5 March shows as 05/03 followed by the short
        // weekday. Any other value puts the month first.
        if (AppSettings.getDateFormat(context) == 0) {
            rviews.setCharSequence(R.id.tc_date, "setFormat12Hour", "dd/MM   EE");
            rviews.setCharSequence(R.id.tc_date, "setFormat24Hour", "dd/MM   EE");
        } else {
            rviews.setCharSequence(R.id.tc_date, "setFormat12Hour", "MM/dd   EE");
            rviews.setCharSequence(R.id.tc_date, "setFormat24Hour", "MM/dd   EE");
        }

        // In 12-hour mode, 13:05 shows hour 01 with the am/pm marker. In 24-hour mode it shows 13,
        // and the marker clock gets an empty pattern.
        if (TimeUtils.is12HourFormat()) {
            rviews.setCharSequence(R.id.widget_hour, "setFormat12Hour", "hh");
            rviews.setCharSequence(R.id.widget_hour, "setFormat24Hour", "hh");
            rviews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa");
            rviews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa");
        } else {
            rviews.setCharSequence(R.id.widget_hour, "setFormat12Hour", "HH");
            rviews.setCharSequence(R.id.widget_hour, "setFormat24Hour", "HH");
            rviews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "");
            rviews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "");
        }
    }

    @Override
    public float[] getWidgetSize() {
        // The same pair of numbers appears in the name of the drawable returned by
        // getBackgroundDrawable.
        return new float[]{360, 195};
    }

    @Override
    public void setTextMaxWidths(HashMap<Integer, Float> textMaxWidthMap) {
        // The weather description and the location share the same cap of 130.
        textMaxWidthMap.put(R.id.tv_weather_desc, 130.0F);
        textMaxWidthMap.put(R.id.tv_location, 130.0F);
    }

    @Override
    public void setTextSizes(HashMap<Integer, Float> textSizeMap) {
        // Hour and minute share one size so the two halves of the clock match. The temperature
        // number and its degree sign are also equal, at 45.
        textSizeMap.put(R.id.widget_hour, 41.0F);
        textSizeMap.put(R.id.widget_minite, 41.0F);
        textSizeMap.put(R.id.tc_time_ap, 9.0F);
        textSizeMap.put(R.id.tv_temp, 45.0F);
        textSizeMap.put(R.id.tv_temp_unit, 45.0F);
        textSizeMap.put(R.id.tv_max_min_temp, 12.0F);
        textSizeMap.put(R.id.tv_weather_desc, 12.0F);
        textSizeMap.put(R.id.tv_location, 12.0F);
        textSizeMap.put(R.id.tc_date, 12.0F);
    }

    @Override
    public void setViewPaddings(HashMap<Integer, List<Float>> viewPaddingMap) {
        // Each view id maps to four padding values. The hour and minute containers share their
        // second and fourth values, 38 and 82, and those should stay equal between the two.
        viewPaddingMap.put(R.id.ly_progress, Arrays.asList(340.0F, 25.0F, 0.0F, 150.0F));
        viewPaddingMap.put(R.id.img_icon, Arrays.asList(4.0F, 0.0F, 206.0F, 0.0F));
        viewPaddingMap.put(R.id.ly_widget_hour, Arrays.asList(197.0F, 38.0F, 95.0F, 82.0F));
        viewPaddingMap.put(R.id.ly_widget_minite, Arrays.asList(277.0F, 38.0F, 15.0F, 82.0F));
        viewPaddingMap.put(R.id.tc_time_ap, Arrays.asList(5.0F, 4.0F, 0.0F, 0.0F));
        viewPaddingMap.put(R.id.tv_temp, Arrays.asList(15.0F, 0.0F, 0.0F, 3.0F));
        viewPaddingMap.put(R.id.tv_max_min_temp, Arrays.asList(18.0F, 0.0F, 0.0F, 56.0F));
        viewPaddingMap.put(R.id.tv_weather_desc, Arrays.asList(10.0F, 0.0F, 0.0F, 0.0F));
        viewPaddingMap.put(R.id.tv_location, Arrays.asList(0.0F, 0.0F, 15.0F, 0.0F));
        viewPaddingMap.put(R.id.tc_date, Arrays.asList(0.0F, 0.0F, 15.0F, 7.0F));
    }

    @Override
    public void trackWidgetAdded() {
        // Reports this widget kind as clock_42 in the widget-added event.
        AnalyticsHelper.logEventWithParam("Widget相关", "添加widget种类", "clock_42");
    }

    @Override
    public int getLayoutId() {
        return LAYOUT_RES;
    }

    @Override
    public boolean isResizable() {
        return false;
    }

    @Override
    public java.lang.String getRefreshAction() {
        return REFRESH_ACTION;
    }

    @Override
    public int getBackgroundDrawable() {
        return R.drawable.widget_size_360_195;
    }
}
