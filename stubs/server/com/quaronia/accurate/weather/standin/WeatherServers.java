// Starts the stand-in of the weather servers and points the app's server setting at it; used by
// the tests and by the start command.
package com.quaronia.accurate.weather.standin;

import com.quaronia.accurate.weather.api.ApiHosts;

import java.io.IOException;

/**
 * Starts {@link WeatherServerStandIn} once per JVM and sets the system property
 * {@link ApiHosts#PROPERTY} to its base URL, so every weather call of the app goes to it.
 */
public final class WeatherServers {
    private static WeatherServerStandIn running;

    private WeatherServers() {
    }

    /**
     * The running stand-in, started on first use.
     */
    public static synchronized WeatherServerStandIn start() throws IOException {
        if (running == null) {
            running = WeatherServerStandIn.start();
        }
        System.setProperty(ApiHosts.PROPERTY, running.baseUrl());
        return running;
    }

    /**
     * Stops the stand-in and gives the app its real server URLs back.
     */
    public static synchronized void stop() {
        if (running != null) {
            running.stop();
            running = null;
        }
        System.clearProperty(ApiHosts.PROPERTY);
    }
}
