package com.quaronia.accurate.weather.rx.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes the stream on the IO scheduler; items arrive on that thread unless a later step moves
 * them.
 */
public class IoSchedulerTransformer<T> implements ObservableTransformer<T, T> {

    public static <T> IoSchedulerTransformer<T> create() {
        return new IoSchedulerTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io());
    }
}
