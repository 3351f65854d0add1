/*
 * Pairs Room-generated queries, kept abstract and package-private, with public methods that wrap
 * each single-row read in a cold Observable through one helper. The helper runs the query at
 * subscription, so each subscriber triggers its own query. The city list instead registers an
 * invalidation-tracker observer on the city table and emits a fresh list after every change.
 * Hourly rows are rewritten as a group: the old group is deleted and the new rows are inserted in
 * one transaction.
 */
package com.quaronia.accurate.weather.db;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.InvalidationTracker;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Reads and writes the stored locations, cities and weather. Reads run on the subscriber's thread,
 * as Room's own Rx reads do (callers subscribe on a background scheduler); each runs once and
 * completes empty when no row matches, except the city list, which follows the table; writes
 * replace the row with the same key.
 */
@Dao
public abstract class WeatherDao {
    /**
     * The database is kept only to reach its invalidation tracker for loadAllCities.
     */
    private final RoomDatabase database;

    /**
     * Room's generated subclass calls this constructor with the database that owns the DAO.
     */
    WeatherDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM locations WHERE locationKey = :key AND language = :language")
    abstract LocationModel findLocation(String key, String language);

    @Query("SELECT * FROM current_conditions WHERE locationKey = :key AND language = :language AND details = :details")
    abstract CurrentConditionModel findCurrentCondition(String key, String language, boolean details);

    /**
     * Ordering by hourlyPosition returns the hours in their saved position order; without it,
     * SQLite gives no guaranteed row order.
     */
    @Query("SELECT * FROM hourly_forecasts WHERE locationKey = :key AND groupNum = :groupNum AND language = :language ORDER BY hourlyPosition")
    abstract List<HourlyForecastModel> findHourlyForecasts(String key, int groupNum, String language);

    /**
     * details, num and language are all part of the match, so one location can hold several daily
     * forecasts side by side.
     */
    @Query("SELECT * FROM daily_forecasts WHERE locationKey = :key AND details = :details AND num = :num AND language = :language")
    abstract DailyForecastModel findDailyForecast(String key, boolean details, int num, String language);

    @Query("SELECT * FROM Citys WHERE locationKey = :key")
    abstract CityModel findCity(String key);

    /**
     * order_field sets the display order of the saved cities. Rows with equal values come back in
     * no fixed order.
     */
    @Query("SELECT * FROM Citys ORDER BY order_field")
    abstract List<CityModel> findAllCities();

    /**
     * Removes exactly the group that insertHourlyForecasts is about to rewrite, so hours missing
     * from the new list do not remain.
     */
    @Query("DELETE FROM hourly_forecasts WHERE locationKey = :key AND groupNum = :groupNum AND language = :language")
    abstract void deleteHourlyForecasts(String key, int groupNum, String language);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertHourlyRows(List<HourlyForecastModel> models);

    /**
     * Maybe.fromCallable turns a null result into an empty completion and a thrown exception into
     * onError. toObservable keeps the public return types as Observable. The callable runs on each
     * subscription, not when this method is called.
     */
    private static <T> Observable<T> read(Callable<T> query) {
        return Maybe.fromCallable(query).toObservable();
    }

    public Observable<LocationModel> getLocation(String key, String language) {
        return read(() -> findLocation(key, language));
    }

    public Observable<CurrentConditionModel> getCurrentCondition(String key, String language, boolean details) {
        return read(() -> findCurrentCondition(key, language, details));
    }

    /**
     * The hours in list order; completes empty when none are stored.
     */
    public Observable<List<HourlyForecastModel>> getHourlyForecasts(String key, int groupNum, String language) {
        return read(() -> {
            List<HourlyForecastModel> models = findHourlyForecasts(key, groupNum, language);
            // Room returns an empty list rather than null for a list query. The empty case is
            // mapped to null here so the Maybe completes empty, as the single-row reads do.
            return models.isEmpty() ? null : models;
        });
    }

    public Observable<DailyForecastModel> getDailyForecast(String key, boolean details, int num, String language) {
        return read(() -> findDailyForecast(key, details, num, language));
    }

    public Observable<CityModel> loadCityByKey(String key) {
        return read(() -> findCity(key));
    }

    /**
     * The saved cities in list order: the list at once, then again after each change to the city
     * table, until disposed.
     */
    public Observable<List<CityModel>> loadAllCities() {
        return Observable.<List<CityModel>>create(emitter -> {
            // The emitter is serialized because the tracker's callback can run on another thread
            // while the first emission is still being made from the subscribing thread.
            ObservableEmitter<List<CityModel>> serial = emitter.serialize();
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer("Citys") {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    // Re-reads the whole list on each change. The set of tables is not inspected,
                    // because this observer watches only Citys.
                    serial.onNext(findAllCities());
                }
            };
            // The observer is registered before the first read, so a change made while that read
            // runs still produces another emission instead of being missed.
            database.getInvalidationTracker().addObserver(observer);
            // Disposing removes the observer, which stops further reads of the table.
            serial.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            serial.onNext(findAllCities());
        });
    }

    /**
     * This works like insertLocation. With REPLACE, a row whose key already exists is deleted and
     * then inserted again, not updated in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateLocation(LocationModel locationModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertLocation(LocationModel locationModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCurrentCondition(CurrentConditionModel currentConditionModel);

    /**
     * Replaces the stored hours of the list's location, group and language with the list.
     */
    @Transaction
    public void insertHourlyForecasts(List<HourlyForecastModel> models) {
        // An empty list skips the delete, so the stored hours stay as they are, and inserting an
        // empty list writes nothing. @Transaction makes the delete and the insert one unit, so a
        // failure rolls both back.
        if (!models.isEmpty()) {
            // The first row's key, group and language choose which stored group is cleared, so the
            // list should hold a single group only.
            HourlyForecastModel first = models.get(0);
            deleteHourlyForecasts(first.getLocationKey(), first.getGroupNum(), first.getLanguage());
        }
        insertHourlyRows(models);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertDailyForecast(DailyForecastModel dailyForecastModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCity(CityModel cityModel);

    /**
     * Room runs a list insert inside one transaction. Each completed write to Citys makes
     * loadAllCities emit a new list to its subscribers.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCities(List<CityModel> cityModels);

    @Delete
    public abstract void deleteCity(CityModel cityModel);
}
