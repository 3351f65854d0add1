/*
 * Resolves a stored location key to a LocationModel. It serves the database copy when that copy is
 * usable, and otherwise asks whichever weather source the settings make the default. A key may end
 * in "|alias". It is either coordinates ("lat,lon", optionally followed by place-name parts) or a
 * provider key, and fetchFromNetwork chooses its path from that shape. The repository passed in
 * supplies the APIs and the DAO. saveCallResult stamps the full key and the language so that the
 * later loadFromDb query on that pair finds the row.
 */
package com.quaronia.accurate.weather.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.util.DisplayUtils;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.openweather.OpenLocationModel;
import com.wm.weather.openweather.OpenWeatherConverter;

import io.reactivex.schedulers.Schedulers;

/**
 * Each instance serves one lookup: the key and language are fixed at construction and used by
 * every stage.
 */
class LocationLookup extends CachedResourceLoader<LocationModel> {

    final WeatherRepository repository;
    final String key;
    final String language;

    LocationLookup(final WeatherRepository repository, final String key, final String language) {
        this.repository = repository;
        this.key = key;
        this.language = language;
    }

    @Override
    protected io.reactivex.Observable<LocationModel> fetchFromNetwork() {
        // Everything from the first '|' on is an alias and is cut off, so "48.85,2.35|Home"
        // becomes "48.85,2.35".
        String shortKey = key;
        if (key != null && key.contains("|")) {
            shortKey = key.substring(0, key.indexOf('|'));
        }
        if (AppSettings.isOpenWeatherSourceDefault()) {
            // With the OpenWeather source only coordinate keys can be resolved; a key without a
            // comma completes with no item.
            if (shortKey.contains(",")) {
                // Fallback coordinates, kept when the key has fewer than two parts or parsing
                // throws.
                double lat = 51.0;
                double lon = -0.01;
                String subCity = "";

                String[] cords = shortKey.split(",");
                try {
                    if (cords.length >= 2) {
                        lat = Double.parseDouble(cords[0]);
                        lon = Double.parseDouble(cords[1]);

                        // Parts after the second are rejoined with commas, so
                        // "48.85,2.35,Paris,FR" gives the name "Paris,FR".
                        if (cords.length >= 3) {
                            for (int i = 2; i < cords.length; i++) {
                                subCity += cords[i] + (i == cords.length - 1 ? "" : ",");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final double finalLat = lat;
                final double finalLon = lon;
                // When the key carries a name, the location is built locally from that name and
                // the parsed coordinates, without a network call.
                if (!TextUtils.isEmpty(subCity)) {
                    return io.reactivex.Observable.just(subCity)
                            .map(s -> OpenWeatherConverter.createLocation(s, finalLat, finalLon));
                }

                // Otherwise the coordinates are reverse-geocoded. Invalid replies complete empty,
                // and the first result is given the exact parsed coordinates before conversion.
                return repository.openWeatherApi.getAdvWeatherService().getLocationByCoords(finalLat, finalLon, DisplayUtils.getOpenWeatherLanguage())
                        .filter(Checks::isValid)
                        .map(list -> {
                            OpenLocationModel openLocationModel = list.get(0);
                            openLocationModel.setCoord(finalLat, finalLon);
                            return OpenWeatherConverter.convertOpenLocation(openLocationModel);
                        });

            } else {
                return io.reactivex.Observable.empty();
            }
        } else {
            if (shortKey.contains(",")) {
                double lat = 51.0;
                double lon = -0.01;
                String[] cords = shortKey.split(",");
                try {
                    if (cords.length >= 2) {
                        lat = Double.parseDouble(cords[0]);
                        lon = Double.parseDouble(cords[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String f_shortKey = shortKey;
                // Resolved as a non-current location, so the device time zone is not applied. That
                // call also stores the model under the provider's key before this map runs.
                return repository.getLocationForCoordinates((float) lat, (float) lon, false, false, false)
                        .subscribeOn(Schedulers.io())
                        .map(locationModel -> {
                            // keep the full key and take a place name from its third part, if any
                            locationModel.createAccuKey();
                            locationModel.setKey(key);
                            if (f_shortKey.contains(",")) {
                                String[] parts = f_shortKey.split(",");
                                // Only the third part becomes the name here, unlike the
                                // OpenWeather path, which joins every part after the second.
                                if (parts.length > 2 && !TextUtils.isEmpty(parts[2])) {
                                    locationModel.setLocalizedName(parts[2]);
                                }
                            }
                            return locationModel;
                        });
            } else {
                // A plain provider key is looked up directly, in this lookup's language.
                return repository.accuWeatherApi.getLocationByKey(shortKey, language, false)
                        .subscribeOn(Schedulers.io());
            }
        }
    }

    @NonNull
    @Override
    protected io.reactivex.Observable<LocationModel> loadFromDb() {
        // Reads by the full key and the language; both provider keys are rebuilt on any loaded
        // model.
        return repository.weatherDao
                .getLocation(key, language)
                .map(locationModel -> {
                    if (locationModel != null) {
                        locationModel.createOpenKey();
                        locationModel.createAccuKey();
                    }
                    return locationModel;
                });
    }

    @Override
    protected void saveCallResult(@NonNull LocationModel item) {
        // The full key, alias included, and the language are written so that loadFromDb's query on
        // that pair matches this row.
        item.setKey(key);
        item.setLanguage(language);
        repository.weatherDao.updateLocation(item);
    }

    @Override
    protected boolean shouldFetch(@Nullable LocationModel data) {
        // With OpenWeather, refetch only when nothing is cached. Otherwise also refetch a cached
        // location whose language differs or whose AccuWeather key is empty, unless its key is
        // alias-only. A cached "12345|Home" in another language is kept.
        return AppSettings.isOpenWeatherSourceDefault() ?
                data == null : data == null || (checkLocationWithAlias(data) && (!Checks.isSameLanguage(data.getLanguage(), language) || TextUtils.isEmpty(data.getAccKey())));
    }

    // false for a key that carries an alias but no coordinates; such a location is never refetched
    private boolean checkLocationWithAlias(LocationModel data) {
        // A null key or any key with a comma counts as refetchable; "12345" gives true and
        // "12345|Home" gives false.
        String key = data.getKey();
        if (key != null && !key.contains(",")) {
            return !key.contains("|");
        }
        return true;
    }


}
