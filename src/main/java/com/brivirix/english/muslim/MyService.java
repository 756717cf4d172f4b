package com.brivirix.english.muslim;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.txusballesteros.bubbles.BubblesManager;

/**
 * Keeps the BubblesManager that the alarm receivers fall back on to add their bubbles. It is set
 * when the service is created and stays null until then.
 */
public class MyService extends Service {
    public static BubblesManager bubblesManager;

    @Override
    public void onCreate() {
        super.onCreate();
        bubblesManager = new BubblesManager.Builder(this).build();
        bubblesManager.initialize();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
