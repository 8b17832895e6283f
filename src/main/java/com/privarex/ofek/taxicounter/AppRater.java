/*
 * Counts app launches in a private preferences file named "apprater" and, from the fourth launch
 * on, shows a dialog asking the user to rate the app. app_launched reads the stop flag, increments
 * the counter through one editor and passes that same editor to showRateDialog. The button
 * listeners write through it later, after the launch's own commit has run. The rate and decline
 * buttons set the stop flag for good, while the later button resets the counter so the wait starts
 * over.
 */
package com.privarex.ofek.taxicounter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ContextThemeWrapper;

public class AppRater {
	private final static String APP_TITLE = "מוניתון";// App Name
	/**
	 * Appended to the market: details URI that the rate button opens.
	 */
	private final static String APP_PNAME = "com.example.taxicounter";// Package
																		// Name

	private final static int LAUNCHES_UNTIL_PROMPT = 4;// Wait at least n app
														// launches before
														// opening

	public static void app_launched(Context mContext) {
		// The keys used here (dontshowagain, launch_count) must match the ones written by the
		// dialog listeners exactly, since all of them share this one file.
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the rate or decline button has stored this flag, launches are no longer counted at
		// all.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		// The counter keeps growing past the threshold while the dialog is cancelled, so every
		// later launch shows it again until a button resets or stops it. Example: launches 1 to 3
		// store 1 to 3 silently, and launch 4 stores 4 and prompts.
		editor.putLong("launch_count", launch_count);

		// Show the rate dialog if the criteria is satisfied
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// show() does not block, so the commit below runs before any button is pressed, and
			// the listeners commit their own changes through the same editor.
			showRateDialog(mContext, editor);
		}

		editor.commit();
	}

	public static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				new ContextThemeWrapper(mContext, R.style.AlertDialogCustom));
		builder.setTitle("דרג את - מוניתון");
		builder.setMessage("נשמח לשמוע את דעתך! תודה על התמיכה!");
		builder.setPositiveButton("דרג!",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						MainActivity.sendtoanalytics("Rate", "Button");

						editor.putBoolean("dontshowagain", true);
						editor.commit();
						// The stop flag is committed before the store intent starts, so it is
						// saved even if leaving the app interrupts the rest of the handler.
						mContext.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + APP_PNAME)));
						dialog.dismiss();
					}
				});
		builder.setNeutralButton("אחר כך",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Starting again from 0 means the prompt returns on the fourth launch
						// after this one.
						editor.putLong("launch_count", 0);
						editor.commit();
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("לא, תודה",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						MainActivity.sendtoanalytics("NotRateAgain", "Button");

						if (editor != null) {
							editor.putBoolean("dontshowagain", true);
							editor.commit();
						}
						dialog.dismiss();
					}
				});
		// Cancelling with back or an outside touch writes nothing, so the counter stays at or
		// above the threshold and the dialog reappears on the next launch.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});
		builder.create().show();
	}
}
