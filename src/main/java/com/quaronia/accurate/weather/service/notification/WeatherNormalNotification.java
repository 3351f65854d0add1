/*
 * Builds the simplest weather notification from current conditions alone; the hourly and daily
 * arguments are not read. Both the collapsed and expanded views show the rounded temperature, the
 * description and a weather icon. They also show the place and country when a location is given.
 * The status-bar icon follows the temperature, and the built notification is flagged as not
 * clearable.
 */
package com.quaronia.accurate.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.util.IconResourceUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

public class WeatherNormalNotification extends BaseNotification {


    protected WeatherNormalNotification(Context context, String notificationChannelID) {
        super(context, notificationChannelID);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel weather, List<HourlyForecastModel> forecast, DailyForecastModel daily, LocationModel locationModel) {
        // Only a null current condition stops the build. A null location just leaves the location
        // text as the layout defines it.
        if(weather == null) {
            return builder.build();
        }
        // Unit 0 reads the Celsius value and any other value the Fahrenheit one before rounding,
        // e.g. 71.5 becomes 72 and the views show 72°.
        int temp = Math.round(getTempUnit() == 0 ? weather.getTempC() : weather.getTempF());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_weather_normal);
        RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.notification_weather_normal_big);
        remoteViews.setTextViewText(R.id.tv_temp, temp + "°");
        remoteViews2.setTextViewText(R.id.tv_temp, temp + "°");

        if(locationModel != null) {
            // The place name and country name are joined with a comma and a space.
            remoteViews.setTextViewText(R.id.tv_weather_location, locationModel.getLocationName() + ", " + locationModel.getCountryName());
            remoteViews2.setTextViewText(R.id.tv_weather_location, locationModel.getLocationName() + ", " + locationModel.getCountryName());
        }
        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconHelper.getWeatherIconDrawableRes(weather.getIconId(), weather.isDayTime()));
        remoteViews.setTextViewText(R.id.tv_weather_desc, weather.getWeatherDesc());
        remoteViews2.setImageViewResource(R.id.img_weather_icon, WeatherIconHelper.getWeatherIconDrawableRes(weather.getIconId(), weather.isDayTime()));
        remoteViews2.setTextViewText(R.id.tv_weather_desc, weather.getWeatherDesc());

        builder.setSmallIcon(IconResourceUtils.getTemperatureIcon(temp));
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(remoteViews2);

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR;
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());
        remoteViews2.setOnClickPendingIntent(R.id.btn_notification_switch_next, getThemePendingIntent());
        return notification;
    }

}
