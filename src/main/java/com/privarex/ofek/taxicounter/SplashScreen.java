/*
 * Shows a splash layout for 1.5 seconds, then starts MainActivity and finishes itself. Meanwhile a
 * background task copies a GPS fix, when one is available, into MainActivity's static latitude and
 * longitude. The location read and the delayed switch are not synchronized, so the coordinates may
 * still be unset when MainActivity starts.
 */
package com.privarex.ofek.taxicounter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {
    GpsLocationTracker mGpsLocationTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        mGpsLocationTracker = new GpsLocationTracker(this);

        Runnable r= new Runnable() {
            @Override
            public void run() {
                if (mGpsLocationTracker.canGetLocation()) {
                    MainActivity.latitude = mGpsLocationTracker.getLatitude();
                    MainActivity.longitude = mGpsLocationTracker.getLongitude();
                }
            }
        };

        // AsyncTask.execute(Runnable) runs the read on AsyncTask's shared serial executor, off the
        // UI thread.
        AsyncTask.execute(r);



        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
        /* Create an Intent that will start the MainActivity. */
                Intent mainIntent = new Intent(SplashScreen.this,MainActivity.class);
                SplashScreen.this.startActivity(mainIntent);
                // Finishing takes the splash out of the back stack, so pressing back in
                // MainActivity does not return here.
                SplashScreen.this.finish();
            }
        }, 1500);



    }
}
