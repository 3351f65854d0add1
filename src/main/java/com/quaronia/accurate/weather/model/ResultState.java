/*
 * Only three states; Resource's success, loaded and error factories map onto them in this order.
 */
package com.quaronia.accurate.weather.model;

/**
 * State of a {@link Resource}: a fresh result, a value loaded from the local database, or a failure.
 */
public enum ResultState {
    SUCCESS,
    LOADING,
    ERROR
}
