/*
 * Builds the two-tab theme screen: a ViewPager with widget styles on page 0 and notification
 * themes on page 1, linked to a TabLayout, plus the toolbar set as the action bar with an up
 * arrow. The pager and tabs are set up in onViewCreated. onActivityCreated, which runs afterwards,
 * reads the host intent's action and moves to page 1 when the action asks for notifications.
 */
package com.quaronia.accurate.weather.ui.style;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.FragmentStyleBinding;
import com.quaronia.accurate.weather.ui.common.BaseFragment;

public class ThemeStyleFragment extends BaseFragment {

    private FragmentStyleBinding binding;

    public ThemeStyleFragment() {
    }

    public static ThemeStyleFragment newInstance() {

        // The arguments bundle starts empty.
        Bundle args = new Bundle();

        ThemeStyleFragment fragment = new ThemeStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity is not null during onActivityCreated; a missing intent or action leaves the
        // pager on page 0.
        Intent intent = getActivity().getIntent();
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        // A switch on a String compares with equals, so only an exact NOTIFICATION_THEME_ACTION
        // moves the pager; every other action keeps page 0.
        switch (action) {
            case ThemeStyleActivity.NOTIFICATION_THEME_ACTION:
                // binding was set in onCreateView, which runs before onActivityCreated.
                binding.viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_style, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager nests the pages in this fragment, so getParentFragment in
        // NotificationStyleFragment returns this fragment.
        binding.viewPager.setAdapter(new ThemePagerAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Any exception here is caught and printed, for example when getSupportActionBar returns
        // null. The tabs still work without the up arrow.
        try {
            getAppCompatActivity().setSupportActionBar(binding.toolbar);
            getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it holds no reference to the outer fragment; titles come from App.getInstance
     * instead of a fragment context.
     */
    private static class ThemePagerAdapter extends FragmentPagerAdapter {
        ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Every position other than 0 gets the notifications title, the same fallback getItem
            // uses.
            switch (position) {
                case 0:
                    return App.getInstance().getString(R.string.tab_widgets);
                case 1:
                default:
                    return App.getInstance().getString(R.string.notifications);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position is
            // already in the manager, so each page is normally built once.
            switch (position) {
                case 0:
                    return WidgetStyleFragment.newInstance();
                case 1:
                default:
                    return NotificationStyleFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
