/*
 * Picks the notification style for a NotificationType code and creates a new instance on the given
 * channel. TYPE_NORMAL and any unlisted value, such as 7 or -1, yield WeatherNormalNotification,
 * so the result is never null.
 */
package com.quaronia.accurate.weather.service.notification;

import android.content.Context;

public final class NotificationFactory {

    private NotificationFactory(){}

    public static BaseNotification create(Context context, @NotificationType int notificationType, String channelID) {
        switch (notificationType) {
            case NotificationType.TYPE_BLACK:
                return new BlackWeatherNotification(context, channelID);
            case NotificationType.TYPE_COLOR:
                return new ColorWeatherNotification(context, channelID);
            case NotificationType.TYPE_HOURLY:
                return new HourlyChartNotification(context, channelID);
            case NotificationType.TYPE_NORMAL:
            default:
                return new WeatherNormalNotification(context, channelID);
        }
    }
}
