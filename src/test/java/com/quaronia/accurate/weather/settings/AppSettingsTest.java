/*
 * Checks how initDefaultUnits picks the temperature and wind units from the JVM's default locale
 * when no choice is stored, and that it leaves a stored choice alone. Each test calls
 * Locale.setDefault, then initDefaultUnits, and reads the result back through the static getters.
 * setUp empties the preferences first and tearDown restores the locale, so no test sees another's
 * state.
 */
package com.quaronia.accurate.weather.settings;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private Locale savedLocale;
    private Context context;

    /**
     * The app's onCreate has already chosen units for the test's locale; the test starts unset.
     */
    @Before
    public void setUp() {
        savedLocale = Locale.getDefault();
        context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the store is already empty when the test body calls
        // initDefaultUnits.
        context.getSharedPreferences("APP_SETTING_PREF", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void tearDown() {
        Locale.setDefault(savedLocale);
    }

    @Test
    public void usEnglishGetsFahrenheitAndMph() {
        Locale.setDefault(Locale.US);
        AppSettings.initDefaultUnits(context);
        assertEquals(TempUnit.TEMP_UNIT_1, AppSettings.getTempUnit(context));
        assertEquals(WindUnit.WIND_UNIT_1, AppSettings.getWindUnit(context));
    }

    @Test
    public void otherLocalesGetCelsiusAndKmh() {
        Locale.setDefault(Locale.GERMANY);
        AppSettings.initDefaultUnits(context);
        assertEquals(TempUnit.TEMP_UNIT_0, AppSettings.getTempUnit(context));
        assertEquals(WindUnit.WIND_UNIT_0, AppSettings.getWindUnit(context));
    }

    @Test
    public void aStoredChoiceIsKept() {
        Locale.setDefault(Locale.US);
        // The unit is stored before initDefaultUnits runs under a US locale, so the test shows the
        // stored unit winning over the locale's default.
        AppSettings.getInstance().setTempUnit(TempUnit.TEMP_UNIT_0);
        AppSettings.initDefaultUnits(context);
        assertEquals(TempUnit.TEMP_UNIT_0, AppSettings.getTempUnit(context));
    }
}
