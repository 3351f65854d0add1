/*
 * Binds notification theme models to grid rows. Each row shows the theme's preview through Glide
 * and shows the in-use tag only on the theme currently saved in AppSettings. A click reads the
 * model back from the row's binding and passes it to the listener supplied by the fragment, which
 * opens the apply dialog.
 */
package com.quaronia.accurate.weather.ui.style;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaronia.accurate.weather.databinding.ItemNotificationThemeBinding;
import com.quaronia.accurate.weather.model.NotificationThemeModel;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;

public class NotificationThemeAdapter extends BaseBindingAdapter<NotificationThemeModel, ItemNotificationThemeBinding> {

    private final ItemClickListener<NotificationThemeModel> listener;

    public NotificationThemeAdapter(ItemClickListener<NotificationThemeModel> listener) {
        this.listener = listener;
    }

    @Override
    protected boolean areItemsTheSame(NotificationThemeModel oldItem, NotificationThemeModel newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(NotificationThemeModel oldItem, NotificationThemeModel newItem) {
        return false;
    }

    /**
     * The model is read from the binding at click time rather than captured at creation, because a
     * binding is rebound to other items as the list scrolls. Nothing happens if no listener was
     * given or no model has been bound yet.
     */
    private void onItemClicked(ItemNotificationThemeBinding binding, View view) {
        NotificationThemeModel notificationThemeModel = binding.getTheme();
        if (listener != null && notificationThemeModel != null) {
            listener.onItemClick(notificationThemeModel);
        }
    }

    @Override
    protected void bindItem(ItemNotificationThemeBinding binding, NotificationThemeModel forecastItem) {
        binding.setTheme(forecastItem);
        // The placeholder drawable is shown while the preview URI loads.
        Glide.with(binding.getRoot())
                .load(forecastItem.preview)
                .apply(RequestOptions.placeholderOf(R.drawable.widget_default))
                .into(binding.img);
        // The saved id is read again on every bind; that is why the fragment calls
        // notifyDataSetChanged after applying a theme.
        if (AppSettings.getNotificationTheme(binding.getRoot().getContext()) == forecastItem.id) {
            binding.lyUsingTag.setVisibility(View.VISIBLE);
        } else {
            binding.lyUsingTag.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected ItemNotificationThemeBinding createBinding(ViewGroup parent) {
        ItemNotificationThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification_theme, parent, false);
        // The click listener is attached once per created binding and works for whatever item is
        // bound later.
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        return binding;
    }
}
