/*
 * Carries a location's region through Gson parsing, Room storage and Android parcels. Room uses
 * the no-argument constructor and the setters. A parcel holds id, localized name and English name,
 * written and read in that fixed order. Its shape and handling match the administrative area and
 * country beans, without a time zone.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

/**
 * Region of a location: id and names. Stored embedded in the location row.
 */
public class RegionBean implements Parcelable {
    /**
     * Platform hook for rebuilding a region, or an array of regions, from a parcel.
     */
    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
    @SerializedName("ID")
    private String id;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;

    public RegionBean() {
    }

    /**
     * Ignored by Room. It must read the strings in the order writeToParcel writes them: id,
     * localized name, English name.
     */
    @Ignore
    protected RegionBean(Parcel in) {
        this.id = in.readString();
        this.localizedName = in.readString();
        this.englishName = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    @Override
    public int describeContents() {
        // 0: the bean has no file descriptors to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
    }
}
