/*
 * Gives filter a Predicate that delegates each item to Checks.isValid, so items it rejects never
 * reach later operators.
 */
package com.quaronia.accurate.weather.rx.filter;

import com.quaronia.accurate.weather.util.Checks;

import io.reactivex.functions.Predicate;

/**
 * Filters for API responses.
 */
public class ResponseFilters {

    /**
     * Lets through responses that are not null and, for lists, not empty.
     */
    public static <T> Predicate<T> isValidResponse() {
        return Checks::isValid;
    }
}
