/*
 * Opens the allergy outlook from the indices card of the fifth popular city and checks the first
 * and last allergen blocks against the page's view model. The page counts as open only once all
 * five index lists it reads have data. The outlook container is then read child by child as
 * TextViews.
 */
package com.quaronia.accurate.weather.ui.allergy;

import android.view.ViewGroup;
import android.widget.TextView;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.ui.StandInCityPage;
import com.quaronia.accurate.weather.ui.main.MainViewModel;
import com.quaronia.accurate.weather.ui.main.cards.IndicesHolder;
import com.wm.weather.accuapi.indices.IndicesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AllergyOutlookActivityTest {

    private static String row(ViewGroup outlook, int index) {
        return ((TextView) outlook.getChildAt(index)).getText().toString();
    }

    @Test
    public void theAllergyCardOpensEachAllergensOutlookDayByDay() throws Exception {
        // All five live-data lists must hold data before the click, because the outlook is
        // compared against what the page has loaded.
        StandInCityPage page = StandInCityPage.open(StandInCityPage.cities().get(4), model -> Stream.of(
                model.getHistoryIndicesMinus14(), model.getHistoryIndicesMinus13(), model.getHistoryIndicesMinus12(),
                model.getHistoryIndicesMinus11(), model.getFutureIndices18())
                .allMatch(indices -> indices.getValue() != null && indices.getValue().data != null));

        AllergyOutlookActivity activity = page.click(IndicesHolder.class, card -> card, AllergyOutlookActivity.class);

        MainViewModel model = page.viewModel;
        List<IndicesModel> tree = model.getHistoryIndicesMinus14().getValue().data;
        List<IndicesModel> dust = model.getFutureIndices18().getValue().data;
        ViewGroup outlook = activity.findViewById(R.id.ly_outlook);
        // The tree outlook comes first and the dust one last, each a title and one row per day.
        assertEquals(tree.get(0).getName(), row(outlook, 0));
        assertEquals("Today: " + tree.get(0).getCategory(), row(outlook, 1));
        int last = outlook.getChildCount() - 1;
        // Each block is a title followed by one row per day, so the dust title sits dust.size()
        // children before the last. For five days and a last index of 39, the title is child 34.
        assertEquals(dust.get(0).getName(), row(outlook, last - dust.size()));
        // Only the text after the first ": " is compared, so the day label in front of it does not
        // matter.
        assertEquals(dust.get(dust.size() - 1).getCategory(), row(outlook, last).substring(row(outlook, last).indexOf(": ") + 2));
    }
}
