/*
 * Immutable event posted on the EventBus that carries one int state for subscribers to switch on.
 */
package com.quaronia.accurate.weather.bus.event;

/**
 * Loading state of the weather page: 0 or 1 when a load starts, 2 when weather has arrived.
 */
public class AppStatusEvent {

    public final int state;

    public AppStatusEvent(int state) {
        this.state = state;
    }
}
