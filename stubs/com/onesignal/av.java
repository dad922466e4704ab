package com.onesignal;

/** Stand-in for OneSignal's opened-notification result: the notification, whether the app was in focus, and its launch URL. */
public class av {
    public Notification a;

    public static class Notification {
        /** whether the app was in focus */
        public boolean a;
        public Payload d;
    }

    public static class Payload {
        /** the launch URL */
        public String k;
    }
}
