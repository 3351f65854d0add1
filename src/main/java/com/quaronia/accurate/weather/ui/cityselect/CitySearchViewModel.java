package com.quaronia.accurate.weather.ui.cityselect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quaronia.accurate.weather.repository.WeatherRepository;
import com.quaronia.accurate.weather.repository.LocationRepository;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.model.CitySearchSuggestion;
import com.quaronia.accurate.weather.model.Resource;
import com.quaronia.accurate.weather.rx.RxTransformers;
import com.quaronia.accurate.weather.rx.mapper.ResultMapper;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Holds city search state: a query stream feeding suggestions, and a LiveData of locations.
 */
public class CitySearchViewModel extends ViewModel {

    /**
     * The field types differ from their names. cityRepository is the LocationRepository used for
     * addCity. locationRepository is the WeatherRepository used for searchCities and getTopCities.
     */
    private LocationRepository cityRepository;
    private WeatherRepository locationRepository;
    /**
     * saveQuery makes the picked city's key the shown location through AppSettings.
     */
    private AppSettings searchHistory;
    private MutableLiveData<Resource<List<LocationModel>>> results;
    private CompositeDisposable disposables;
    private io.reactivex.subjects.PublishSubject<String> querySubject;

    @Inject
    CitySearchViewModel(AppSettings searchHistory, WeatherRepository locationRepository,
                        LocationRepository cityRepository) {
        this.results = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.cityRepository = cityRepository;
        this.locationRepository = locationRepository;
        this.querySubject = io.reactivex.subjects.PublishSubject.create();
        this.searchHistory = searchHistory;
    }

    private void postResults(Resource<List<LocationModel>> results) throws Exception {
        this.results.setValue(results);
    }

    private void addDisposable(Disposable c) {
        this.disposables.add(c);
    }

    private ObservableSource<Resource<List<CityModel>>>
    searchCities(String query) throws Exception {
        return locationRepository.searchCities(query)
                .compose(RxTransformers.toResource());
    }

    Observable<List<CitySearchSuggestion>> buildSuggestions() {
        // Waits 200 ms after the last query and drops a repeat of the previous one. So "Lon" then
        // "Lond" typed within 200 ms searches only "Lond". switchMap drops an earlier search once
        // a later query arrives, so only the latest query's results are emitted.
        return querySubject.debounce(200L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(this::searchCities)
                .map(new ResultMapper())
                .compose(RxTransformers.applySchedulers());
    }

    void saveCity(CityModel city) {
        cityRepository.addCity(city);
    }

    public void onQueryChanged(String query) {
        // Blank queries are not searched
        if (query == null || query.trim().equals("")) {
            return;
        }
        querySubject.onNext(query);
    }

    LiveData<Resource<List<LocationModel>>> getResults() {
        return results;
    }

    void saveQuery(String key) {
        searchHistory.setLocationKey(key);
    }

    void loadCities() {
        // Kept in disposables so onCleared stops the load.
        addDisposable(locationRepository.getTopCities(50)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::postResults));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every pending subscription. After this, CompositeDisposable disposes anything
        // added at once.
        this.disposables.dispose();
    }
}
