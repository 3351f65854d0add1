/*
 * Carries one one-call answer after it has been converted to the app's models. Converting code
 * fills it through the setters, and consumers read it through the getters. The object does no
 * checking and no copying, so lists are shared by reference. Any getter may return null for a part
 * the call excluded. Consumers must check each part before use.
 */
package com.wm.weather.openweather;

import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.forecast.MinuteCastPrem;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import java.util.List;

/**
 * The parts of one OpenWeather one-call answer, converted to the app's models. A part the call
 * excluded stays null.
 */
public class OneCallTransferWrapper {
    private String locationKey;
    private LocationModel locationModel;
    /**
     * Held apart from locationModel, so a consumer can read the zone even when locationModel is
     * null.
     */
    private TimeZoneBean timeZone;
    private CurrentConditionModel conditionModel;
    private List<HourlyForecastModel> hourlyModelList;
    /**
     * A single model for the daily part, whereas hourly forecasts and alerts are lists.
     */
    private DailyForecastModel dailyForecastModel;
    private List<AlertModel> alertModelList;
    /**
     * Null when the minutely part was excluded from the call.
     */
    private MinuteCastPrem minuteCastPrem;

    public String getLocationKey() {
        return locationKey;
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public CurrentConditionModel getConditionModel() {
        return conditionModel;
    }

    public List<HourlyForecastModel> getHourlyModelList() {
        return hourlyModelList;
    }

    public DailyForecastModel getDailyForecastModel() {
        return dailyForecastModel;
    }

    public List<AlertModel> getAlertModelList() {
        return alertModelList;
    }

    public MinuteCastPrem getMinuteCastPrem() {
        return minuteCastPrem;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    public void setTimeZone(TimeZoneBean timeZone) {
        this.timeZone = timeZone;
    }

    public void setConditionModel(CurrentConditionModel conditionModel) {
        this.conditionModel = conditionModel;
    }

    public void setHourlyModelList(List<HourlyForecastModel> hourlyModelList) {
        this.hourlyModelList = hourlyModelList;
    }

    public void setDailyForecastModel(DailyForecastModel dailyForecastModel) {
        this.dailyForecastModel = dailyForecastModel;
    }

    public void setAlertModelList(List<AlertModel> alertModelList) {
        this.alertModelList = alertModelList;
    }

    public void setMinuteCastPrem(MinuteCastPrem minuteCastPrem) {
        this.minuteCastPrem = minuteCastPrem;
    }
}
