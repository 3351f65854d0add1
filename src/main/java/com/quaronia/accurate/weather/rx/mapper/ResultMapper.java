/*
 * A Function, usable in map, that turns a Resource holding a list of CityModel into a new list
 * with one CitySearchSuggestion per city, in the same order.
 */
package com.quaronia.accurate.weather.rx.mapper;

import com.quaronia.accurate.weather.model.CitySearchSuggestion;
import com.quaronia.accurate.weather.model.Resource;
import com.wm.weather.accuapi.location.CityModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns a search result into the suggestions the search view lists, one per location found.
 */
public class ResultMapper implements Function<Resource<List<CityModel>>, List<CitySearchSuggestion>> {

    @Override
    public List<CitySearchSuggestion> apply(Resource<List<CityModel>> resource) {
        List<CitySearchSuggestion> suggestions = new ArrayList<>();
        // A null resource or null data, such as an error Resource, yields an empty list rather
        // than null, so callers can iterate the result without a null check.
        if (resource != null && resource.data != null) {
            for (CityModel city : resource.data) {
                suggestions.add(new CitySearchSuggestion(city));
            }
        }
        return suggestions;
    }
}
