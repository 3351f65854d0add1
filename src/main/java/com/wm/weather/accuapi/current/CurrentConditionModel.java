/*
 * Carries one location's current conditions from a Gson-parsed response to a Room table and across
 * Android parcels. The three key fields have no serialized name and start as empty strings and
 * false, so a row keeps those defaults unless the setters are called before it is stored. Metric
 * values are read from the nested unit pairs through two static helpers that turn missing data
 * into 0. Imperial temperatures prefer the response's own value before converting. Parcel writing
 * and reading walk the fields in one fixed order that both sides must keep.
 */
package com.wm.weather.accuapi.current;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitBeans;
import com.wm.weather.accuapi.UnitConverter;
import com.wm.weather.accuapi.WindBean;

/**
 * Current conditions of one location, as the current-conditions API sends them. Stored per
 * location key, language and detail flag.
 */
@Entity(tableName = CurrentConditionModel.TABLE, primaryKeys = {"locationKey", "language", "details"})
public class CurrentConditionModel implements Parcelable {
    // Android's Parcelable contract looks up this public static field and rebuilds instances
    // through the protected Parcel constructor.
    public static final Creator<CurrentConditionModel> CREATOR = new Creator<CurrentConditionModel>() {
        @Override
        public CurrentConditionModel createFromParcel(Parcel source) {
            return new CurrentConditionModel(source);
        }

        @Override
        public CurrentConditionModel[] newArray(int size) {
            return new CurrentConditionModel[size];
        }
    };
    @Ignore
    public static final transient String TABLE = "current_conditions";

    // Part of the composite key with language and details; it starts as an empty string so the
    // @NonNull column is never null after the no-arg constructor.
    @NonNull
    private String locationKey = "";
    @NonNull
    private String language = "";
    // Third part of the primary key, so rows that differ only in this flag are stored side by
    // side.
    private boolean details;
    @SerializedName("EpochTime")
    private long epochTime;
    @SerializedName("WeatherText")
    private String weatherDesc;
    @SerializedName("WeatherIcon")
    private String iconId;
    @SerializedName("IsDayTime")
    private boolean dayTime;
    @SerializedName("Temperature")
    private UnitBeans temperature;
    @SerializedName("RealFeelTemperature")
    private UnitBeans realFeelTemperature;
    @SerializedName("RelativeHumidity")
    private int relativeHumidity;
    @SerializedName("DewPoint")
    private UnitBeans dewPoint;
    @SerializedName("Wind")
    private WindBean wind;
    @SerializedName("UVIndex")
    private int uvIndex;
    @SerializedName("Visibility")
    private UnitBeans visibility;
    @SerializedName("CloudCover")
    private int cloudCover;
    @SerializedName("Pressure")
    private UnitBeans pressure;

    // Room builds rows through this constructor, since the other two are marked @Ignore.
    public CurrentConditionModel() {
    }

    /**
     * A copy that can be changed without touching the original; the nested values are shared.
     */
    @Ignore
    public CurrentConditionModel(CurrentConditionModel other) {
        locationKey = other.locationKey;
        language = other.language;
        details = other.details;
        epochTime = other.epochTime;
        weatherDesc = other.weatherDesc;
        iconId = other.iconId;
        dayTime = other.dayTime;
        temperature = other.temperature;
        realFeelTemperature = other.realFeelTemperature;
        relativeHumidity = other.relativeHumidity;
        dewPoint = other.dewPoint;
        wind = other.wind;
        uvIndex = other.uvIndex;
        visibility = other.visibility;
        cloudCover = other.cloudCover;
        pressure = other.pressure;
    }

    // Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
    // side only shifts every later read, so values land in the wrong fields or a cast fails.
    @Ignore
    protected CurrentConditionModel(Parcel in) {
        locationKey = in.readString();
        language = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads as
        // true.
        details = in.readByte() != 0;
        epochTime = in.readLong();
        weatherDesc = in.readString();
        iconId = in.readString();
        dayTime = in.readByte() != 0;
        // The wind bean and the unit beans go through Java serialization. A null written by
        // writeToParcel reads back as null, so the helpers below still see null and return 0.
        temperature = (UnitBeans) in.readSerializable();
        realFeelTemperature = (UnitBeans) in.readSerializable();
        relativeHumidity = in.readInt();
        dewPoint = (UnitBeans) in.readSerializable();
        wind = (WindBean) in.readSerializable();
        uvIndex = in.readInt();
        visibility = (UnitBeans) in.readSerializable();
        cloudCover = in.readInt();
        pressure = (UnitBeans) in.readSerializable();
    }

