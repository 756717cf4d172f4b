package com.brivirix.english.muslim;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.txusballesteros.bubbles.BubblesManager;

/**
 * Keeps the BubblesManager that the alarm receivers fall back on to add their bubbles. It is set
 * when the service is created, or earlier by getBubblesManager.
 */
public class MyService extends Service {
    public static BubblesManager bubblesManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // This replaces any manager built earlier by getBubblesManager, so later callers get the
        // one owned by the service.
        bubblesManager = new BubblesManager.Builder(this).build();
        // initialize runs right after build, before any caller can add a bubble.
        bubblesManager.initialize();
    }

    /**
     * The service's manager; while the service is still starting (startService is asynchronous),
     * one built the same way on the application context.
     */
    public static BubblesManager getBubblesManager(Context context) {
        if (bubblesManager == null) {
            bubblesManager = new BubblesManager.Builder(context.getApplicationContext()).build();
            bubblesManager.initialize();
        }
        return bubblesManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
