package com.quaronia.accurate.weather.model;

/**
 * A value with its state: {@link ResultState#SUCCESS} for a result, {@link ResultState#LOADING}
 * for a value loaded from the local database, {@link ResultState#ERROR} for a failure (data may
 * then be null).
 */
public class Resource<T> {
    public final ResultState status;
    public final T data;
    public final String message;

    private Resource(ResultState status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResultState.SUCCESS, data, null);
    }

    public static <T> Resource<T> loaded(T data) {
        return new Resource<>(ResultState.LOADING, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(ResultState.ERROR, data, message);
    }
}
