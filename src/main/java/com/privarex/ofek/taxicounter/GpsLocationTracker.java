package com.privarex.ofek.taxicounter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * The last known location of an enabled provider, GPS first, then the network. canGetLocation()
 * looks it up; it is false when no provider is enabled, none has a location or the location
 * permission is withheld.
 */
public class GpsLocationTracker {

	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER };

	private final Context context;
	private final LocationManager locationManager;
	private Location location;

	public GpsLocationTracker(Context context) {
		this.context = context;
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean canGetLocation() {
		location = null;
		if (context.checkCallingOrSelfPermission(
				android.Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			return false;
		}
		for (String provider : PROVIDERS) {
			if (location == null && locationManager.isProviderEnabled(provider)) {
				location = locationManager.getLastKnownLocation(provider);
			}
		}
		return location != null;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}
}
