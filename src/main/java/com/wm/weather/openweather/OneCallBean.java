/*
 * Holds one weather response as a tree of plain beans. The root carries location, time zone and
 * one current reading, plus lists of hourly, daily, alert and minutely entries, and field names
 * follow the JSON keys shown in the sample comments. Every class here implements Parcelable, so
 * the whole tree can be flattened into an Android Parcel and rebuilt from it. The root's
 * writeToParcel hands each child to writeParcelable or writeTypedList, each child writes its own
 * fields and weather list, and each protected Parcel constructor reads the same values back in the
 * same order. The nested classes share no state, and each one owns only its own fields.
 */
package com.wm.weather.openweather;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. Reading from a Parcel goes only through CREATOR and the protected Parcel
 * constructor, and both depend on the exact write order in writeToParcel.
 */
public class OneCallBean implements Parcelable {
    /**
     * A static string constant that Room is told to ignore. Because it is static it is not part of
     * the parcel layout, and Gson skips static and transient fields by default, so it never
     * appears in JSON output either.
     */
    @Ignore
    public static final transient String  OneCallBeanTable="OneCallBeanTable";

    /**
     * Location and zone fields are primitives and a String. When the JSON leaves one out it stays
     * 0, 0.0 or null, so a lat of 0.0 cannot be told apart from a missing lat.
     */
    private double lat;
    private double lon;
    private String timezone;
    /**
     * Kept as int both here and in the parcel through writeInt and readInt. Changing its type
     * means changing both parcel methods together.
     */
    private int timezone_offset;
    /**
     * dt : 1595243443
     * sunrise : 1595239131
     * sunset : 1595290520
     * temp : 301.21
     * feels_like : 295.26
     * pressure : 1018
     * humidity : 45
     * dew_point : 289.26
     * uvi : 10.13
     * clouds : 1
     * visibility : 10000
     * wind_speed : 0.89
     * wind_deg : 93
     * wind_gust : 10.27
     * weather : [{"id":800,"main":"Clear","description":"clear sky","icon":"01d"}]
     */

    private CurrentBean current;
    /**
     * dt : 1595239200
     * temp : 308.2
     * feels_like : 301.24
     * pressure : 1000
     * humidity : 35
     * dew_point : 289.15
     * uvi : 7.3
     * clouds : 0
     * visibility : 10000
     * wind_speed : 7.6
     * wind_deg : 245
     * wind_gust : 7.16
     * weather : [{"id":800,"main":"Clear","description":"clear sky","icon":"01d"}]
     * pop : 0
     * rain : {"1h":0.9}
     */

    private List<HourlyBean> hourly;
    /**
     * dt : 1595268000
     * sunrise : 1595239131
     * sunset : 1595290520
     * moonrise : 1595295720
     * moonset : 1595250540
     * moon_phase : 0.58
     * temp : {"day":299.87,"min":297.68,"max":308.2,"night":298.32,"eve":303.01,"morn":297.94}
     * feels_like : {"day":299.87,"night":297.84,"eve":295.79,"morn":296.19}
     * pressure : 1018
     * humidity : 50
     * dew_point : 289.16
     * wind_speed : 2.48
     * wind_deg : 18
     * wind_gust : 8.48
     * weather : [{"id":802,"main":"Clear","description":"scattered clouds","icon":"03d"}]
     * clouds : 35
     * pop : 0.4
     * rain : 0.9
     * uvi : 10.13
     */

    private List<DailyBean> daily;

    /**
     * Stays null when the data has no alerts key, so callers of getAlerts must handle null as well
     * as an empty list.
     */
    private List<AlertsBean> alerts;

    /**
     * SerializedName binds this field to the JSON key minutely explicitly, so renaming the Java
     * field would not change the key it is filled from.
     */
    @SerializedName("minutely")
    private List<MinutelyBean> minutely;

