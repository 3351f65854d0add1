/*
 * Carries a location's time zone name and GMT offset through Gson, Room and parcels, and turns the
 * name into a java.util.TimeZone on demand. The offset is stored but plays no part in that
 * conversion.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

/**
 * Time zone of a location: IANA name and offset from GMT in hours. Stored embedded in the location
 * row.
 */
public class TimeZoneBean implements Parcelable {
    public static final Creator<TimeZoneBean> CREATOR = new Creator<TimeZoneBean>() {
        @Override
        public TimeZoneBean createFromParcel(Parcel source) {
            return new TimeZoneBean(source);
        }

        @Override
        public TimeZoneBean[] newArray(int size) {
            return new TimeZoneBean[size];
        }
    };
    @SerializedName("Name")
    private String name;
    /**
     * A float, so offsets that are not whole hours fit, e.g. 5.5 for five hours thirty minutes.
     */
    @SerializedName("GmtOffset")
    private float gmtOffset;

    public TimeZoneBean() {
    }

    @Ignore
    protected TimeZoneBean(Parcel in) {
        this.name = in.readString();
        this.gmtOffset = in.readFloat();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getGmtOffset() {
        return gmtOffset;
    }

    public void setGmtOffset(float gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    /**
     * The zone named by name, or null when no name is set.
     */
    public TimeZone toTimeZone() {
        // TimeZone.getTimeZone returns GMT for an id it doesn't recognise, so a set but unknown
        // name yields GMT rather than null.
        return TextUtils.isEmpty(name) ? null : TimeZone.getTimeZone(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeFloat(this.gmtOffset);
    }
}
