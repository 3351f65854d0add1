package com.quaronia.accurate.weather.repository;

import com.quaronia.accurate.weather.model.Resource;

import f.a.b0;

public class ResourceMapper {
	static <T> b0<Resource<T>> toResource(b0<T> source) {
		// Each item becomes a success. Any failure ends the stream with a single
		// Resource.error(null, null).
		return source
				.map(t -> Resource.success(t))
				.onErrorReturnItem(Resource.error(null, null));
	}
}
