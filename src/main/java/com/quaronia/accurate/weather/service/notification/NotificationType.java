/*
 * Integer codes for the four notification styles that NotificationFactory chooses between.
 */
package com.quaronia.accurate.weather.service.notification;

public @interface NotificationType {
    int TYPE_NORMAL = 0;
    int TYPE_BLACK = 1;
    int TYPE_HOURLY = 2;
    int TYPE_COLOR = 3;
}
