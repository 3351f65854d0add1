package com.quaronia.accurate.weather.ui;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaronia.accurate.weather.api.ApiHosts;
import com.quaronia.accurate.weather.standin.WeatherServers;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Reads what the detail screens show from the weather servers' stand-in, at the URL the app's
 * server setting gives, and parses it with the models the app parses it with.
 */
public final class StandInWeather {

    private static final String ACCUWEATHER = "https://api.accuweather.com/";

    private StandInWeather() {
    }

    public static void start() throws IOException {
        WeatherServers.start();
    }

    public static LocationModel location(double lat, double lon) throws IOException {
        // The coordinates are joined in Double's default text form, so 48.86 and 2.34 give
        // "q=48.86,2.34".
        return get(ACCUWEATHER + "locations/v1/cities/geoposition/search?q=" + lat + "," + lon, LocationModel.class);
    }

    public static DailyForecastModel daily(String key) throws IOException {
        return get(ACCUWEATHER + "forecasts/v1/daily/10day/" + key + "?details=true&metric=true", DailyForecastModel.class);
    }

    public static ForecastAqiV2Model airQualityForecast(String key) throws IOException {
        return get(ACCUWEATHER + "airquality/v2/forecasts/hourly/96hour/" + key, ForecastAqiV2Model.class);
    }

    public static MinuteCastPrem minuteCast(double lat, double lon) throws IOException {
        return get(ACCUWEATHER + "forecasts/v1/minute/1minute?q=" + lat + "," + lon, MinuteCastPrem.class);
    }

    public static List<IndicesModel> indices(String key, int indexId) throws IOException {
        String json = body(ACCUWEATHER + "indices/v1/daily/5day/" + key + "/" + indexId);
        return new Gson().fromJson(json, new TypeToken<List<IndicesModel>>() {
        }.getType());
    }

    /**
     * Runs the main looper in steps, with real pauses for background threads, until the condition
     * holds or the time is up.
     */
    public static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        // Each step advances the main looper's clock by 100 ms and sleeps 50 ms of real time. A
        // limit of 30 seconds therefore means 300 steps: 30 s of looper time but only about 15 s
        // of sleeping.
        for (int step = 0; step < seconds * 10; step++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // One last check after the final step, so a condition met during the last pause still
        // counts.
        return condition.getAsBoolean();
    }

    private static <T> T get(String realUrl, Class<T> type) throws IOException {
        return new Gson().fromJson(body(realUrl), type);
    }

    /**
     * The real URL is turned into the stand-in's by the setting the app's clients use.
     */
    public static String body(String realUrl) throws IOException {
        String url = ApiHosts.url(ACCUWEATHER) + realUrl.substring(ACCUWEATHER.length());
        // The call runs synchronously on the test thread, and try-with-resources closes the
        // response after its body is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
