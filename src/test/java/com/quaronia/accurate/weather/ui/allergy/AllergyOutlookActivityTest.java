package com.quaronia.accurate.weather.ui.allergy;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.StandInWeather;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllergyOutlookActivityTest {

    private static String row(ViewGroup outlook, int index) {
        return ((TextView) outlook.getChildAt(index)).getText().toString();
    }

    @Test
    public void showsEachGivenOutlookDayByDayAndLeavesOutTheMissingOnes() throws Exception {
        StandInWeather.start();
        LocationModel location = StandInWeather.location(51.5074, -0.1278);
        List<IndicesModel> tree = StandInWeather.indices(location.getKey(), -14);
        List<IndicesModel> mould = StandInWeather.indices(location.getKey(), -11);

        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        AllergyOutlookActivity.launch(card, location, new ArrayList<>(tree), null, null, new ArrayList<>(mould), null);
        AllergyOutlookActivity activity = Robolectric.buildActivity(AllergyOutlookActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup outlook = activity.findViewById(R.id.ly_outlook);
        // A title and one row per day for each of the two lists.
        assertEquals(2 + tree.size() + mould.size(), outlook.getChildCount());
        assertEquals(tree.get(0).getName(), row(outlook, 0));
        assertEquals("Today: " + tree.get(0).getCategory(), row(outlook, 1));
        assertEquals(mould.get(0).getName(), row(outlook, 1 + tree.size()));
        assertEquals("Today: " + mould.get(0).getCategory(), row(outlook, 2 + tree.size()));
    }
}
