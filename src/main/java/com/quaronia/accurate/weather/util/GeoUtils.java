/*
 * Gives the great-circle distance in kilometres between two latitude/longitude points, using the
 * Maps utility library.
 */
package com.quaronia.accurate.weather.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

public class GeoUtils {

  private static final double EARTH_RADIUS_KM = 6371.009;

  public static float getDistanceKm(double lat1, double lon1, double lat2, double lon2) {

    // The library returns metres, which are cast to float and then divided, so 1500 m comes back
    // as 1.5.
    return (float) SphericalUtil.computeDistanceBetween(new LatLng(lat1, lon1), new LatLng(lat2, lon2)) / 1000;
  }

  private static double toRadians(double degree) {
    return degree * Math.PI / 180;
  }
}
