/*
 * Supplies the fixed fourteen-row card list of the main weather screen. getItemViewType decides
 * which card sits at each position, and createCardHolder turns that type into a holder by
 * inflating its layout with data binding. Most cards are built by reflection in createHolder,
 * which hands each one the shared MainViewModel and its binding. The radar, ad, outdoor and
 * recommendation cards are constructed directly with the specific data they need: the location,
 * the VIP type data or the primary indices. onBindViewHolder is empty, so no per-position data is
 * passed at bind time.
 */
package com.quaronia.accurate.weather.ui.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.ui.common.BaseCardAdapter;
import com.quaronia.accurate.weather.ui.common.BaseCardHolder;
import com.quaronia.accurate.weather.ui.main.cards.AdMainWallHolder;
import com.quaronia.accurate.weather.ui.main.cards.AdWallHolder;
import com.quaronia.accurate.weather.ui.main.cards.AqiCardHolder;
import com.quaronia.accurate.weather.ui.main.cards.DailyWeatherHolder;
import com.quaronia.accurate.weather.ui.main.cards.DetailWeatherHolder;
import com.quaronia.accurate.weather.ui.main.cards.CurrentWeatherCardHolder;
import com.quaronia.accurate.weather.ui.main.cards.HourlyWeatherHolder;
import com.quaronia.accurate.weather.ui.main.cards.HurricaneHolder;
import com.quaronia.accurate.weather.ui.main.cards.IndicesDetailHolder;
import com.quaronia.accurate.weather.ui.main.cards.IndicesHolder;
import com.quaronia.accurate.weather.ui.main.cards.OutdoorHolder;
import com.quaronia.accurate.weather.ui.main.cards.RadarMapHolder;
import com.quaronia.accurate.weather.ui.main.cards.RecommendHolder;
import com.quaronia.accurate.weather.ui.main.cards.SunMoonHolder;
import com.quaronia.accurate.weather.ui.main.cards.WeatherCardHolder;
import com.quaronia.accurate.weather.ui.main.cards.WindPressureHolder;

import java.lang.reflect.Constructor;

public class WeatherAdapter extends BaseCardAdapter<BaseCardHolder> {
    /**
     * Must match the positions handled in getItemViewType. Positions 0 to 13 each map to one card,
     * and RecyclerView only asks for positions below this count.
     */
    private static final int ITEM_COUNT = 14;
    /**
     * View type ids act as switch keys in createCardHolder. Their numeric order is not the display
     * order; getItemViewType sets that.
     */
    private static final int TYPE_CURRENT = 0;
    private static final int TYPE_HOURLY = 1;
    private static final int TYPE_DAILY = 2;
    private static final int TYPE_DETAIL = 3;
    private static final int TYPE_SUN_MOON = 4;
    private static final int TYPE_WIND = 5;
    private static final int TYPE_RADAR = 6;
    private static final int TYPE_AD_MAIN = 7;
    private static final int TYPE_AD_WALL = 8;
    public static final int TYPE_OUTDOOR = 9;
    public static final int TYPE_RECOMMEND = 10;
    private static final int TYPE_AQI = 11;
    private static final int TYPE_INDICES = 12;

    public static final int TYPE_HURRICANE = 13;
    public static final int TYPE_ALLERGY = 14;

    /**
     * Given to every reflectively built holder. It is also queried for the location and the
     * primary indices when the radar and outdoor cards are created.
     */
    private final MainViewModel viewModel;
    /**
     * Only createHolder passes this to DataBindingUtil.inflate; the cards constructed directly in
     * createCardHolder inflate without it.
     */
    private final DataBindingComponent dataBindingComponent;

