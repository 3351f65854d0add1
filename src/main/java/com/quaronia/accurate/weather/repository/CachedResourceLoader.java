/*
 * Builds a cache-then-network stream of Resource values for one data type, with subclasses
 * supplying the database read, the network fetch, the save and the fetch decision. On subscription
 * the first database item is stored in cachedValue and, when shouldFetch returns false, emitted as
 * loaded; otherwise the fallback path runs. The fallback emits success with the cached value, or
 * an error when there is none, then fetches, saves each result and re-reads the database as
 * loaded, turning a network failure or an empty fetch into an error.
 */
package com.quaronia.accurate.weather.repository;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaronia.accurate.weather.model.Resource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class CachedResourceLoader<T> {
	private final Observable<Resource<T>> result;
	private T cachedValue;

	@MainThread
	CachedResourceLoader() {
		// Built on subscription, so loadFromDb and the fallback chain run after the subclass
		// constructor has set its fields.
		result = Observable.defer(() -> loadFromDb()
				.firstElement()
				.toObservable()
				.flatMap(t -> handleNewData(t))
				.switchIfEmpty(loadWithFallback()));
	}

	private Observable<Resource<T>> loadWithFallback() {
		// cachedValue is read when this chain is built; on the empty-database path that happens at
		// subscription time, before any database item arrives.
		T currentValue = cachedValue;
		return Observable.just(currentValue == null ? Resource.<T>error(null, null) : Resource.success(currentValue))
				.concatWith(
						fetchFromNetwork()
								.doOnNext(t -> saveCallResult(t))
								.flatMap(t -> reloadFromDb(t))
								.onErrorReturnItem(Resource.error(null, null))
								.defaultIfEmpty(Resource.error(null, null)));
	}

	private ObservableSource<Resource<T>> reloadFromDb(Object newData) throws Exception {
		return loadFromDb()
				.firstElement()
				.toObservable()
				.map(Resource::loaded)
				.onErrorReturnItem(Resource.error(null, null));
	}

	protected abstract Observable<T> fetchFromNetwork();

	@MainThread
	@NonNull
	protected abstract Observable<T> loadFromDb();

	@WorkerThread
	protected abstract void saveCallResult(@NonNull T item);

	protected abstract boolean shouldFetch(@Nullable T data);

	private ObservableSource<Resource<T>> handleNewData(Object newData) throws Exception {
		cachedValue = (T) newData;
		if (shouldFetch((T) newData)) {
			return loadWithFallback();
		} else {
			return Observable.just(Resource.loaded((T) newData));
		}
	}

	public Observable<Resource<T>> getResult() {
		return result;
	}
}
