/*
 * Reads the API keys, the weather data source, the radar type and a splash-ad flag from Firebase
 * Remote Config. The key getters return nothing until fetchConfig has run: it loads the currently
 * active values at once, then starts an asynchronous fetch whose completion listener activates the
 * new values and refreshes the stored keys and data source. Radar type and the splash-ad flag are
 * read live on each call instead of being stored.
 */
package com.quaronia.accurate.weather.repository;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.helper.StringHelper;
import com.quaronia.accurate.weather.settings.AppSettings;

import javax.inject.Inject;
import javax.inject.Singleton;

import java.util.concurrent.TimeUnit;

@Singleton
public class RemoteConfigHelper {
    private static final String ACC_API_KEY_NAME = "config_acc_api_key";
    private static final String OPEN_API_KEY_NAME = "config_open_api_key";
    // radar type
    private static final String RADAR_TYPE_KEY_NAME = "weather_radar_type_v3";

    private static final String DATA_SOURCE_KEY_NAME = "weather_data_source_key";
    // splash ad
    private static final String SHOW_SPLASH_AD_KEY_NAME = "show_splash_ad";
	public static final int DATA_SOURCE_0 = 0;
	public static final int DATA_SOURCE_1 = 1;
	public static final int DATA_SOURCE_2 = 2;
	public static final int DATA_SOURCE_3 = 3;
    /**
     * 15 minutes, which is 900 seconds; a fetch within that time of the last one may be answered
     * from Remote Config's cache.
     */
    private static final long FETCH_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(15);
    private FirebaseRemoteConfig remoteConfig;
    private String accApiKey;
    private String openApiKey;
    private int dataSource = 0;

    @Inject
    RemoteConfigHelper(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    private void handleFetchResult(Task<Void> task) {
        // On failure nothing changes and the values read in fetchConfig remain. On success the acc
        // key is replaced even when the new value is empty, while the open key is kept unless the
        // new one is non-empty.
        if (task.isSuccessful()) {
            remoteConfig.activateFetched();
            accApiKey = StringHelper.normalize(remoteConfig.getString(ACC_API_KEY_NAME));

            String openApiKey = StringHelper.normalize(remoteConfig.getString(OPEN_API_KEY_NAME));
            if (!TextUtils.isEmpty(openApiKey)) {
                this.openApiKey = openApiKey;
            }

            dataSource = (int)remoteConfig.getLong(DATA_SOURCE_KEY_NAME);
            // Only source value 1 turns the OpenWeather setting on; 0, 2, 3 or any other number
            // turns it off.
            AppSettings.setUseOpenWeatherSource(App.getContext(), dataSource == 1);
        }
    }

    public void fetchConfig() {
        long cacheExpiration = FETCH_INTERVAL_SECONDS;
        // expire the cache immediately for development mode.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // read from cache
        accApiKey = StringHelper.normalize(remoteConfig.getString(ACC_API_KEY_NAME));
        openApiKey = StringHelper.normalize(remoteConfig.getString(OPEN_API_KEY_NAME));

        // try to update
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> handleFetchResult(task));
    }

    public String getAccApiKey() {
        return accApiKey;
    }

    public String getOpenApiKey() {
        return openApiKey;
    }

    public int getRadarType() {
        // The long from Remote Config is narrowed to int by the cast.
        return (int)remoteConfig.getLong(RADAR_TYPE_KEY_NAME);
    }

    public Boolean getShowSplashAd() {
        return remoteConfig.getBoolean(SHOW_SPLASH_AD_KEY_NAME);
    }
}
