package com.quaronia.accurate.weather.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * One weather page for a saved city: what it shows and when it loads again. Its own package is
 * instrumented so that the page's clock follows the test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.quaronia.accurate.weather.ui.main")
public class WeatherFragmentTest {

    private static FakeMainViewModel viewModel;

    private WeatherFragment fragment;

    /**
     * Hosts the page and hands it the test's view model factory, whichever way it is injected.
     */
    public static class HostActivity extends AppCompatActivity implements HasSupportFragmentInjector {
        static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) viewModel;
            }
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public AndroidInjector<Fragment> supportFragmentInjector() {
            return instance -> ((WeatherFragment) instance).viewModelFactory = FACTORY;
        }
    }

    @Before
    public void setUp() {
        viewModel = new FakeMainViewModel();
    }

    private void showPage() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        fragment = WeatherFragment.newInstance("328328", 1);
        fragment.viewModelFactory = HostActivity.FACTORY;
        fragment.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    @Test
    public void showsLocationAndCurrentTemperature() {
        viewModel.weather = FakeMainViewModel.oneCall(viewModel.place).getConditionModel();
        showPage();
        assertEquals(viewModel.place.getLocationName(), ((TextView) view(R.id.tv_location)).getText().toString());
        assertEquals(View.GONE, view(R.id.retry_view).getVisibility());
        RecyclerView cards = (RecyclerView) view(R.id.recycler_view);
        View currentCard = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("22°", ((TextView) currentCard.findViewById(R.id.tv_temp)).getText().toString());
    }

    @Test
    public void showsRetryViewWhenNoWeatherCame() {
        showPage();
        assertEquals(1, viewModel.weatherLoads);
        assertEquals(View.VISIBLE, view(R.id.retry_view).getVisibility());
    }

    @Test
    public void reloadsOnlyWhenShownAgainAfterItExpired() {
        viewModel.weather = FakeMainViewModel.oneCall(viewModel.place).getConditionModel();
        showPage();
        assertEquals(1, viewModel.weatherLoads);

        fragment.setUserVisibleHint(false);
        waitFor(Duration.ofMinutes(5));
        fragment.setUserVisibleHint(true);
        idle();
        assertEquals(1, viewModel.weatherLoads);

        fragment.setUserVisibleHint(false);
        waitFor(Duration.ofMinutes(11));
        fragment.setUserVisibleHint(true);
        idle();
        assertEquals(2, viewModel.weatherLoads);
    }

    @Test
    public void reloadsEveryQuarterHourWhileShown() {
        viewModel.weather = FakeMainViewModel.oneCall(viewModel.place).getConditionModel();
        showPage();
        waitFor(Duration.ofMinutes(15).plusSeconds(1));
        assertEquals(2, viewModel.weatherLoads);
    }
}
