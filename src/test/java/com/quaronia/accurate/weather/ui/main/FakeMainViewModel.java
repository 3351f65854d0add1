package com.quaronia.accurate.weather.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaronia.accurate.weather.model.Resource;
import com.wm.weather.accuapi.AqiNewModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.tropical.HurricaneInfoBean;
import com.wm.weather.openweather.OneCallBean;
import com.wm.weather.openweather.OneCallTransferWrapper;
import com.wm.weather.openweather.OpenWeatherConverter;

import io.reactivex.Observable;

import java.util.List;

/**
 * MainViewModel for the page and card tests: the data the repository would load is handed in by
 * the test, and the loaders only count their calls. The weather itself is built the way the app
 * builds it, by parsing a one-call answer with Gson and converting it with OpenWeatherConverter.
 */
class FakeMainViewModel extends MainViewModel {

    final MutableLiveData<Integer> tempUnit = new MutableLiveData<>(0);
    final MutableLiveData<Integer> windUnit = new MutableLiveData<>(0);
    final MutableLiveData<Integer> pressureUnit = new MutableLiveData<>(0);
    final MutableLiveData<Integer> distanceUnit = new MutableLiveData<>(0);
    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    final MutableLiveData<LocationModel> location = new MutableLiveData<>();
    final MutableLiveData<Resource<CurrentConditionModel>> currentCondition = new MutableLiveData<>();
    final MutableLiveData<Resource<AqiNewModel>> aqi = new MutableLiveData<>();
    final MutableLiveData<Resource<List<IndicesModel>>> treeIndices = new MutableLiveData<>();
    final MutableLiveData<Resource<List<IndicesModel>>> weedIndices = new MutableLiveData<>();
    final MutableLiveData<Resource<List<IndicesModel>>> mouldIndices = new MutableLiveData<>();
    final MutableLiveData<Resource<List<IndicesModel>>> grassIndices = new MutableLiveData<>();
    final MutableLiveData<Resource<List<IndicesModel>>> pollenIndices = new MutableLiveData<>();
    final MutableLiveData<Resource<List<HurricaneInfoBean>>> hurricanes = new MutableLiveData<>();

    /**
     * What loadWeather delivers; null delivers a finished load without a condition.
     */
    CurrentConditionModel weather;
    LocationModel place = OpenWeatherConverter.createLocation("Testville, US", 48.2, 16.4);
    int weatherLoads;

    FakeMainViewModel() {
        super(null, null, null, null, null);
    }

    /**
     * One-call answer as the servers send it, for a place at 21.6 °C with 10 m/s wind from the
     * east and 1013 mbar.
     */
    static OneCallTransferWrapper oneCall(LocationModel place) {
        String json = "{\"lat\":48.2,\"lon\":16.4,\"timezone\":\"Europe/Vienna\",\"timezone_offset\":3600,"
                + "\"current\":{\"dt\":1700000000,\"sunrise\":1699990000,\"sunset\":1700030000,\"temp\":21.6,"
                + "\"feels_like\":20.2,\"pressure\":1013,\"humidity\":64,\"dew_point\":12.0,\"uvi\":3.2,"
                + "\"clouds\":40,\"visibility\":10000,\"wind_speed\":10.0,\"wind_deg\":90,"
                + "\"weather\":[{\"icon\":\"01d\",\"description\":\"clear sky\"}]}}";
        return OpenWeatherConverter.convertOneCall(new Gson().fromJson(json, OneCallBean.class), place);
    }

    /**
     * An air-quality answer with the given index and fixed pollutant values.
     */
    static AqiNewModel aqi(int index) {
        String json = "{\"status\":\"ok\",\"data\":{\"aqi\":" + index + ",\"iaqi\":{\"pm25\":{\"v\":" + index
                + "},\"pm10\":{\"v\":20},\"o3\":{\"v\":31.4},\"no2\":{\"v\":9},\"so2\":{\"v\":2},\"co\":{\"v\":1}}}}";
        return new Gson().fromJson(json, AqiNewModel.class);
    }

    /**
     * A one-day index list as the indices API answers it.
     */
    static List<IndicesModel> indices(String name, double value, String category, int categoryValue) {
        String json = "[{\"Name\":\"" + name + "\",\"ID\":1,\"Value\":" + value + ",\"Category\":\"" + category
                + "\",\"CategoryValue\":" + categoryValue + "}]";
        return new Gson().fromJson(json, new TypeToken<List<IndicesModel>>() {
        }.getType());
    }

    @Override
    void loadWeather(String locationKey, boolean useCache, boolean onlyCache, boolean isSelectedCityKey, boolean isAutomaticLocationKey) {
        weatherLoads++;
        if (weather != null) {
            currentCondition.setValue(Resource.success(weather));
        }
        loading.setValue(true);
    }

    @Override
    Observable<LocationModel> locateByKey(String locationKey) {
        return Observable.just(place).doOnNext(location::setValue);
    }

    @Override
    void loadAqi(double latitude, double longitude) {
    }

    @Override
    void loadAlerts(String locationKey) {
    }

    @Override
    public void loadIndices(String locationKey) {
    }

    @Override
    public void loadHistoricalIndices(String locationKey) {
    }

    @Override
    void loadHurricanes() {
    }

    @Override
    public void saveLocationModel(String cityKey, LocationModel locationModel) {
    }

    @Override
    public void saveCondition(String cityKey, CurrentConditionModel currentConditionModel) {
    }

    @Override
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    @Override
    public LiveData<LocationModel> getLocation() {
        return location;
    }

    @Override
    public LiveData<Resource<CurrentConditionModel>> getCurrentCondition() {
        return currentCondition;
    }

    @Override
    public LiveData<Resource<AqiNewModel>> getAqiNew() {
        return aqi;
    }

    @Override
    public LiveData<Resource<List<IndicesModel>>> getHistoryIndicesMinus14() {
        return treeIndices;
    }

    @Override
    public LiveData<Resource<List<IndicesModel>>> getHistoryIndicesMinus13() {
        return weedIndices;
    }

    @Override
    public LiveData<Resource<List<IndicesModel>>> getHistoryIndicesMinus12() {
        return mouldIndices;
    }

    @Override
    public LiveData<Resource<List<IndicesModel>>> getHistoryIndicesMinus11() {
        return grassIndices;
    }

    @Override
    public LiveData<Resource<List<IndicesModel>>> getFutureIndices18() {
        return pollenIndices;
    }

    @Override
    public LiveData<Resource<List<HurricaneInfoBean>>> getHurricanes() {
        return hurricanes;
    }

    @Override
    public LiveData<Integer> getTempUnit() {
        return tempUnit;
    }

    @Override
    public LiveData<Integer> getWindUnit() {
        return windUnit;
    }

    @Override
    public LiveData<Integer> getPressureUnit() {
        return pressureUnit;
    }

    @Override
    public LiveData<Integer> getDistanceUnit() {
        return distanceUnit;
    }
}
