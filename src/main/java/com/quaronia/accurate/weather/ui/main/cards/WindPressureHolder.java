/*
 * Shows current wind and pressure in the user's chosen units, spins two wind graphics
 * continuously, and opens the daily detail screen when tapped. Five view-model streams feed
 * fields. The two unit values and the current condition trigger rebinds, the daily forecast
 * triggers one only when it has data, and the air-quality model is only stored for the detail
 * screen. bindData formats text from the current condition alone. The rotation starts in the
 * constructor and is cancelled in onRecycle.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.HolderWeatherWindBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.PressureUnit;
import com.quaronia.accurate.weather.settings.WindUnit;
import com.quaronia.accurate.weather.ui.daily.DailyDetailActivity;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import java.util.Locale;

public class WindPressureHolder extends WeatherCardHolder<HolderWeatherWindBinding> {

    /**
     * Starts at -1, outside every unit code, so the first emitted unit always differs and triggers
     * a bind; until then bindData matches no wind case and leaves the speed text unset.
     */
    @WindUnit
    private int windUnit = -1;

    /**
     * Same -1 start as windUnit; with no pressure unit yet, no pressure text is written.
     */
    @PressureUnit
    private int pressureUnit = -1;


    private CurrentConditionModel currentCondition;
    private DailyForecastModel dailyForecast;
    private ForecastAqiV2Model airQuality;
    private AnimatorSet animatorSet;

    public WindPressureHolder(MainViewModel viewModel, HolderWeatherWindBinding binding) {
        super(viewModel, binding);

        binding.btnMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnMore.getPaint().setAntiAlias(true);

        binding.getRoot().setOnClickListener(view -> openDailyDetail(viewModel, view));
        observeLiveData();
        startRotateAnimation();
    }

    private void observeLiveData() {
        viewModel.getWindUnit().observe(this, this::onWindUnitChanged);
        viewModel.getPressureUnit().observe(this, this::onPressureUnitChanged);
        viewModel.getCurrentCondition().observe(this, this::onCurrentConditionChanged);
        viewModel.getDailyForecast().observe(this, this::onDailyForecastChanged);
        viewModel.getForecastAqi().observe(this, this::onAirQualityChanged);
    }

    private void onWindUnitChanged(Integer unit) {
        // A repeat of the current unit skips the rebind.
        if (windUnit != unit) {
            windUnit = unit;
            requestBind();
        }
    }

    private void onPressureUnitChanged(Integer unit) {
        if (pressureUnit != unit) {
            pressureUnit = unit;
            requestBind();
        }
    }

    private void onCurrentConditionChanged(Resource<CurrentConditionModel> r) {
        if (r != null) {
            switch (r.status) {
                case SUCCESS:
                case LOADING:
                    // A missing payload keeps the last condition, but requestBind runs anyway and
                    // redraws it.
                    if (null != r.data) {
                        currentCondition = r.data;
                    }
                    requestBind();
                    break;

            }
        }
    }


    private void onDailyForecastChanged(Resource<DailyForecastModel> r) {
        if (r != null) {
            switch (r.status) {
                case SUCCESS:
                case LOADING:
                    // Unlike the current condition, a rebind is requested only when data is
                    // present; bindData itself does not read the forecast, which openDailyDetail
                    // uses.
                    if (null != r.data) {
                        dailyForecast = r.data;
                        requestBind();
                    }
                    break;

            }
        }
    }

    private void onAirQualityChanged(Resource<ForecastAqiV2Model> r) {
        if (r != null) {
            switch (r.status) {
                case SUCCESS:
                case LOADING:

                    // No rebind here: the air-quality model is shown nowhere on this card and only
                    // travels to the detail screen.
                    if (null != r.data) {
                        airQuality = r.data;
                    }
                    break;
            }
        }
    }

    private void openDailyDetail(MainViewModel viewModel, View view) {
        // dailyForecast and airQuality may still be null if no data has arrived before the tap.
        DailyDetailActivity.launch(getContext(), dailyForecast, airQuality, viewModel.getLocation().getValue(), 0L, getEffectBackgroundColorRes());
    }

    private void startRotateAnimation() {
        // The set is built once and reused, so later calls only restart it.
        if (null == animatorSet) {
            animatorSet = new AnimatorSet();
            // Both paths turn a full 0 to 360 degrees every 2500 ms, repeating without end at the
            // constant speed the linear interpolator gives.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.viewWindPath1, "rotation", 0f, 360f);
            anim1.setDuration(2500);
            anim1.setRepeatCount(ValueAnimator.INFINITE);
            anim1.setInterpolator(new LinearInterpolator());

            ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.viewWindPath2, "rotation", 0f, 360f);
            anim2.setDuration(2500);
            anim2.setRepeatCount(ValueAnimator.INFINITE);

            anim2.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(anim1, anim2);
        }
        try {
            // The isRunning check keeps a second call from restarting the spin mid-turn.
            if (!animatorSet.isRunning()) {
                animatorSet.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRotateAnimation() {
        try {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindData() {
        // Nothing is drawn until a current condition with wind data has arrived.
        if (null == currentCondition) {
            return;
        }
        WindBean wind = currentCondition.getWind();
        if (wind == null) {
            return;
        }

        // 0: km/h, 1: mph, 2: m/s
        switch (windUnit) {
            case 0:
                // Joins speed, unit label and direction, e.g. a speed of 12, a label of "km/h" and
                // a direction of NW give "12km/h NW".
                binding.tvWind.setText(String.format("%s%s %s", wind.getSpeedByKmh(), getString(R.string.kmh), wind
                        .getDirectionName()));
                break;
            case 1:
                binding.tvWind.setText(String.format("%s%s %s", wind.getSpeedByMph(), getString(R.string.mph), wind
                        .getDirectionName()));
                break;
            case 2:
                binding.tvWind.setText(String.format("%s%s %s", wind.getSpeedByMs(), getString(R.string.ms), wind
                        .getDirectionName()));
                break;
        }
        // The Beaufort number always comes from the m/s speed, whatever unit the wind line uses.
        binding.tvWindLevel.setText(String.format("%s %s", String.valueOf(WeatherIconHelper.getBeaufortScale(wind
                .getSpeedByMs())), getString(R.string.beaufort)));

        // Prefixes two downward arrows to the pressure title on every bind.
        binding.tvTitlePressure.setText(String.format("\u2193\u2193 %s", getString(R.string.weather_pressure)));

        // 0: mbar, 1: bar, 2: psi, 3: inHg, 4: mmHg
        switch (pressureUnit) {
            case 0:
                // mbar is rounded to a whole number, e.g. 1013.6 becomes 1014, while every other
                // unit shows two decimals.
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%d %s", Math.round(currentCondition
                        .getPressureMbar()), getString(R.string.mbar)));
                break;
            case 1:
                // The default locale sets the decimal separator, so 1.01 bar may read "1,01" on
                // some devices.
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%.2f %s", currentCondition
                        .getPressureBar(), getString(R.string.bar)));
                break;
            case 4:
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%.2f %s", currentCondition
                        .getPressureMmHg(), getString(R.string.mmHg)));
                break;
            case 2:
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%.2f %s", currentCondition
                        .getPressurePsi(), getString(R.string.psi)));
                break;
            case 3:
                binding.tvPressure.setText(String.format(Locale.getDefault(), "%.2f %s", currentCondition
                        .getPressureInHg(), getString(R.string.inHg)));
                break;
        }
    }

    @Override
    protected boolean shouldKeepAlive() {
        return false;
    }

    @Override
    protected void onRecycle() {
        super.onRecycle();
        // Stopped after the base recycle so the endless rotation does not keep running for a
        // recycled card.
        stopRotateAnimation();
    }
}