    WeatherAdapter(MainViewModel viewModel, DataBindingComponent dataBindingComponent) {
        this.viewModel = viewModel;
        this.dataBindingComponent = dataBindingComponent;
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    // maps a list position to the card shown there
    @Override
    public int getItemViewType(int position) {
        // Cases are in display order. For example, position 2 is the main ad card between hourly
        // and daily, and position 13, the last one with ITEM_COUNT 14, is sun and moon.
        switch (position) {
            case 0:
                return TYPE_CURRENT;
            case 1:
                return TYPE_HOURLY;
            case 2:
                return TYPE_AD_MAIN;
            case 3:
                return TYPE_DAILY;
            case 4:
                return TYPE_DETAIL;
            case 5:
                return TYPE_AD_WALL;
            case 6:
                return TYPE_WIND;
            case 7:
                return TYPE_HURRICANE;
            case 8:
                return TYPE_RADAR;
            case 9:
                return TYPE_AQI;
            case 10:
                return TYPE_RECOMMEND;
            case 11:
                return TYPE_INDICES;
            case 12:
                return TYPE_ALLERGY;
            case 13:
                return TYPE_SUN_MOON;
        }
        // Reached only for positions outside 0 to 13, which getItemCount keeps RecyclerView from
        // requesting.
        return super.getItemViewType(position);
    }

    /**
     * Left empty, so each holder shows only what it was given when created.
     */
    @Override
    public void onBindViewHolder(BaseCardHolder holder, int position) {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // holders are built through their (MainViewModel, binding base class) constructor
    @NonNull
    private <T extends WeatherCardHolder> T createHolder(Class<T> clazz, ViewGroup parent, @LayoutRes int layoutId) {
        // Inflated with dataBindingComponent so the layout's binding adapters can use it.
        // attachToParent is false because RecyclerView attaches the item view itself.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false, dataBindingComponent);
        try {
            // The constructor is matched against the parent type of the inflated binding's runtime
            // class, not the runtime class itself. A holder without a public constructor taking
            // exactly (MainViewModel, that parent type) fails here.
            Constructor<T> constructor = clazz.getConstructor(MainViewModel.class, dataBinding.getClass().getSuperclass());
            return constructor.newInstance(viewModel, dataBinding);
        } catch (Exception e) {
            // Any reflection failure, including an exception thrown inside the holder's
            // constructor, is rethrown as a NullPointerException naming the holder class; the
            // original exception is not attached as cause.
            throw new NullPointerException("can't instance this holder:" + clazz.getSimpleName());
        }
    }

    @NonNull
    @Override
    protected BaseCardHolder createCardHolder(ViewGroup parent, int viewType) {
        // Types routed through createHolder use holders bounded by WeatherCardHolder. The others
        // are built with their own constructor arguments and inflate without dataBindingComponent.
        switch (viewType) {
            case TYPE_CURRENT:
                return createHolder(CurrentWeatherCardHolder.class, parent, R.layout.holder_weather_current);
            case TYPE_HOURLY:
                return createHolder(HourlyWeatherHolder.class, parent, R.layout.holder_weather_hourly);
            case TYPE_DAILY:
                return createHolder(DailyWeatherHolder.class, parent, R.layout.holder_weather_daily);
            case TYPE_DETAIL:
                return createHolder(DetailWeatherHolder.class, parent, R.layout.holder_weather_detail);
            case TYPE_SUN_MOON:
                return createHolder(SunMoonHolder.class, parent, R.layout.holder_weather_sun_moon);
            case TYPE_WIND:
                return createHolder(WindPressureHolder.class, parent, R.layout.holder_weather_wind);
            case TYPE_RADAR:
                // The radar card receives viewModel.getLocation(), the same source the fragment
                // observes in applyLocation.
                return new RadarMapHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.holder_radar_map, parent, false), viewModel.getLocation());
            case TYPE_AD_MAIN:
                // Both ad cards read the VIP type data from the AppSettings singleton once, at
                // holder creation.
                return new AdMainWallHolder(AppSettings.getInstance().getVipTypeData(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.holder_ad_main_wall, parent, false));
            case TYPE_AD_WALL:
                return new AdWallHolder(AppSettings.getInstance().getVipTypeData(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.holder_ad_wall2, parent, false));
            case TYPE_OUTDOOR:
                return new OutdoorHolder(viewModel.getIndicesPrimary(), DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.holder_outdoor, parent, false));
            case TYPE_RECOMMEND:
                return new RecommendHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.holder_rec_item, parent, false));
            case TYPE_AQI:
                return createHolder(AqiCardHolder.class, parent, R.layout.holder_aqiv2);
            case TYPE_INDICES:
                return createHolder(IndicesDetailHolder.class, parent, R.layout.holder_indices);
            case TYPE_HURRICANE:
                return createHolder(HurricaneHolder.class, parent, R.layout.holder_hurricane);
            case TYPE_ALLERGY:
                return createHolder(IndicesHolder.class, parent, R.layout.holder_allergy);
        }
        // Any view type without a case above gives null.
        return null;
    }

}
