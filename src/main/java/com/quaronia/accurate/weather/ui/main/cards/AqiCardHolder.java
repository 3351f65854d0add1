/*
 * Shows the air-quality card. It watches four view-model streams and caches the latest AQI data,
 * daily forecast, AQI forecast and a background color resource, but only the AQI data is drawn.
 * When AQI data arrives the card is expanded and the base class's refresh is called, which runs
 * bindData once the holder is started. bindData writes the rounded-up index with its level label
 * and badge, six pollutant values and, on the first bind only, an animated progress bar. Tapping
 * the card opens the daily detail screen with the cached values, and the detail icon opens the AQI
 * level screen.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.AqiCardBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.ui.aqi.AqiLevelDetailActivity;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.AqiNewModel;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

public class AqiCardHolder extends WeatherCardHolder<AqiCardBinding> {
    /**
     * Latest AQI payload. bindData does nothing while this or its data is null.
     */
    private AqiNewModel aqiNew;
    /**
     * Kept only to pass to the daily detail screen on tap. It stays null until a non-null LOADING
     * or SUCCESS result arrives.
     */
    private DailyForecastModel dailyForecast;
    /**
     * Also only forwarded on tap, with the same null rule as the daily forecast.
     */
    private ForecastAqiV2Model forecastAqi;
    /**
     * Computed here from the current conditions' icon and day flag, not read from the base class.
     * It is 0 until current conditions arrive.
     */
    private int effectBackgroundColorRes;
    /**
     * Cleared after the first animation, so later refreshes, such as a temperature unit change,
     * update the text without replaying the progress sweep.
     */
    private boolean shouldAnimate = true;


    public AqiCardHolder(MainViewModel viewModel, AqiCardBinding binding) {
        super(viewModel, binding);

        // The card is collapsed before the observers are registered, so an AQI value delivered
        // through observeData can expand it afterwards.
        initViews();
        setupClickListeners();
        observeData();
    }

    /**
     * The card starts collapsed, as it has nothing to show until AQI data arrives.
     */
    private void initViews() {
        collapse();
    }

    /**
     * Opens the card once AQI data has arrived.
     */
    private void onDataReady() {
        expand();
    }

    private void observeData() {
        // Only AQI changes trigger a redraw; the other three streams just cache values used by the
        // click handler.
        viewModel.getAqiNew().observe(this, this::onAqiChanged);
        viewModel.getDailyForecast().observe(this, this::onDailyForecastChanged);
        viewModel.getForecastAqi().observe(this, this::onForecastAqiChanged);
        viewModel.getCurrentCondition().observe(this, this::onCurrentConditionChanged);
    }

    @StringRes
    private int getAqiLevelStringRes(float aqi) {
        try {
            // Rounds to the nearest whole number and picks one of six bands. For example, 100.4
            // rounds to 100 and gives the 51–100 label, while 100.5 rounds to 101 and gives
            // 101–150.
            int aq = Math.round(aqi);
            if (aq >= 0 && aq <= 50) {
                return R.string.aqi_0_50_level;
            } else if (aq >= 51 && aq <= 100) {
                return R.string.aqi_51_100_level;
            } else if (aq >= 101 && aq <= 150) {
                return R.string.aqi_101_150_level;
            } else if (aq >= 151 && aq <= 200) {
                return R.string.aqi_151_200_level;
            } else if (aq >= 201 && aq <= 300) {
                return R.string.aqi_201_300_level;
            } else if (aq >= 301) {
                return R.string.aqi_301_level;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the rounded value is below 0, which falls back to the 51–100 label.
        return R.string.aqi_51_100_level;
    }

    @DrawableRes
    private int getAqiBackgroundRes(float aqi) {
        try {
            // Uses the same band edges as getAqiLevelStringRes, so the badge color always matches
            // the label text.
            int aq = Math.round(aqi);

            if (aq >= 0 && aq <= 50) {
                return R.drawable.bg_aqi_1;
            } else if (aq >= 51 && aq <= 100) {
                return R.drawable.bg_aqi_2;
            } else if (aq >= 101 && aq <= 150) {
                return R.drawable.bg_aqi_3;
            } else if (aq >= 151 && aq <= 200) {
                return R.drawable.bg_aqi_4;
            } else if (aq >= 201 && aq <= 300) {
                return R.drawable.bg_aqi_5;
            } else if (aq >= 301) {
                return R.drawable.bg_aqi_6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.drawable.bg_aqi_2;
    }

    private void setupClickListeners() {
        // setFlags replaces every paint flag with underline alone, which also turns anti-aliasing
        // off, so the next line switches it back on.
        binding.tvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvDetail.getPaint().setAntiAlias(true);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forecasts may still be null if their streams have not delivered. The
                // location is read at tap time.
                DailyDetailActivity.launch(getContext(), dailyForecast, forecastAqi, viewModel.getLocation().getValue(), 0L, effectBackgroundColorRes);
            }
        });
        binding.ivAqiDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AqiLevelDetailActivity.launch(getContext());
            }
        });
    }

    /**
     * AQI 监听
     *
     * @param resource
     */
    private void onAqiChanged(Resource resource) {
        // LOADING with data is treated like SUCCESS, so cached data is shown during a reload. Any
        // other status leaves the previous value and the card state unchanged.
        switch (resource.status) {
            case LOADING:
            case SUCCESS:
                if (resource.data != null) {
                    aqiNew = (AqiNewModel) resource.data;
                    // This runs on every non-null update, not only the first, so the card is
                    // expanded again each time before the rebind.
                    onDataReady();
                    refresh();
                }
                break;
        }
    }

    /**
     * 监听逐日预测数据
     *
     * @param resource
     */
    private void onDailyForecastChanged(Resource resource) {
        // A null emission is ignored and the previous forecast is kept.
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case LOADING:
            case SUCCESS:
                if (resource.data != null) {
                    // No refresh follows, because this value is only read when the card is tapped.
                    dailyForecast = (DailyForecastModel) resource.data;
                }
                break;
        }
    }

    /**
     * aqi 预测
     *
     * @param resource
     */
    private void onForecastAqiChanged(Resource resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case LOADING:
            case SUCCESS:
                if (resource.data != null) {
                    forecastAqi = (ForecastAqiV2Model) resource.data;
                }
                break;
        }
    }

    /**
     * 当前实况
     *
     * @param resource
     */
    private void onCurrentConditionChanged(Resource resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case LOADING:
            case SUCCESS:
                if (resource.data != null) {
                    // Only the color resource is kept; the condition model itself is not stored.
                    effectBackgroundColorRes = WeatherIconHelper.getEffectBackgroundColorRes(((CurrentConditionModel) resource.data).getIconId(), ((CurrentConditionModel) resource.data).isDayTime());
                }
                break;
        }
    }

    @Override
    protected void bindData() {
        // Nothing is drawn until AQI data with a data section has arrived.
        if (aqiNew == null || aqiNew.getData() == null) {
            return;
        }
        try {
            // Rounds up before anything is shown. For example, 50.2 becomes 51, so the badge shows
            // the 51–100 band even though rounding to nearest would give 50.
            int aqi = (int) Math.ceil(aqiNew.getData().getAqiVal());
            binding.tvAqiValue.setText(String.valueOf(aqi));
            // The same level text goes to two views: by resource id here, and as a resolved string
            // for the description view.
            binding.tvAqiLevel.setText(getAqiLevelStringRes(aqi));
            binding.tvAqiLevel.setBackgroundResource(getAqiBackgroundRes(aqi));
            binding.tvAqiLevelDesc.setText(getString(getAqiLevelStringRes(aqi)));
            AqiNewModel.DataBean.IAQIBean.PollutantSimpleBean pm10b = aqiNew.getData().getPm10();
            AqiNewModel.DataBean.IAQIBean.PollutantSimpleBean pm25b = aqiNew.getData().getPm25();
            AqiNewModel.DataBean.IAQIBean.PollutantSimpleBean cob = aqiNew.getData().getCo();
            AqiNewModel.DataBean.IAQIBean.PollutantSimpleBean no2b = aqiNew.getData().getNo2();
            AqiNewModel.DataBean.IAQIBean.PollutantSimpleBean so2b = aqiNew.getData().getSo2();
            AqiNewModel.DataBean.IAQIBean.PollutantSimpleBean o3b = aqiNew.getData().getO3();
            // The ternary mixes a String and an int, so it is typed Object. valueOf prints "N"
            // when the pollutant is missing, otherwise the value rounded up, for example 12.1
            // becomes 13.
            binding.tvPm10.setText(String.valueOf((pm10b == null) ? "N" : ((int) Math.ceil(pm10b.getVal()))));
            binding.tvPm25.setText(String.valueOf((pm25b == null) ? "N" : ((int) Math.ceil(pm25b.getVal()))));
            binding.tvCo.setText(String.valueOf((cob == null) ? "N" : ((int) Math.ceil(cob.getVal()))));
            binding.tvNo2.setText(String.valueOf((no2b == null) ? "N" : ((int) Math.ceil(no2b.getVal()))));
            binding.tvSo2.setText(String.valueOf((so2b == null) ? "N" : ((int) Math.ceil(so2b.getVal()))));
            binding.tvO3.setText(String.valueOf((o3b == null) ? "N" : ((int) Math.ceil(o3b.getVal()))));
            if (shouldAnimate) {
                // ObjectAnimator resolves "Progress" to the bar's setProgress setter. The sweep
                // runs from 0 to the index capped at 500, so 620 animates only to 500.
                ObjectAnimator amin = ObjectAnimator.ofInt(binding.aqiProgress, "Progress", 0, Math.min(aqi, 500));
                amin.setDuration(2000);
                amin.setStartDelay(300);
                amin.setInterpolator(new AccelerateDecelerateInterpolator());
                amin.start();

                // Only the first successful bind animates. The flag is not reset anywhere in this
                // class.
                shouldAnimate = false;
            }
        } catch (Exception e) {
            // Any failure is logged, and views written before it keep their new values.
            e.printStackTrace();
        }
    }

}