    /**
     * Values in a Parcel carry no names, only positions. This constructor must read in exactly the
     * order writeToParcel wrote. For example, reading timezone_offset before timezone would take
     * the string's bytes as an int and shift every later value.
     */
    protected OneCallBean(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        timezone = in.readString();
        timezone_offset = in.readInt();
        // readParcelable finds CurrentBean.CREATOR from the class name that writeParcelable
        // stored, using this class loader. A current that was null when written comes back as null
        // here.
        current = in.readParcelable(CurrentBean.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so hourly,
        // daily, alerts and minutely can each be null after unparcelling. An empty list stays
        // empty.
        hourly = in.createTypedArrayList(HourlyBean.CREATOR);
        daily = in.createTypedArrayList(DailyBean.CREATOR);
        alerts = in.createTypedArrayList(AlertsBean.CREATOR);
        minutely = in.createTypedArrayList(MinutelyBean.CREATOR);
    }

    /**
     * The Parcelable contract looks up this public static CREATOR field by name. A parent's
     * readParcelable or createTypedArrayList uses it to rebuild instances.
     */
    public static final Creator<OneCallBean> CREATOR = new Creator<OneCallBean>() {
        @Override
        public OneCallBean createFromParcel(Parcel in) {
            return new OneCallBean(in);
        }

        @Override
        public OneCallBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new OneCallBean[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list also
     * change this bean.
     */
    public List<AlertsBean> getAlerts() {
        return alerts;
    }

    public CurrentBean getCurrent() {
        return current;
    }

    public List<DailyBean> getDaily() {
        return daily;
    }

    public List<HourlyBean> getHourly() {
        return hourly;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public List<MinutelyBean> getMinutely() {
        return minutely;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getTimezone_offset() {
        return timezone_offset;
    }

    public void setAlerts(List<AlertsBean> alerts) {
        this.alerts = alerts;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    public void setDaily(List<DailyBean> daily) {
        this.daily = daily;
    }

    public void setHourly(List<HourlyBean> hourly) {
        this.hourly = hourly;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMinutely(List<MinutelyBean> minutely) {
        this.minutely = minutely;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTimezone_offset(int timezone_offset) {
        this.timezone_offset = timezone_offset;
    }

    /**
     * A no-arg constructor for reflection-based creation such as JSON mapping. It leaves every
     * field at its Java default, so the lists start as null rather than empty and current starts
     * as null.
     */
    public OneCallBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, and none of the written fields are
        // descriptors. The nested classes return zero for the same reason.
        return 0;
    }

    /**
     * The write order here is the parcel layout that the Parcel constructor reads back: lat, lon,
     * timezone, timezone_offset, current, hourly, daily, alerts, minutely.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(timezone);
        dest.writeInt(timezone_offset);
        // flags is passed on so the child writes with the same flags. writeTypedList takes no
        // flags, so the lists below are written without them.
        dest.writeParcelable(current, flags);
        dest.writeTypedList(hourly);
        dest.writeTypedList(daily);
        dest.writeTypedList(alerts);
        dest.writeTypedList(minutely);
    }

    /**
     * One alert entry with five flat fields: three strings and two ints, and no nested objects.
     * Its parcel layout is just the order used in writeToParcel and the Parcel constructor.
     */
    public static  class AlertsBean implements Parcelable {
        private String sender_name;
        private String event;
        /**
         * start and end are independent ints, and no code here checks that end comes after start.
         */
        private int start;
        private int end;
        private String description;

        /**
         * Must read in writeToParcel's order: sender_name, event, start, end, description. Three
         * of these are strings, so reading two of them in swapped order would not fail; it would
         * silently exchange their values.
         */
        protected AlertsBean(Parcel in) {
            sender_name = in.readString();
            event = in.readString();
            start = in.readInt();
            end = in.readInt();
            description = in.readString();
        }

        public static final Creator<AlertsBean> CREATOR = new Creator<AlertsBean>() {
            @Override
            public AlertsBean createFromParcel(Parcel in) {
                return new AlertsBean(in);
            }

            @Override
            public AlertsBean[] newArray(int size) {
                return new AlertsBean[size];
            }
        };

        public String getDescription() {
            return description;
        }

        public int getEnd() {
            return end;
        }

        public String getEvent() {
            return event;
        }

        public String getSender_name() {
            return sender_name;
        }

        public int getStart() {
            return start;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setSender_name(String sender_name) {
            this.sender_name = sender_name;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public AlertsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sender_name);
            dest.writeString(event);
            dest.writeInt(start);
            dest.writeInt(end);
            dest.writeString(description);
        }
    }

    /**
     * One day's forecast. Unlike HourlyBean, rain and snow here are plain doubles, while temp and
     * feels_like are nested Parcelable objects that may be null.
     */
    public static  class DailyBean implements Parcelable {
        private int dt;
        private int sunrise;
        private int sunset;
        private int moonrise;
        private int moonset;
        private double moon_phase;
        /**
         * day : 299.87
         * min : 297.68
         * max : 308.2
         * night : 298.32
         * eve : 303.01
         * morn : 297.94
         */

        private DailyTempBean temp;
        /**
         * day : 299.87
         * night : 297.84
         * eve : 295.79
         * morn : 296.19
         */

        private DailyFeelsLikeBean feels_like;
        private int pressure;
        private int humidity;
        private double dew_point;
        private double wind_speed;
        private int wind_deg;
        private double wind_gust;
        private int clouds;
        private double pop;
        /**
         * rain and snow default to 0.0 when the JSON omits them, so a day with no rain key reads
         * the same as a day with a rain value of 0.
         */
        private double rain;
        private double uvi;
        /**
         * Declared after uvi, but both writeToParcel and the Parcel constructor put snow before
         * uvi. The parcel layout follows those two methods, not the field order.
         */
        private double snow;
        /**
         * id : 802
         * main : Clear
         * description : scattered clouds
         * icon : 03d
         */

        private List<WeatherDesBean> weather;

        /**
         * Mirrors writeToParcel's order. temp and feels_like come back null if they were written
         * as null, and weather comes back null if a null list was written.
         */
        protected DailyBean(Parcel in) {
            dt = in.readInt();
            sunrise = in.readInt();
            sunset = in.readInt();
            moonrise = in.readInt();
            moonset = in.readInt();
            moon_phase = in.readDouble();
            // The class loader lets readParcelable find DailyTempBean's CREATOR from the class
            // name stored in the parcel. The next line does the same for DailyFeelsLikeBean.
            temp = in.readParcelable(DailyTempBean.class.getClassLoader());
            feels_like = in.readParcelable(DailyFeelsLikeBean.class.getClassLoader());
            pressure = in.readInt();
            humidity = in.readInt();
            dew_point = in.readDouble();
            wind_speed = in.readDouble();
            wind_deg = in.readInt();
            wind_gust = in.readDouble();
            clouds = in.readInt();
            pop = in.readDouble();
            rain = in.readDouble();
            snow = in.readDouble();
            uvi = in.readDouble();
            weather = in.createTypedArrayList(WeatherDesBean.CREATOR);
        }

        public static final Creator<DailyBean> CREATOR = new Creator<DailyBean>() {
            @Override
            public DailyBean createFromParcel(Parcel in) {
                return new DailyBean(in);
            }

            @Override
            public DailyBean[] newArray(int size) {
                return new DailyBean[size];
            }
        };

        public int getClouds() {
            return clouds;
        }

        public double getDew_point() {
            return dew_point;
        }

        public int getDt() {
            return dt;
        }

        public DailyFeelsLikeBean getFeels_like() {
            return feels_like;
        }

        public int getHumidity() {
            return humidity;
        }
        /**
         * Uses only the first weather entry and returns its getMain value. With two entries, the
         * second is ignored. A null or empty list gives null instead of an exception, so callers
         * must check for null.
         */
        public String getIconDes(){
            if(weather!=null&&weather.size()>0){
                return weather.get(0).getMain();
            }
            return null;
        }
        public double getMoon_phase() {
            return moon_phase;
        }

        public int getMoonrise() {
            return moonrise;
        }

        public int getMoonset() {
            return moonset;
        }

        public double getPop() {
            return pop;
        }

        public int getPressure() {
            return pressure;
        }

        public double getRain() {
            return rain;
        }

        public double getSnow() {
            return snow;
        }

        public int getSunrise() {
            return sunrise;
        }

        public int getSunset() {
            return sunset;
        }

        public DailyTempBean getTemp() {
            return temp;
        }

        public double getUvi() {
            return uvi;
        }

        public List<WeatherDesBean> getWeather() {
            return weather;
        }
        /**
         * Same first-entry rule as getIconDes, but returns getDescription. It gives null when
         * weather is null or empty.
         */
        public  String getWeatherDes(){
            if(weather!=null&&weather.size()>0){
                return weather.get(0).getDescription();
            }
            return null;
        }
        /**
         * Returns the first weather entry's getIcon value. A null or empty list gives null, so
         * code building an icon from this must handle null.
         */
        public  String getWeatherIcon(){
            if(weather!=null&&weather.size()>0){
                return weather.get(0).getIcon();
            }
            return null;
        }

        public int getWind_deg() {
            return wind_deg;
        }

        public double getWind_gust() {
            return wind_gust;
        }

        public double getWind_speed() {
            return wind_speed;
        }

        public void setClouds(int clouds) {
            this.clouds = clouds;
        }

        public void setDew_point(double dew_point) {
            this.dew_point = dew_point;
        }

        public void setDt(int dt) {
            this.dt = dt;
        }

        public void setFeels_like(DailyFeelsLikeBean feels_like) {
            this.feels_like = feels_like;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public void setMoon_phase(double moon_phase) {
            this.moon_phase = moon_phase;
        }

        public void setMoonrise(int moonrise) {
            this.moonrise = moonrise;
        }

        public void setMoonset(int moonset) {
            this.moonset = moonset;
        }

        public void setPop(double pop) {
            this.pop = pop;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        public void setRain(double rain) {
            this.rain = rain;
        }

        public void setSnow(double snow) {
            this.snow = snow;
        }

        public void setSunrise(int sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(int sunset) {
            this.sunset = sunset;
        }

        public void setTemp(DailyTempBean temp) {
            this.temp = temp;
        }

        public void setUvi(double uvi) {
            this.uvi = uvi;
        }

        public void setWeather(List<WeatherDesBean> weather) {
            this.weather = weather;
        }

        public void setWind_deg(int wind_deg) {
            this.wind_deg = wind_deg;
        }

        public void setWind_gust(double wind_gust) {
            this.wind_gust = wind_gust;
        }

        public void setWind_speed(double wind_speed) {
            this.wind_speed = wind_speed;
        }

        /**
         * The no-arg constructor leaves temp, feels_like and weather null and every number at 0
         * until setters or a JSON mapper fill them.
         */
        public DailyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeParcelable stores a class name before temp and before feels_like and accepts null.
         * The weather list goes last, after the nineteen scalar and object fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dt);
            dest.writeInt(sunrise);
            dest.writeInt(sunset);
            dest.writeInt(moonrise);
            dest.writeInt(moonset);
            dest.writeDouble(moon_phase);
            dest.writeParcelable(temp, flags);
            dest.writeParcelable(feels_like, flags);
            dest.writeInt(pressure);
            dest.writeInt(humidity);
            dest.writeDouble(dew_point);
            dest.writeDouble(wind_speed);
            dest.writeInt(wind_deg);
            dest.writeDouble(wind_gust);
            dest.writeInt(clouds);
            dest.writeDouble(pop);
            dest.writeDouble(rain);
            dest.writeDouble(snow);
            dest.writeDouble(uvi);
            dest.writeTypedList(weather);
        }
    }

    /**
     * One hourly entry. Here temp and feels_like are single doubles, while rain and snow are
     * nested RainSnowBean objects that may each be null when the data leaves them out.
     */
    public static  class HourlyBean implements Parcelable {
        private int dt;
        private double temp;
        private double feels_like;
        private int pressure;
        private int humidity;
        private double dew_point;
        private double uvi;
        private int clouds;
        private int visibility;
        private double wind_speed;
        private int wind_deg;
        private double wind_gust;
        /**
         * id : 800
         * main : Clear
         * description : clear sky
         * icon : 01d
         */

        private List<WeatherDesBean> weather;
        /**
         * Declared after weather, but in the parcel weather is written last, after rain and snow.
         * Only the two parcel methods define that order.
         */
        private double pop;
        /**
         * 1h : 0.9
         */

        private RainSnowBean rain;
        private RainSnowBean snow;

        /**
         * The no-arg constructor leaves rain, snow and weather null and every number at 0.
         */
        public HourlyBean() {
        }

        /**
         * Must mirror writeToParcel field for field: thirteen scalars, then rain, snow and finally
         * the weather list.
         */
        protected HourlyBean(Parcel in) {
            dt = in.readInt();
            temp = in.readDouble();
            feels_like = in.readDouble();
            pressure = in.readInt();
            humidity = in.readInt();
            dew_point = in.readDouble();
            uvi = in.readDouble();
            clouds = in.readInt();
            visibility = in.readInt();
            wind_speed = in.readDouble();
            wind_deg = in.readInt();
            wind_gust = in.readDouble();
            pop = in.readDouble();
            // rain and snow share the RainSnowBean type, so the order of these two reads is the
            // only thing that keeps them apart. Swapping the reads, or the matching writes, would
            // exchange the two values without any error.
            rain = in.readParcelable(RainSnowBean.class.getClassLoader());
            snow = in.readParcelable(RainSnowBean.class.getClassLoader());
            weather = in.createTypedArrayList(WeatherDesBean.CREATOR);
        }

        public static final Creator<HourlyBean> CREATOR = new Creator<HourlyBean>() {
            @Override
            public HourlyBean createFromParcel(Parcel in) {
                return new HourlyBean(in);
            }

            @Override
            public HourlyBean[] newArray(int size) {
                return new HourlyBean[size];
            }
        };

        public int getClouds() {
            return clouds;
        }

        public double getDew_point() {
            return dew_point;
        }

        public int getDt() {
            return dt;
        }

        public double getFeels_like() {
            return feels_like;
        }

        public int getHumidity() {
            return humidity;
        }

        public double getPop() {
            return pop;
        }

        public int getPressure() {
            return pressure;
        }
        /**
         * Returns null when no rain object was set or parceled, so check it before reading from
         * it. getSnow below follows the same rule.
         */
        public RainSnowBean getRain() {
            return rain;
        }
        public RainSnowBean getSnow() {
            return snow;
        }
        public double getTemp() {
            return temp;
        }

        public double getUvi() {
            return uvi;
        }

        public int getVisibility() {
            return visibility;
        }

        public List<WeatherDesBean> getWeather() {
            return weather;
        }
        /**
         * Uses only the first weather entry, reading getDescription. A null or empty weather list
         * gives null.
         */
        public  String getWeatherDes(){
            if(weather!=null&&weather.size()>0){
                return weather.get(0).getDescription();
            }
            return null;
        }
        /**
         * Returns the first entry's getIcon value, or null when weather is null or empty.
         */
        public  String getWeatherIcon(){
            if(weather!=null&&weather.size()>0){
                return weather.get(0).getIcon();
            }
            return null;
        }

        public int getWind_deg() {
            return wind_deg;
        }

        public double getWind_gust() {
            return wind_gust;
        }

        public double getWind_speed() {
            return wind_speed;
        }

        public void setClouds(int clouds) {
            this.clouds = clouds;
        }

        public void setDew_point(double dew_point) {
            this.dew_point = dew_point;
        }

        public void setDt(int dt) {
            this.dt = dt;
        }

        public void setFeels_like(double feels_like) {
            this.feels_like = feels_like;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public void setPop(double pop) {
            this.pop = pop;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        public void setRain(RainSnowBean rain) {
            this.rain = rain;
        }

        public void setSnow(RainSnowBean snow) {
            this.snow = snow;
        }

        public void setTemp(double temp) {
            this.temp = temp;
        }

        public void setUvi(double uvi) {
            this.uvi = uvi;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }

        public void setWeather(List<WeatherDesBean> weather) {
            this.weather = weather;
        }

        public void setWind_deg(int wind_deg) {
            this.wind_deg = wind_deg;
        }

        public void setWind_gust(double wind_gust) {
            this.wind_gust = wind_gust;
        }

        public void setWind_speed(double wind_speed) {
            this.wind_speed = wind_speed;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Called for each element when the root runs writeTypedList on hourly. Each element writes
         * its own fields in the same order, one after another.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dt);
            dest.writeDouble(temp);
            dest.writeDouble(feels_like);
            dest.writeInt(pressure);
            dest.writeInt(humidity);
            dest.writeDouble(dew_point);
            dest.writeDouble(uvi);
            dest.writeInt(clouds);
            dest.writeInt(visibility);
            dest.writeDouble(wind_speed);
            dest.writeInt(wind_deg);
            dest.writeDouble(wind_gust);
            dest.writeDouble(pop);
            dest.writeParcelable(rain, flags);
            dest.writeParcelable(snow,flags);
            dest.writeTypedList(weather);
        }
    }


    /**
     * The single current reading. Its fields are HourlyBean's scalars plus sunrise and sunset,
     * with no pop, rain or snow.
     */
    public static  class CurrentBean implements Parcelable {
        private int dt;
        private int sunrise;
        private int sunset;
        private double temp;
        private double feels_like;
        private int pressure;
        private int humidity;
        private double dew_point;
        private double uvi;
        private int clouds;
        private int visibility;
        private double wind_speed;
        private int wind_deg;
        private double wind_gust;
        /**
         * id : 800
         * main : Clear
         * description : clear sky
         * icon : 01d
         */

        private List<WeatherDesBean> weather;

        /**
         * Reads fourteen scalar fields and then the weather list, in writeToParcel's order.
         * weather may come back null.
         */
        protected CurrentBean(Parcel in) {
            dt = in.readInt();
            sunrise = in.readInt();
            sunset = in.readInt();
            temp = in.readDouble();
            feels_like = in.readDouble();
            pressure = in.readInt();
            humidity = in.readInt();
            dew_point = in.readDouble();
            uvi = in.readDouble();
            clouds = in.readInt();
            visibility = in.readInt();
            wind_speed = in.readDouble();
            wind_deg = in.readInt();
            wind_gust = in.readDouble();
            weather = in.createTypedArrayList(WeatherDesBean.CREATOR);
        }

        /**
         * Used by the root's readParcelable through the class loader lookup, not through
         * createTypedArrayList, because current is a single object.
         */
        public static final Creator<CurrentBean> CREATOR = new Creator<CurrentBean>() {
            @Override
            public CurrentBean createFromParcel(Parcel in) {
                return new CurrentBean(in);
            }

            @Override
            public CurrentBean[] newArray(int size) {
                return new CurrentBean[size];
            }
        };

        public int getClouds() {
            return clouds;
        }

        public double getDew_point() {
            return dew_point;
        }

        public int getDt() {
            return dt;
        }

        public double getFeels_like() {
            return feels_like;
        }

        public int getHumidity() {
            return humidity;
        }

        public int getPressure() {
            return pressure;
        }

        public int getSunrise() {
            return sunrise;
        }

        public int getSunset() {
            return sunset;
        }

        public double getTemp() {
            return temp;
        }

        public double getUvi() {
            return uvi;
        }

        public int getVisibility() {
            return visibility;
        }

        public List<WeatherDesBean> getWeather() {
            return weather;
        }
        /**
         * Same first-entry rule as the other beans: returns the first weather entry's
         * getDescription, or null when weather is null or empty.
         */
        public  String getWeatherDes(){
            if(weather!=null&&weather.size()>0){
                return weather.get(0).getDescription();
            }
            return null;
        }
        /**
         * Returns the first weather entry's getIcon value, or null for a null or empty list.
         */
        public  String getWeatherIcon(){
            if(weather!=null&&weather.size()>0){
                return weather.get(0).getIcon();
            }
            return null;
        }

        public int getWind_deg() {
            return wind_deg;
        }

        public double getWind_gust() {
            return wind_gust;
        }

        public double getWind_speed() {
            return wind_speed;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        public void setClouds(int clouds) {
            this.clouds = clouds;
        }

        public void setDew_point(double dew_point) {
            this.dew_point = dew_point;
        }

        public void setDt(int dt) {
            this.dt = dt;
        }

        public void setFeels_like(double feels_like) {
            this.feels_like = feels_like;
        }

        public void setHumidity(int humidity) {
            this.humidity = humidity;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        public void setSunrise(int sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(int sunset) {
            this.sunset = sunset;
        }

        public void setTemp(double temp) {
            this.temp = temp;
        }

        public void setUvi(double uvi) {
            this.uvi = uvi;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }

        public void setWeather(List<WeatherDesBean> weather) {
            this.weather = weather;
        }

        public void setWind_deg(int wind_deg) {
            this.wind_deg = wind_deg;
        }

        public void setWind_gust(double wind_gust) {
            this.wind_gust = wind_gust;
        }

        public void setWind_speed(double wind_speed) {
            this.wind_speed = wind_speed;
        }

        public CurrentBean() {
        }
        /**
         * Reached through the root's writeParcelable for current. The trailing writeTypedList
         * calls each WeatherDesBean's own writeToParcel in list order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dt);
            dest.writeInt(sunrise);
            dest.writeInt(sunset);
            dest.writeDouble(temp);
            dest.writeDouble(feels_like);
            dest.writeInt(pressure);
            dest.writeInt(humidity);
            dest.writeDouble(dew_point);
            dest.writeDouble(uvi);
            dest.writeInt(clouds);
            dest.writeInt(visibility);
            dest.writeDouble(wind_speed);
            dest.writeInt(wind_deg);
            dest.writeDouble(wind_gust);
            dest.writeTypedList(weather);
        }
    }
    /**
     * One minute entry with just a time and a precipitation amount. dt is a long and precipitation
     * a float, unlike the int and double fields of the other beans, and the parcel methods use
     * writeLong and writeFloat to match.
     */
    public static  class MinutelyBean implements Parcelable {

        /**
         * dt : 1594739160
         * precipitation : 0
         */
        long dt;
        /**
         * Both fields have package access rather than private, so any class in this package can
         * read or assign them directly, without the getters and setters.
         */
        float precipitation;

        public MinutelyBean() {
        }

        public long getDt() {
            return dt;
        }

        public float getPrecipitation() {
            return precipitation;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public void setPrecipitation(float precipitation) {
            this.precipitation = precipitation;
        }

        /**
         * Writes dt and then precipitation. The Parcel constructor below reads a long and then a
         * float in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(dt);
            dest.writeFloat(precipitation);
        }

        /**
         * Declared after writeToParcel but bound to its order. Reading a float where a long was
         * written would misalign this entry and every later entry in the root's minutely list.
         */
        protected MinutelyBean(Parcel in) {
            dt = in.readLong();
            precipitation = in.readFloat();
        }

        /**
         * The root's createTypedArrayList for minutely uses this to rebuild each entry.
         */
        public static final Creator<MinutelyBean> CREATOR = new Creator<MinutelyBean>() {
            @Override
            public MinutelyBean createFromParcel(Parcel in) {
                return new MinutelyBean(in);
            }

            @Override
            public MinutelyBean[] newArray(int size) {
                return new MinutelyBean[size];
            }
        };

        /**
         * Zero, because only a long and a float are written and neither is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

}
