/*
 * Lists the daily forecast for one location and opens the pager detail screen for a tapped day.
 * The location comes from the factory and is kept across recreation in the saved state.
 * onViewCreated sets up the list and its adapter, and onActivityCreated, which runs after it, gets
 * the view model, observes its forecast result and asks it to load by the location key. Each
 * result hides the loading view, requests an interstitial for non-VIP users, and then fills the
 * list or shows an error toast.
 */
package com.quaronia.accurate.weather.ui.daily;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.accurate.weather.forecast.radar.R;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.quaronia.accurate.weather.databinding.FragmentDailyForecastBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResultState;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.main.cards.DailyWeatherAdapter;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class DailyForecastFragment extends BaseFragment {

    /**
     * Filled by BaseFragment.onAttach through the activity's fragment injector, before
     * onActivityCreated uses it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private DailyForecastViewModel viewModel;

    private FragmentDailyForecastBinding binding;
    private FragmentScopedHolder<DailyWeatherAdapter> adapter;
    private LocationModel location;


    public static DailyForecastFragment newInstance(LocationModel location) {
        DailyForecastFragment fragment = new DailyForecastFragment();
        fragment.location = location;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            location = savedInstanceState.getParcelable("location");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("location", location);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_forecast, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the view model and its last forecast outlive this fragment's
        // view.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(DailyForecastViewModel.class);
        if (location != null) {
            // The adapter from onViewCreated must exist here; it gets the location's zone before
            // any list is submitted.
            adapter.getValue().setTimeZone(location.getTimeZone().toTimeZone());
        }
        // Observing before the fetch means the result is seen; a value the activity-scoped
        // LiveData already holds is delivered again on observe.
        viewModel.getForecast().observe(this, resource -> DailyForecastFragment.this.handleResult(resource));
        if (location != null) {
            // With no location nothing is loaded, and the loading view stays until a result
            // arrives.
            viewModel.fetchLocation(location.getKey());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).drawable(R.drawable.xuxian1).size(1).build());
        // A row tap calls openDetail with that day's bean.
        adapter = new FragmentScopedHolder<>(this, new DailyWeatherAdapter(bean -> this.openDetail(bean)));
        binding.recyclerView.setAdapter(adapter.getValue());
    }


    private void handleResult(Resource<DailyForecastModel> result) {
        binding.loadingView.hide();
        // An ad is requested on every result, success or failure.
        if (!AppSettings.isVip(getContext())) {
            BidInterstitialManager.getInstance().requestAd();
        }
        if (result.status == ResultState.SUCCESS) {
            // The list comes straight from the model, in the order the repository gave it.
            adapter.getValue().submitList(result.data.dailyForecasts);
        } else {
            Toast.makeText(getContext(), R.string.warning_request_current_weather_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void openDetail(DailyForecastBean bean) {
        // Rows exist only after a successful result, so the current value holds the model the list
        // shows; indexOf finds the tapped day's position as the pager's start page.
        DailyForecastModel daily = viewModel.getForecast().getValue().data;
        DailyDetailActivity.start(getContext(), daily, location, daily.dailyForecasts.indexOf(bean));
    }
}
