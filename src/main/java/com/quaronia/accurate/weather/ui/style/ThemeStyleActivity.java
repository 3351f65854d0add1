/*
 * Hosts the theme screen: onCreate places a ThemeStyleFragment in the container. The activity also
 * hands out Dagger's fragment injector, which fragments under it can use for field injection.
 * createIntent sets an action that the fragment reads to choose its first tab, while start
 * launches with no action, which leaves the widgets tab showing.
 */
package com.quaronia.accurate.weather.ui.style;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.common.BaseActivity;
import com.quaronia.accurate.weather.util.AnalyticsHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class ThemeStyleActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * The members injector sets this, and supportFragmentInjector returns it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static final String WIDGET_LIST_ACTION = "ACTION_SHOW_WIDGET_LIST";
    /**
     * ThemeStyleFragment compares the intent action against this and opens the notifications page
     * on a match. WIDGET_LIST_ACTION matches nothing there and leaves page 0.
     */
    public static final String NOTIFICATION_THEME_ACTION = "ACTION_SHOW_NOTIFICATION_THEME";


    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, ThemeStyleActivity.class);
        intent.setAction(action);
        return intent;
    }

    /**
     * Any exception from startActivity is caught and printed rather than passed up to the caller.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, ThemeStyleActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_style);
        ThemeStyleFragment themeStyleFragment = ThemeStyleFragment.newInstance();
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved, instead of throwing.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, themeStyleFragment)
                .commitAllowingStateLoss();
        AnalyticsHelper.logEvent("打开主题界面");
    }
}
