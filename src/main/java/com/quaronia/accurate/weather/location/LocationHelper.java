/*
 * Wraps the platform LocationManager in RxJava observables. getFallbackLocation chains the other
 * two lookups: it asks for a fresh single location, turns any failure or timeout into an empty
 * result, and then takes the newest cached location. Both lookups check the permission again when
 * subscribed, so a missing grant ends them empty instead of raising a security error.
 */
package com.quaronia.accurate.weather.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The device's location through the platform location service: permission and switch checks, the
 * last known fix, and a fresh fix.
 */
public class LocationHelper {
    /**
     * How long a fresh fix may take before the request gives up.
     */
    private static final long FIX_TIMEOUT_SECONDS = 30;

    /**
     * Either grant is enough, so a coarse-only grant still lets the lookups run.
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the device's location switch is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    /**
     * The newest fix the device already has, from any provider; completes empty when there is none
     * or the permission is missing.
     */
    @SuppressLint("MissingPermission")
    public static Observable<Location> getLastKnownLocation(Context context) {
        // defer runs the lookup on each subscription, so a grant given after the observable was
        // built is still seen.
        return Observable.defer(() -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null || !hasLocationPermission(context)) {
                return Observable.empty();
            }
            Location best = null;
            // Only enabled providers are asked, and the newest reading by getTime wins: one
            // stamped 5000 beats one stamped 3000. Null readings are skipped.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best == null ? Observable.<Location>empty() : Observable.just(best);
        });
    }

    /**
     * One fresh fix from the network or GPS provider; completes empty when location is off or the
     * permission is missing, fails when no fix comes in time.
     */
    @SuppressLint("MissingPermission")
    public static Observable<Location> getCurrentLocation(Context context) {
        // If no location arrives within FIX_TIMEOUT_SECONDS, timeout fails the stream with a
        // TimeoutException and disposes upstream, and that runs the cancellable below.
        return Observable.<Location>create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null || !hasLocationPermission(context) || !isLocationEnabled(context)) {
                emitter.onComplete();
                return;
            }
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Completing right after the first location disposes the emitter, which runs
                    // the cancellable and removes the listener, so only one value is ever emitted.
                    emitter.onNext(location);
                    emitter.onComplete();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // This is set before the request, so an unsubscribe or a timeout also removes the
            // listener and no update arrives after the stream has ended.
            emitter.setCancellable(() -> manager.removeUpdates(listener));
            // Callbacks are delivered on the main looper, the same thread the subscribe body runs
            // on because of subscribeOn.
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        }).subscribeOn(AndroidSchedulers.mainThread())
                .timeout(FIX_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * A fresh fix, or the last known one when no fresh fix can be had.
     */
    public static Observable<Location> getFallbackLocation(Context context) {
        // A fresh location passes straight through, and then the cached lookup is never
        // subscribed. An error or an empty result both end up in getLastKnownLocation.
        return getCurrentLocation(context)
                .onErrorResumeNext(Observable.empty())
                .switchIfEmpty(getLastKnownLocation(context));
    }
}
