package com.quaronia.accurate.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.settings.AppSettings;
import com.wm.weather.accuapi.location.CityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of the location choice: the located position first, the tick on the shown one, and
 * the key each row reports.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectDialogTest {

    private final List<String> picked = new ArrayList<>();
    private LocationSelectDialog dialog;
    private RecyclerView rows;

    @Before
    public void showDialog() {
        AppSettings.getInstance().setLocationKey("328328");
        CityModel newYork = new CityModel();
        newYork.setKey("349727");
        newYork.setLocalizedName("New York");
        CityModel london = new CityModel();
        london.setKey("328328");
        london.setLocalizedName("London");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationSelectDialog.showDialog(activity.getSupportFragmentManager(), Arrays.asList(newYork, london), null,
                picked::add);
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (LocationSelectDialog) activity.getSupportFragmentManager().getFragments().get(0);
        rows = dialog.getView().findViewById(R.id.recycler_view);
    }

    private int tickOf(int position) {
        ImageView tick = LocsetScreens.row(rows, position).findViewById(R.id.img_tag);
        return shadowOf(tick.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void locatedPositionComesFirstAndOnlyTheShownCityIsTicked() {
        TextView first = LocsetScreens.row(rows, 0).findViewById(R.id.tv_title);
        assertEquals("My location", first.getText().toString());
        assertEquals(R.drawable.setting_tick_uncheck, tickOf(0));
        assertEquals(R.drawable.setting_tick_uncheck, tickOf(1));
        assertEquals(R.drawable.setting_tick, tickOf(2));
    }

    @Test
    public void theLocatedRowReportsTheAutomaticKeyAndClosesTheDialog() {
        LocsetScreens.row(rows, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(CityModel.AUTOMATIC_LOCATION_KEY), picked);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theLocatedRowIsTickedWhenTheAutomaticLocationIsShown() {
        AppSettings.getInstance().setLocationKey(CityModel.AUTOMATIC_LOCATION_KEY);
        rows.getAdapter().notifyDataSetChanged();

        assertEquals(R.drawable.setting_tick, tickOf(0));
        assertEquals(R.drawable.setting_tick_uncheck, tickOf(2));
    }
}
