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
import com.quaronia.accurate.weather.databinding.DailyPagerBinding;
import com.quaronia.accurate.weather.util.BindingHolder;
import com.quaronia.accurate.weather.util.TimeUtils;
import com.quaronia.accurate.weather.util.WeatherIconUtils;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

/**
 * Pages through one location's daily forecasts, one tab per day. It opens on startIndex and tints
 * the background for the selected day.
 */
public class DailyDetailPagerFragment extends BaseFragment {

    private BindingHolder<DailyPagerBinding> binding;
    private DailyForecastModel forecast;
    private LocationModel location;
    private int startIndex;

    /**
     * Values are held in fields. onSaveInstanceState and onViewStateRestored carry location and
     * forecast across recreation.
     */
    public static DailyDetailPagerFragment newInstance(DailyForecastModel forecast, LocationModel location, int startIndex) {
        DailyDetailPagerFragment fragment = new DailyDetailPagerFragment();
        fragment.forecast = forecast;
        fragment.location = location;
        fragment.startIndex = startIndex;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new BindingHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_daily_pager, container, false));
        return binding.get().getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a location there is nothing to show, so the host activity is closed.
        if (location == null) {
            finishActivity();
            return;
        }
        binding.get().toolbar.setTitle(location.getLocationName());
        DailyDetailPagerAdapter adapter = new DailyDetailPagerAdapter(getChildFragmentManager(), forecast, location);
        binding.get().viewPager.setAdapter(adapter);
        binding.get().tabLayout.setupWithViewPager(binding.get().viewPager);
        // Each newly selected page recolours the background for its day.
        binding.get().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateBackground(forecast.dailyForecasts.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.get().viewPager.setCurrentItem(startIndex);
        // setCurrentItem(0) does not fire onPageSelected, so set the background directly
        if (startIndex == 0) {
            updateBackground(forecast.dailyForecasts.get(0));
        }
    }

    /**
     * Takes back the values written in onSaveInstanceState. A missing entry leaves the current
     * field as it is.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            LocationModel location = savedInstanceState.getParcelable("location");
            if (location != null) {
                this.location = location;
            }
            DailyForecastModel daily = savedInstanceState.getParcelable("daily");
            if (daily != null) {
                this.forecast = daily;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewStateRestored.
        outState.putParcelable("location", location);
        outState.putParcelable("daily", forecast);
    }

    /**
     * Makes the toolbar the activity's action bar with an up arrow. The casts require the host to
     * be an AppCompatActivity.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.get().toolbar);
        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * A null day is ignored. The tag remembers the resource already shown, so swiping between days
     * with the same background does not reload it.
     */
    private void updateBackground(DailyForecastBean daily) {
        if (daily == null) {
            return;
        }
        // the tag holds the background resource already shown
        Object tag = binding.get().backgroundView.getTag();
        int bg = WeatherIconUtils.getWeatherBackground(daily.getDayIcon(), true);
        if (tag == null || !(tag instanceof Integer) || bg != (int)tag) {
            binding.get().backgroundView.setTag(bg);
            binding.get().backgroundView.setBackgroundResource(bg);
        }
    }

    /**
     * FragmentPagerAdapter keeps created pages in the child manager, so getItem runs only for a
     * position that has no fragment there yet.
     */
    private static class DailyDetailPagerAdapter extends FragmentPagerAdapter {

        @NonNull
        private final DailyForecastModel forecast;
        @NonNull
        private final LocationModel location;

        private DailyDetailPagerAdapter(FragmentManager fm, @NonNull DailyForecastModel forecast, @NonNull LocationModel location) {
            super(fm);
            this.forecast = forecast;
            this.location = location;
        }

        @Override
        public int getCount() {
            if (forecast == null) {
                return 0;
            }
            return forecast.dailyForecasts.size();
        }

        @Override
        public Fragment getItem(int position) {
            return DailyDetailFragment.newInstance(forecast.dailyForecasts.get(position), location);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Two-line tab title: weekday, then date. Both use the location's zone, so days match
            // the forecast place and not the device clock.
            TimeZone tz = location.getTimeZone().toTimeZone();
            long time = forecast.dailyForecasts.get(position).getEpochDateMillis();
            return TimeUtils.formatWeekDay(time, tz) + "\n" + TimeUtils.formatDate(time, tz);
        }
    }
}
