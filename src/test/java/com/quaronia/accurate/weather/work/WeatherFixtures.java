package com.quaronia.accurate.weather.work;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Weather models for the background-job tests, read from AccuWeather-shaped JSON, and a helper
 * that runs a blocking job off the main thread while the main looper keeps going.
 */
public final class WeatherFixtures {

    public static final String KEY = "349727";

    private static final Gson GSON = new Gson();

    private WeatherFixtures() {
    }

    public static LocationModel location() {
        LocationModel location = GSON.fromJson("{\"Key\":\"" + KEY + "\",\"LocalizedName\":\"Springfield\","
                + "\"Country\":{\"ID\":\"US\",\"LocalizedName\":\"United States\"},"
                + "\"GeoPosition\":{\"Latitude\":39.8,\"Longitude\":-89.6},"
                + "\"TimeZone\":{\"Code\":\"CST\",\"Name\":\"America/Chicago\",\"GmtOffset\":-6.0}}", LocationModel.class);
        location.createAccuKey();
        return location;
    }

    public static CurrentConditionModel current(float tempC, int icon, String text) {
        return GSON.fromJson("{\"WeatherText\":\"" + text + "\",\"WeatherIcon\":" + icon + ",\"IsDayTime\":true,"
                + "\"Temperature\":{\"Metric\":{\"Value\":" + tempC + ",\"Unit\":\"C\"},"
                + "\"Imperial\":{\"Value\":" + (tempC * 9 / 5 + 32) + ",\"Unit\":\"F\"}}}", CurrentConditionModel.class);
    }

    public static DailyForecastModel daily(String dayPhrase) {
        StringBuilder days = new StringBuilder();
        long epoch = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 3; i++) {
            days.append(i == 0 ? "" : ",").append("{\"EpochDate\":").append(epoch + i * 86400L)
                    .append(",\"Temperature\":{\"Minimum\":{\"Value\":").append(12 + i).append(",\"Unit\":\"C\"},")
                    .append("\"Maximum\":{\"Value\":").append(25 + i).append(",\"Unit\":\"C\"}},")
                    .append("\"Day\":{\"Icon\":3,\"IconPhrase\":\"Partly sunny\",\"LongPhrase\":\"").append(dayPhrase)
                    .append("\",\"PrecipitationProbability\":20},")
                    .append("\"Night\":{\"Icon\":35,\"IconPhrase\":\"Partly cloudy\",\"LongPhrase\":\"").append(dayPhrase)
                    .append("\",\"PrecipitationProbability\":10}}");
        }
        return GSON.fromJson("{\"DailyForecasts\":[" + days + "]}", DailyForecastModel.class);
    }

    public static List<HourlyForecastModel> hourly() {
        long epoch = System.currentTimeMillis() / 1000;
        StringBuilder hours = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            hours.append(i == 0 ? "" : ",").append("{\"EpochDateTime\":").append(epoch + i * 3600L)
                    .append(",\"WeatherIcon\":3,\"IsDaylight\":true,\"IconPhrase\":\"Partly sunny\",")
                    .append("\"Temperature\":{\"Value\":").append(20 + i).append(",\"Unit\":\"C\"}}");
        }
        return GSON.fromJson("[" + hours + "]", new TypeToken<List<HourlyForecastModel>>() {
        }.getType());
    }

    /**
     * A minute cast whose summary and first interval carry the rain icon 12.
     */
    public static MinuteCastPrem rainComing() {
        return GSON.fromJson("{\"Summary\":{\"Phrase\":\"Rain starting in 20 min\",\"ShortPhrase\":\"Rain in 20 min\",\"IconCode\":12},"
                + "\"Intervals\":[{\"StartEpochDateTime\":" + System.currentTimeMillis() / 1000
                + ",\"IconCode\":12,\"ShortPhrase\":\"Light rain\",\"Dbz\":25.0}]}", MinuteCastPrem.class);
    }

    /**
     * An alert that starts one hour before and ends the given seconds from now.
     */
    public static AlertModel alert(int id, String description, long endsInSeconds) {
        long now = System.currentTimeMillis() / 1000;
        return GSON.fromJson("{\"AlertID\":" + id + ",\"Priority\":" + id + ",\"Description\":{\"Localized\":\""
                + description + "\",\"English\":\"" + description + "\"},\"Area\":[{\"Name\":\"Springfield\","
                + "\"EpochStartTime\":" + (now - 3600) + ",\"EpochEndTime\":" + (now + endsInSeconds)
                + ",\"Summary\":\"" + description + "\",\"Text\":\"" + description + "\"}]}", AlertModel.class);
    }

    /**
     * A worker as WorkManager would build it, with its own single-thread executors.
     */
    public static <W extends ListenableWorker> W worker(Context context, Class<W> workerClass) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, executor, new WorkManagerTaskExecutor(executor),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        return workerClass.getConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
    }

    /**
     * Runs a job that blocks its thread (a worker's doWork) on another thread, running the main
     * looper meanwhile, as the app's main thread would.
     */
    public static <T> T runOffMain(Callable<T> job) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<T> result = executor.submit(job);
            long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
            while (!result.isDone() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            return result.get(1, TimeUnit.SECONDS);
        } finally {
            executor.shutdownNow();
        }
    }
}
