/*
 * Immutable event posted on the EventBus that carries one int type code.
 */
package com.quaronia.accurate.weather.bus.event;

/**
 * A request for the home screen: type 0 from the remove-ad buttons, type 1 when a refresh found no
 * network.
 */
public class AdClickEvent {

    public final int type;

    public AdClickEvent(int type) {
        this.type = type;
    }
}
