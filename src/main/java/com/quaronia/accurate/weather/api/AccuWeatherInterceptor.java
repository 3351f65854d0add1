/*
 * Runs once per request on the OkHttp chain and reads the key anew each time, so a key that
 * arrives later is used from the next request on.
 */
package com.quaronia.accurate.weather.api;

import androidx.annotation.NonNull;

import com.quaronia.accurate.weather.repository.RemoteConfigHelper;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the AccuWeather API key from Remote Config to every request, as the apikey query parameter.
 */
@Singleton
public class AccuWeatherInterceptor implements Interceptor {
    private final RemoteConfigHelper remoteConfigHelper;

    @Inject
    public AccuWeatherInterceptor(RemoteConfigHelper remoteConfigHelper) {
        this.remoteConfigHelper = remoteConfigHelper;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        String key = remoteConfigHelper.getAccApiKey();
        // Without a key the request goes on unchanged instead of failing here.
        if (key == null) {
            return chain.proceed(chain.request());
        }
        // addQueryParameter appends and URL-encodes, so a URL that already ends in ?details=true
        // gains &apikey= followed by the key, keeping the existing parameters.
        HttpUrl url = chain.request().url().newBuilder().addQueryParameter("apikey", key).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
