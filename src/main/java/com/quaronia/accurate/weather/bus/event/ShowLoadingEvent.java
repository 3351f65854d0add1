/*
 * Immutable counterpart of HideLoadingEvent that carries one int code.
 */
package com.quaronia.accurate.weather.bus.event;

/**
 * Posted when a weather load starts.
 */
public class ShowLoadingEvent {

    public final int code;

    public ShowLoadingEvent(int code) {
        this.code = code;
    }
}
