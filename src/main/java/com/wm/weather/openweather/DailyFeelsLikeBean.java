/*
 * Holds the day and night felt temperatures of one forecast day. Gson fills it from JSON keys
 * matching the field names, and it is passed through parcels as two doubles.
 */
package com.wm.weather.openweather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Felt temperatures of one OpenWeather forecast day.
 */
public class DailyFeelsLikeBean implements Parcelable {
    /**
     * Platform hook for rebuilding the bean from a parcel.
     */
    public static final Creator<DailyFeelsLikeBean> CREATOR = new Creator<DailyFeelsLikeBean>() {
        @Override
        public DailyFeelsLikeBean createFromParcel(Parcel in) {
            return new DailyFeelsLikeBean(in);
        }

        @Override
        public DailyFeelsLikeBean[] newArray(int size) {
            return new DailyFeelsLikeBean[size];
        }
    };
    private double day;
    private double night;

    public DailyFeelsLikeBean() {
    }

    /**
     * Reads day, then night, matching writeToParcel.
     */
    protected DailyFeelsLikeBean(Parcel in) {
        day = in.readDouble();
        night = in.readDouble();
    }

    public double getDay() {
        return day;
    }

    public double getNight() {
        return night;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(day);
        dest.writeDouble(night);
    }
}
