/*
 * The real Builder is filled through setter methods and started by its own init call; this one has
 * only public fields, and init merely stores it.
 */
package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK's main class. No push service stands behind it: it keeps the
 * builder, the opened-handler and the subscription, sound and vibrate flags it is handed, and hands
 * an opened notification to the handler.
 */
public final class OneSignal {
    public static Builder builder;
    public static boolean subscribed = true;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;

    /** A builder for this context. */
    public static Builder startInit(Context context) {
        Builder started = new Builder();
        started.context = context;
        return started;
    }

    /** Keeps the builder and its settings. */
    public static void init(Builder initialized) {
        builder = initialized;
    }

    public static void setSubscription(boolean enabled) {
        subscribed = enabled;
    }

    public static void enableSound(boolean enabled) {
        soundEnabled = enabled;
    }

    public static void enableVibrate(boolean enabled) {
        vibrateEnabled = enabled;
    }

    /** A notification was opened: the result goes to the opened-handler, if one was set. */
    public static void notificationOpened(OSNotificationOpenResult result) {
        if (builder != null && builder.notificationOpenedHandler != null) {
            builder.notificationOpenedHandler.notificationOpened(result);
        }
    }

    public static class Builder {
        public Context context;
        public NotificationOpenedHandler notificationOpenedHandler;
        public boolean unsubscribeWhenNotificationsAreDisabled;
        public boolean displayOptionCarryOver;
        public int displayOption;
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** How a notification that arrives while the app is in focus is shown. */
    public static final class OSInFocusDisplayOption {
        public static final int NONE = 0;
        public static final int IN_APP_ALERT = 1;
        public static final int NOTIFICATION = 2;
    }
}
