/*
 * Stateless transformer applied with compose; create returns a new instance typed for the caller's
 * element type.
 */
package com.quaronia.accurate.weather.rx.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes the stream on the IO scheduler. A cold source then emits on that thread; a hot one
 * (the event bus) still emits on the thread that posts.
 */
public class IoSchedulerTransformer<T> implements ObservableTransformer<T, T> {

    public static <T> IoSchedulerTransformer<T> create() {
        return new IoSchedulerTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Only subscription moves; no observeOn is added, so downstream operators run on whichever
        // thread emits.
        return upstream.subscribeOn(Schedulers.io());
    }
}
