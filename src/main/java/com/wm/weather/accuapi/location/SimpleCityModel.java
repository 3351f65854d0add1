/*
 * Holds a city's key, localized name and English name, read from JSON through the Gson field
 * names. LocationModel keeps one as its parent city. It can be built from the three strings or
 * from a Parcel, and readFromParcel refills an existing instance in the same way.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SimpleCityModel implements Parcelable {
    public static final Creator<SimpleCityModel> CREATOR = new Creator<SimpleCityModel>() {
        @Override
        public SimpleCityModel createFromParcel(Parcel source) {
            return new SimpleCityModel(source);
        }

        @Override
        public SimpleCityModel[] newArray(int size) {
            return new SimpleCityModel[size];
        }
    };
    @SerializedName("Key")
    private String key;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;

    /**
     * Stores the three values exactly as given; nothing here checks them for null or empty.
     */
    public SimpleCityModel(String key, String localizedName, String englishName) {
        this.key = key;
        this.localizedName = localizedName;
        this.englishName = englishName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    /**
     * Reads key, localized name and English name in that order, the same order writeToParcel
     * writes and the Parcel constructor reads.
     */
    public void readFromParcel(Parcel in) {
        this.key = in.readString();
        this.localizedName = in.readString();
        this.englishName = in.readString();
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    @Override
    public String toString() {
        return "SimpleCityModel{" +
                "key='" + key + '\'' +
                ", localizedName='" + localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SimpleCityModel(Parcel in) {
        this.key = in.readString();
        this.localizedName = in.readString();
        this.englishName = in.readString();
    }

    /**
     * Writes the three strings in the order both readers expect, so adding a field means updating
     * all three places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
    }
}
