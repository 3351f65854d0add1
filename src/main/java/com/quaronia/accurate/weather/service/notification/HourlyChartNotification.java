/*
 * Builds the hourly-chart notification. The header shows the current temperature, today's high and
 * low, the place, the description, a weather icon and a background from WeatherIconHelper. The
 * expanded view lists up to six hourly forecasts, each with its temperature, time and icon. Unlike
 * the daily styles, it requires a non-empty hourly list as well as a non-empty daily list. Each
 * hour is formatted in the device's 12- or 24-hour style, using the location's time zone when one
 * is set, and the result is flagged as not clearable.
 */
package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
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
import java.util.TimeZone;

public class HourlyChartNotification extends BaseNotification {

    protected HourlyChartNotification(Context context, String notificationChannelID) {
        super(context, notificationChannelID);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel weather, List<HourlyForecastModel> forecast, DailyForecastModel dailyforecast, LocationModel locationModel) {
        // Nulls are checked first so isEmpty below is never called on a null list. Both checks
        // lead to the same plain build, without this style's views or FLAG_NO_CLEAR.
        if (weather == null || forecast == null || dailyforecast == null || dailyforecast.dailyForecasts == null || locationModel == null) {
            return builder.build();
        }else if(forecast.isEmpty() || dailyforecast.dailyForecasts.isEmpty()) {
            return builder.build();
        }
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart);
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart_big);
        builder.setCustomContentView(contentView);
        builder.setCustomBigContentView(bigContentView);

        DailyForecastBean daily = dailyforecast.dailyForecasts.get(0);
        int temp = 0;
        int tempMax = 0;
        int tempMin = 0;
        // Unit 0 uses the Celsius getters and anything else the Fahrenheit ones. Only daily entry
        // 0 is read here, for today's high and low.
        if (getTempUnit() ==0) {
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
        // The background resource is looked up separately for each view from the same icon ID and
        // day flag, so both views get the same image.
        bigContentView.setImageViewResource(R.id.img_bg, WeatherIconHelper.getNotifyBackgroundRes(weather.getIconId(), weather.isDayTime()));
        contentView.setImageViewResource(R.id.img_bg, WeatherIconHelper.getNotifyBackgroundRes(weather.getIconId(), weather.isDayTime()));

        // Hourly rows start at index 0, unlike the daily styles: 24 entries give six rows, and 3
        // entries give three.
        final int hourMax = Math.min(6, forecast.size());
        bigContentView.removeAllViews(R.id.notification_linear);
        // Chosen once before the loop, so every row uses the same pattern, e.g. 3:00 PM in 12-hour
        // mode and 15:00 otherwise.
        String timeFormat = TimeUtils.is12HourFormat() ? "h:mm a" : "HH:mm";
        for (int i = 0; i < hourMax; i++) {
            HourlyForecastModel next = forecast.get(i);
            RemoteViews notificationItem = new RemoteViews(getPackageName(), R.layout.item_nociyifation2);
            if (getTempUnit() == 0) {
                // Hour temperatures are rounded like the current one, e.g. 9.6 shows as 10°.
                notificationItem.setTextViewText(R.id.tv_noti_hours_temp, String.format(Locale.getDefault(), "%d°", Math.round(next.getTempC())));
            } else {
                notificationItem.setTextViewText(R.id.tv_noti_hours_temp, String.format(Locale.getDefault(), "%d°", Math.round(next.getTempF())));
            }
            // Uses the device's default time zone when the location has no time zone or its name
            // is empty; in that case the displayed hour follows device time.
            notificationItem.setTextViewText(R.id.tv_noti_hours_time, TimeUtils.formatTime(next.getEpochDateMillies(), timeFormat, locationModel.getTimeZone()==null || TextUtils.isEmpty(locationModel.getTimeZone().getName()) ? TimeZone.getDefault() : locationModel.getTimeZone().toTimeZone()));
            notificationItem.setImageViewResource(R.id.img_noti_hours_icon, WeatherIconHelper.getWeatherIconDrawableRes(next.getWeatherIcon(), next.isDaylight()));
            bigContentView.addView(R.id.notification_linear, notificationItem);
        }

        contentView.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());
        bigContentView.setOnClickPendingIntent(R.id.btn_notification_switch_next,getThemePendingIntent());

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
