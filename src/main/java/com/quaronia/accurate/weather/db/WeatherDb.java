/*
 * Defines the Room database of five entity tables and the chain of migrations that carries an
 * installed file from version 1 up to version 5. Once the migrations are registered with the
 * database builder, Room runs one for each version step, so a version 3 file runs MIGRATION_3_4
 * and then MIGRATION_4_5. The first three steps only add columns, so stored locations and cities
 * survive. The last step rebuilds the three weather tables from the CREATE strings kept here. All
 * reads and writes go through the single DAO that weatherDao returns.
 */
package com.quaronia.accurate.weather.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * The app's database: stored locations and cities, and the last current conditions, hourly and
 * daily forecasts of each location.
 */
@Database(entities = {LocationModel.class, CityModel.class, CurrentConditionModel.class,
        HourlyForecastModel.class, DailyForecastModel.class}, version = 5, exportSchema = false)
@TypeConverters(WeatherConverters.class)
public abstract class WeatherDb extends RoomDatabase {
    // Column names, types, NOT NULL flags and the composite key must match what Room expects for
    // this entity at version 5, or Room's schema check fails when the migrated database opens.
    // Rows are keyed by location, language and details, so one location can hold one row per
    // language and detail level.
    private static final String CREATE_CURRENT_CONDITIONS = ""
            + "CREATE TABLE IF NOT EXISTS `current_conditions` (`locationKey` TEXT NOT NULL, "
            + "`language` TEXT NOT NULL, `details` INTEGER NOT NULL, "
            + "`epochTime` INTEGER NOT NULL, `weatherDesc` TEXT, `iconId` TEXT, "
            + "`dayTime` INTEGER NOT NULL, `temperature` TEXT, "
            + "`realFeelTemperature` TEXT, `relativeHumidity` INTEGER NOT NULL, "
            + "`dewPoint` TEXT, `wind` TEXT, `uvIndex` INTEGER NOT NULL, "
            + "`visibility` TEXT, `cloudCover` INTEGER NOT NULL, `pressure` TEXT, "
            + "PRIMARY KEY(`locationKey`, `language`, `details`))";
    // One row per location, group, language and position, so a whole hourly list for one language
    // is many rows that share the first three key columns.
    private static final String CREATE_HOURLY_FORECASTS = ""
            + "CREATE TABLE IF NOT EXISTS `hourly_forecasts` (`locationKey` TEXT NOT NULL, "
            + "`groupNum` INTEGER NOT NULL, `language` TEXT NOT NULL, "
            + "`hourlyPosition` INTEGER NOT NULL, `epochDateTime` INTEGER NOT NULL, "
            + "`weatherIcon` TEXT, `iconPhrase` TEXT, `daylight` INTEGER NOT NULL, "
            + "`temperature` TEXT, `realFeelTemperature` TEXT, `dewPoint` TEXT, "
            + "`wind1` TEXT, `windGust1` TEXT, `relativeHumidity` INTEGER NOT NULL, "
            + "`visibility` TEXT, `uvIndex` INTEGER NOT NULL, "
            + "`cloudCover` INTEGER NOT NULL, "
            + "`precipitationProbability` INTEGER NOT NULL, "
            + "PRIMARY KEY(`locationKey`, `groupNum`, `language`, `hourlyPosition`))";
    // The headline and the list of days sit in single TEXT columns; the key adds num and details
    // to location and language.
    private static final String CREATE_DAILY_FORECASTS = ""
            + "CREATE TABLE IF NOT EXISTS `daily_forecasts` (`locationKey` TEXT NOT NULL, "
            + "`num` INTEGER NOT NULL, `details` INTEGER NOT NULL, "
            + "`language` TEXT NOT NULL, `headline` TEXT, `dailyForecasts` TEXT, "
            + "PRIMARY KEY(`locationKey`, `num`, `details`, `language`))";

    /**
     * Version 2 keeps the AccuWeather key of each location.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // A nullable column added this way keeps every existing row, and old locations read
            // back with a null key.
            database.execSQL("ALTER TABLE locations ADD COLUMN acc_key TEXT");
        }
    };

    /**
     * Version 3 keeps the OpenWeather key of each location.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Also nullable, so no default is needed and existing rows get null.
            database.execSQL("ALTER TABLE locations ADD COLUMN open_key TEXT");
        }
    };

    /**
     * Version 4 keeps the order of the cities.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite requires a default when a NOT NULL column is added to a table that may
            // already hold rows, so every existing city starts with order 0.
            database.execSQL("ALTER TABLE Citys ADD COLUMN order_field INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Version 5 stores the weather as JSON parts; the cached weather of older versions is dropped,
     * it is fetched again.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The drops must come first: the CREATE statements use IF NOT EXISTS, so an old table
            // left in place would be skipped and keep its version 4 columns.
            database.execSQL("DROP TABLE IF EXISTS current_conditions");
            database.execSQL("DROP TABLE IF EXISTS hourly_forecasts");
            database.execSQL("DROP TABLE IF EXISTS daily_forecasts");
            database.execSQL(CREATE_CURRENT_CONDITIONS);
            database.execSQL(CREATE_HOURLY_FORECASTS);
            database.execSQL(CREATE_DAILY_FORECASTS);
        }
    };

    // Room supplies the implementation of this abstract method.
    public abstract WeatherDao weatherDao();
}
