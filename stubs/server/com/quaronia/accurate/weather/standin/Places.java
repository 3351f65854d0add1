// Stand-in data for the weather servers (AccuWeather-style and OpenWeather location services):
// the places the stand-in server knows, with their keys, names, coordinates and time zones.
package com.quaronia.accurate.weather.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The places the stand-in server answers for. Keys are numeric strings, as the AccuWeather-style
 * API uses them; reverse geocoding picks the nearest place.
 */
final class Places {

    /**
     * One place.
     */
    static final class Place {
        final String key;
        final String name;
        final String countryId;
        final String countryName;
        final String adminId;
        final String adminName;
        final double lat;
        final double lon;
        final String timeZone;
        final int rank;

        Place(String key, String name, String countryId, String countryName, String adminId, String adminName,
              double lat, double lon, String timeZone, int rank) {
            this.key = key;
            this.name = name;
            this.countryId = countryId;
            this.countryName = countryName;
            this.adminId = adminId;
            this.adminName = adminName;
            this.lat = lat;
            this.lon = lon;
            this.timeZone = timeZone;
            this.rank = rank;
        }
    }

    static final List<Place> ALL = new ArrayList<>();

    private static void add(String name, String countryId, String countryName, String adminId, String adminName,
                            double lat, double lon, String timeZone) {
        int index = ALL.size();
        ALL.add(new Place(String.valueOf(200000 + index * 1117), name, countryId, countryName, adminId, adminName,
                lat, lon, timeZone, 10 + index));
    }

