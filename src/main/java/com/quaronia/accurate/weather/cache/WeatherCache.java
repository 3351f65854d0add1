/*
 * Process-wide holder of LiveData streams for the weather screens: current conditions, hourly and
 * daily forecasts, hurricanes, the detected and selected locations, the city list, per-key maps of
 * conditions and locations, and an accent color. Callers reach it only through getInstance, which
 * returns one lazily created instance from the holder class. The setters that use setValue must
 * run on the main thread, while the four resource setters that use postValue may be called from
 * any thread. Several setters compare the new value with the current one first, so observers are
 * not woken for an unchanged value.
 */
package com.quaronia.accurate.weather.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.tropical.HurricaneInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeatherCache {
	private static WeatherCache instance;
	private MutableLiveData<Resource<CurrentConditionModel>> currentConditionResource = new MutableLiveData<>();
	private MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecastResource = new MutableLiveData<>();
	private MutableLiveData<Resource<DailyForecastModel>> dailyForecastResource = new MutableLiveData<>();

	private MutableLiveData<LocationModel> locationResource = new MutableLiveData<>();
	private MutableLiveData<LocationModel> selectedLocation = new MutableLiveData<>();
	private MutableLiveData<List<CityModel>> cities = new MutableLiveData<>();
	private MutableLiveData<HashMap<String, CurrentConditionModel>> currentConditionsMap = new MutableLiveData<>();
	private MutableLiveData<HashMap<String, LocationModel>> locationsMap = new MutableLiveData<>();
	private MutableLiveData<Integer> accentColor = new MutableLiveData<>();

	/**
	 * Initialization-on-demand holder: the instance is created the first time getInstance touches
	 * this class, and class initialization runs once, so concurrent first calls still see one
	 * instance.
	 */
	private static class SingletonHolder {
		private static final WeatherCache instance = new WeatherCache();
	}

	public static final WeatherCache getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * Each call builds a new derived LiveData that maps the city list to its keys, in list order,
	 * whenever cities changes while the result has an active observer.
	 */
	public LiveData<List<String>> getCityKeys() {
		return Transformations.map(cities, cities -> {
			ArrayList<String> keys = new ArrayList<>();
			for (CityModel city : cities) {
				keys.add(city.getKey());
			}
			return keys;
		});
	}

	public LiveData<List<CityModel>> getCities() {
		return cities;
	}

	public LiveData<Resource<CurrentConditionModel>> getCurrentConditions() {
		return currentConditionResource;
	}

	public MutableLiveData<HashMap<String, CurrentConditionModel>> getCurrentConditionsMap() {
		return currentConditionsMap;
	}

	public LiveData<LocationModel> getSelectedLocation() {
		return selectedLocation;
	}

	public LiveData<Resource<DailyForecastModel>> getDailyForecast() {
		return dailyForecastResource;
	}

	private final MutableLiveData<Resource<List<HurricaneInfoBean>>> hurricaneResource = new MutableLiveData<>();

	public LiveData<Resource<List<HurricaneInfoBean>>> getHurricanes() {
		return hurricaneResource;
	}

	public LiveData<Resource<List<HourlyForecastModel>>> getHourlyForecast() {
		return hourlyForecastResource;
	}

	public LiveData<LocationModel> getLocation() {
		return locationResource;
	}

	public MutableLiveData<HashMap<String, LocationModel>> getLocationMap() {
		return locationsMap;
	}

	public void setAccentColor(int color) {
		Integer oldValue = accentColor.getValue();
		// The Integer is unboxed for the comparison, so an old 5 and a new 5 count as equal and
		// send no event; the first call always publishes because the starting value is null.
		if (oldValue == null || oldValue != color) {
			accentColor.setValue(color);
		}
	}

	public void setCities(List<CityModel> cityModels) {
		if (cityModels == null) {
			return;
		}

		// An equal list, as judged by Checks.isEqual, is dropped so that observers of getCities
		// and getCityKeys are not re-run.
		if (!Checks.isEqual(cityModels, cities.getValue())) {
			cities.setValue(cityModels);
		}
	}

	/**
	 * Stores a reading for locationKey only when it changes something visible: there is no prior
	 * entry, the Celsius difference is above 0.01, or WeatherIconHelper gives a different icon
	 * index. For example, old 21.50 and new 21.505 differ by 0.005, so with the same icon the call
	 * is ignored, while 21.50 to 21.52 differs by 0.02 and is stored.
	 */
	public void setCurrentCondition(String locationKey, CurrentConditionModel currentConditionModel) {
		if (currentConditionModel == null) {
			return;
		}
		HashMap<String, CurrentConditionModel> currentConditionModels = currentConditionsMap.getValue();
		if (currentConditionModels == null) {
			currentConditionModels = new HashMap<String, CurrentConditionModel>();
		}

		boolean shouldUpdate = false;
		CurrentConditionModel oldValue = currentConditionModels.get(locationKey);
		if (oldValue == null) {
			shouldUpdate = true;
		} else {
			float deltaTemp = Math.abs(oldValue.getTempC() - currentConditionModel.getTempC());
			if (deltaTemp > 0.01f ||
					WeatherIconHelper.getIconIndex(oldValue.getIconId(), oldValue.isDayTime()) !=
							WeatherIconHelper.getIconIndex(currentConditionModel.getIconId(), currentConditionModel.isDayTime())) {
				shouldUpdate = true;
			}
		}

		if (shouldUpdate) {
			// The existing map is changed in place and then set again, so observers get the same
			// HashMap reference each time, and a reference kept from an earlier event changes
			// along with later updates.
			currentConditionModels.put(locationKey, currentConditionModel);
			currentConditionsMap.setValue(currentConditionModels);
		}
	}

	public void setCurrentConditionResource(Resource<CurrentConditionModel> currentConditionModel) {
		// postValue may be called from a worker thread; if several posts arrive before the main
		// thread runs, observers see only the last one.
		currentConditionResource.postValue(currentConditionModel);
	}

	public void setSelectedLocation(LocationModel locationModel) {
		if (locationModel == null) {
			return;
		}

		LocationModel oldValue = selectedLocation.getValue();
		// Only key and language are compared, so a model with the same key and language but other
		// changed fields is not published.
		if (oldValue == null ||
				!Checks.isEqual(oldValue.getKey(), locationModel.getKey()) ||
				!Checks.isEqual(oldValue.getLanguage(), locationModel.getLanguage())) {
			selectedLocation.setValue(locationModel);
		}
	}

	public void setDailyForecastResource(Resource<DailyForecastModel> dailyForecastModel) {
		dailyForecastResource.postValue(dailyForecastModel);
	}

	public void setHourlyForecastResource(Resource<List<HourlyForecastModel>> hourlyForecastModels) {
		hourlyForecastResource.postValue(hourlyForecastModels);
	}

	public void putLocation(String key, LocationModel locationModel) {
		if (locationModel == null) {
			return;
		}
		HashMap<String, LocationModel> locations = locationsMap.getValue();
		if (locations == null) {
			locations = new HashMap<String, LocationModel>();
		}
		LocationModel oldValue = locations.get(key);
		// Same key-and-language test as setSelectedLocation, applied per map key; as in
		// setCurrentCondition, the one map instance is changed and set again.
		if (oldValue == null ||
				!Checks.isEqual(oldValue.getKey(), locationModel.getKey()) ||
				!Checks.isEqual(oldValue.getLanguage(), locationModel.getLanguage())) {
			locations.put(key, locationModel);
			locationsMap.setValue(locations);
		}
	}

	public void setLocationResource(LocationModel locationModel) {
		locationResource.postValue(locationModel);
	}

	public void setHurricaneResource(Resource<List<HurricaneInfoBean>> hurricanes) {
		// Unlike the other resource setters this uses setValue, so it must be called on the main
		// thread, and it publishes even an equal value.
		hurricaneResource.setValue(hurricanes);
	}

	public LiveData<Integer> getAccentColor() {
		return accentColor;
	}

	/**
	 * Private, so getInstance is the only way to obtain the cache.
	 */
	private WeatherCache() {
	}
}
