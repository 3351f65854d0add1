package com.quaronia.accurate.weather.rx.mapper;

import com.quaronia.accurate.weather.model.CitySearchSuggestion;
import com.quaronia.accurate.weather.model.Resource;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns a search result into the suggestions the search view lists, one per location found.
 */
public class ResultMapper implements Function<Resource<List<LocationModel>>, List<CitySearchSuggestion>> {

    @Override
    public List<CitySearchSuggestion> apply(Resource<List<LocationModel>> resource) {
        List<CitySearchSuggestion> suggestions = new ArrayList<>();
        if (resource != null && resource.data != null) {
            for (LocationModel location : resource.data) {
                suggestions.add(new CitySearchSuggestion(new CityModel(location)));
            }
        }
        return suggestions;
    }
}
