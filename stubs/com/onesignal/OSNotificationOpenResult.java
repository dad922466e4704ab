/*
 * Omits the real result's action field.
 */
package com.onesignal;

/** Stand-in for OneSignal's opened-notification result: the notification, whether the app was in focus, and its launch URL. */
public class OSNotificationOpenResult {
    public Notification notification;

    public static class Notification {
        public boolean isAppInFocus;
        public Payload payload;
    }

    public static class Payload {
        public String launchURL;
    }
}
