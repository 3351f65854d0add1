/*
 * Binds one daily forecast per RecyclerView row, formatting day labels, dates and sunrise and
 * sunset in the time zone given through setTimeZone. Each row shows a "today" label or a formatted
 * date, a date in the user's chosen format, animated day and night icons with phrases, rain
 * markers for precipitation icons, and the high and low in the unit from app settings. The bound
 * forecast is stored on the binding, and a tap passes it to the listener given at construction.
 * The listener is released when the adapter detaches.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.DailyItemBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BaseBindingAdapter;
import com.quaronia.accurate.weather.ui.common.ItemClickListener;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.Locale;
import java.util.TimeZone;

public class DailyWeatherAdapter extends BaseBindingAdapter<DailyForecastBean, DailyItemBinding> {
    private static final String TAG = "DailyItemWeatherAdapter";

    /**
     * Cleared on detach, after which taps on rows are ignored.
     */
    private ItemClickListener<DailyForecastBean> listener;
    /**
     * Null until setTimeZone is called, and passed to TimeUtils as is.
     */
    private TimeZone timeZone;


    public DailyWeatherAdapter(ItemClickListener<DailyForecastBean> listener) {
        this.listener = listener;
    }

    private void onItemClicked(DailyItemBinding binding, View v) {
        // Reads the forecast from the binding, which bindItem sets last, so a tap before the first
        // bind does nothing.
        if (listener != null && binding.getDailyForecast() != null) {
            listener.onItemClick(binding.getDailyForecast());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the listener so the adapter no longer references the host once it leaves the
        // RecyclerView.
        listener = null;
    }

    @Override
    @NonNull
    protected DailyItemBinding createBinding(ViewGroup parent) {
        // attachToParent is false because the RecyclerView attaches row views itself. The click
        // handler captures this binding so it always reads the row's current item.
        DailyItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_daily_forecast2, parent, false);
        // bind item click listener
        binding.getRoot().setOnClickListener(v -> onItemClicked(binding, v));
        return binding;
    }

    @Override
    protected void bindItem(DailyItemBinding binding, DailyForecastBean item) {
        try {
            // Both timestamps are reduced to day keys in the target zone, so "today" follows the
            // location's calendar, not the device's.
            if (Checks.isSameDay(TimeUtils.getDayKey(System.currentTimeMillis(), timeZone), TimeUtils.getDayKey(item.getEpochDateMillis(), timeZone))) {
                binding.tvDay.setText(R.string.contellation_today);
            } else {
                binding.tvDay.setText(TimeUtils.formatDate(item.getEpochDateMillis(), timeZone));
            }
            // A date-format setting of 0 selects the day-month text, and any other value shows the
            // raw day key.
            if (AppSettings.getDateFormat(binding.getRoot().getContext()) == 0) {
                binding.tvDate.setText(TimeUtils.formatDayMonth(item.getEpochDateMillis(), timeZone));

            } else {
                binding.tvDate.setText(TimeUtils.getDayKey(item.getEpochDateMillis(), timeZone));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the day label falls back to the plain formatted date.
            binding.tvDay.setText(TimeUtils.formatDate(item.getEpochDateMillis(), timeZone));
        }

        // Day icon
        binding.imgDayIcon.setImageResource(WeatherIconHelper.getAnimatedIconRes(item.getDayIcon(), true));
        // The animation restarts on every bind, including rebinds of recycled rows.
        binding.imgDayIcon.startIconAnimation();
        binding.tvDayDesc.setText(item.getDayShortPhrase());
        // Night icon
        binding.imgNightIcon.setImageResource(WeatherIconHelper.getAnimatedIconRes(item.getNightIcon(), true));
        binding.imgNightIcon.startIconAnimation();
        binding.tvNightDesc.setText(item.getNightShortPhrase());

        String pattern = "HH:mm";
        // For example, the 12-hour pattern gives 6:05 PM where the 24-hour one gives 18:05.
        if (TimeUtils.is12HourFormat()) {
            pattern = "h:mm a";
        }
        binding.tvSunrise.setText(TimeUtils.formatTime(item.getSun().getEpochRiseMillies(), pattern, timeZone));
        binding.tvSunset.setText(TimeUtils.formatTime(item.getSun().getEpochSetMillies(), pattern, timeZone));

        // A unit of 0 means Celsius, matching isCelsius in the card holders.
        if (AppSettings.getTempUnit(binding.getRoot().getContext()) == 0) {
            binding.tvDayTemp.setText(String.format(Locale.getDefault(), "↑%d°", item.getTempMaxC()));
            binding.tvNightTemp.setText(String.format(Locale.getDefault(), "↓%d°", item.getTempMinC()));
        } else {
            binding.tvDayTemp.setText(String.format(Locale.getDefault(), "↑%d°", item.getTempMaxF()));
            binding.tvNightTemp.setText(String.format(Locale.getDefault(), "↓%d°", item.getTempMinF()));
        }

        // The day icon is checked with the day flag true and the night icon with false, so the
        // same code can be judged differently.
        if (WeatherIconHelper.isPrecipitationIcon(item.getDayIcon(), true)) {
            binding.tvDayRain.setVisibility(View.VISIBLE);
        } else {
            binding.tvDayRain.setVisibility(View.INVISIBLE);
        }
        if (WeatherIconHelper.isPrecipitationIcon(item.getNightIcon(), false)) {
            binding.tvNightRain.setVisibility(View.VISIBLE);
        } else {
            binding.tvNightRain.setVisibility(View.INVISIBLE);
        }

        // The zone and item are stored on the binding last; the click handler relies on the item.
        binding.setTimeZone(timeZone);
        binding.setDailyForecast(item);
    }

    @Override
    protected boolean areItemsTheSame(DailyForecastBean oldItem, DailyForecastBean newItem) {
        // Reporting no two items as the same means any diff over these callbacks rebinds every
        // row.
        return false;
    }

    @Override
    protected boolean areContentsTheSame(DailyForecastBean oldItem, DailyForecastBean newItem) {
        return false;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        // Every row's labels depend on the zone, so all rows are rebound.
        notifyDataSetChanged();
    }


}
