/*
 * Shows the first forecast day's air-quality and pollen entries in a recycler list with dividers.
 * The holder observes the view model's daily forecast, keeps the latest first-day list in a field
 * and asks for a rebind. bindData then hands that list to a diffing adapter that matches rows by
 * name and refreshes them when category or value changes.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.AirPollenItemBinding;
import com.quaronia.accurate.weather.databinding.HolderAirAndPollenBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.util.Checks;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class DailyAirPollenHolder extends WeatherCardHolder<HolderAirAndPollenBinding> {

    private AirPollenAdapter adapter;
    private List<DailyForecastBean.AirAndPollenBean> airAndPollenList;

    public DailyAirPollenHolder(MainViewModel viewModel, HolderAirAndPollenBinding binding) {
        super(viewModel, binding);
        setupRecyclerView();
        observeForecast();
    }

    private void observeForecast() {
        viewModel.getDailyForecast().observe(this, this::onForecastChanged);
    }

    private void setupRecyclerView() {
        // Nested scrolling is off so the list does not take part in the enclosing scroller's
        // nested scroll handling.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.white_line)
                .size(1)
                .build());
        adapter = new AirPollenAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void onForecastChanged(Resource<DailyForecastModel> resource) {
        // ERROR and any other status are ignored, leaving the previous list in place.
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                // With no data or no days the stored list is kept, yet requestBind still runs and
                // resubmits it, which may be null before the first usable update.
                if (null != resource.data
                        && null != resource.data.dailyForecasts
                        && !resource.data.dailyForecasts.isEmpty()) {
                    // Only index 0 is read, so later days' air and pollen data are never shown
                    // here.
                    airAndPollenList = resource.data.dailyForecasts.get(0).getAirAndPollen();
                }
                requestBind();
                break;

        }
    }

    @Override
    protected void bindData() {
        adapter.submitList(airAndPollenList);
    }

    private final static class AirPollenAdapter extends BaseBindingAdapter<DailyForecastBean.AirAndPollenBean, AirPollenItemBinding> {

        @Override
        protected boolean areContentsTheSame(DailyForecastBean.AirAndPollenBean oldItem, DailyForecastBean.AirAndPollenBean newItem) {
            // Row content counts as unchanged only when both category and value match; a changed
            // value alone rebinds that row.
            return Checks.isEqual(oldItem.getCategory(), newItem.getCategory())
                    && Checks.isEqual(oldItem.getValue(), newItem.getValue());
        }

        @Override
        protected boolean areItemsTheSame(DailyForecastBean.AirAndPollenBean oldItem, DailyForecastBean.AirAndPollenBean newItem) {
            // Row identity is the name, so two entries with the same name are treated as the same
            // item.
            return Checks.isEqual(oldItem.getName(), newItem.getName());
        }

        @Override
        protected void bindItem(AirPollenItemBinding binding, DailyForecastBean.AirAndPollenBean item) {
            binding.setItem(item);
        }

        @NonNull
        @Override
        protected AirPollenItemBinding createBinding(ViewGroup parent) {
            return DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_air_and_pollen, parent, false);
        }
    }
}
