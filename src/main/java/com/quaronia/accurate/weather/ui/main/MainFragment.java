/*
 * Hosts the home screen: a ViewPager with one weather page for the automatic location followed by
 * one per saved city, and a start drawer holding the settings fragment. The activity-scoped
 * HomeViewModel supplies the city list, which rebuilds or refreshes the pager adapter, and the
 * selected location key, which moves the pager. Each page selection writes its key back to the
 * view model. Page index and city index differ by one throughout, because page 0 has no entry in
 * the city list.
 */
package com.quaronia.accurate.weather.ui.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.FragmentHomeBinding;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;
import com.quaronia.accurate.weather.util.DelayedTask;
import com.quaronia.accurate.weather.util.Checks;
import com.quaronia.accurate.weather.ui.common.BaseFragment;
import com.quaronia.accurate.weather.ui.setting.DrawerSettingFragment;
import com.wm.weather.accuapi.location.CityModel;

import java.util.List;

import javax.inject.Inject;

public class MainFragment extends BaseFragment
{

    public static final String TAG = "MainFragment";

    private FragmentScopedHolder<FragmentHomeBinding> binding;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained in onActivityCreated from the activity, so other fragments of the same activity
     * share this instance.
     */
    HomeViewModel homeViewModel;
    private CityPagerAdapter pagerAdapter;
    private DrawerSettingFragment drawerFragment;

    // Page 0 is the current location, saved cities follow from page 1
    private int indexOfLocation(String locationKey) {
        // Before the first city list arrives there is no adapter, so the location page is chosen.
        if (pagerAdapter == null) {
            return 0;
        }
        // Example: with cities A, B, C and the key of B, the loop matches at index 1 and returns
        // page 2; a key that matches no city falls through to page 0.
        for (int i = 0; i < pagerAdapter.cities.size(); i++) {
            CityModel cityModel = pagerAdapter.cities.get(i);
            if (Checks.isEqual(cityModel.getKey(), locationKey)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    private void showCities(List<CityModel> cityModels) {
        // A new adapter is built when none exists or when the pager holds a different one, as
        // after the view is recreated with a fresh binding; otherwise the list is swapped in place
        // and the pages are recreated.
        if (pagerAdapter == null || binding.getValue().viewPager.getAdapter() != pagerAdapter) {
            pagerAdapter = new CityPagerAdapter(getChildFragmentManager(), cityModels);
            binding.getValue().viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.updateCities(cityModels);
        }
        // The stored pager position is a location key, turned into a page by indexOfLocation; the
        // jump is not animated.
        String locationKey = AppSettings.getWeatherPagerPosition(getContext());
        binding.getValue().viewPager.setCurrentItem(indexOfLocation(locationKey), false);
    }

    private void selectLocationLater(String locationKey) {
        // Runs 100 ms later rather than at once; selectLocation therefore rechecks the binding,
        // which may be gone by then.
        DelayedTask.postDelayed(() -> selectLocation(locationKey), 100);
    }

    private void selectLocation(String locationKey) {
        Log.e("CCC", "locationKey:"+locationKey);
        if (binding.getValue() == null || binding.getValue().viewPager == null) {
            return;
        }
        binding.getValue().viewPager.setCurrentItem(indexOfLocation(locationKey), false);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when an open drawer was closed, so the caller handles back itself
        // otherwise.
        if (binding.getValue().drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.getValue().drawerLayout.closeDrawer(Gravity.START);
            return true;
        }
        return false;
    }

    public void toggleDrawer() {
        if (binding.getValue().drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.getValue().drawerLayout.closeDrawer(Gravity.START);
        } else {
            binding.getValue().drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * Goes back to page 0, the current location.
     */
    public void resetToHome() {
        binding.getValue().viewPager.setCurrentItem(0, true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homeViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(HomeViewModel.class);
        //加载城市界面
        homeViewModel.getCities().observe(MainFragment.this, this::showCities);
        homeViewModel.getSelectedLocationKey().observe(MainFragment.this, this::selectLocationLater);
        // Keeps one page on each side of the current one alive.
        binding.getValue().viewPager.setOffscreenPageLimit(1);
        binding.getValue().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 stores a null key for the automatic location; page n stores the key of
                // cities[n - 1], which the view model passes to AppSettings.
                if (position == 0) {
                    homeViewModel.setLocationKey(null);
                } else {
                    CityModel item = pagerAdapter.cities.get(position - 1);
                    homeViewModel.setLocationKey(item.getKey());
                }
            }
        });

        // The drawer fragment's user-visible hint follows the drawer: true when fully opened,
        // false when closed.
        binding.getValue().drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerFragment != null) {
                    drawerFragment.setUserVisibleHint(false);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerFragment != null) {
                    drawerFragment.setUserVisibleHint(true);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new FragmentScopedHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false));
        return binding.getValue().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The drawer fragment gets toggleDrawer as its callback and starts hidden;
        // commitNowAllowingStateLoss places it in container_drawer synchronously, before
        // onActivityCreated adds the drawer listener.
        drawerFragment = DrawerSettingFragment.newInstance(this::toggleDrawer);
        drawerFragment.setUserVisibleHint(false);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_drawer, drawerFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * Page adapter over the city list, with the extra automatic-location page at 0.
     */
    private static class CityPagerAdapter extends FragmentStatePagerAdapter
    {
        @NonNull private List<CityModel> cities;

        private CityPagerAdapter(FragmentManager fm, @NonNull List<CityModel> cityModels) {
            super(fm);
            this.cities = cityModels;
        }

        /**
         * Replaces the list reference and notifies the pager; because of POSITION_NONE every
         * existing page is dropped and rebuilt from getItem.
         */
        private void updateCities(@NonNull List<CityModel> cityModels) {
            this.cities = cityModels;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // One more than the number of cities: two cities give pages 0, 1 and 2.
            return cities.size() + 1;
        }

        @Override
        public Fragment getItem(int position) {
            if (position > 0) {
                CityModel cityModel = cities.get(position - 1);
                // Each city page gets the city's key and its page position; page 0 gets the
                // automatic-location key.
                return WeatherFragment.newInstance(cityModel.getKey(), position);
            } else {
                return WeatherFragment.newInstance(CityModel.AUTOMATIC_LOCATION_KEY, position);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as gone makes the pager recreate all pages after updateCities,
            // so none keeps showing a removed or moved city.
            return POSITION_NONE;
        }
    }
}
