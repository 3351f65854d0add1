/*
 * bindToLifecycle registers a lifecycle observer on the owner and returns a transformer that
 * completes any composed stream once that observer pushes true into a subject on ON_DESTROY.
 */
package com.quaronia.accurate.weather.rx.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Ties a stream to a lifecycle: the stream ends when its owner is destroyed.
 */
public class Live {

    private Live() {
    }

    /**
     * Call on the main thread; the owner's lifecycle is watched from this call on.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        // BehaviorSubject replays its last value, so a stream composed after the destroy event
        // ends at once. Every stream composed with the same returned transformer shares this
        // subject.
        final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself on ON_DESTROY, after which the lifecycle no
                    // longer holds it or the subject.
                    source.getLifecycle().removeObserver(this);
                    destroyed.onNext(true);
                }
            }
        });
        return upstream -> upstream.takeUntil(destroyed);
    }
}
