/*
 * Callback that receives the tapped list item itself rather than its position.
 */
package com.quaronia.accurate.weather.ui.common;

/**
 * Told which item of a list was tapped.
 */
public interface ItemClickListener<T> {

    void onItemClick(T item);
}
