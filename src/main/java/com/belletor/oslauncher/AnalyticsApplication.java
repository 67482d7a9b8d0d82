/*
 * Lazily creates one analytics Tracker for TRACKING_ID on first request, then returns that same
 * Tracker on every later call.
 */
package com.belletor.oslauncher;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
    public static final String TRACKING_ID = "YOUR_ANALYTICS_TRACKING_ID";
    private Tracker mTracker;

    public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return mTracker;
    }
}
