/*
 * Shows one index as a name, a rounded value on an arc and a category. It observes the index
 * stream it is given and writes all four views whenever a SUCCESS or LOADING answer with data
 * comes in; other answers leave the card as it was.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import androidx.lifecycle.LiveData;

import com.quaronia.accurate.weather.databinding.HolderOutdoorBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.common.BindingHolder;
import com.wm.weather.accuapi.indices.IndicesModel;

/**
 * Outdoor activity card: the index's name, value on the arc and category.
 */
public class OutdoorHolder extends BindingHolder<HolderOutdoorBinding> {

    public OutdoorHolder(LiveData<Resource<IndicesModel>> indices, HolderOutdoorBinding binding) {
        super(binding);
        indices.observe(this, this::onIndicesChanged);
    }

    private void onIndicesChanged(Resource<IndicesModel> resource) {
        if (resource == null || resource.data == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                IndicesModel indices = resource.data;
                // Rounded half up to a whole number, e.g. 6.5 becomes 7 and 6.4 becomes 6; the
                // text and the arc show that same number.
                int value = (int) Math.round(indices.getValue());
                binding.titleText.setText(indices.getName());
                binding.valueText.setText(String.valueOf(value));
                binding.arcProgress.setProgress(value);
                binding.descText.setText(indices.getCategory());
                break;
        }
    }
}
