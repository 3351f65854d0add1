/*
 * Fills the details card with humidity, UV index, cloud cover and visibility from the current
 * condition. Two observers feed it: a new condition replaces the stored one, and a change of
 * distance unit switches the visibility between its metric and imperial values. Both call
 * refresh(), and bindData writes the text views from the stored fields.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import androidx.databinding.ViewDataBinding;

import com.quaronia.accurate.weather.databinding.HolderWeatherDetailBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.VisibilityUnit;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.current.CurrentConditionModel;

/**
 * Details card: humidity, UV index, cloud cover and visibility of the current condition, the
 * visibility in the unit chosen in settings (0: metric, 1: imperial).
 */
public class DetailWeatherHolder extends WeatherCardHolder<HolderWeatherDetailBinding> {

    /**
     * Starts at -1, which matches no unit, so the first distance-unit value always differs and
     * triggers a refresh; until it arrives, bindData shows the metric visibility.
     */
    @VisibilityUnit
    private int visibilityUnit = -1;
    private CurrentConditionModel currentCondition;

    /**
     * WeatherAdapter looks this constructor up by the superclass of the binding the mapper builds,
     * which is ViewDataBinding.
     */
    public DetailWeatherHolder(MainViewModel viewModel, ViewDataBinding binding) {
        super(viewModel, (HolderWeatherDetailBinding) binding);
        viewModel.getCurrentCondition().observe(this, this::onCurrentConditionChanged);
        viewModel.getDistanceUnit().observe(this, this::onVisibilityUnitChanged);
    }

    /**
     * SUCCESS and LOADING answers with data replace the condition; other statuses keep the last
     * one on screen.
     */
    private void onCurrentConditionChanged(Resource<CurrentConditionModel> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                if (resource.data != null) {
                    currentCondition = resource.data;
                    refresh();
                }
                break;
        }
    }

    private void onVisibilityUnitChanged(Integer unit) {
        // A repeat of the current unit is ignored, so the card is not redrawn for an unchanged
        // setting.
        if (unit != null && visibilityUnit != unit) {
            visibilityUnit = unit;
            refresh();
        }
    }

    @Override
    protected void bindData() {
        if (currentCondition == null) {
            return;
        }
        // Humidity and cloud cover get a percent sign, e.g. 65 shows as "65%".
        binding.tvHumidity.setText(currentCondition.getRelativeHumidity() + "%");
        binding.tvUvIndex.setText(String.valueOf(currentCondition.getUvIndex()));
        binding.tvCloudCover.setText(currentCondition.getCloudCover() + "%");
        if (currentCondition.getVisibility() != null) {
            // Only VISIBILITY_UNIT_1 selects the imperial value; any other unit, -1 included,
            // reads the metric one, e.g. a value of 10 and unit "km" show as "10 km".
            UnitValueBean visibility = visibilityUnit == VisibilityUnit.VISIBILITY_UNIT_1
                    ? currentCondition.getVisibility().getImperial() : currentCondition.getVisibility().getMetric();
            if (visibility != null) {
                binding.tvVisibility.setText(String.format("%s %s", visibility.getValue(), visibility.getUnit()));
            }
        }
    }
}
