/*
 * Carries a location's administrative area through three routes: Gson parsing, Room storage and
 * Android parcels. Gson fills the fields from the annotated JSON keys. Room builds it through the
 * public no-argument constructor and the setters. Parcels go through CREATOR and writeToParcel,
 * which must write and read the three strings in the same order.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

/**
 * Administrative area (state, province) of a location: id and names. Stored embedded in the
 * location and city rows.
 */
public class AdministrativeAreaBean implements Parcelable {
    /**
     * The platform finds this through its public static field named CREATOR and uses it to rebuild
     * instances, and arrays of them, from a parcel.
     */
    public static final Creator<AdministrativeAreaBean> CREATOR = new Creator<AdministrativeAreaBean>() {
        @Override
        public AdministrativeAreaBean createFromParcel(Parcel source) {
            return new AdministrativeAreaBean(source);
        }

        @Override
        public AdministrativeAreaBean[] newArray(int size) {
            return new AdministrativeAreaBean[size];
        }
    };
    @SerializedName("ID")
    private String id;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;

    public AdministrativeAreaBean() {
    }

    @Ignore
    protected AdministrativeAreaBean(Parcel in) {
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
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the parcel constructor: id, then localized name,
        // then English name.
        dest.writeString(this.id);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
    }
}
