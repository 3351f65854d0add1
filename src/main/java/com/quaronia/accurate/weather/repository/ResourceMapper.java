/*
 * Wraps each item of a stream as Resource.success and, on any error, emits a single
 * Resource.error(null, null) and then completes.
 */
package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.model.Resource;

import io.reactivex.Observable;

public class ResourceMapper {
	static <T> Observable<Resource<T>> toResource(Observable<T> source) {
		return source
				.map(t -> Resource.success(t))
				.onErrorReturnItem(Resource.error(null, null));
	}
}
