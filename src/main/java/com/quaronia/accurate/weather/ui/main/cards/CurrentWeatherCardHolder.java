/*
 * Draws the top current-weather card: temperature, feels-like value, unit, description, today's
 * high and low, a minute-precipitation strip and an alert banner. It opts out of the base class's
 * weather observers and registers its own for current conditions, daily forecast, alerts and
 * minute cast. Current conditions go through refresh, while the forecast, alert and minute-cast
 * handlers update their views directly. Temperatures need both currentCondition and the day's
 * forecast, so they appear once both have arrived, in either order. Taps open the minute-cast
 * screen with the cached data, or the alert screen with the filtered alert list.
 */
package com.quaronia.accurate.weather.ui.main.cards;

import android.text.TextUtils;
import android.view.View;

import com.quaronia.accurate.weather.databinding.HolderWeatherCurrentBinding;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.model.ResultState;
import com.quaronia.accurate.weather.ui.alert.AlertActivity;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.ui.minutely.MinuteCastForecastActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CurrentWeatherCardHolder extends WeatherCardHolder<HolderWeatherCurrentBinding> {

    private CurrentConditionModel currentCondition;
    private MinuteCastPrem minuteCast;
    /**
     * The forecast entry for today in the location's time zone, or the first entry when no time
     * zone is known or no entry matches.
     */
    private DailyForecastBean dailyForecast;
    /**
     * Unexpired alerts after neighbor filtering, or null when the banner is hidden. This value is
     * what the alert screen receives.
     */
    private List<AlertModel> alerts;


    public CurrentWeatherCardHolder(MainViewModel weatherViewModel, HolderWeatherCurrentBinding binding) {
        super(weatherViewModel, binding);
        // 监听数据
        observeData();
        //设置点击
        binding.lyMinuteCast.setOnClickListener(view -> {
            //取小时预报
            Resource hourlyForecast = viewModel.getHourlyForecast().getValue();
            // Stays null when no hourly resource exists yet. The raw list is passed on unchecked.
            List hourlyForecastDatas = null;
            if (hourlyForecast != null) {
                hourlyForecastDatas = (List) hourlyForecast.data;
            }
            LocationModel locationModel = viewModel.getLocation().getValue();
            // minuteCast and currentCondition are the latest cached values and can still be null.
            MinuteCastForecastActivity.launch(getContext(), minuteCast, currentCondition, hourlyForecastDatas, locationModel);
        });
        // openAlerts reads the alerts field at tap time, so it passes whatever the latest
        // filtering produced.
        binding.lyAlert.setOnClickListener(view -> openAlerts(weatherViewModel, view));
    }

    private void observeData() {
        viewModel.getCurrentCondition().observe(this, this::onCurrentConditionChanged);
        viewModel.getDailyForecast().observe(this, this::onDailyForecastChanged);
        viewModel.getAlerts().observe(this, this::onAlertsChanged);
        viewModel.getMinuteCast().observe(this, this::onMinuteCastChanged);
    }


    /**
     * 该卡片自行监听实况数据，不使用父类的监听
     *
     * @return
     */
    @Override
    protected boolean isWeatherObserved() {
        // With this false, the base class never stores conditions or minute cast for this holder.
        // Its updateEffectBackground therefore returns early, and getEffectBackgroundColorRes
        // stays 0. The base constructor calls this method before subclass fields exist, so it must
        // return a constant.
        return false;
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
            case SUCCESS:
            case LOADING:
                if (resource.data != null) {
                    currentCondition = (CurrentConditionModel) resource.data;
                    // Goes through refresh, so the bind is deferred until the holder is started.
                    refresh();
                }
                break;
        }
    }

    private void onDailyForecastChanged(Resource resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                // Needs a non-empty list. Otherwise the previous dailyForecast is kept and
                // temperatures are not updated.
                if (resource.data != null && ((DailyForecastModel) resource.data).dailyForecasts != null && !((DailyForecastModel) resource.data).dailyForecasts.isEmpty()) {
                    //用第一天的数据
                    dailyForecast = ((DailyForecastModel) resource.data).dailyForecasts.get(0);
                    //根据时区判断哪一天
                    TimeZoneBean tzBean = viewModel.getTimeZone();
                    // For example, if the first entry's date is already yesterday in the
                    // location's zone, the loop picks the next entry whose day key matches today.
                    // The first match wins.
                    if (tzBean != null && tzBean.toTimeZone() != null) {
                        TimeZone timeZone = tzBean.toTimeZone();

                        for (DailyForecastBean forecast : ((DailyForecastModel) resource.data).dailyForecasts) {
                            String today = TimeUtils.getDayKey(System.currentTimeMillis(), timeZone);
                            String forecastDay = TimeUtils.getDayKey(forecast.getEpochDateMillis(), timeZone);
                            if (Checks.isSameDay(today, forecastDay)) {
                                dailyForecast = forecast;
                                break;
                            }

                        }
                    }
                    // Called directly rather than through refresh, so the high and low update even
                    // when the holder is not started.
                    updateTemps();
                }
                break;
        }
    }

    /**
     * 天气告警
     *
     * @param resource
     */
    private void onAlertsChanged(Resource resource) {
        // Unlike the other handlers, LOADING also hides the banner and drops the stored alerts.
        if (resource.status != ResultState.SUCCESS || resource.data == null) {
            binding.lyAlert.setVisibility(View.GONE);
            alerts = null;
            return;
        }
        List<AlertModel> allAlerts = (List<AlertModel>) resource.data;
        List<AlertModel> showAlerts = new ArrayList<>();
        for (AlertModel alert : allAlerts) {
            // Keeps only alerts whose end time, in seconds and scaled to milliseconds, is still
            // ahead of now. The long literal makes the multiplication run in long arithmetic.
            if (alert.getAeraBean().getEpochEndTime() * 1000L > System.currentTimeMillis()) {
                showAlerts.add(alert);
            }
        }
        //相邻同优先级的告警只保留开始时间较晚的
        List<AlertModel> filterAlert = new ArrayList<>();
        for (AlertModel alert : showAlerts) {
            // Only the last kept alert is compared, so only neighbors in list order merge. For
            // example, [priority 2 starting at 100, priority 2 starting at 200, priority 3] gives
            // [the second, the third]. Same-priority neighbors whose start is not later are both
            // kept.
            int last = filterAlert.size() - 1;
            if (last >= 0 && alert.getPriority() == filterAlert.get(last).getPriority() && alert.getAeraBean().getEpochStartTime() > filterAlert.get(last).getAeraBean().getEpochStartTime()) {
                //remove old
                filterAlert.remove(last);
            }
            filterAlert.add(alert);
        }
        alerts = filterAlert;
        if (alerts.size() > 0) {
            binding.lyAlert.setVisibility(View.VISIBLE);
            // Only the first remaining alert's description is shown; the full list goes to the
            // alert screen.
            binding.tvAlert.setText(alerts.get(0).descriptionString());
            AnalyticsHelper.logEvent("展示Alert");
        } else {
            binding.lyAlert.setVisibility(View.GONE);
            alerts = null;
        }

    }

    /**
     * minutecast 数据
     *
     * @param resource
     */
    private void onMinuteCastChanged(Resource resource) {
        // Only SUCCESS can show the strip. INVISIBLE hides it but keeps its layout space, so the
        // card does not jump.
        if (resource.status == ResultState.SUCCESS) {
            if (resource.data == null) {
                binding.lyMinuteCast.setVisibility(View.INVISIBLE);
                // With null data the previous minuteCast stays cached and is still used by
                // bindData.
                return;
            }
            String minuteCastTips = ((MinuteCastPrem) resource.data).getSummary().getShortPhrase();
            // The short phrase is preferred, and the full phrase is used when the short one is
            // empty.
            if (TextUtils.isEmpty(minuteCastTips)) {
                minuteCastTips = ((MinuteCastPrem) resource.data).getSummary().getPhrase();
            }
            if (TextUtils.isEmpty(minuteCastTips)) {
                binding.lyMinuteCast.setVisibility(View.INVISIBLE);
            } else {
                binding.tvMinuteCast.setText(minuteCastTips);
                binding.lyMinuteCast.setVisibility(View.VISIBLE);
            }
            // Stored even when both phrases are empty, so bindData can still compare icons.
            minuteCast = (MinuteCastPrem) resource.data;
            // Called directly, not through refresh, so it runs whatever the lifecycle state. It
            // returns early if no current conditions exist.
            bindData();
        } else {
            binding.lyMinuteCast.setVisibility(View.INVISIBLE);
        }

    }

    private void openAlerts(MainViewModel weatherViewModel, View view) {
        AlertActivity.launch(itemView.getContext(), weatherViewModel.getLocation().getValue(), alerts);
    }

    private void updateTemps() {
        // Both inputs are required, because this is called from both the forecast and the
        // current-condition paths.
        if (currentCondition == null || dailyForecast == null) {
            return;
        }
        // The unit is -1 until the base class receives a value, and isCelsius treats that as not
        // Celsius, so Fahrenheit is shown first.
        if (isCelsius()) {
            // Rounded to nearest, for example 21.5 shows as 22°.
            binding.tvMaxTemp.setText(String.format(Locale.getDefault(), "%d°", Math.round(dailyForecast.getTempMaxC())));
            binding.tvMinTemp.setText(String.format(Locale.getDefault(), "%d°", Math.round(dailyForecast.getTempMinC())));
        } else {
            binding.tvMaxTemp.setText(String.format(Locale.getDefault(), "%d°", Math.round(dailyForecast.getTempMaxF())));
            binding.tvMinTemp.setText(String.format(Locale.getDefault(), "%d°", Math.round(dailyForecast.getTempMinF())));
        }
    }

    @Override
    protected final void bindData() {
        if (currentCondition == null) {
            return;
        }
        binding.setCurrentCondition(currentCondition);
        // Pending layout bindings run now, before the texts set below, instead of at the next
        // frame.
        binding.executePendingBindings();
        binding.tvTemp.setText(String.format(Locale.getDefault(),
                "%d°", Math.round(isCelsius() ? currentCondition.getTempC() : currentCondition.getTempF())));
        binding.tvReelTemp.setText(String.format(Locale.getDefault(),
                "%d°", Math.round(isCelsius() ? currentCondition.getRealFeelTempC() : currentCondition.getRealFeelTempF())));
        binding.tvTempUnit.setText(isCelsius() ? "C" : "F");
        binding.tvWeatherDesc.setText(currentCondition.getWeatherDesc());

        if (minuteCast != null) {
            // Only the first interval is checked; its integer icon code is turned into a String
            // for the helper.
            MinuteCastPrem.IntervalsBean intervalsBean = minuteCast.getIntervals().get(0);
            // The override applies only when the first interval shows precipitation and the
            // current icon does not.
            if (WeatherIconHelper.isPrecipitationIcon(intervalsBean.getIconCode() + "", currentCondition.isDayTime()) && !WeatherIconHelper.isPrecipitationIcon(currentCondition.getIconId(), currentCondition.isDayTime())) {
                //优先用分钟降水描述
                binding.tvWeatherDesc.setText(intervalsBean.getShortPhrase());
            }
            // This compares the summary icon, not the first interval, and toggles only the text
            // view; the container's visibility is set in onMinuteCastChanged.
            if (!WeatherIconHelper.isPrecipitationIcon(minuteCast.getSummary().getIconCode() + "", currentCondition.isDayTime()) && WeatherIconHelper.isPrecipitationIcon(currentCondition.getIconId(), currentCondition.isDayTime())) {
                //实况为降水，但分钟降水不降水，则不显示降水描述
                binding.tvMinuteCast.setVisibility(View.INVISIBLE);
            } else {
                binding.tvMinuteCast.setVisibility(View.VISIBLE);
            }
        }
        //设置温度
        updateTemps();
    }
}
