package com.quaronia.accurate.weather.ui.aqi;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.accurate.weather.forecast.radar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AqiLevelDetailActivityTest {

    @Test
    public void listsTheSixLevelsFromGoodToHazardous() {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        AqiLevelDetailActivity.launch(card);
        AqiLevelDetailActivity activity = Robolectric.buildActivity(AqiLevelDetailActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("0–50", ((TextView) first.findViewById(R.id.tv_aqi_range)).getText().toString());
        assertEquals("Good", ((TextView) first.findViewById(R.id.tv_aqi_level)).getText().toString());
    }
}
