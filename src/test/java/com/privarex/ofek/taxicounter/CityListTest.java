/*
 * Drives the city list and the taxi lists under Robolectric and checks what each tap opens: a city
 * row starts TaxiList, a taxi row starts a dial intent, and the back button finishes the screen.
 * TaxiList is also built straight from an Intent whose int extra "key" picks the city, as with 0
 * and 4 below. Each list holds two rows beyond its entries, the header at position 0 and one after
 * the last entry.
 */
package com.privarex.ofek.taxicounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    /** Taps the list position (0 is the header) and returns the activity that it starts. */
    private static Intent tap(Activity activity, int listId, int position) {
        ((ListView) activity.findViewById(listId)).performItemClick(null, position, 0);
        // Robolectric records started activities instead of running them; this takes the next one,
        // or null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static TaxiList taxiList(Intent intent) {
        // setup() runs create, start and resume, so the list is filled before the caller reads it.
        return Robolectric.buildActivity(TaxiList.class, intent).setup().get();
    }

    private static void assertDials(String number, Intent intent) {
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:" + number, intent.getData().toString());
    }

    @Test
    public void cityOpensItsTaxiList() {
        CityList cities = Robolectric.buildActivity(CityList.class).setup().get();
        ListView list = cities.findViewById(R.id.citylist);
        // 19 cities at positions 1 to 19 plus the two extra rows give 21.
        assertEquals(19 + 2, list.getCount());
        assertEquals(cities.getString(R.string.All_Country), list.getItemAtPosition(1));
        assertEquals(cities.getString(R.string.jerusalem), list.getItemAtPosition(19));

        TaxiList eilat = taxiList(tap(cities, R.id.citylist, 2));
        assertEquals(cities.getString(R.string.eilat),
                ((TextView) eilat.findViewById(R.id.textView)).getText().toString());
        ListView taxis = eilat.findViewById(R.id.taxilist);
        assertEquals(1 + 2, taxis.getCount());
        assertEquals(cities.getString(R.string.fatal_TAXI), taxis.getItemAtPosition(1));
        assertDials("086334141", tap(eilat, R.id.taxilist, 1));

        cities.findViewById(R.id.btnBack).performClick();
        assertTrue(cities.isFinishing());
    }

    @Test
    public void haifaDialsItsFirstAndFifthRows() {
        // No MainActivity in this process: the analytics call must still go through.
        TaxiList haifa = taxiList(new Intent().putExtra("key", 4));
        ListView taxis = haifa.findViewById(R.id.taxilist);
        assertEquals(5 + 2, taxis.getCount());
        assertEquals(haifa.getString(R.string.my_taxi), taxis.getItemAtPosition(5));
        // Rows 1 and 5 are the first and the last of Haifa's five entries.
        assertDials("048382727", tap(haifa, R.id.taxilist, 1));
        assertDials("0500000009", tap(haifa, R.id.taxilist, 5));
        // The tracker writes each hit to the log under the tag GAv4, with category and action in
        // the message; the second such entry must name this call.
        assertTrue(ShadowLog.getLogsForTag("GAv4").get(1).msg.contains("My TAXI Call"));

        haifa.findViewById(R.id.btnBack).performClick();
        assertTrue(haifa.isFinishing());
    }

    @Test
    public void allCountryShowsItsOneStation() {
        TaxiList all = taxiList(new Intent().putExtra("key", 0));
        ListView taxis = all.findViewById(R.id.taxilist);
        assertEquals(1 + 2, taxis.getCount());
        assertEquals(all.getString(R.string.itzik_limuzin), taxis.getItemAtPosition(1));
        assertDials("0500000007", tap(all, R.id.taxilist, 1));
    }

    @Test
    public void headerGivesAnEmptyTaxiListThatDialsNothing() {
        CityList cities = Robolectric.buildActivity(CityList.class).setup().get();
        TaxiList none = taxiList(tap(cities, R.id.citylist, 0));
        ListView taxis = none.findViewById(R.id.taxilist);
        assertEquals(2, taxis.getCount());
        // Neither the header nor the row after it starts anything, so both taps return null.
        assertNull(tap(none, R.id.taxilist, 0));
        assertNull(tap(none, R.id.taxilist, 1));
    }
}
