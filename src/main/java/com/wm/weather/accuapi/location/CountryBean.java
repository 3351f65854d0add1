/*
 * Carries a location's country through Gson parsing, Room storage and Android parcels, like the
 * administrative area bean, but with one extra field. The time zone is parsed from JSON and
 * written to parcels, yet Room leaves it out. A country loaded from the database therefore always
 * has a null time zone, while one from JSON or a parcel may have it.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

/**
 * Country of a location: id (ISO code) and names. Stored embedded in the location and city rows;
 * the time zone travels only in JSON and parcels.
 */
public class CountryBean implements Parcelable {
    /**
     * Rebuilds countries from parcels through the protected constructor.
     */
    public static final Creator<CountryBean> CREATOR = new Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel source) {
            return new CountryBean(source);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };
    @SerializedName("ID")
    private String id;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;
    @Ignore
    @SerializedName("TimeZone")
    private TimeZoneBean timeZone;

    public CountryBean() {
    }

    @Ignore
    protected CountryBean(Parcel in) {
        this.id = in.readString();
        this.localizedName = in.readString();
        this.englishName = in.readString();
        // Read last with TimeZoneBean's class loader, to match writeToParcel. writeParcelable
        // writes a null marker when timeZone is null, so this may give back null.
        this.timeZone = in.readParcelable(TimeZoneBean.class.getClassLoader());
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

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
        // flags is passed on so the nested bean is written under the same parcel flags as this
        // one.
        dest.writeParcelable(this.timeZone, flags);
    }
}
