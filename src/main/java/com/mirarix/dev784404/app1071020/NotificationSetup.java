/*
 * Connects OneSignal push notifications to the app. initialize must run first: it stores the
 * context the open handler uses, registers that handler, and mirrors three boolean preferences
 * into OneSignal now and on every later change. An opened notification's launch URL picks the
 * target. Web URLs go to an ACTION_VIEW intent, and the custom scheme maps to an activity class
 * listed in a string-array resource. Anything else brings the app forward when it is not in focus.
 */
package com.mirarix.dev784404.app1071020;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Helper class for managing notification acceptance and invoking OneSignal SDK
 */

public final class NotificationSetup {
    /**
     * Set by initialize and read by the open handler; it is null until initialize runs.
     */
    private static Context appContext;
    /**
     * Held statically because preferences keep registered listeners only weakly; without this
     * reference the listener could be collected and syncing would stop.
     */
    private static SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    /**
     * Managed set of activity classes by the framework.
     *
     * @param context A context
     * @param key     An activity key.
     * @return A string representing the activity class.
     */
    static String resolveActivityClass(Context context, String key) {
        int[] arrays = new int[]{R.array.activity_000_classes};
        for (int a = 0; a <= 0; a++) {
            int id = arrays[a];
            String[] classes = context.getResources().getStringArray(id);
            for (String str : classes) {
                // Matching ignores case, but the name is built from the array entry: key "main"
                // against entry "Main" gives the package name plus ".Main".
                if (str.equalsIgnoreCase(key)) {
                    return context.getPackageName() + "." + str;
                }
            }
        }
        // No match yields an empty name, which names no class, so the handler falls through to its
        // default launch.
        return "";
    }

    private static final com.onesignal.OneSignal.NotificationOpenedHandler notificationListener = new com.onesignal.OneSignal.NotificationOpenedHandler() {
        @Override
        public void notificationOpened(com.onesignal.OSNotificationOpenResult result) {
            if ((result.notification != null) && (result.notification.payload != null)) {
                String targetAction = result.notification.payload.launchURL;
                if ((targetAction != null) && (!targetAction.isEmpty())) {
                    // First of all, does the additional data represent a URL?
                    if (targetAction.startsWith("http")) {
                        // Launch View intent with given Url
                        Intent urlIntent =
                                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(result.notification.payload.launchURL));
                        // NEW_TASK is needed because appContext may not be an activity; CLEAR_TASK
                        // clears any existing task the viewer would join.
                        urlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Reached for any launch URL starting with http, https included; nothing
                        // else in the handler runs afterwards.
                        appContext.startActivity(urlIntent);
                        return;
                    }
                    // Does it non-standard Uri (custom URI)
                    else if (targetAction.startsWith("andromo://")) {
                        // If not, split and attempt to load specified activity
                        String activityName = targetAction.split("://")[1];
                        // Use our friendly mapping function to convert
                        String className = resolveActivityClass(appContext, activityName);
                        try {
                            ClassLoader loader = appContext.getClassLoader();
                            Class<?> myClass = loader.loadClass(className);
                            // A mapped class that loads but is not an Activity is skipped, and the
                            // default handling below runs instead.
                            if (Activity.class.isAssignableFrom(myClass)) {
                                Intent intent = new Intent(appContext, myClass);
                                // REORDER_TO_FRONT brings an existing instance of the activity
                                // forward instead of stacking a new one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                appContext.startActivity(intent);
                                return;
                            }
                        } catch (Throwable ignored) {
                            // Don't care if it fails, use default notification handling
                        }
                    }
                }
            }

            // If nothing has happened... bring up the app
            if (!result.notification.isAppInFocus) {
                // This is null when the package has no launcher activity, and then nothing is
                // started.
                Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    appContext.startActivity(launchIntent);
                }
            }
        }
    };

    /**
     * Initializes OneSignal and keeps its notification settings in sync with the preferences.
     *
     * @param context A context
     */
    public static void initialize(Context context) {
        appContext = context;
        com.onesignal.OneSignal.Builder builder = com.onesignal.OneSignal.startInit(context);
        builder.notificationOpenedHandler = notificationListener;
        builder.displayOptionCarryOver = false;
        // Notifications that arrive while the app is in focus are still shown as system
        // notifications.
        builder.displayOption = com.onesignal.OneSignal.OSInFocusDisplayOption.NOTIFICATION;
        builder.unsubscribeWhenNotificationsAreDisabled = true;
        com.onesignal.OneSignal.init(builder);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Applies the current values right away, since the listener below only fires on later
        // changes.
        syncPreferences(prefs);

        prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
                // A change to any key, even an unrelated one, re-applies all three settings.
                syncPreferences(sharedPreferences);
            }
        };

        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    private static void syncPreferences(SharedPreferences prefs) {
        // Each setting defaults to true when its key has never been written.
        boolean enabled = prefs.getBoolean("notification_enabled", true);
        boolean sound = prefs.getBoolean("notification_sound", true);
        boolean vibrate = prefs.getBoolean("notification_vibrate", true);

        com.onesignal.OneSignal.setSubscription(enabled);
        com.onesignal.OneSignal.enableSound(sound);
        com.onesignal.OneSignal.enableVibrate(vibrate);
    }

}
