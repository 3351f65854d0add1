/*
 * Wraps a city model so the floating search view can list it and carry it through a Parcel. The
 * parcel holds only the wrapped model: writeParcelable writes it, and the CREATOR reads it back
 * with CityModel's class loader, which rebuilds the same city. getBody builds the line that the
 * list shows.
 */
package com.quaronia.accurate.weather.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.wm.weather.accuapi.location.CityModel;

/**
 * One city found by the city search, shown in the search view's suggestion list as
 * "name, region, country".
 */
public class CitySearchSuggestion implements SearchSuggestion {

    public static final Creator<CitySearchSuggestion> CREATOR = new Creator<CitySearchSuggestion>() {
        @Override
        public CitySearchSuggestion createFromParcel(Parcel source) {
            // Passing CityModel's loader lets readParcelable find the app class; a null loader
            // falls back to the framework's loader, which does not see app classes.
            return new CitySearchSuggestion(source.readParcelable(CityModel.class.getClassLoader()));
        }

        @Override
        public CitySearchSuggestion[] newArray(int size) {
            return new CitySearchSuggestion[size];
        }
    };

    private final CityModel cityModel;

    public CitySearchSuggestion(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    public CityModel getCityModel() {
        return cityModel;
    }

    /**
     * Empty parts are left out, e.g. "Paris, Ile-de-France, France".
     */
    @Override
    public String getBody() {
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{cityModel.getLocalizedName(), cityModel.getAdministrativeName(),
                cityModel.getCountryName()}) {
            // isEmpty covers both null and the empty string, so a city with no region gives
            // "Paris, France" with no doubled comma.
            if (!TextUtils.isEmpty(part)) {
                if (body.length() > 0) {
                    body.append(", ");
                }
                body.append(part);
            }
        }
        return body.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cityModel, flags);
    }
}
