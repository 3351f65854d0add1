/*
 * Wraps a parsed daily forecast response for storage in Room and for passing between Android
 * components as a Parcelable. The headline and the day list come from the JSON. The four key
 * fields carry no serialized name and keep their empty or zero defaults until the setters change
 * them. Parcelling writes the key fields as plain values and the headline and list as serialized
 * objects, and reads them back in the same order.
 */
package com.wm.weather.accuapi.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A daily forecast: the headline and one entry per day. Stored per location key, number of days,
 * detail flag and language.
 */
@Entity(tableName = DailyForecastModel.TABLE, primaryKeys = {"locationKey", "num", "details", "language"})
public class DailyForecastModel implements Parcelable {
    // Android finds this public static field and rebuilds an instance through the protected Parcel
    // constructor.
    public static final Creator<DailyForecastModel> CREATOR = new Creator<DailyForecastModel>() {
        @Override
        public DailyForecastModel createFromParcel(Parcel source) {
            return new DailyForecastModel(source);
        }

        @Override
        public DailyForecastModel[] newArray(int size) {
            return new DailyForecastModel[size];
        }
    };
    @Ignore
    public static final transient String TABLE = "daily_forecasts";

    @NonNull
    private String locationKey = "";
    // Part of the primary key along with location, details flag and language, so rows that differ
    // only here are kept apart.
    private int num;
    private boolean details;
    @NonNull
    private String language = "";
    @SerializedName("Headline")
    private Headline headline;
    @SerializedName("DailyForecasts")
    public List<DailyForecastBean> dailyForecasts;

    public DailyForecastModel() {
    }

    // Marked @Ignore so Room keeps using the no-arg constructor; the key fields stay at their
    // defaults here.
    @Ignore
    public DailyForecastModel(Headline headline, List<DailyForecastBean> dailyForecasts) {
        this.headline = headline;
        this.dailyForecasts = dailyForecasts;
    }

    @Ignore
    protected DailyForecastModel(Parcel in) {
        locationKey = in.readString();
        num = in.readInt();
        details = in.readByte() != 0;
        language = in.readString();
        headline = (Headline) in.readSerializable();
        // Reads back the ArrayList copy that writeToParcel writes, or null if the list was null.
        dailyForecasts = (ArrayList<DailyForecastBean>) in.readSerializable();
    }

    @NonNull
    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(@NonNull String locationKey) {
        this.locationKey = locationKey;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isDetails() {
        return details;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    public Headline getHeadline() {
        return headline;
    }

    public void setHeadline(Headline headline) {
        this.headline = headline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationKey);
        dest.writeInt(num);
        dest.writeByte(details ? (byte) 1 : (byte) 0);
        dest.writeString(language);
        dest.writeSerializable(headline);
        // Copies into an ArrayList so the object handed to writeSerializable is a Serializable
        // list, whatever List the setter or parser supplied, and so the cast on reading succeeds.
        // A null list stays null.
        dest.writeSerializable(dailyForecasts == null ? null : new ArrayList<>(dailyForecasts));
    }

    /**
     * The forecast's headline text.
     */
    public static class Headline implements Serializable {
        @SerializedName("Text")
        private String text;

        public void setText(String text) {
            this.text = text;
        }
    }
}
