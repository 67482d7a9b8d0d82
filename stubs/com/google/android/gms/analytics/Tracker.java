// Stand-in for Google Analytics: send logs the hit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String mTrackingId;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        // Only logs the hit, unlike the real Tracker, which dispatches it.
        Log.i("Tracker", mTrackingId + " " + hit);
    }
}
