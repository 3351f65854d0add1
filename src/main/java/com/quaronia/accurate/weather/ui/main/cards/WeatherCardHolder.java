/*
 * Base class for the main-screen cards. It holds the data binding and view model, tracks the
 * temperature unit, and keeps current conditions and minute cast to derive a background color
 * resource. Subclasses implement bindData and call refresh, which binds at once when the lifecycle
 * is at least STARTED and otherwise sets a flag that onAttach consumes. The two hook methods let a
 * subclass skip the unit observer or the weather observers. They are called from the constructor,
 * so overrides must not depend on subclass fields. onDetach clears binding and viewModel, so
 * nothing that uses them may run after detach.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.settings.TempUnit;
import com.quaronia.accurate.weather.ui.common.BaseCardHolder;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;

public abstract class WeatherCardHolder<V extends ViewDataBinding> extends BaseCardHolder {
    protected V binding;
    protected MainViewModel viewModel;
    private CurrentConditionModel currentCondition;
    private MinuteCastPrem minuteCast;
    private int effectBackgroundColorRes;

    /**
     * Set when refresh is called before the holder is started, and cleared once onAttach replays
     * it.
     */
    private boolean pendingRefresh = false;

    /**
     * -1 means no value has arrived yet; isCelsius treats only 0 as Celsius.
     */
    @TempUnit
    private int tempUnit = -1;

    public WeatherCardHolder(MainViewModel weatherViewModel, V binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = weatherViewModel;
        // The holder is its own lifecycle owner, so these observers follow its lifecycle.
        if (isTempUnitObserved()) {
            weatherViewModel.getTempUnit().observe(this, this::onTempUnitChanged);
        }
        if (isWeatherObserved()) {
            weatherViewModel.getCurrentCondition().observe(this, this::onCurrentConditionChanged);
            weatherViewModel.getMinuteCast().observe(this, this::onMinuteCastChanged);
        }
    }

    private void onTempUnitChanged(Integer tempUnit1) {
        // The first delivery always differs from -1 and triggers a bind. After that, only real
        // unit changes rebind.
        if (tempUnit != tempUnit1) {
            tempUnit = tempUnit1;
            refresh();
        }
    }

    private void onCurrentConditionChanged(Resource res) {
        if (res == null) {
            return;
        }
        switch (res.status) {
            case LOADING:
            case SUCCESS:
                if (res.data != null) {
                    currentCondition = (CurrentConditionModel) res.data;
                    // Only the color value is recomputed; no view is redrawn here.
                    updateEffectBackground();
                }
                break;
        }
    }

    private void onMinuteCastChanged(Resource res) {
        switch (res.status) {
            case LOADING:
            case SUCCESS:
                if (res.data != null) {
                    // The same color update runs whichever of the two streams arrives last, so the
                    // order does not matter.
                    minuteCast = (MinuteCastPrem) res.data;
                    updateEffectBackground();
                }
                break;
        }
    }

    private boolean isStarted() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public void updateEffectBackground() {
        if (currentCondition == null) {
            return;
        }
        // The color starts from the current icon. For example, a clear current icon with a rainy
        // first minute interval switches to the color for the interval's icon.
        effectBackgroundColorRes = WeatherIconHelper.getEffectBackgroundColorRes(currentCondition.getIconId(), currentCondition.isDayTime());
        if (minuteCast != null) {
            String iconCode = minuteCast.getIntervals().get(0).getIconCode() + "";
            if (WeatherIconHelper.isPrecipitationIcon(iconCode, currentCondition.isDayTime()) && !WeatherIconHelper.isPrecipitationIcon(currentCondition.getIconId(), currentCondition.isDayTime())) {
                effectBackgroundColorRes = WeatherIconHelper.getEffectBackgroundColorRes(iconCode, currentCondition.isDayTime());
            }
        }
    }

    @Override
    @CallSuper
    protected void onAttach() {
        super.onAttach();
        // refresh is called before the flag is cleared, so the deferred bind runs once on attach.
        if (pendingRefresh) {
            refresh();
            pendingRefresh = false;
        }
    }

    @Override
    @CallSuper
    protected void onDetach() {
        super.onDetach();
        // Released on detach. getContext, getString and refresh-driven binds dereference these
        // afterwards.
        binding = null;
        viewModel = null;
    }

    public int getEffectBackgroundColorRes() {
        return effectBackgroundColorRes;
    }

    protected Context getContext() {
        return binding.getRoot().getContext();
    }

    protected final String getString(int resId) {
        return getContext().getString(resId);
    }

    protected final String getFormattedString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    protected final int getTempUnit() {
        return tempUnit;
    }

    public final boolean isCelsius() {
        // Both -1 (unknown) and any nonzero unit count as not Celsius.
        return tempUnit == 0;
    }

    protected final void refresh() {
        // The started check keeps binds from touching views while the holder is below STARTED.
        if (isStarted()) {
            bindData();
        } else {
            pendingRefresh = true;
        }
    }

    protected abstract void bindData();

    /**
     * 视图是否观察温度单位
     *
     * @return
     */
    protected boolean isTempUnitObserved() {
        return true;
    }

    /**
     * 视图是否观察天气实况与分钟降水
     *
     * @return
     */
    protected boolean isWeatherObserved() {
        return true;
    }
}
