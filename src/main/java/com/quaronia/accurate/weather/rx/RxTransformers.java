/*
 * Static ObservableTransformer factories that a stream applies with compose. They can be chained:
 * schedulers for threading, then defaults to absorb failures, or toResource to turn items and
 * failures into Resource values. Each call returns a new stateless lambda, so nothing is shared
 * between streams.
 */
package com.quaronia.accurate.weather.rx;

import com.quaronia.accurate.weather.model.Resource;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's stream transformers: thread switching, default error handling, and wrapping in a
 * Resource.
 */
public class RxTransformers {

    /**
     * Private, so the class is only used through its static factories.
     */
    private RxTransformers() {
    }

    /**
     * Does the work on the IO scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Prints an error and ends the stream quietly instead of passing the error on.
     */
    public static <T> ObservableTransformer<T, T> applyDefaults() {
        // doOnError runs before onErrorResumeNext, so the trace is printed before the error is
        // replaced by completion and subscribers see only onComplete.
        return upstream -> upstream.doOnError(Throwable::printStackTrace)
                .onErrorResumeNext(Observable.<T>empty());
    }

    /**
     * Wraps each item in a successful Resource; an error becomes one error Resource.
     */
    public static <T> ObservableTransformer<T, Resource<T>> toResource() {
        // After the error Resource the stream completes, and its message may be null because
        // Throwable.getMessage can return null.
        return upstream -> upstream.map(Resource::success)
                .onErrorReturn(throwable -> Resource.error(throwable.getMessage(), null));
    }
}
