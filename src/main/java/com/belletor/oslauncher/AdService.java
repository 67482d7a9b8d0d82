/*
 * An Android service that refuses all binding by returning null from onBind.
 */
package com.belletor.oslauncher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
