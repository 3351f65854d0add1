/*
 * Immutable event posted on the EventBus that carries one int code.
 */
package com.quaronia.accurate.weather.bus.event;

/**
 * Posted when a weather load has finished.
 */
public class HideLoadingEvent {

    public final int code;

    public HideLoadingEvent(int code) {
        this.code = code;
    }
}
