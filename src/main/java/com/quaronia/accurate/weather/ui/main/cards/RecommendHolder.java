/*
 * Shows a recommendation title with a close button that hides the card.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import com.quaronia.accurate.weather.databinding.HolderRecItemBinding;
import com.quaronia.accurate.weather.ui.common.BindingHolder;

/**
 * Recommendation card: a title and a close button that collapses the card.
 */
public class RecommendHolder extends BindingHolder<HolderRecItemBinding> {

    public RecommendHolder(HolderRecItemBinding binding) {
        super(binding);
        // Closing only collapses this holder; it stays in the list.
        binding.btnClose.setOnClickListener(view -> collapse());
    }
}