    static {
        add("London", "GB", "United Kingdom", "LND", "London", 51.5074, -0.1278, "Europe/London");
        add("Paris", "FR", "France", "75", "Ile-de-France", 48.8566, 2.3522, "Europe/Paris");
        add("Berlin", "DE", "Germany", "BE", "Berlin", 52.5200, 13.4050, "Europe/Berlin");
        add("Madrid", "ES", "Spain", "MD", "Madrid", 40.4168, -3.7038, "Europe/Madrid");
        add("Rome", "IT", "Italy", "62", "Lazio", 41.9028, 12.4964, "Europe/Rome");
        add("Moscow", "RU", "Russia", "MOW", "Moscow", 55.7558, 37.6173, "Europe/Moscow");
        add("Istanbul", "TR", "Turkey", "34", "Istanbul", 41.0082, 28.9784, "Europe/Istanbul");
        add("Cairo", "EG", "Egypt", "C", "Cairo", 30.0444, 31.2357, "Africa/Cairo");
        add("Lagos", "NG", "Nigeria", "LA", "Lagos", 6.5244, 3.3792, "Africa/Lagos");
        add("Nairobi", "KE", "Kenya", "30", "Nairobi", -1.2921, 36.8219, "Africa/Nairobi");
        add("Johannesburg", "ZA", "South Africa", "GT", "Gauteng", -26.2041, 28.0473, "Africa/Johannesburg");
        add("Dubai", "AE", "United Arab Emirates", "DU", "Dubai", 25.2048, 55.2708, "Asia/Dubai");
        add("Mumbai", "IN", "India", "MH", "Maharashtra", 19.0760, 72.8777, "Asia/Kolkata");
        add("Delhi", "IN", "India", "DL", "Delhi", 28.7041, 77.1025, "Asia/Kolkata");
        add("Bangkok", "TH", "Thailand", "10", "Bangkok", 13.7563, 100.5018, "Asia/Bangkok");
        add("Singapore", "SG", "Singapore", "01", "Central Singapore", 1.3521, 103.8198, "Asia/Singapore");
        add("Jakarta", "ID", "Indonesia", "JK", "Jakarta", -6.2088, 106.8456, "Asia/Jakarta");
        add("Beijing", "CN", "China", "BJ", "Beijing", 39.9042, 116.4074, "Asia/Shanghai");
        add("Shanghai", "CN", "China", "SH", "Shanghai", 31.2304, 121.4737, "Asia/Shanghai");
        add("Hong Kong", "HK", "Hong Kong", "HK", "Hong Kong", 22.3193, 114.1694, "Asia/Hong_Kong");
        add("Seoul", "KR", "South Korea", "11", "Seoul", 37.5665, 126.9780, "Asia/Seoul");
        add("Tokyo", "JP", "Japan", "13", "Tokyo", 35.6762, 139.6503, "Asia/Tokyo");
        add("Sydney", "AU", "Australia", "NSW", "New South Wales", -33.8688, 151.2093, "Australia/Sydney");
        add("Melbourne", "AU", "Australia", "VIC", "Victoria", -37.8136, 144.9631, "Australia/Melbourne");
        add("Auckland", "NZ", "New Zealand", "AUK", "Auckland", -36.8485, 174.7633, "Pacific/Auckland");
        add("Honolulu", "US", "United States", "HI", "Hawaii", 21.3069, -157.8583, "Pacific/Honolulu");
        add("Los Angeles", "US", "United States", "CA", "California", 34.0522, -118.2437, "America/Los_Angeles");
        add("San Francisco", "US", "United States", "CA", "California", 37.7749, -122.4194, "America/Los_Angeles");
        add("Denver", "US", "United States", "CO", "Colorado", 39.7392, -104.9903, "America/Denver");
        add("Chicago", "US", "United States", "IL", "Illinois", 41.8781, -87.6298, "America/Chicago");
        add("Houston", "US", "United States", "TX", "Texas", 29.7604, -95.3698, "America/Chicago");
        add("Miami", "US", "United States", "FL", "Florida", 25.7617, -80.1918, "America/New_York");
        add("New York", "US", "United States", "NY", "New York", 40.7128, -74.0060, "America/New_York");
        add("Toronto", "CA", "Canada", "ON", "Ontario", 43.6532, -79.3832, "America/Toronto");
        add("Vancouver", "CA", "Canada", "BC", "British Columbia", 49.2827, -123.1207, "America/Vancouver");
        add("Mexico City", "MX", "Mexico", "CMX", "Mexico City", 19.4326, -99.1332, "America/Mexico_City");
        add("Bogota", "CO", "Colombia", "DC", "Bogota", 4.7110, -74.0721, "America/Bogota");
        add("Lima", "PE", "Peru", "LIM", "Lima", -12.0464, -77.0428, "America/Lima");
        add("Sao Paulo", "BR", "Brazil", "SP", "Sao Paulo", -23.5505, -46.6333, "America/Sao_Paulo");
        add("Buenos Aires", "AR", "Argentina", "C", "Buenos Aires", -34.6037, -58.3816, "America/Argentina/Buenos_Aires");
        add("Reykjavik", "IS", "Iceland", "1", "Capital Region", 64.1466, -21.9426, "Atlantic/Reykjavik");
        add("Oslo", "NO", "Norway", "03", "Oslo", 59.9139, 10.7522, "Europe/Oslo");
    }

    private Places() {
    }

    static Place byKey(String key) {
        for (Place place : ALL) {
            if (place.key.equals(key)) {
                return place;
            }
        }
        return null;
    }

    /**
     * Distance in kilometres on the sphere.
     */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Place nearest(double lat, double lon) {
        // Reverse lookup always returns one of the fixed places, however far the point lies from
        // it, so a point in mid-ocean still gets some city; the public reverse geocoding services
        // name places near the point.
        return Collections.min(ALL, Comparator.comparingDouble(p -> distanceKm(lat, lon, p.lat, p.lon)));
    }

    /**
     * Places whose name starts with the text, then those that contain it, ignoring case.
     */
    static List<Place> search(String text) {
        // Only the places in ALL can be found, matched by name prefix, name substring or
        // country-name prefix, unlike the public searches over a worldwide place database.
        String query = text.trim().toLowerCase(Locale.ROOT);
        List<Place> starts = new ArrayList<>();
        List<Place> contains = new ArrayList<>();
        for (Place place : ALL) {
            String name = place.name.toLowerCase(Locale.ROOT);
            if (name.startsWith(query)) {
                starts.add(place);
            } else if (name.contains(query) || place.countryName.toLowerCase(Locale.ROOT).startsWith(query)) {
                contains.add(place);
            }
        }
        starts.addAll(contains);
        return Collections.unmodifiableList(starts);
    }
}
