/*
 * Builds the colour-styled notification. It shows the same current-conditions header, today's high
 * and low, and up to six following days as the dark style, plus a background image chosen from the
 * current weather. getBackgroundDrawable maps the icon index from WeatherIconHelper to one of a
 * fixed set of backgrounds, and that image is applied to both the collapsed and expanded views.
 * The hourly list is not read, the daily rows reuse the dark style's item layout, and the finished
 * notification is flagged as not clearable.
 */
package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.util.IconResourceUtils;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;
import java.util.Locale;

public class ColorWeatherNotification extends BaseNotification {


    protected ColorWeatherNotification(Context context, String notificationChannelID) {
        super(context, notificationChannelID);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel weather, List<HourlyForecastModel> forecast, DailyForecastModel dailyforecast, LocationModel locationModel) {
        // A null input or an empty daily list returns the builder as it stands, so get(0) below
        // never runs on an empty list.
        if (weather == null || dailyforecast == null || dailyforecast.dailyForecasts == null || dailyforecast.dailyForecasts.isEmpty() || locationModel == null) {
            return builder.build();
        }
        DailyForecastBean daily = dailyforecast.dailyForecasts.get(0);

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_color_weather);
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.notification_color_weather_big);
        builder.setCustomContentView(contentView);
        builder.setCustomBigContentView(bigContentView);

        int temp = 0;
        int tempMax = 0;
        int tempMin = 0;
        // Unit 0 picks the Celsius getters and other values the Fahrenheit ones. The current
        // temperature is rounded, e.g. 18.4 shows as 18°, while the daily values are used as
        // returned.
        if (getTempUnit() == 0) {
            temp = Math.round(weather.getTempC());
            tempMax = daily.getTempMaxC();
            tempMin = daily.getTempMinC();
        } else {
            temp = Math.round(weather.getTempF());
            tempMax = daily.getTempMaxF();
            tempMin = daily.getTempMinF();
        }
        contentView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        contentView.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin));
        bigContentView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        bigContentView.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin));
        builder.setTicker(String.format(Locale.getDefault(), "%d°", temp));
        builder.setSmallIcon(IconResourceUtils.getTemperatureIcon(temp));
        contentView.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        contentView.setTextViewText(R.id.tv_weather_text, weather.getWeatherDesc());

        bigContentView.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        bigContentView.setTextViewText(R.id.tv_weather_text, weather.getWeatherDesc());
        int weatherIcon = WeatherIconHelper.getWeatherIconDrawableRes(weather.getIconId(), weather.isDayTime());
        contentView.setImageViewResource(R.id.img_weather_icon, weatherIcon);
        bigContentView.setImageViewResource(R.id.img_weather_icon, weatherIcon);
        // The background is keyed by the icon index from getIconIndex, not the raw icon ID, and
        // the same drawable goes to both views.
        int bgDrawableId = getBackgroundDrawable(WeatherIconHelper.getIconIndex(weather.getIconId(), weather.isDayTime()));
        bigContentView.setImageViewResource(R.id.img_bg, bgDrawableId);
        contentView.setImageViewResource(R.id.img_bg, bgDrawableId);
        // The loop starts at 1 because entry 0 feeds the header. Five daily entries give rows for
        // days 1 to 4, and lists longer than 7 are cut to days 1 to 6.
        int itemCount = Math.min(7, dailyforecast.dailyForecasts.size());
        bigContentView.removeAllViews(R.id.notification_linear);
        for (int i = 1; i < itemCount; i++) {
            DailyForecastBean nextDay = dailyforecast.dailyForecasts.get(i);
            // Rows use the dark style's item layout.
            RemoteViews notificationItem = new RemoteViews(getPackageName(), R.layout.notification_black_item);
            int dayMax, dayMin;
            // Here 1 picks Fahrenheit and every other value Celsius, while the header above treats
            // only 0 as Celsius; the two agree for the values 0 and 1.
            if (getTempUnit() == 1) {
                dayMax = nextDay.getTempMaxF();
                dayMin = nextDay.getTempMinF();
                notificationItem.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", dayMax, dayMin));
            } else {
                dayMax = nextDay.getTempMaxC();
                dayMin = nextDay.getTempMinC();
                notificationItem.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", dayMax, dayMin));
            }
            notificationItem.setTextViewText(R.id.tv_week_day, TimeUtils.formatWeekDay(nextDay.getEpochDateMillis(), locationModel.getTimeZone().toTimeZone()));
            notificationItem.setImageViewResource(R.id.img_weekly_icon, WeatherIconHelper.getWeatherIconDrawableRes(nextDay.getDayIcon(), true));
            bigContentView.addView(R.id.notification_linear, notificationItem);
        }

        contentView.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());
        bigContentView.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR;

        return notification;
    }

    // Maps a weather icon index to the notification background drawable
    @DrawableRes
    public int getBackgroundDrawable(int weatherID) {

        // Index 5 returns the cloudy background, 8 and 9 both give fog, and 11 and 13 both give
        // rain. Any index not listed, such as 0 or 14, falls to the clear background.
        switch (weatherID) {
            case 1:
                return R.drawable.notify_color_bg_n_clear;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return R.drawable.notify_color_bg_cloudy;
            case 8:
            case 9:
                return R.drawable.notify_color_bg_fog;
            case 10:
                return R.drawable.notify_color_bg_haze;
            case 11:
                return R.drawable.notify_color_bg_rain;
            case 12:
                return R.drawable.notify_color_bg_snow;
            case 13:
                return R.drawable.notify_color_bg_rain;
            default:
                return R.drawable.notify_color_bg_clear;
        }
    }

}
