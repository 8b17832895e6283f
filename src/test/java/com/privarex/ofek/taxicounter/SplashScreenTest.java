/*
 * Runs SplashScreen and checks what it leaves in MainActivity.latitude and longitude: the last
 * known location from GpsLocationTracker, GPS before network, or the previous values when there is
 * no location or the fine location permission is withheld. Every run must also start MainActivity
 * after 1.5 s.
 */
package com.privarex.ofek.taxicounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private Application app;
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Seeds 1 and 2, which no location here holds, so a test can tell whether the splash wrote
        // the fields.
        MainActivity.latitude = 1;
        MainActivity.longitude = 2;
    }

    private static Location at(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Runs the splash, waits for its location task and 1.5 s, and checks that MainActivity follows. */
    private void runSplash() throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        CountDownLatch tasksDone = new CountDownLatch(1);
        // AsyncTask's default executor runs one task at a time in order, so this countdown runs
        // only after the task the splash queued, and await returns once that task is done.
        AsyncTask.execute(tasksDone::countDown); // the default executor is serial
        tasksDone.await();
        // Advances the main looper's clock by 1.5 s, so the splash's delayed start of MainActivity
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void handsTheGpsLocationToMainActivityAndFallsBackToTheNetwork() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at("gps", 32.8, 35.0));
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at("network", 31.7, 35.2));
        runSplash();
        assertEquals(32.8, MainActivity.latitude, 0);
        assertEquals(35.0, MainActivity.longitude, 0);

        // With GPS disabled the tracker skips it, even though it still holds a location, and takes
        // the network one.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        runSplash();
        assertEquals(31.7, MainActivity.latitude, 0);
        assertEquals(35.2, MainActivity.longitude, 0);
    }

    @Test
    public void keepsTheCoordinatesWithoutALocationOrThePermission() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted but neither provider has a last known location, so
        // canGetLocation is false.
        runSplash();
        assertEquals(1, MainActivity.latitude, 0);
        assertEquals(2, MainActivity.longitude, 0);

        // Without the permission the tracker returns false before it asks any provider, so the GPS
        // location set next is never read.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at("gps", 32.8, 35.0));
        runSplash();
        assertEquals(1, MainActivity.latitude, 0);
        assertEquals(2, MainActivity.longitude, 0);
    }
}
