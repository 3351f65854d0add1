/*
 * Redraws widgets on the system's update, on a resize, on the app's update broadcast, and on a tap
 * of the refresh button, which also schedules a data update. Each redraw builds a full RemoteViews
 * per widget: layout, background and click targets first, then the subclass hooks, then sizes
 * scaled by the ratio of the widget's width to the design width, then whatever WeatherCache
 * currently holds. The progress bar and the refresh button are never shown together. Subclasses
 * supply the layout and design size and may fill the size maps and hooks, which otherwise do
 * nothing.
 */
package com.quaronia.accurate.weather.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.main.HomeActivity;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the app widgets. Builds each widget from the weather WeatherCache holds, with the text
 * sizes, widths and paddings of the subclass scaled from its design size to the widget's width,
 * and redraws on the app's update broadcast and on the widget's refresh action.
 */
public abstract class BasicWidget extends AppWidgetProvider {

    /**
     * Extra of RemoteUpdateManager's update broadcast: true once fresh data is saved.
     */
    private static final String EXTRA_HIDE_PROGRESS = "needHideProgressBar";

    /**
     * The layout must contain every id set below: ly_widget_root, tv_refresh, pb_refresh,
     * tv_location, tv_max_min_temp, and those used by bindCurrentCondition.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Width and height of the design the sizes and paddings below are given in.
     */
    public abstract float[] getWidgetSize();

    /**
     * Called on every rebuild after the root and refresh clicks are set, so a subclass can add its
     * own targets or replace those.
     */
    public void applyClickIntents(Context context, RemoteViews rviews, int appWidgetId) {
    }

    public void updateDateTimeFormat(Context context, RemoteViews rviews) {
    }

    /**
     * The size hooks fill a fresh map on each rebuild, mapping a view id to a design-size value
     * that applySizes scales.
     */
    public void setTextMaxWidths(HashMap<Integer, Float> textMaxWidthMap) {
    }

    public void setTextSizes(HashMap<Integer, Float> textSizeMap) {
    }

    /**
     * Left, top, right and bottom padding per view id.
     */
    public void setViewPaddings(HashMap<Integer, List<Float>> viewPaddingMap) {
    }

    /**
     * Called from onEnabled only, that is, when the first widget of this class is placed.
     */
    public void trackWidgetAdded() {
    }

    /**
     * Returning false leaves a resized widget drawn at its earlier scale until the next update.
     */
    public boolean isResizable() {
        return true;
    }

    /**
     * Unique per subclass, for example ending in ClassicWeatherWidget21.REFRESH, so each
     * provider's onReceive reacts only to its own button.
     */
    public String getRefreshAction() {
        return getClass().getName() + ".REFRESH";
    }

    /**
     * Zero keeps the layout's own background.
     */
    @DrawableRes
    public int getBackgroundDrawable() {
        return 0;
    }

    /**
     * Icon, temperature and description of the current condition.
     */
    public void bindCurrentCondition(Context context, RemoteViews remoteViews, CurrentConditionModel cur) {
        // The icon depends on both the condition's icon id and whether it is daytime.
        remoteViews.setImageViewResource(R.id.img_icon, WeatherIconHelper.getWidgetIconRes(cur.getIconId(), cur.isDayTime()));
        // Unit 0 means Celsius and any other value Fahrenheit; 21.6 rounds to 22 and shows as 22°.
        int temp = Math.round(AppSettings.getTempUnit(context) == 0 ? cur.getTempC() : cur.getTempF());
        remoteViews.setTextViewText(R.id.tv_temp, temp + "°");
        remoteViews.setTextViewText(R.id.tv_weather_desc, cur.getWeatherDesc());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only an update that carries the extra is the app's own broadcast; the system's plain
        // update goes to super, which calls onUpdate with the real ids.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) && intent.hasExtra(EXTRA_HIDE_PROGRESS)) {
            // The app's broadcast names no real widget ids, so every widget of this class is
            // redrawn. Cached data keeps the progress showing until fresh data arrives.
            updateWidgets(context, getWidgetIds(context), !intent.getBooleanExtra(EXTRA_HIDE_PROGRESS, false));
        } else if (getRefreshAction().equals(action)) {
            // The progress shows at once and stays until an update broadcast whose extra is true
            // redraws the widgets.
            updateWidgets(context, getWidgetIds(context), true);
            RemoteUpdateManager.getInstance().scheduleUpdates();
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Updates from the system always draw with the refresh button, not the progress.
        updateWidgets(context, appWidgetIds, false);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        if (isResizable()) {
            // A resize changes the width and so the scale, hence the redraw of that one widget.
            updateWidgets(context, new int[]{appWidgetId}, false);
        }
    }

    /**
     * The first widget of this class was placed: its data now needs the periodic update.
     */
    @Override
    public void onEnabled(Context context) {
        trackWidgetAdded();
        RemoteUpdateManager.getInstance().scheduleUpdates();
    }

