/*
 * Gives Room pairs of static converters that turn each nested weather object, and the list of
 * daily forecasts, into a JSON string column and back. All of them go through one shared Gson.
 * Each to-method parses what its from-method wrote, so a value written and read back keeps every
 * field that Gson serializes.
 */
package com.quaronia.accurate.weather.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wm.weather.accuapi.UnitBeans;
import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.WindBean1;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import java.util.List;

/**
 * Stores the nested parts of the weather rows as JSON text, in the same shape the APIs send.
 */
public class WeatherConverters {
    /**
     * A single Gson serves every call: Gson instances are thread-safe, and reusing one avoids
     * rebuilding its type adapters on each conversion.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromUnitBeans(UnitBeans value) {
        // A null value is written as the text "null", which the matching to-method parses back to
        // null. The other from-methods behave the same way.
        return GSON.toJson(value);
    }

    @TypeConverter
    public static UnitBeans toUnitBeans(String json) {
        return GSON.fromJson(json, UnitBeans.class);
    }

    @TypeConverter
    public static String fromUnitValueBean(UnitValueBean value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static UnitValueBean toUnitValueBean(String json) {
        return GSON.fromJson(json, UnitValueBean.class);
    }

    @TypeConverter
    public static String fromWindBean(WindBean value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static WindBean toWindBean(String json) {
        return GSON.fromJson(json, WindBean.class);
    }

    @TypeConverter
    public static String fromWindBean1(WindBean1 value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static WindBean1 toWindBean1(String json) {
        return GSON.fromJson(json, WindBean1.class);
    }

    @TypeConverter
    public static String fromHeadline(DailyForecastModel.Headline value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static DailyForecastModel.Headline toHeadline(String json) {
        return GSON.fromJson(json, DailyForecastModel.Headline.class);
    }

    @TypeConverter
    public static String fromDailyForecasts(List<DailyForecastBean> value) {
        return GSON.toJson(value);
    }

    @TypeConverter
    public static List<DailyForecastBean> toDailyForecasts(String json) {
        // The anonymous TypeToken subclass keeps the element type at runtime. With List.class
        // alone, Gson would fill the list with generic maps instead of DailyForecastBean objects.
        return GSON.fromJson(json, new TypeToken<List<DailyForecastBean>>() {
        }.getType());
    }
}
