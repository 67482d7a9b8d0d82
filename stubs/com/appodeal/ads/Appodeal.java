// Stand-in for the Appodeal ad SDK: initialize logs its arguments.
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {
    /**
     * Loads no ads, unlike the real SDK's initialize.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        Log.i("Appodeal", "initialize " + appKey + " " + adTypes);
    }
}
