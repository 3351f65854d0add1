/*
 * Hosts the style screen: a toolbar plus a two-tab ViewPager whose first tab lists widget styles
 * and whose second lists notification themes. Pages are created as child fragments, so each tab
 * can reach this fragment as its parent and share view models scoped to it. The host activity's
 * intent action is checked after the views exist, to choose which page to show.
 */
package com.quaronia.accurate.weather.ui.style;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.App;
import com.quaronia.accurate.weather.databinding.FragmentStyleBinding;
import com.quaronia.accurate.weather.ui.common.BaseFragment;

public class StyleFragment extends BaseFragment {

    private FragmentStyleBinding binding;

    public StyleFragment() {
    }

    public static StyleFragment newInstance() {
        Bundle args = new Bundle();

        StyleFragment fragment = new StyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Being static, it holds no reference to the fragment, so titles are read through
     * App.getInstance() instead of a fragment context.
     */
    private static class StylePagerAdapter extends FragmentPagerAdapter{

        StylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must agree with the cases handled in getItem and getPageTitle.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return WidgetStyleFragment.newInstance();
                // Position 1 and any other position fall through to the notification tab.
                case 1:
                default:
                    return NotificationStytleFragment.newInstance();
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return App.getInstance().getString(R.string.tab_widgets);
                case 1:
                default:
                    return App.getInstance().getString(R.string.notifications);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set. The intent read here belongs to the
        // host activity.
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // "ACTION_SHOW_NOTIFICATION_THEME" is the only action acted on; any other action, or
            // none, leaves the pager on its first page.
            switch (action) {
                case "ACTION_SHOW_NOTIFICATION_THEME":
                    binding.viewPager.setCurrentItem(2);
                    break;
            }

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
        // getChildFragmentManager makes the pages children of this fragment, which their
        // getParentFragment() view-model lookups rely on.
        binding.viewPager.setAdapter(new StylePagerAdapter(getChildFragmentManager()));
        // Tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Any exception here, such as getSupportActionBar() returning null, is printed, and the
        // rest of the screen still shows.
        try {
            getAppCompatActivity().setSupportActionBar(binding.toolbar);
            getAppCompatActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
