package com.quaronia.accurate.weather.repository;

import androidx.annotation.l0;
import androidx.annotation.l1;
import androidx.annotation.o0;
import androidx.annotation.q0;

import com.quaronia.accurate.weather.model.Resource;

import f.a.b0;
import f.a.g0;

/**
 * Loads a value from the database first, then decides through shouldFetch whether to go to the
 * network.
 */
public abstract class CachedResourceLoader<T> {
	private final b0<Resource<T>> result;
	private T cachedValue;

	@l0
	CachedResourceLoader() {
		// Built once, in the constructor. loadFromDb and the fallback chain run from the
		// superclass constructor, before any subclass field initializers.
		result = loadFromDb()
				.firstElement()
				.J1()
				.flatMap(t -> handleNewData(t))
				.switchIfEmpty(loadWithFallback());
	}

	private b0<Resource<T>> loadWithFallback() {
		T currentValue = cachedValue;
		// First emits the cached value, or an error when there is none, then the network result.
		return b0.just(currentValue == null ? Resource.error(null, null) : Resource.success(currentValue))
				.concatWith(
						fetchFromNetwork()
								.doOnNext(t -> saveCallResult(t))
								.flatMap(t -> reloadFromDb(t))
								.onErrorReturnItem(Resource.error(null, null))
								.defaultIfEmpty(Resource.error(null, null)));
	}

	private g0 reloadFromDb(Object newData) throws Exception {
		return loadFromDb()
				.firstElement()
				.J1()
				.map(Resource::loaded)
				.onErrorReturnItem(Resource.error(null, null));
	}

	protected abstract b0<T> fetchFromNetwork();

	@l0
	@o0
	protected abstract b0<T> loadFromDb();

	@l1
	protected abstract void saveCallResult(@o0 T item);

	protected abstract boolean shouldFetch(@q0 T data);

	private g0 handleNewData(Object newData) throws Exception {
		// Saved before calling loadWithFallback so it can emit this database value first.
		cachedValue = (T) newData;
		if (shouldFetch((T) newData)) {
			return loadWithFallback();
		} else {
			return b0.just(Resource.loaded(newData));
		}
	}

	public b0<Resource<T>> getResult() {
		return result;
	}
}
