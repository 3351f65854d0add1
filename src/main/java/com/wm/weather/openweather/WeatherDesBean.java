/*
 * Holds one weather condition. Gson fills it from keys matching the field names, and it is passed
 * through parcels as three strings. The forecast beans read only description and icon, from the
 * first entry of their lists.
 */
package com.wm.weather.openweather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One weather condition of the OpenWeather responses: group, description and icon code (e.g.
 * "01d").
 */
public class WeatherDesBean implements Parcelable {
    public static final Creator<WeatherDesBean> CREATOR = new Creator<WeatherDesBean>() {
        @Override
        public WeatherDesBean createFromParcel(Parcel in) {
            return new WeatherDesBean(in);
        }

        @Override
        public WeatherDesBean[] newArray(int size) {
            return new WeatherDesBean[size];
        }
    };
    /**
     * No annotations, so the JSON keys "main", "description" and "icon" are matched by field name.
     */
    private String main;
    private String description;
    private String icon;

    public WeatherDesBean() {
    }

    /**
     * Reads main, description, icon, the order writeToParcel uses.
     */
    protected WeatherDesBean(Parcel in) {
        main = in.readString();
        description = in.readString();
        icon = in.readString();
    }

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(main);
        dest.writeString(description);
        dest.writeString(icon);
    }
}
