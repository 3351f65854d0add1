/*
 * Holds one location as it arrives in JSON and as Room stores it, keyed by the pair of location
 * key and language so the same place can be kept once per language. Gson fills it by the
 * serialized names. Room flattens region, country, area, time zone and position into prefixed
 * columns, while version, details and parent city stay out of the table. createAccuKey and
 * createOpenKey derive two extra keys and set them only while they are empty. Name getters treat a
 * key containing '|' as carrying the display name after it, and Parcel reads and writes must
 * follow the same field order.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.quaronia.accurate.weather.util.StringUtils;

/**
 * 城市信息的实体类
 * <p>
 * Entity class for city location information
 */
@Entity(tableName = LocationModel.LOCATION_TABLE, primaryKeys = {"locationKey", "language"})
public class LocationModel implements Parcelable {

    // Parcel creator; it delegates to the protected constructor that reads in writeToParcel order.
    public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel source) {
            return new LocationModel(source);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };

    // Table name used by the Entity annotation; static and transient so it is neither a column nor
    // a JSON field.
    @Ignore
    public static final transient String LOCATION_TABLE = "locations";

    // Marked @Ignore, so version survives Gson and Parcel but is not stored in the table.
    @Ignore
    @SerializedName("Version")
    private int version;
    // First half of the composite primary key. It may be a plain key or a key followed by '|' and
    // a name, which the name getters split off.
    @NonNull
    @ColumnInfo(name = "locationKey")
    @SerializedName("Key")
    private String key;
    // Second half of the composite primary key, with no serialized name. It must be set through
    // setLanguage before the row is stored, because Room requires non-null primary key columns.
    @NonNull
    private String language;
    @SerializedName("Type")
    private String type;
    @SerializedName("Rank")
    private int rank;
    // On read, a name after '|' in the key takes precedence over this field; see getLocalizedName.
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;
    @SerializedName("PrimaryPostalCode")
    private String primaryPostalCode;
    // Embedded beans here and below are flattened into columns with prefixes such as region_ and
    // geo_, so renaming a prefix renames those columns.
    @Embedded(prefix = "region_")
    @SerializedName("Region")
    private RegionBean region;
    @SerializedName("Country")
    @Embedded(prefix = "country_")
    private CountryBean country;
    @SerializedName("AdministrativeArea")
    @Embedded(prefix = "adminis_")
    private AdministrativeAreaBean administrativeArea;
    @SerializedName("TimeZone")
    @Embedded(prefix = "timezone_")
    private TimeZoneBean timeZone;
    // getLatitude, getLongitude and createOpenKey read this field and fall back to fixed values
    // when it is null.
    @SerializedName("GeoPosition")
    @Embedded(prefix = "geo_")
    private GeoPositionBean geoPosition;
    @SerializedName("IsAlias")
    private boolean isAlias;
    // Details and parent city carry @Ignore, so they come only from JSON or a Parcel and are null
    // on objects loaded from the table.
    @Ignore
    @SerializedName("Details")
    private DetailsBean details;
    @Ignore
    @SerializedName("ParentCity")
    private SimpleCityModel parentCity;
    // Copy of key kept in column acc_key. createAccuKey fills it only for keys without commas.
    @ColumnInfo(name = "acc_key")
    private String accKey;

    // Filled by createOpenKey and stored in column open_key. Once it is non-empty, that method
    // never rebuilds it, even if position or name change.
    @ColumnInfo(name = "open_key")
    private String openKey;// 拼接得: latitude,longitude,name

    // Leaves every field unset; toAutoLocationCity starts from this and assigns fields directly.
    public LocationModel() {

    }

    // Copies key into accKey only when the key has no comma and accKey is empty. A key like
    // 41.9,12.5,Rome is skipped, and a later call never overwrites an earlier value. key must be
    // non-null, since it is tested first.
    public void createAccuKey() {
        if (!getKey().contains(",") && TextUtils.isEmpty(accKey)) {
            accKey = getKey();
        }
    }

    // Builds openKey as latitude,longitude,name only when it is empty. With no geo position the
    // getters fall back to 41.913 and 0.0, so a location named Rome gives 41.913,0.0,Rome. A key
    // like 7|Rome also yields the name Rome through getLocationName.
    public void createOpenKey() {
        if (TextUtils.isEmpty(openKey)) {
            openKey = getLatitude() + "," + getLongitude() + "," + getLocationName();
        }
    }

    public String getAccKey() {
        return accKey;
    }

    // Empty string, not null, when no administrative area is set.
    public String getAdminName() {
        return getAdministrativeArea() != null ? getAdministrativeArea().getLocalizedName() : "";
    }

    public AdministrativeAreaBean getAdministrativeArea() {
        return administrativeArea;
    }

    public CountryBean getCountry() {
        return country;
    }

    // Prefers the country's localized name and falls back to its English name when that is empty.
    // A missing country gives an empty string.
    public String getCountryName() {
        if (country == null) {
            return "";
        } else {
            return !StringUtils.isEmpty(country.getLocalizedName()) ? country.getLocalizedName() : country.getEnglishName();
        }
    }

    public DetailsBean getDetails() {
        return details;
    }

    public String getEnglishName() {
        return englishName;
    }

    public GeoPositionBean getGeoPosition() {
        return geoPosition;
    }

    public String getKey() {
        return key;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    // Returns 41.913 when no geo position is set; getLongitude returns 0.0 in the same case.
    public double getLatitude() {
        return getGeoPosition() != null ? getGeoPosition().getLatitude() : 41.913;
    }

    // A key containing '|' overrides the stored name with everything after the first '|'. Key
    // 99|Rome gives Rome, and a|b|c gives b|c. key must be non-null here.
    public String getLocalizedName() {
        if (key.contains("|")) {
            return key.substring(key.indexOf('|') + 1);
        }
        return localizedName;
    }

    // Same '|' rule as getLocalizedName. Without a '|' it returns localizedName, or englishName
    // when localizedName is empty. CityModel's constructor and createOpenKey take their name from
    // here.
    public String getLocationName() {
        if (key.contains("|")) {
            return key.substring(key.indexOf('|') + 1);
        }
        return !StringUtils.isEmpty(localizedName) ? localizedName : englishName;
    }

    public double getLongitude() {
        return getGeoPosition() != null ? getGeoPosition().getLongitude() : 0.0;
    }

    public String getOpenKey() {
        return openKey;
    }

    public SimpleCityModel getParentCity() {
        return parentCity;
    }

    public String getPrimaryPostalCode() {
        return primaryPostalCode;
    }

    public int getRank() {
        return rank;
    }

    public RegionBean getRegion() {
        return region;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    // True when key is the automatic-location marker shared with CityModel.
    public boolean isAutoLocationCity() {
        return CityModel.isAutomaticLocationKey(key);
    }

    public boolean isIsAlias() {
        return isAlias;
    }

    // Refills this instance from a Parcel in the same order as the Parcel constructor and
    // writeToParcel, so all three must change together.
    public void readFromParcel(Parcel in) {
        this.version = in.readInt();
        this.key = in.readString();
        this.language = in.readString();
        this.type = in.readString();
        this.rank = in.readInt();
        this.localizedName = in.readString();
        this.englishName = in.readString();
        this.primaryPostalCode = in.readString();
        this.region = in.readParcelable(RegionBean.class.getClassLoader());
        this.country = in.readParcelable(CountryBean.class.getClassLoader());
        this.administrativeArea = in.readParcelable(AdministrativeAreaBean.class.getClassLoader());
        this.timeZone = in.readParcelable(TimeZoneBean.class.getClassLoader());
        this.geoPosition = in.readParcelable(GeoPositionBean.class.getClassLoader());
        this.isAlias = in.readByte() != 0;
        this.details = in.readParcelable(DetailsBean.class.getClassLoader());
        this.parentCity = in.readParcelable(SimpleCityModel.class.getClassLoader());
        this.accKey = in.readString();
        this.openKey = in.readString();
    }

    // Setting accKey here bypasses the comma and empty checks of createAccuKey.
    public void setAccKey(String accKey) {
        this.accKey = accKey;
    }

    public void setAdministrativeArea(AdministrativeAreaBean administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    public void setAlias(boolean alias) {
        isAlias = alias;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setGeoPosition(GeoPositionBean geoPosition) {
        this.geoPosition = geoPosition;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    // Any non-empty value set here stops createOpenKey from building one.
    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParentCity(SimpleCityModel parentCity) {
        this.parentCity = parentCity;
    }

    public void setPrimaryPostalCode(String primaryPostalCode) {
        this.primaryPostalCode = primaryPostalCode;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public void setTimeZone(TimeZoneBean timeZone) {
        this.timeZone = timeZone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    // Returns a new object with the automatic-location key that carries over the names, country
    // and area. Language, type, position, time zone, details and both derived keys stay at their
    // defaults. Country and area are shared references, so a change made through one object shows
    // in the other.
    public LocationModel toAutoLocationCity() {
        LocationModel locationModel = new LocationModel();
        locationModel.key = CityModel.AUTOMATIC_LOCATION_KEY;
        locationModel.localizedName = localizedName;
        locationModel.englishName = englishName;
        locationModel.country = country;
        locationModel.administrativeArea = administrativeArea;
        return locationModel;
    }

    @Override
    public String toString() {
        return "LocationModel{" +
                "version=" + version +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", rank=" + rank +
                ", localizedName='" + localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", primaryPostalCode='" + primaryPostalCode + '\'' +
                ", region=" + region +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                ", timeZone=" + timeZone +
                ", geoPosition=" + geoPosition +
                ", isAlias=" + isAlias +
                ", details=" + details +
                ", parentCity=" + parentCity +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Reads fields in the order writeToParcel writes them; the alias flag arrives as one byte, and
    // any non-zero value means true.
    protected LocationModel(Parcel in) {
        this.version = in.readInt();
        this.key = in.readString();
        this.language = in.readString();
        this.type = in.readString();
        this.rank = in.readInt();
        this.localizedName = in.readString();
        this.englishName = in.readString();
        this.primaryPostalCode = in.readString();
        this.region = in.readParcelable(RegionBean.class.getClassLoader());
        this.country = in.readParcelable(CountryBean.class.getClassLoader());
        this.administrativeArea = in.readParcelable(AdministrativeAreaBean.class.getClassLoader());
        this.timeZone = in.readParcelable(TimeZoneBean.class.getClassLoader());
        this.geoPosition = in.readParcelable(GeoPositionBean.class.getClassLoader());
        this.isAlias = in.readByte() != 0;
        this.details = in.readParcelable(DetailsBean.class.getClassLoader());
        this.parentCity = in.readParcelable(SimpleCityModel.class.getClassLoader());
        this.accKey = in.readString();
        this.openKey = in.readString();
    }

    // Field order here defines the Parcel layout that both readers follow, with the derived keys
    // written last.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeString(this.key);
        dest.writeString(this.language);
        dest.writeString(this.type);
        dest.writeInt(this.rank);
        dest.writeString(this.localizedName);
        dest.writeString(this.englishName);
        dest.writeString(this.primaryPostalCode);
        dest.writeParcelable(this.region, flags);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.administrativeArea, flags);
        dest.writeParcelable(this.timeZone, flags);
        dest.writeParcelable(this.geoPosition, flags);
        // Writes the alias flag as byte 1 or 0, matching the readByte() != 0 check in the readers.
        dest.writeByte(this.isAlias ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.details, flags);
        dest.writeParcelable(this.parentCity, flags);
        dest.writeString(this.accKey);
        dest.writeString(this.openKey);
    }

    // Extra station and warning-area codes from JSON. They never reach the table, because the
    // details field on the outer class is @Ignore.
    public static class DetailsBean implements Parcelable {

        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel source) {
                return new DetailsBean(source);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };
        @SerializedName("Key")
        private String key;
        @SerializedName("StationCode")
        private String stationCode;
        @SerializedName("StationGmtOffset")
        private float stationGmtOffset;
        @SerializedName("BandMap")
        private String bandMap;
        @SerializedName("Climo")
        private String climo;
        @SerializedName("LocalRadar")
        private String localRadar;
        @SerializedName("Metar")
        private String metar;
        @SerializedName("NXMetro")
        private String nXMetro;
        @SerializedName("NXState")
        private String nXState;
        @SerializedName("Population")
        private int population;
        @SerializedName("PrimaryWarningCountyCode")
        private String primaryWarningCountyCode;
        @SerializedName("PrimaryWarningZoneCode")
        private String primaryWarningZoneCode;
        @SerializedName("Satellite")
        private String satellite;
        @SerializedName("Synoptic")
        private String synoptic;
        @SerializedName("MarineStation")
        private String marineStation;
        /**
         * Declared as Object, so Gson keeps whatever JSON value arrives in its generic form.
         */
        @SerializedName("MarineStationGMTOffset")
        private Object marineStationGMTOffset;
        @SerializedName("VideoCode")
        private String videoCode;

        public DetailsBean() {
        }

        public String getBandMap() {
            return bandMap;
        }

        public String getClimo() {
            return climo;
        }

        public String getKey() {
            return key;
        }

        public String getLocalRadar() {
            return localRadar;
        }

        public String getMarineStation() {
            return marineStation;
        }

        public Object getMarineStationGMTOffset() {
            return marineStationGMTOffset;
        }

        public String getMetar() {
            return metar;
        }

        public String getNXMetro() {
            return nXMetro;
        }

        public String getNXState() {
            return nXState;
        }

        public int getPopulation() {
            return population;
        }

        public String getPrimaryWarningCountyCode() {
            return primaryWarningCountyCode;
        }

        public String getPrimaryWarningZoneCode() {
            return primaryWarningZoneCode;
        }

        public String getSatellite() {
            return satellite;
        }

        public String getStationCode() {
            return stationCode;
        }

        public float getStationGmtOffset() {
            return stationGmtOffset;
        }

        public String getSynoptic() {
            return synoptic;
        }

        public String getVideoCode() {
            return videoCode;
        }

        @Override
        public String toString() {
            return "DetailsBean{" +
                    "key='" + key + '\'' +
                    ", stationCode='" + stationCode + '\'' +
                    ", stationGmtOffset=" + stationGmtOffset +
                    ", bandMap='" + bandMap + '\'' +
                    ", climo='" + climo + '\'' +
                    ", localRadar='" + localRadar + '\'' +
                    ", metar='" + metar + '\'' +
                    ", nXMetro='" + nXMetro + '\'' +
                    ", nXState='" + nXState + '\'' +
                    ", population=" + population +
                    ", primaryWarningCountyCode='" + primaryWarningCountyCode + '\'' +
                    ", primaryWarningZoneCode='" + primaryWarningZoneCode + '\'' +
                    ", satellite='" + satellite + '\'' +
                    ", synoptic='" + synoptic + '\'' +
                    ", marineStation='" + marineStation + '\'' +
                    ", marineStationGMTOffset=" + marineStationGMTOffset +
                    ", videoCode='" + videoCode + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads in the same order as writeToParcel below: key, station code, the float offset,
         * then the remaining codes, with population as the only int.
         */
        protected DetailsBean(Parcel in) {
            this.key = in.readString();
            this.stationCode = in.readString();
            this.stationGmtOffset = in.readFloat();
            this.bandMap = in.readString();
            this.climo = in.readString();
            this.localRadar = in.readString();
            this.metar = in.readString();
            this.nXMetro = in.readString();
            this.nXState = in.readString();
            this.population = in.readInt();
            this.primaryWarningCountyCode = in.readString();
            this.primaryWarningZoneCode = in.readString();
            this.satellite = in.readString();
            this.synoptic = in.readString();
            this.marineStation = in.readString();
            this.videoCode = in.readString();
        }

        /**
         * Writes in the order the Parcel constructor above reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.stationCode);
            dest.writeFloat(this.stationGmtOffset);
            dest.writeString(this.bandMap);
            dest.writeString(this.climo);
            dest.writeString(this.localRadar);
            dest.writeString(this.metar);
            dest.writeString(this.nXMetro);
            dest.writeString(this.nXState);
            dest.writeInt(this.population);
            dest.writeString(this.primaryWarningCountyCode);
            dest.writeString(this.primaryWarningZoneCode);
            dest.writeString(this.satellite);
            dest.writeString(this.synoptic);
            dest.writeString(this.marineStation);
            dest.writeString(this.videoCode);
        }
    }
}