    // Returns the metric value of a unit pair, or 0 when the pair or its metric part is absent. A
    // missing reading and a real 0 therefore look the same to callers.
    private static float metric(UnitBeans beans) {
        return beans == null || beans.getMetric() == null ? 0 : beans.getMetric().floatValue();
    }

    /**
     * The imperial value when the response has one, else the metric one converted.
     */
    private static float fahrenheit(UnitBeans beans) {
        if (beans != null && beans.getImperial() != null) {
            return beans.getImperial().floatValue();
        }
        // With only a metric 20, the result is UnitConverter's Fahrenheit for 20. With no pair at
        // all, this converts 0 rather than returning 0 as the metric side does.
        return UnitConverter.celsiusToFahrenheit(metric(beans));
    }

    public float getTempC() {
        return metric(temperature);
    }

    public float getTempF() {
        return fahrenheit(temperature);
    }

    public float getRealFeelTempC() {
        return metric(realFeelTemperature);
    }

    public float getRealFeelTempF() {
        return fahrenheit(realFeelTemperature);
    }

    /**
     * Pressure in millibar (hPa), the metric unit of the response; the other units derive from it.
     */
    public float getPressureMbar() {
        // A missing pressure reads as 0 mbar, so every derived unit below is also 0.
        return metric(pressure);
    }

    public float getPressureBar() {
        // There are 1000 mbar in a bar, so 1013.25 mbar gives about 1.013 bar.
        return getPressureMbar() / 1000f;
    }

    public float getPressurePsi() {
        // Fixed factor per millibar: 1013.25 mbar × 0.0145038 ≈ 14.70 psi.
        return getPressureMbar() * 0.0145038f;
    }

    public float getPressureInHg() {
        return UnitConverter.mbToInHg(getPressureMbar());
    }

    public float getPressureMmHg() {
        // Fixed factor per millibar: 1013.25 mbar × 0.750062 ≈ 760.0 mmHg.
        return getPressureMbar() * 0.750062f;
    }

    @NonNull
    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(@NonNull String locationKey) {
        this.locationKey = locationKey;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    public boolean isDetails() {
        return details;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    public long getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(long epochTime) {
        this.epochTime = epochTime;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public boolean isDayTime() {
        return dayTime;
    }

    public void setDayTime(boolean dayTime) {
        this.dayTime = dayTime;
    }

    public UnitBeans getTemperature() {
        return temperature;
    }

    public void setTemperature(UnitBeans temperature) {
        this.temperature = temperature;
    }

    public UnitBeans getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public void setRealFeelTemperature(UnitBeans realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public UnitBeans getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(UnitBeans dewPoint) {
        this.dewPoint = dewPoint;
    }

    public WindBean getWind() {
        return wind;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public UnitBeans getVisibility() {
        return visibility;
    }

    public void setVisibility(UnitBeans visibility) {
        this.visibility = visibility;
    }

    public int getCloudCover() {
        return cloudCover;
    }

    public void setCloudCover(int cloudCover) {
        this.cloudCover = cloudCover;
    }

    public UnitBeans getPressure() {
        return pressure;
    }

    public void setPressure(UnitBeans pressure) {
        this.pressure = pressure;
    }

    // Nothing written here is a file descriptor, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format shared with the Parcel constructor; keep both lists in
        // step when adding a field.
        dest.writeString(locationKey);
        dest.writeString(language);
        dest.writeByte(details ? (byte) 1 : (byte) 0);
        dest.writeLong(epochTime);
        dest.writeString(weatherDesc);
        dest.writeString(iconId);
        dest.writeByte(dayTime ? (byte) 1 : (byte) 0);
        dest.writeSerializable(temperature);
        dest.writeSerializable(realFeelTemperature);
        dest.writeInt(relativeHumidity);
        dest.writeSerializable(dewPoint);
        dest.writeSerializable(wind);
        dest.writeInt(uvIndex);
        dest.writeSerializable(visibility);
        dest.writeInt(cloudCover);
        dest.writeSerializable(pressure);
    }
}
