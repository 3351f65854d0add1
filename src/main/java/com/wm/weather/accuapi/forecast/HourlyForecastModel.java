/*
 * Maps one hour of a Gson-parsed hourly forecast to a Room row. The four key fields have no
 * serialized name and default to empty strings and zeros until they are set. Temperatures come as
 * a value with a unit letter, and two helpers give unrounded Celsius or Fahrenheit from either,
 * returning 0 when a value is missing. The class is Serializable rather than Parcelable, so when
 * an instance is serialized, its nested value and wind beans are serialized with it.
 */
package com.wm.weather.accuapi.forecast;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitConverter;
import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.WindBean1;

import java.io.Serializable;

/**
 * One hour of an hourly forecast. Stored per location key, group (the number of hours asked for),
 * language and position in the list. The epoch time is in seconds, as the API sends it.
 */
@Entity(tableName = HourlyForecastModel.TABLE, primaryKeys = {"locationKey", "groupNum", "language", "hourlyPosition"})
public class HourlyForecastModel implements Serializable {
    @Ignore
    public static final transient String TABLE = "hourly_forecasts";

    // First part of the composite key. The empty default keeps the @NonNull column filled after
    // the no-arg constructor that Room uses.
    @NonNull
    private String locationKey = "";
    // Part of the key together with location, language and position. Two lists for the same place
    // fetched with different hour counts therefore never overwrite each other.
    private int groupNum;
    @NonNull
    private String language = "";
    // The last key part; without it, all hours of one list would collide on the same key.
    private int hourlyPosition;
    @SerializedName("EpochDateTime")
    private long epochDateTime;
    @SerializedName("WeatherIcon")
    private String weatherIcon;
    @SerializedName("IconPhrase")
    private String iconPhrase;
    @SerializedName("IsDaylight")
    private boolean daylight;
    @SerializedName("Temperature")
    private UnitValueBean temperature;
    @SerializedName("RealFeelTemperature")
    private UnitValueBean realFeelTemperature;
    @SerializedName("DewPoint")
    private UnitValueBean dewPoint;
    // Either bean may be null. WindBean1's getters handle a null speed but not a null bean, so
    // check the bean before calling them.
    @SerializedName("Wind")
    private WindBean1 wind1;
    @SerializedName("WindGust")
    private WindBean1 windGust1;
    @SerializedName("RelativeHumidity")
    private int relativeHumidity;
    @SerializedName("Visibility")
    private UnitValueBean visibility;
    @SerializedName("UVIndex")
    private int uvIndex;
    @SerializedName("CloudCover")
    private int cloudCover;
    @SerializedName("PrecipitationProbability")
    private int precipitationProbability;

    // Unlike the daily forecast helpers, nothing is rounded here: 71 F gives (71 − 32) × 5 / 9 ≈
    // 21.67. Any unit other than exactly F is taken as Celsius.
    private static float celsius(UnitValueBean value) {
        if (value == null) {
            return 0;
        }
        return "F".equals(value.getUnit()) ? (value.floatValue() - 32f) * 5f / 9f : value.floatValue();
    }

    private static float fahrenheit(UnitValueBean value) {
        if (value == null) {
            return 0;
        }
        // Fahrenheit values pass through unchanged, and Celsius ones go through UnitConverter. A
        // missing value yields 0 here, not the Fahrenheit of 0 C.
        return "F".equals(value.getUnit()) ? value.floatValue() : UnitConverter.celsiusToFahrenheit(value.floatValue());
    }

    public long getEpochDateMillies() {
        // Converts seconds to milliseconds: 3600 becomes 3600000.
        return epochDateTime * 1000L;
    }

    public float getTempC() {
        return celsius(temperature);
    }

    public float getTempF() {
        return fahrenheit(temperature);
    }

    public float getRealFeelTempC() {
        return celsius(realFeelTemperature);
    }

    public float getRealFeelTempF() {
        return fahrenheit(realFeelTemperature);
    }

    @NonNull
    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(@NonNull String locationKey) {
        this.locationKey = locationKey;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    public int getHourlyPosition() {
        return hourlyPosition;
    }

    public void setHourlyPosition(int hourlyPosition) {
        this.hourlyPosition = hourlyPosition;
    }

    // Raw seconds, the stored form; getEpochDateMillies gives the millisecond form.
    public long getEpochDateTime() {
        return epochDateTime;
    }

    public void setEpochDateTime(long epochDateTime) {
        this.epochDateTime = epochDateTime;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public void setIconPhrase(String iconPhrase) {
        this.iconPhrase = iconPhrase;
    }

    public boolean isDaylight() {
        return daylight;
    }

    public void setDaylight(boolean daylight) {
        this.daylight = daylight;
    }

    // The raw value with its unit letter; getTempC and getTempF are the unit-aware forms.
    public UnitValueBean getTemperature() {
        return temperature;
    }

    public void setTemperature(UnitValueBean temperature) {
        this.temperature = temperature;
    }

    public UnitValueBean getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public void setRealFeelTemperature(UnitValueBean realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public UnitValueBean getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(UnitValueBean dewPoint) {
        this.dewPoint = dewPoint;
    }

    public WindBean1 getWind1() {
        return wind1;
    }

    public void setWind1(WindBean1 wind1) {
        this.wind1 = wind1;
    }

    public WindBean1 getWindGust1() {
        return windGust1;
    }

    public void setWindGust1(WindBean1 windGust1) {
        this.windGust1 = windGust1;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public UnitValueBean getVisibility() {
        return visibility;
    }

    public void setVisibility(UnitValueBean visibility) {
        this.visibility = visibility;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public int getCloudCover() {
        return cloudCover;
    }

    public void setCloudCover(int cloudCover) {
        this.cloudCover = cloudCover;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public void setPrecipitationProbability(int precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }
}