    private int[] getWidgetIds(Context context) {
        // All placed widgets of the concrete subclass, not of every BasicWidget.
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass()));
    }

    /**
     * While refreshing the progress shows in place of the refresh button.
     */
    private void updateWidgets(Context context, int[] appWidgetIds, boolean refreshing) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Each widget gets a fresh RemoteViews that replaces its previous one entirely, so every
        // value has to be set again on every redraw.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = buildViews(context, manager, appWidgetId);
            views.setViewVisibility(R.id.pb_refresh, refreshing ? View.VISIBLE : View.GONE);
            views.setViewVisibility(R.id.tv_refresh, refreshing ? View.GONE : View.VISIBLE);
            manager.updateAppWidget(appWidgetId, views);
        }
    }

    private RemoteViews buildViews(Context context, AppWidgetManager manager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        if (getBackgroundDrawable() != 0) {
            views.setInt(R.id.ly_widget_root, "setBackgroundResource", getBackgroundDrawable());
        }
        // A tap anywhere on the root opens HomeActivity with the widget action.
        views.setOnClickPendingIntent(R.id.ly_widget_root, HomeActivity.createPendingIntent(context, HomeActivity.WIDGET_ACTION));
        Intent refresh = new Intent(getRefreshAction()).setClass(context, getClass());
        // The widget id as request code keeps one PendingIntent per widget rather than one shared
        // and overwritten; from S on a mutability flag is required, hence FLAG_IMMUTABLE there.
        views.setOnClickPendingIntent(R.id.tv_refresh, PendingIntent.getBroadcast(context, appWidgetId, refresh,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));
        applyClickIntents(context, views, appWidgetId);
        updateDateTimeFormat(context, views);
        // Sizes come after the hooks, so the scaled sizes win over any a hook sets on the same
        // view.
        applySizes(context, manager, appWidgetId, views);

        WeatherCache cache = WeatherCache.getInstance();
        // Each cache value may be null before the first load; a part with no data keeps the
        // layout's own text or image.
        LocationModel location = cache.getLocation().getValue();
        if (location != null) {
            views.setTextViewText(R.id.tv_location, location.getLocationName());
        }
        Resource<DailyForecastModel> daily = cache.getDailyForecast().getValue();
        if (daily != null && daily.data != null && daily.data.dailyForecasts != null && !daily.data.dailyForecasts.isEmpty()) {
            // The first forecast is taken as today: a maximum of 25 and a minimum of 14 in Celsius
            // show as 25°/14°.
            DailyForecastBean today = daily.data.dailyForecasts.get(0);
            boolean celsius = AppSettings.getTempUnit(context) == 0;
            views.setTextViewText(R.id.tv_max_min_temp, (celsius ? today.getTempMaxC() : today.getTempMaxF()) + "°/"
                    + (celsius ? today.getTempMinC() : today.getTempMinF()) + "°");
        }
        Resource<CurrentConditionModel> current = cache.getCurrentConditions().getValue();
        if (current != null && current.data != null) {
            bindCurrentCondition(context, views, current.data);
        }
        return views;
    }

    /**
     * Design units become dp at the widget's width: from its options, else from its provider's
     * minimum width.
     */
    private void applySizes(Context context, AppWidgetManager manager, int appWidgetId, RemoteViews views) {
        float[] size = getWidgetSize();
        // The minimum width option is in dp and reads 0 when the widget has no such option yet.
        float width = manager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        if (width <= 0) {
            AppWidgetProviderInfo info = manager.getAppWidgetInfo(appWidgetId);
            // The provider's minWidth is in pixels, hence the division by density; with no
            // provider info the design width is used, which gives a scale of 1.
            width = info == null ? size[0] : info.minWidth / context.getResources().getDisplayMetrics().density;
        }
        // For a 360-wide design placed 180 dp wide, scale is 0.5 and a text size of 16 becomes 8
        // dp.
        float scale = width / size[0];

        HashMap<Integer, Float> textSizes = new HashMap<>();
        setTextSizes(textSizes);
        for (Map.Entry<Integer, Float> entry : textSizes.entrySet()) {
            views.setTextViewTextSize(entry.getKey(), TypedValue.COMPLEX_UNIT_DIP, entry.getValue() * scale);
        }
        HashMap<Integer, Float> maxWidths = new HashMap<>();
        setTextMaxWidths(maxWidths);
        for (Map.Entry<Integer, Float> entry : maxWidths.entrySet()) {
            // setMaxWidth takes pixels, so the scaled dp value is converted first.
            views.setInt(entry.getKey(), "setMaxWidth", DisplayUtils.dpToPx(context, entry.getValue() * scale));
        }
        HashMap<Integer, List<Float>> paddings = new HashMap<>();
        setViewPaddings(paddings);
        for (Map.Entry<Integer, List<Float>> entry : paddings.entrySet()) {
            List<Float> p = entry.getValue();
            // Each padding list needs four values; a shorter one throws on this rebuild and no
            // widget gets drawn.
            views.setViewPadding(entry.getKey(), DisplayUtils.dpToPx(context, p.get(0) * scale),
                    DisplayUtils.dpToPx(context, p.get(1) * scale), DisplayUtils.dpToPx(context, p.get(2) * scale),
                    DisplayUtils.dpToPx(context, p.get(3) * scale));
        }
    }
}
