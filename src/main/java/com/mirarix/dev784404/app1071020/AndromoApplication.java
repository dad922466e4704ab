/*
 * Application entry point that passes itself to NotificationSetup.initialize as the process
 * starts, before any activity is created.
 */
package com.mirarix.dev784404.app1071020;

import android.app.Application;

/**
 * The application: sets up push notifications when the app starts.
 */
public class AndromoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NotificationSetup.initialize(this);
    }
}
