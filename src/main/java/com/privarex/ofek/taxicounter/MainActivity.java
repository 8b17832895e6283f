package com.privarex.ofek.taxicounter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.analytics.HitBuilders;

/**
 * The main screen: opens the city list and counts the launch for AppRater's prompt.
 */
public class MainActivity extends AppCompatActivity {

	// Written by SplashScreen when GpsLocationTracker has a location.
	public static double latitude;
	public static double longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button btnCities = findViewById(R.id.btnCities);
		btnCities.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, CityList.class));
			}
		});

		AppRater.app_launched(this);
	}

	/**
	 * Sends an event hit through the application's tracker, which exists even when this activity
	 * was never created in the process.
	 */
	public static void sendtoanalytics(String action, String category) {
		AnalyticsApplication.tracker.send(new HitBuilders.EventBuilder()
				.setCategory(category).setAction(action).build());
	}
}
