/*
 * Builds the dark-styled notification from current conditions, the daily forecast and the
 * location; the hourly list is not read. The collapsed and expanded views both show the current
 * temperature, today's high and low from the first daily entry, the place name, the description
 * and a weather icon. The expanded view also gets a row for each of up to six following days.
 * Temperatures come from the Celsius or Fahrenheit getters according to the unit setting, and the
 * result is marked as not clearable.
 */
package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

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

public class BlackWeatherNotification extends BaseNotification {


    protected BlackWeatherNotification(Context context, String notificationChannelID) {
        super(context, notificationChannelID);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel weather, List<HourlyForecastModel> forecast, DailyForecastModel dailyforecast, LocationModel locationModel) {
        // Any missing input, or an empty daily list, returns the builder's current state without
        // this call's custom views and without FLAG_NO_CLEAR. The get(0) below relies on this
        // check.
        if (weather == null || dailyforecast == null || dailyforecast.dailyForecasts == null || dailyforecast.dailyForecasts.isEmpty() || locationModel == null) {
            return builder.build();
        }
        DailyForecastBean daily = dailyforecast.dailyForecasts.get(0);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_black_weather);
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.notification_black_weather_big);
        builder.setCustomContentView(contentView);
        builder.setCustomBigContentView(bigContentView);

        int temp = 0;
        int tempMax = 0;
        int tempMin = 0;
        // Unit 0 selects the Celsius getters and any other value the Fahrenheit ones. The current
        // temperature is a float rounded to the nearest integer, e.g. 21.5 becomes 22 and -3.5
        // becomes -3.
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
        // The status-bar icon is chosen from the rounded temperature, so it matches the number
        // shown in the views.
        builder.setSmallIcon(IconResourceUtils.getTemperatureIcon(temp));
        contentView.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        contentView.setTextViewText(R.id.tv_weather_text, weather.getWeatherDesc());

        bigContentView.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        bigContentView.setTextViewText(R.id.tv_weather_text, weather.getWeatherDesc());
        int iconIdBig = WeatherIconHelper.getWeatherIconDrawableRes(weather.getIconId(), weather.isDayTime());
        contentView.setImageViewResource(R.id.img_weather_icon, iconIdBig);
        bigContentView.setImageViewResource(R.id.img_weather_icon, iconIdBig);

        // Index 0 is today and already fills the header, so the loop starts at 1. With 10 entries
        // itemCount is 7 and days 1 to 6 get rows; with a single entry no rows are added.
        int itemCount = Math.min(7, dailyforecast.dailyForecasts.size());
        // Clears any children the layout declares in this container, so only the rows added below
        // appear.
        bigContentView.removeAllViews(R.id.notification_linear);
        for (int i = 1; i < itemCount; i++) {
            DailyForecastBean nextDay = dailyforecast.dailyForecasts.get(i);
            RemoteViews notificationItem = new RemoteViews(getPackageName(), R.layout.notification_black_item);
            int dayMax, dayMin;
            if (getTempUnit() == 0) {
                dayMax = nextDay.getTempMaxC();
                dayMin = nextDay.getTempMinC();
                notificationItem.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", dayMax, dayMin));
            } else {
                dayMax = nextDay.getTempMaxF();
                dayMin = nextDay.getTempMinF();
                notificationItem.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", dayMax, dayMin));
            }
            // The weekday is computed in the location's time zone rather than the device's, so day
            // boundaries follow the forecast place.
            notificationItem.setTextViewText(R.id.tv_week_day, TimeUtils.formatWeekDay(nextDay.getEpochDateMillis(), locationModel.getTimeZone().toTimeZone()));
            bigContentView.addView(R.id.notification_linear, notificationItem);
            notificationItem.setImageViewResource(R.id.img_weekly_icon, WeatherIconHelper.getWeatherIconDrawableRes(nextDay.getDayIcon(), true));
        }

        // Both sizes use the same button ID, and each opens the theme picker activity.
        contentView.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());
        bigContentView.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());

        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

}
