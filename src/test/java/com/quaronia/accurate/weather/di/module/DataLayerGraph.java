package com.quaronia.accurate.weather.di.module;

import android.content.Context;

import androidx.room.Room;

import com.quaronia.accurate.weather.api.AccuWeatherInterceptor;
import com.quaronia.accurate.weather.api.OpenWeatherInterceptor;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.repository.OpenWeatherServices;
import com.quaronia.accurate.weather.repository.RemoteConfigHelper;
import com.quaronia.accurate.weather.repository.RemoteConfigHelperFactory;
import com.quaronia.accurate.weather.repository.WeatherDataSourceFactory;
import com.quaronia.accurate.weather.repository.WeatherRepository;

import okhttp3.OkHttpClient;

/**
 * Test support: the data layer wired the way AppModule provides it (clients, interceptors,
 * Retrofit APIs, Remote Config), on an in-memory WeatherDb of its own.
 */
public final class DataLayerGraph {
    public final WeatherDb database;
    public final WeatherRepository repository;

    public DataLayerGraph(Context context) {
        AppModule module = new AppModule();
        RemoteConfigHelper remoteConfig = RemoteConfigHelperFactory.newInstance(module.provideRemoteConfig());
        OkHttpClient base = module.provideBaseClient();
        OkHttpClient openClient = module.provideOpenClient(base, new OpenWeatherInterceptor(remoteConfig));
        OkHttpClient accuClient = module.provideAccuOkClient(base, new AccuWeatherInterceptor(remoteConfig));
        database = Room.inMemoryDatabaseBuilder(context, WeatherDb.class)
                .addMigrations(WeatherDb.MIGRATION_1_2, WeatherDb.MIGRATION_2_3, WeatherDb.MIGRATION_3_4, WeatherDb.MIGRATION_4_5)
                .build();
        repository = WeatherDataSourceFactory.newInstance(module.provideWeatherDao(database),
                module.provideAccuWeatherApi(accuClient),
                new OpenWeatherServices(module.provideOpenWeatherApi(openClient),
                        module.provideProOpenWeatherApi(openClient), module.provideAdvOpenWeatherApi(openClient)));
    }
}
