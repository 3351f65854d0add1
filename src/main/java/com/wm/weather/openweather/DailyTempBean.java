/*
 * Holds the maximum and minimum temperature of one forecast day. Gson fills it by field name, and
 * it is passed through parcels as two doubles.
 */
package com.wm.weather.openweather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Temperatures of one OpenWeather forecast day.
 */
public class DailyTempBean implements Parcelable {
    public static final Creator<DailyTempBean> CREATOR = new Creator<DailyTempBean>() {
        @Override
        public DailyTempBean createFromParcel(Parcel in) {
            return new DailyTempBean(in);
        }

        @Override
        public DailyTempBean[] newArray(int size) {
            return new DailyTempBean[size];
        }
    };
    /**
     * No annotations, so the JSON keys must be exactly "max" and "min". Other temperature keys in
     * the answer are dropped.
     */
    private double max;
    private double min;

    public DailyTempBean() {
    }

    /**
     * Reads max, then min, in writeToParcel's order.
     */
    protected DailyTempBean(Parcel in) {
        max = in.readDouble();
        min = in.readDouble();
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(max);
        dest.writeDouble(min);
    }
}
