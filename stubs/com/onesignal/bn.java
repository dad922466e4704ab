package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK's main class, under the name the app calls it by. No push
 * service stands behind it: it keeps the builder, the opened-handler and the subscription, sound
 * and vibrate flags it is handed, and hands an opened notification to the handler.
 */
public final class bn {
    public static b builder;
    public static boolean subscribed = true;
    public static boolean soundEnabled = true;
    public static boolean vibrateEnabled = true;

    /** startInit: a builder for this context. */
    public static b b(Context context) {
        b started = new b();
        started.a = context;
        return started;
    }

    /** init: keeps the builder and its settings. */
    public static void a(b initialized) {
        builder = initialized;
    }

    /** setSubscription */
    public static void c(boolean enabled) {
        subscribed = enabled;
    }

    /** enableSound */
    public static void b(boolean enabled) {
        soundEnabled = enabled;
    }

    /** enableVibrate */
    public static void a(boolean enabled) {
        vibrateEnabled = enabled;
    }

    /** A notification was opened: the result goes to the opened-handler, if one was set. */
    public static void notificationOpened(av result) {
        if (builder != null && builder.b != null) {
            builder.b.a(result);
        }
    }

    /** The builder: context, opened-handler, unsubscribe-when-disabled, display option carry-over and display option. */
    public static class b {
        public Context a;
        public k b;
        public boolean g;
        public boolean i;
        public int j;
    }

    /** The notification-opened handler. */
    public interface k {
        void a(av result);
    }

    /** In-focus display options: none, in-app alert, notification. */
    public static final class m {
        public static final int a = 0;
        public static final int b = 1;
        public static final int c = 2;
    }
}
