/*
 * Shows how many tropical storms are active, and hides itself while the list is missing or empty.
 * It starts collapsed; each successful answer is stored and refresh() leads to bindData, which
 * collapses or expands the card and writes the count.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import androidx.databinding.ViewDataBinding;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.HolderHurricaneBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResultState;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.wm.weather.accuapi.tropical.HurricaneInfoBean;

import java.util.List;

/**
 * Hurricane card: says how many tropical storms are active. It stays collapsed while there is
 * none.
 */
public class HurricaneHolder extends WeatherCardHolder<HolderHurricaneBinding> {

    private List<HurricaneInfoBean> hurricanes;

    /**
     * WeatherAdapter looks this constructor up by the superclass of the binding the mapper builds,
     * which is ViewDataBinding.
     */
    public HurricaneHolder(MainViewModel viewModel, ViewDataBinding binding) {
        super(viewModel, (HolderHurricaneBinding) binding);
        // Collapsed before any answer, so an empty card never shows while the first request is
        // pending.
        collapse();
        viewModel.getHurricanes().observe(this, this::onHurricanesChanged);
    }

    private void onHurricanesChanged(Resource<List<HurricaneInfoBean>> resource) {
        // Only SUCCESS answers count, and a null list among them collapses the card again.
        if (resource != null && resource.status == ResultState.SUCCESS) {
            hurricanes = resource.data;
            refresh();
        }
    }

    @Override
    protected void bindData() {
        if (hurricanes == null || hurricanes.isEmpty()) {
            collapse();
            return;
        }
        expand();
        // The count is formatted into the string resource, e.g. three storms pass 3.
        binding.tvStorms.setText(getFormattedString(R.string.hurricane_active_count, hurricanes.size()));
    }
}
