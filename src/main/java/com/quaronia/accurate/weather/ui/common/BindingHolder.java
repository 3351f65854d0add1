/*
 * Card holder whose itemView is a data binding's root. It keeps the binding so subclasses can
 * reach their views through it, and it inherits the card lifecycle from BaseCardHolder.
 */
package com.quaronia.accurate.weather.ui.common;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A card whose view comes from a data binding.
 */
public abstract class BindingHolder<B extends ViewDataBinding> extends BaseCardHolder {

    protected B binding;

    public BindingHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
