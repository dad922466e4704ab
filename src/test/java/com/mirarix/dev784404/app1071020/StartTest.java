/*
 * Robolectric tests of app start-up: the launcher list and the push-notification wiring, checked
 * through OneSignal's public static fields, which show what the app handed over. Opened
 * notifications are fed in through OneSignal.notificationOpened, which reaches the handler that
 * the app registered at start-up, and the started activity is read back from the shadow
 * application. The preference test relies on the app forwarding preference changes to those static
 * flags.
 */
package com.mirarix.dev784404.app1071020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fills only what the handler reads, the focus flag and the launch URL; an empty URL means no
     * link.
     */
    private static OSNotificationOpenResult opened(String launchUrl, boolean inFocus) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotificationOpenResult.Notification();
        result.notification.isAppInFocus = inFocus;
        result.notification.payload = new OSNotificationOpenResult.Payload();
        result.notification.payload.launchURL = launchUrl;
        return result;
    }

    @Test
    public void launcherListsEveryScreenAndActionByTitle() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // 29 matches the 20 WebView screens, 8 PDF actions and 1 store action used across these
        // tests.
        assertEquals(29, launcher.getListAdapter().getCount());
        assertEquals("Custom page", launcher.getListAdapter().getItem(0));
        assertEquals("Website 18", launcher.getListAdapter().getItem(28));
    }

    @Test
    public void openedNotificationWithWebLinkViewsIt() {
        // In focus with a web link, a plain VIEW of that URL is expected.
        OneSignal.notificationOpened(opened("https://www.example.com/news", true));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://www.example.com/news"), started.getData());
    }

    @Test
    public void openedNotificationWithAppLinkStartsThatScreen() {
        OneSignal.notificationOpened(opened("andromo://Facebook_1608221101_92f53d1b74", true));
        assertEquals(Facebook_1608221101_92f53d1b74.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedNotificationOutOfFocusBringsUpTheApp() {
        // Out of focus with no link, only the launcher is brought up.
        OneSignal.notificationOpened(opened("", false));
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedNotificationInFocusWithoutLinkStartsNothing() {
        // In focus, an app link to an unknown screen starts nothing.
        OneSignal.notificationOpened(opened("andromo://NoSuchScreen", true));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationPreferencesReachThePushService() {
        // init must already have run during application start, with the application itself as the
        // context.
        assertSame(app, OneSignal.builder.context);
        // The flags are checked right after commit with no looper idling, so the app must pass
        // each change on while commit runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("notification_enabled", false)
                .putBoolean("notification_sound", false)
                .putBoolean("notification_vibrate", false).commit();
        assertFalse(OneSignal.subscribed);
        assertFalse(OneSignal.soundEnabled);
        assertFalse(OneSignal.vibrateEnabled);
    }
}
