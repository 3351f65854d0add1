package com.quaronia.accurate.weather.ui.alert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.StandInCityPage;
import com.quaronia.accurate.weather.ui.main.cards.CurrentWeatherCardHolder;
import com.quaronia.accurate.weather.util.StringUtils;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCurrentCardsAlertRowListsTheAlertsTextsAlsoAfterTheScreenIsRecreated() throws Exception {
        // Waits for the alert list's data as well as the location, since the rows are compared
        // against both.
        StandInCityPage page = StandInCityPage.open(StandInCityPage.cityWithAlerts(), model -> model.getLocation().getValue() != null
                && model.getAlerts().getValue() != null && model.getAlerts().getValue().data != null);

        AlertActivity opened = page.click(CurrentWeatherCardHolder.class, card -> card.findViewById(R.id.ly_alert), AlertActivity.class);
        // recreate destroys and rebuilds this copy, so the test checks that the rows come back
        // after the rebuild, not only on the first start.
        AlertActivity activity = Robolectric.buildActivity(AlertActivity.class, opened.getIntent()).setup().recreate().get();

        List<AlertModel> alerts = page.viewModel.getAlerts().getValue().data;
        LocationModel location = page.viewModel.getLocation().getValue();
        for (AlertActivity shown : new AlertActivity[]{opened, activity}) {
            ViewGroup list = shown.findViewById(R.id.alert_list);
            assertEquals(alerts.size(), list.getChildCount());
            View first = list.getChildAt(0);
            assertEquals(location.getLocationName() + ", " + location.getCountryName(), text(first, R.id.location_text));
            assertEquals(alerts.get(0).descriptionString(), text(first, R.id.description_text));
            assertEquals(alerts.get(0).getAeraBean().getSummary(), text(first, R.id.summary_text));
            // The expected detail is passed through StringUtils.formatText and compared as plain
            // text.
            assertEquals(StringUtils.formatText(alerts.get(0).getAeraBean().getDetail()).toString(), text(first, R.id.detail_text));
        }
    }
}
