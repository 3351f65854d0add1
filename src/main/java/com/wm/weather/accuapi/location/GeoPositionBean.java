/*
 * Holds a location's latitude and longitude in degrees, as parsed by Gson, stored by Room through
 * the setters and passed in parcels as two doubles.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

/**
 * Latitude and longitude of a location. Stored embedded in the location row.
 */
public class GeoPositionBean implements Parcelable {
    public static final Creator<GeoPositionBean> CREATOR = new Creator<GeoPositionBean>() {
        @Override
        public GeoPositionBean createFromParcel(Parcel source) {
            return new GeoPositionBean(source);
        }

        @Override
        public GeoPositionBean[] newArray(int size) {
            return new GeoPositionBean[size];
        }
    };
    /**
     * A missing key leaves 0, which can't be told apart from a real position on the equator or the
     * prime meridian.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;

    public GeoPositionBean() {
    }

    /**
     * Reads latitude before longitude, the order writeToParcel uses. Swapping one side alone would
     * silently exchange the two values.
     */
    @Ignore
    protected GeoPositionBean(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * No file descriptors are written, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
