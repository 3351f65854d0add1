/*
 * Hosts one page per forecast day for a location, with tabs titled by weekday and date. The
 * factories set the forecast, air quality, location and start page, and onSaveInstanceState and
 * onCreate carry the first three across recreation. onCreateView wraps the binding in a holder
 * tied to this fragment, onViewCreated makes its toolbar the action bar, and onActivityCreated
 * builds the adapter, links the tabs and opens the start page. Each page change recolors the
 * background from that day's icon, and the nested adapter gives each page the air reading whose
 * date matches the day.
 */
package com.quaronia.accurate.weather.ui.daily;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.FragmentDailyPagerBinding;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconHelper;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.AqiV2Model;
import com.wm.weather.accuapi.ForecastAqiV2Model;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

public class DailyDetailPagerFragment extends BaseFragment {

    /**
     * Created in onCreateView with this fragment as owner; later lifecycle methods reach the
     * binding through getValue.
     */
    private FragmentScopedHolder<FragmentDailyPagerBinding> binding;
    private DailyForecastModel forecast;
    private ForecastAqiV2Model aqi;
    private LocationModel location;
    /**
     * Not written to the saved state, so after recreation this field is 0.
     */
    private int startIndex;

    /**
     * Values are held in fields. onSaveInstanceState and onCreate carry location, forecast and air
     * quality across recreation.
     */
    public static DailyDetailPagerFragment newInstance(DailyForecastModel forecast, LocationModel location, int startIndex) {
        DailyDetailPagerFragment fragment = new DailyDetailPagerFragment();
        fragment.forecast = forecast;
        fragment.location = location;
        fragment.startIndex = startIndex;
        return fragment;
    }

    /**
     * Same as above, with the air quality forecast whose readings the day pages show; it may be
     * null.
     */
    public static DailyDetailPagerFragment newInstance(DailyForecastModel forecast, ForecastAqiV2Model aqi, LocationModel location, int startIndex) {
        DailyDetailPagerFragment fragment = newInstance(forecast, location, startIndex);
        fragment.aqi = aqi;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new FragmentScopedHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_daily_pager, container, false));
        return binding.getValue().getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a location there is nothing to show, so the host activity is closed, e.g. when
        // the fragment was built without a factory and has no saved state.
        if (location == null) {
            finishActivity();
            return;
        }
        binding.getValue().toolbar.setTitle(location.getLocationName());
        // The child fragment manager makes the day pages belong to this fragment rather than to
        // the activity.
        DailyDetailPagerAdapter adapter = new DailyDetailPagerAdapter(getChildFragmentManager(), forecast, aqi, location);
        binding.getValue().viewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter's getPageTitle.
        binding.getValue().tabLayout.setupWithViewPager(binding.getValue().viewPager);
        binding.getValue().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position indexes the same dailyForecasts list the adapter pages over, so page
                // and background stay in step.
                updateBackground(forecast.dailyForecasts.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added first so that a non-zero start index fires onPageSelected and sets
        // the background.
        binding.getValue().viewPager.setCurrentItem(startIndex);
        // setCurrentItem(0) does not fire onPageSelected, so set the background directly
        if (startIndex == 0) {
            updateBackground(forecast.dailyForecasts.get(0));
        }
    }

    /**
     * Takes back the values written in onSaveInstanceState, before onActivityCreated reads them. A
     * missing entry leaves the current field as it is.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            LocationModel location = savedInstanceState.getParcelable("location");
            if (location != null) {
                this.location = location;
            }
            DailyForecastModel daily = savedInstanceState.getParcelable("daily");
            if (daily != null) {
                this.forecast = daily;
            }
            // Unlike location and forecast, aqi is replaced even when the key is absent, becoming
            // null.
            this.aqi = (ForecastAqiV2Model) savedInstanceState.getSerializable("aqi");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putParcelable("location", location);
        outState.putParcelable("daily", forecast);
        outState.putSerializable("aqi", aqi);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.getValue().toolbar);
        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void updateBackground(DailyForecastBean daily) {
        if (daily == null) {
            return;
        }
        // the tag holds the background resource already shown
        Object tag = binding.getValue().lyBg.getTag();
        // The color comes from the day icon, using the day variant.
        int bg = WeatherIconHelper.getEffectBackgroundColorRes(daily.getDayIcon(), true);
        // The resource is set only when it differs from the tagged one, e.g. two sunny days in a
        // row leave the background untouched when swiping between them.
        if (tag == null || !(tag instanceof Integer) || bg != (int)tag) {
            binding.getValue().lyBg.setTag(bg);
            binding.getValue().lyBg.setBackgroundResource(bg);
        }
    }

    /**
     * FragmentPagerAdapter keeps the page fragments in the child manager and calls getItem only
     * for a position that has no fragment yet.
     */
    private static class DailyDetailPagerAdapter extends FragmentPagerAdapter {

        @NonNull
        private final DailyForecastModel forecast;
        @Nullable
        private final ForecastAqiV2Model aqi;
        @NonNull
        private final LocationModel location;

        private DailyDetailPagerAdapter(FragmentManager fm, @NonNull DailyForecastModel forecast, @Nullable ForecastAqiV2Model aqi, @NonNull LocationModel location) {
            super(fm);
            this.forecast = forecast;
            this.aqi = aqi;
            this.location = location;
        }

        @Override
        public int getCount() {
            // Never true in practice, since the constructor gets a forecast from
            // onActivityCreated; a null forecast would mean no pages.
            if (forecast == null) {
                return 0;
            }
            return forecast.dailyForecasts.size();
        }

        @Override
        public Fragment getItem(int position) {
            DailyForecastBean day = forecast.dailyForecasts.get(position);
            // Each page gets its own day and the matching reading, or null, which keeps that
            // page's AQI block hidden.
            return DailyDetailFragment.newInstance(day, findAirQuality(day), location);
        }

        /**
         * The reading whose date ("yyyy-MM-dd...") is the day's date in the location's zone, or
         * null when the forecast has none for that day.
         */
        @Nullable
        private AqiV2Model.DataBean findAirQuality(DailyForecastBean day) {
            if (aqi == null || aqi.getData() == null) {
                return null;
            }
            // The key is the day's date in the location's zone, so a day near midnight UTC still
            // matches the local date of the reading.
            String date = TimeUtils.getDayKey(day.getEpochDateMillis(), location.getTimeZone().toTimeZone());
            for (AqiV2Model.DataBean reading : aqi.getData()) {
                // Readings without a date are skipped, and the first reading whose date starts
                // with the key wins.
                if (reading.getDate() != null && reading.getDate().startsWith(date)) {
                    return reading;
                }
            }
            return null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            TimeZone tz = location.getTimeZone().toTimeZone();
            long time = forecast.dailyForecasts.get(position).getEpochDateMillis();
            // The title has two lines, with the weekday above the date, both in the location's
            // zone.
            return TimeUtils.formatWeekDay(time, tz) + "\n" + TimeUtils.formatDate(time, tz);
        }
    }
}
