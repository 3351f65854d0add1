/*
 * Pairs a value with a ResultState through three static factories. The constructor is private, so
 * only these factories can make a Resource, and both fields are final. loaded maps to LOADING, so
 * a LOADING resource already carries data.
 */
package com.quaronia.accurate.weather.model;

/**
 * A value with its state: {@link ResultState#SUCCESS} for a result, {@link ResultState#LOADING}
 * for a value loaded from the local database, {@link ResultState#ERROR} for a failure (data may
 * then be null).
 */
public class Resource<T> {
    public final ResultState status;
    public final T data;

    private Resource(ResultState status, T data) {
        this.status = status;
        this.data = data;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResultState.SUCCESS, data);
    }

    public static <T> Resource<T> loaded(T data) {
        return new Resource<>(ResultState.LOADING, data);
    }

    /**
     * The message callers pass is not kept: nothing reads it.
     */
    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(ResultState.ERROR, data);
    }
}
