/*
 * Shows the category of five indices, each fed by its own view model stream into its own field.
 * Any answer with data stores that model and calls refresh(); bindData expands the card once at
 * least one index is present and writes the categories it has. The card stays collapsed until the
 * first index arrives and is not collapsed again by this code.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import com.quaronia.accurate.weather.databinding.HolderIndicesBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.wm.weather.accuapi.indices.IndicesModel;

/**
 * Indices card: the category of the outdoor, running, common cold, flight delay and driving
 * indices (MainViewModel's primary to quinary index). It stays collapsed until one arrives.
 */
public class IndicesDetailHolder extends WeatherCardHolder<HolderIndicesBinding> {

    private IndicesModel outdoor;
    private IndicesModel running;
    private IndicesModel commonCold;
    private IndicesModel flightDelays;
    private IndicesModel drivingTravel;

    public IndicesDetailHolder(MainViewModel viewModel, HolderIndicesBinding binding) {
        super(viewModel, binding);
        collapse();
        viewModel.getIndicesPrimary().observe(this, resource -> {
            if (hasData(resource)) {
                outdoor = resource.data;
                refresh();
            }
        });
        viewModel.getIndicesSecondary().observe(this, resource -> {
            if (hasData(resource)) {
                running = resource.data;
                refresh();
            }
        });
        viewModel.getIndicesTertiary().observe(this, resource -> {
            if (hasData(resource)) {
                commonCold = resource.data;
                refresh();
            }
        });
        viewModel.getIndicesQuaternary().observe(this, resource -> {
            if (hasData(resource)) {
                flightDelays = resource.data;
                refresh();
            }
        });
        viewModel.getIndicesQuinary().observe(this, resource -> {
            if (hasData(resource)) {
                drivingTravel = resource.data;
                refresh();
            }
        });
    }

    /**
     * Accepts SUCCESS and LOADING answers that carry a model; a null answer, null data or any
     * other status is skipped, so the field keeps its last value.
     */
    private boolean hasData(Resource<IndicesModel> resource) {
        if (resource == null || resource.data == null) {
            return false;
        }
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void bindData() {
        // Nothing stored yet: the card keeps its collapsed state from the constructor.
        if (outdoor == null && running == null && commonCold == null && flightDelays == null && drivingTravel == null) {
            return;
        }
        expand();
        // Each row is written only when its index has arrived; a row still waiting keeps whatever
        // text the layout gives it.
        if (outdoor != null) {
            binding.tvOutdoor.setText(outdoor.getCategory());
        }
        if (running != null) {
            binding.tvRunning.setText(running.getCategory());
        }
        if (commonCold != null) {
            binding.tvCommonCold.setText(commonCold.getCategory());
        }
        if (flightDelays != null) {
            binding.tvFlightDelays.setText(flightDelays.getCategory());
        }
        if (drivingTravel != null) {
            binding.tvDrivingTravel.setText(drivingTravel.getCategory());
        }
    }
}
