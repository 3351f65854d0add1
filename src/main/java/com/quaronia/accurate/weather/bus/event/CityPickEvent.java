/*
 * Immutable event posted on the EventBus that pairs an int code with an untyped payload.
 */
package com.quaronia.accurate.weather.bus.event;

/**
 * Asks the visible weather page to offer a city; code 0 carries the city as data.
 */
public class CityPickEvent {

    public final int code;

    /**
     * Declared as Object, so a receiver must cast it according to code.
     */
    public final Object data;

    public CityPickEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
