/*
 * Lets the user choose a city, either by typing into a floating search view or by tapping an entry
 * in a top-cities list, then stores it and finishes the activity. Typed text is passed to the view
 * model, and the matching suggestions come back on an Rx stream bound to this fragment's
 * lifecycle. Top cities arrive through LiveData and are sorted by name before reaching
 * TopCityAdapter. Both ways of picking save the city, make its key the current location, log an
 * analytics event and close. The view model is created in onViewCreated, which runs before
 * onActivityCreated observes it and loads cities.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.annotation.SuppressLint;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.quaronia.accurate.weather.databinding.CityListBinding;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.model.CitySearchSuggestion;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.rx.util.Live;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitySearchFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TopCityAdapter adapter;
    FragmentScopedHolder<CityListBinding> binding;
    CitySearchViewModel viewModel;

    public static CitySearchFragment newInstance() {
        return new CitySearchFragment();
    }

    /**
     * Returns 0 when either name is null, so such entries compare equal to all others. Otherwise
     * it uses case-sensitive String.compareTo, so "Berlin" sorts before "athens".
     */
    private static int compareLocations(LocationModel c1, LocationModel c2) {
        if (c1.getLocationName() == null || c2.getLocationName() == null) {
            return 0;
        }
        return c1.getLocationName().compareTo(c2.getLocationName());
    }

    private void onBackButtonClick() {
        closeSearch();
    }

    /**
     * Sorts the received list in place, then submits it. A resource with null data leaves the
     * shown list unchanged.
     */
    private void showResults(Resource<List<LocationModel>> resource) {
        if (resource.data != null) {
            Collections.sort(resource.data, CitySearchFragment::compareLocations);
            adapter.submitList(resource.data);
        }
    }

    /**
     * Wraps the tapped location in a CityModel. It saves the city and sets its key before
     * closeSearch finishes the activity.
     */
    private void addCity(LocationModel cityLocation) {
        CityModel cityModel = new CityModel(cityLocation);

        viewModel.saveCity(cityModel);
        viewModel.saveQuery(cityModel.getKey());
        closeSearch();
        AnalyticsHelper.logEvent("添加城市");
    }

    /**
     * Only a change from non-empty to empty clears suggestions and stops progress. Any other
     * change, including empty to empty, shows progress and forwards the text, and the view model
     * ignores blank text.
     */
    private void onQueryChanged(String oldQuery, String newQuery) {
        if (!oldQuery.equals("") && newQuery.equals("")) {
            binding.getValue().floatingSearchView.clearSuggestions();
            binding.getValue().floatingSearchView.hideProgress();
        } else {
            binding.getValue().floatingSearchView.showProgress();
            viewModel.onQueryChanged(newQuery);
        }
    }

    /**
     * A search result can arrive after the user has cleared the box; in that case it is dropped by
     * clearing rather than shown.
     */
    private void showSuggestions(List<CitySearchSuggestion> citySuggestions) throws Exception {
        if (TextUtils.isEmpty(binding.getValue().floatingSearchView.getQuery())) {
            binding.getValue().floatingSearchView.clearSuggestions();
        } else {
            binding.getValue().floatingSearchView.swapSuggestions(citySuggestions);
            binding.getValue().floatingSearchView.hideProgress();
        }
    }

    private void setupSearch() {
        binding.getValue().floatingSearchView.setOnHomeActionClickListener(this::onBackButtonClick);
        binding.getValue().floatingSearchView.setOnQueryChangeListener(this::onQueryChanged);
        binding.getValue().floatingSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                // The search view only receives CitySearchSuggestion items through
                // swapSuggestions, which is what this cast relies on.
                CitySearchSuggestion citySearchSuggestion = (CitySearchSuggestion) searchSuggestion;

                viewModel.saveCity(citySearchSuggestion.getCityModel());
                viewModel.saveQuery(citySearchSuggestion.getCityModel().getKey());
                closeSearch();
                AnalyticsHelper.logEvent("添加城市");
            }

            @Override
            public void onSearchAction(String s) {

            }
        });

        // Shows the top-cities layout and puts focus in the search box as soon as the screen
        // opens.
        showSearchView();

        adapter = new TopCityAdapter(this::addCity);
        // Separates rows with a 1-pixel divider drawn from the given drawable.
        binding.getValue().topCityRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .drawable(R.drawable.xuxian1)
                        .size(1)
                        .build()
        );
        binding.getValue().topCityRecyclerView.setAdapter(adapter);
    }

    @SuppressLint("CheckResult")
    private void observeViewModel() {
        // The returned subscription is not kept. Live.bindToLifecycle ties its end to this
        // fragment, and the lint warning about the unused result is suppressed.
        viewModel.buildSuggestions()
                .compose(Live.bindToLifecycle(this))
                .subscribe(this::showSuggestions);
        viewModel.getResults().observe(this, this::showResults);
    }

    private void showSearchView() {
        binding.getValue().lyTopCities.setVisibility(View.VISIBLE);
        binding.getValue().floatingSearchView.setSearchFocused(true);
    }

    private void closeSearch() {
        finishActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        observeViewModel();
        // Called after the observer above is registered, so the top cities that loadCities posts
        // to the LiveData are delivered to showResults.
        viewModel.loadCities();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        CityListBinding citySearchBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_city_search,
                container, false);
        binding = new FragmentScopedHolder<>(this, citySearchBinding);
        return citySearchBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Checks the held binding before clearing the query and focus, so the teardown is skipped
        // when the holder has no value.
        if (null != binding.getValue()) {
            binding.getValue().floatingSearchView.clearQuery();
            binding.getValue().floatingSearchView.setSearchFocused(false);
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Clears the search focus whenever the fragment stops.
        binding.getValue().floatingSearchView.clearSearchFocus();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assigned here, before onActivityCreated calls observeViewModel and loadCities, which
        // both use it.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CitySearchViewModel.class);

        setupSearch();
    }
}
