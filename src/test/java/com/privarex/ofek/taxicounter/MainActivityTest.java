/*
 * Checks the main screen's button and the rate prompt that AppRater shows from
 * MainActivity.onCreate, reading its state back from the "apprater" preferences: "launch_count"
 * counts launches and "dontshowagain" ends the prompt. Each launch builds a fresh MainActivity
 * with setup(), which runs onCreate and so counts one launch; pressOnFourthLaunch seeds the count
 * at 3 so that the next launch is the one that prompts.
 */
package com.privarex.ofek.taxicounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Mode 0 is MODE_PRIVATE; the name and keys must match what AppRater writes, or every read
     * here returns its default.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches the main screen for the fourth time and presses the prompt's button. */
    private MainActivity pressOnFourthLaunch(int button) {
        // commit() writes synchronously, so AppRater reads 3 and this launch makes it 4.
        prefs.edit().putLong("launch_count", 3).commit();
        MainActivity main = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Dialog button clicks reach their listener through a message on the main looper; idling
        // runs it before the caller checks the preferences.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void buttonOpensTheCityList() {
        MainActivity main = launch();
        main.findViewById(R.id.btnCities).performClick();
        assertEquals(CityList.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratePromptShowsOnTheFourthLaunchNotTheThird() {
        launch();
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(4, prefs.getLong("launch_count", 0));
    }

    @Test
    public void rateStopsThePromptAndOpensTheMarket() {
        MainActivity main = pressOnFourthLaunch(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market", market.getData().getScheme());
        assertEquals("details", market.getData().getHost());
    }

    @Test
    public void laterRestartsTheCount() {
        pressOnFourthLaunch(AlertDialog.BUTTON_NEUTRAL);
        // The default of -1 makes a missing key fail instead of passing as 0.
        assertEquals(0, prefs.getLong("launch_count", -1));
        assertFalse(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void noThanksStopsThePromptForGood() {
        pressOnFourthLaunch(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        launch();
        // Still 4: with dontshowagain set, the fifth launch does not add to the count.
        assertEquals(4, prefs.getLong("launch_count", 0));
    }

    @Test
    public void backLeavesThePromptForTheNextLaunch() {
        prefs.edit().putLong("launch_count", 3).commit();
        launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        launch();
        // assertNotSame rules out the dismissed dialog still being reported as the latest; the
        // fifth launch must build a new one.
        assertNotSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
