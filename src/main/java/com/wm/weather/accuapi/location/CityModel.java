/*
 * Describes a saved city row for Room, filled from JSON through the Gson field names, from a
 * LocationModel, or from a Parcel. The automatic-location entry is a CityModel whose key is a
 * fixed marker string: autoLocationCity builds it, and isAutomaticLocationKey and
 * isAutomaticLocationCity test for it. Equality and hashing use only key, type and localized name,
 * so order, rank, version and the embedded country and area never affect them. The Parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * 城市实体类
 * <p>
 * City entity stored in the city table
 *
 */
@Entity(tableName = CityModel.CITY_TABLE)
public class CityModel implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel source) {
            return new CityModel(source);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
    @Ignore
    public static final transient String CITY_TABLE = "Citys";
    /**
     * 自动定位城市的key以及城市在列表中的排序
     * <p>
     * Keys and sorting of automatic location cities in the list
     */
    @Ignore
    public static final transient String AUTOMATIC_LOCATION_KEY = "auto_location_key";
    /**
     * Order value that autoLocationCity gives to the automatic-location entry.
     */
    @Ignore
    public static final transient int AUTOMATIC_LOCATION_DEFAULT_ORDER = 666;
    @SerializedName("Version")
    private int version;
    /**
     * Primary key of the table, stored in column locationKey and read from the JSON field Key.
     * Room requires a non-null primary key, so every entry needs a key before it is inserted.
     */
    @NonNull
    @SerializedName("Key")
    @ColumnInfo(name = "locationKey")
    @PrimaryKey
    private String key;
    @SerializedName("Type")
    private String type;
    @SerializedName("Rank")
    private int rank;
    @SerializedName("LocalizedName")
    private String localizedName;
    /**
     * Country fields are flattened into this table with a country_ prefix on each column, and the
     * area fields below use admin_. Renaming a prefix renames those columns.
     */
    @SerializedName("Country")
    @Embedded(prefix = "country_")
    private CountryBean country;
    @SerializedName("AdministrativeArea")
    @Embedded(prefix = "admin_")
    private AdministrativeAreaBean administrativeArea;

    /**
     * 当前城市的排列顺序
     * <p>
     * Order of current city
     */

    @ColumnInfo(name = "order_field")
    private int order;

    /**
     * Leaves every field at its default; autoLocationCity relies on this before it sets only key
     * and order.
     */
    public CityModel() {

    }

    /**
     * Copies key, country and area from a location. The name comes from getLocationName, so key
     * 123|Rome gives the name Rome; otherwise it is the localized name, or the English name when
     * that is empty. Type, rank, version and order stay at their defaults.
     */
    public CityModel(LocationModel currentCityLocation) {
        key = currentCityLocation.getKey();
        localizedName = currentCityLocation.getLocationName();
        country = currentCityLocation.getCountry();
        administrativeArea = currentCityLocation.getAdministrativeArea();

    }

    /**
     * 是否是自动定位城市的key
     * <p>
     * Whether the key is the automatic location city key
     */

    public static boolean isAutomaticLocationKey(String key) {
        // Calling equals on the constant first makes a null key return false instead of throwing.
        return AUTOMATIC_LOCATION_KEY.equals(key);
    }

    /**
     * Builds the automatic-location placeholder with only key and order set, order being 666. Its
     * name, type, country and area stay null until they are filled later.
     */
    public static CityModel autoLocationCity() {
        CityModel cityModel = new CityModel();
        cityModel.key = AUTOMATIC_LOCATION_KEY;
        cityModel.order = AUTOMATIC_LOCATION_DEFAULT_ORDER;
        return cityModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CityModel)) return false;

        CityModel cityModel = (CityModel) o;

        // Each field comparison treats two nulls as equal and a null against a value as different.
        if (key != null ? !key.equals(cityModel.key) : cityModel.key != null)
            return false;
        if (type != null ? !type.equals(cityModel.type) : cityModel.type != null)
            return false;
        return localizedName != null ? localizedName.equals(cityModel.localizedName) : cityModel.localizedName == null;

    }

    public AdministrativeAreaBean getAdministrativeArea() {
        return administrativeArea;
    }

    /**
     * Returns an empty string, not null, when no area is set; getCountryName does the same for a
     * missing country.
     */
    public String getAdministrativeName() {
        if (administrativeArea != null) {
            return administrativeArea.getLocalizedName();
        }
        return "";
    }

    public CountryBean getCountry() {
        return country;
    }

    public String getCountryName() {
        return country != null ? country.getLocalizedName() : "";
    }

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public int getOrder() {
        return order;
    }

    public int getRank() {
        return rank;
    }

    /**
     * The time zone comes from the embedded country and is null when no country is set.
     */
    public TimeZoneBean getTimeZone() {
        if (country != null) {
            return country.getTimeZone();
        } else {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the multiplier 31, counting null as 0, so
        // objects that are equal also hash alike.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (localizedName != null ? localizedName.hashCode() : 0);
        return result;
    }

    /**
     * Same test as isAutomaticLocationKey, applied to this object's own key.
     */
    public boolean isAutomaticLocationCity() {
        return AUTOMATIC_LOCATION_KEY.equals(key);
    }

    public void setAdministrativeArea(AdministrativeAreaBean administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "CityModel{" +
                "version=" + version +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", rank=" + rank +
                ", localizedName='" + localizedName + '\'' +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: version, key, type, rank, name, country,
     * area, order. Changing one side without the other shifts every later field.
     */
    protected CityModel(Parcel in) {
        this.version = in.readInt();
        this.key = in.readString();
        this.type = in.readString();
        this.rank = in.readInt();
        this.localizedName = in.readString();
        this.country = in.readParcelable(CountryBean.class.getClassLoader());
        this.administrativeArea = in.readParcelable(AdministrativeAreaBean.class.getClassLoader());
        this.order = in.readInt();
    }

    /**
     * Defines the Parcel layout. Nested country and area are written as Parcelables and read back
     * with their own class loaders.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeString(this.key);
        dest.writeString(this.type);
        dest.writeInt(this.rank);
        dest.writeString(this.localizedName);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.administrativeArea, flags);
        dest.writeInt(this.order);
    }
}
