/*
 * Plugs into Retrofit's adapter lookup: get answers only for parameterized Observable return types
 * and wraps each call in a cold Observable built by fromCallable.
 */
package com.quaronia.accurate.weather.api.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Retrofit interfaces return {@code io.reactivex.Observable<T>}: each subscription runs the
 * call once, on the subscribing thread, and emits the body; a non-2xx answer fails with
 * {@link HttpException}.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null for any other type, or for a raw Observable, lets Retrofit try its next
        // factory or report that no adapter exists.
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // The type argument, or the upper bound of a wildcard, is what the converter must produce:
        // Observable<AqiNewModel> gives AqiNewModel.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Observable<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Observable<Object> adapt(Call<Object> call) {
                return Observable.fromCallable(() -> {
                    // A Retrofit Call can run only once, so each subscription executes a fresh
                    // clone; a second subscriber repeats the request.
                    Response<Object> response = call.clone().execute();
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    return response.body();
                });
            }
        };
    }
}
