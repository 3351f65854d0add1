/*
 * Builds a new Retrofit on every call, so the base URL follows the servers property at that
 * moment, and returns a cold Observable that sends the request only when subscribed, through
 * ApiCallAdapterFactory.
 */
package com.quaronia.accurate.weather.api;

import com.quaronia.accurate.weather.api.adapter.ApiCallAdapterFactory;
import com.wm.weather.accuapi.AqiNewModel;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The air-quality service: the air quality at a coordinate, from the nearest station. The real
 * service also wants an access token, which nothing in the app holds, so only the servers'
 * stand-in answers it here.
 */
public class AqiNewApi {
    /**
     * One client is shared by every call, so the throwaway Retrofit instances share its connection
     * pool; no key interceptor is attached to it.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().build();

    interface Service {
        /**
         * Retrofit fills the path with the coordinates' string forms: 52.5 and 13.4 give
         * feed/geo:52.5;13.4/.
         */
        @GET("feed/geo:{lat};{lon}/")
        Observable<AqiNewModel> getFeed(@Path("lat") double lat, @Path("lon") double lon);
    }

    public static Observable<AqiNewModel> getAqi(double lat, double lon) {
        return new Retrofit.Builder()
                .client(CLIENT)
                .baseUrl(ApiHosts.url("https://api.waqi.info/"))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service.class)
                .getFeed(lat, lon);
    }
}
