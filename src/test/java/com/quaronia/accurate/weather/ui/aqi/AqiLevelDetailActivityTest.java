/*
 * Opens the AQI level explanation from the detail icon on the AQI card and checks that it lists
 * six levels, the first labelled Good with the range 0–50.
 */
package com.quaronia.accurate.weather.ui.aqi;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.StandInCityPage;
import com.quaronia.accurate.weather.ui.main.cards.AqiCardHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AqiLevelDetailActivityTest {

    @Test
    public void theAqiCardsDetailButtonListsTheSixLevelsFromGoodToHazardous() throws Exception {
        // Only the location is awaited; the assertions read nothing from the city's loaded data.
        StandInCityPage page = StandInCityPage.open(StandInCityPage.cities().get(5), model -> model.getLocation().getValue() != null);

        AqiLevelDetailActivity activity = page.click(AqiCardHolder.class, card -> card.findViewById(R.id.iv_aqi_detail),
                AqiLevelDetailActivity.class);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        // Relies on position 0 being laid out once the screen is set up; an unbound position would
        // give a null holder.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0–50", ((TextView) first.findViewById(R.id.tv_aqi_range)).getText().toString());
        assertEquals("Good", ((TextView) first.findViewById(R.id.tv_aqi_level)).getText().toString());
    }
}
