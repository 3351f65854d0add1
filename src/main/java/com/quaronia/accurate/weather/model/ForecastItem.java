/*
 * Immutable value holder: every field is public and final, set once by the constructor in the
 * order id, title, type, preview, url, price, tag, widgetClass.
 */
package com.quaronia.accurate.weather.model;

import androidx.annotation.DrawableRes;

/**
 * One widget style offered on the widget tab: its preview picture and the provider class that the
 * launcher pins.
 */
public class ForecastItem {

    public final int id;
    public final String title;
    public final int type;
    @DrawableRes
    public final int preview;
    public final String url;
    public final int price;
    public final String tag;
    public final Class<?> widgetClass;

    public ForecastItem(int id, String title, int type, @DrawableRes int preview, String url, int price,
                        String tag, Class<?> widgetClass) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.preview = preview;
        this.url = url;
        this.price = price;
        this.tag = tag;
        this.widgetClass = widgetClass;
    }
}
