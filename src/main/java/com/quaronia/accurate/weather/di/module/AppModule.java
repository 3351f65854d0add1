/*
 * Builds the app-wide singletons: the Room database and its DAO, the ViewModel factory, managers
 * obtained from their own getInstance methods, Firebase Remote Config, and the HTTP stack. The
 * network bindings form a chain. base_client is a default OkHttpClient, and open_okclient and
 * acc_okclient each derive from it by adding their own auth interceptor. The three OpenWeatherApi
 * bindings share open_okclient and differ only in host, while AccuWeatherApi uses acc_okclient.
 */
package com.quaronia.accurate.weather.di.module;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.accurate.weather.forecast.radar.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.api.AccuWeatherInterceptor;
import com.quaronia.accurate.weather.api.ApiHosts;
import com.quaronia.accurate.weather.api.OpenWeatherInterceptor;
import com.quaronia.accurate.weather.api.adapter.ApiCallAdapterFactory;
import com.quaronia.accurate.weather.cache.WeatherCache;
import com.quaronia.accurate.weather.db.WeatherDao;
import com.quaronia.accurate.weather.db.WeatherDb;
import com.quaronia.accurate.weather.di.component.ViewModelSubcomponent;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.viewmodel.ViewModelFactory;
import com.quaronia.accurate.weather.work.RemoteUpdateManager;
import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.openweather.OpenWeatherApi;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(
        subcomponents = {
                ViewModelSubcomponent.class
        })
public class AppModule {

    @Provides
    @Singleton
    Context provideContext(App app) {
        return app;
    }

    @Provides
    @Singleton
    WeatherDb provideDatabase(App app) {
        // Room chains the registered migrations by their start and end versions to reach the
        // current version. When no chain exists, fallbackToDestructiveMigration drops and
        // recreates the tables, so stored data is lost instead of the open failing.
        return Room.databaseBuilder(app, WeatherDb.class, "NSWeather.db")
                .fallbackToDestructiveMigration()
                .addMigrations(WeatherDb.MIGRATION_1_2)
                .addMigrations(WeatherDb.MIGRATION_2_3)
                .addMigrations(WeatherDb.MIGRATION_3_4)
                .addMigrations(WeatherDb.MIGRATION_4_5)
                .build();
    }

    @Provides
    @Singleton
    WeatherDao provideWeatherDao(WeatherDb weatherDb) {
        // The DAO comes from the singleton database, so every injected DAO works against that one
        // database.
        return weatherDb.weatherDao();
    }

    @Provides
    @Singleton
    ViewModelProvider.Factory provideViewModelFactory(ViewModelSubcomponent.Builder viewModelSubComponent) {
        // The ViewModel subcomponent is built once here and held by the single ViewModelFactory,
        // so every ViewModel created through the factory draws from it.
        return new ViewModelFactory(viewModelSubComponent.build());
    }

    @Provides
    @Singleton
    RemoteUpdateManager provideWorkManager() {
        // The object comes from RemoteUpdateManager's own getInstance; the scope here only caches
        // that result in the graph.
        return RemoteUpdateManager.getInstance();
    }

    @Provides
    @Named("open_weather")
    @Singleton
    OpenWeatherApi provideOpenWeatherApi(@Named("open_okclient") OkHttpClient client) {
        // Retrofit consults ApiCallAdapterFactory before its built-in call adapters, and Gson
        // converts request and response bodies.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiHosts.url("https://api.openweathermap.org/"))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OpenWeatherApi.class);

    }

    @Provides
    @Named("pro_open_weather")
    @Singleton
    OpenWeatherApi provideProOpenWeatherApi(@Named("open_okclient") OkHttpClient client) {
        // Same setup as open_weather apart from the host, so requests still pass through
        // open_okclient and its interceptor.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiHosts.url("https://pro.openweathermap.org/"))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OpenWeatherApi.class);
    }


    @Provides
    @Named("adv_open_weather")
    @Singleton
    OpenWeatherApi provideAdvOpenWeatherApi(@Named("open_okclient") OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiHosts.url("https://app.owm.io"))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OpenWeatherApi.class);
    }

    @Provides
    @Named("base_client")
    @Singleton
    OkHttpClient provideBaseClient() {
        // Holds OkHttp defaults. Clients derived from it with newBuilder share its connection pool
        // and dispatcher, so all API clients reuse the same connections and threads.
        return new OkHttpClient.Builder().build();
    }


    @Provides
    @Named("open_okclient")
    @Singleton
    OkHttpClient provideOpenClient(@Named("base_client") OkHttpClient client, OpenWeatherInterceptor oAuthInterceptor) {
        // The logger ignores every message, so at BASIC level request and response lines are
        // formatted but never written anywhere.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@androidx.annotation.NonNull String message) {
                // Log output is discarded.
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request after the OpenWeather interceptor has handled it.
        return buildClientWithOAuth(client, oAuthInterceptor)
                .addInterceptor(logging)
                .build();
    }

    @Provides
    @Singleton
    WeatherCache provideConfigManager() {
        return WeatherCache.getInstance();
    }

    @Provides
    @Named("acc_okclient")
    @Singleton
    OkHttpClient provideAccuOkClient(@Named("base_client") OkHttpClient client, AccuWeatherInterceptor oAuthInterceptor) {
        // Unlike open_okclient, this client gets no logging interceptor, only the AccuWeather
        // interceptor on top of the base configuration.
        return buildClientWithOAuth(client, oAuthInterceptor).build();
    }

    @androidx.annotation.NonNull
    static OkHttpClient.Builder buildClientWithOAuth(OkHttpClient client, Interceptor oAuthInterceptor) {
        // newBuilder copies the base client's settings and interceptors and leaves the shared base
        // client unchanged. The builder is returned unbuilt so callers can append more
        // interceptors, as provideOpenClient does.
        return client.newBuilder()
                .addInterceptor(oAuthInterceptor);
    }

    @Provides
    @Singleton
    AppSettings provideConfig(){
        return AppSettings.getInstance();
    }


    @Provides
    @Singleton
    FirebaseRemoteConfig provideRemoteConfig() {
        // The settings and defaults are applied to the shared Firebase instance when this binding
        // is first resolved. Values from the XML defaults resource answer lookups until fetched
        // values are activated.
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        return mFirebaseRemoteConfig;
    }


    @Provides
    @Singleton
    AccuWeatherApi provideAccuWeatherApi(@Named("acc_okclient") OkHttpClient client) {
        // Built with the same adapter and converter order as the OpenWeather interfaces, but over
        // acc_okclient.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiHosts.url("https://api.accuweather.com/"))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AccuWeatherApi.class);
    }
}
