/*
 * Holds the last hour's rain or snow volume. Gson fills it from the "1h" key, and it is passed
 * through parcels as one double. There is no getter, so the value is only reachable through
 * parcelling.
 */
package com.wm.weather.openweather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Rain or snow volume of the last hour, in millimetres ({"1h": 0.9}).
 */
public class RainSnowBean implements Parcelable {
    public static final Creator<RainSnowBean> CREATOR = new Creator<RainSnowBean>() {
        @Override
        public RainSnowBean createFromParcel(Parcel in) {
            return new RainSnowBean(in);
        }

        @Override
        public RainSnowBean[] newArray(int size) {
            return new RainSnowBean[size];
        }
    };
    @SerializedName("1h")
    private double oneHour;

    public RainSnowBean() {
    }

    protected RainSnowBean(Parcel in) {
        oneHour = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(oneHour);
    }
}
