package com.privarex.ofek.taxicounter;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds the Google Analytics tracker for the whole process, so that any screen can send a hit.
 */
public class AnalyticsApplication extends Application {

	// The owner's Google Analytics property id goes here.
	private final static String TRACKING_ID = "UA-XXXXXXXX-X";

	static Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
	}
}
