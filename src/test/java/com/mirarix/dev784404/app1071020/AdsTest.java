package com.mirarix.dev784404.app1071020;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newHelpers() {
        AdLoader.interstitialHelper = null;
    }

    private void sendPaused() {
        app.sendBroadcast(new Intent("").setPackage(app.getPackageName()).putExtra("", PlaybackStates.State.Paused.name()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pausedStatusStoresTheItemOnceWhileOneIsPending() {
        AdLoader.getInterstitialHelper(app);
        AudioItem earlier = new AudioItem();
        InterstitialHelperBase.currentItem = earlier;
        InterstitialHelperBase.itemPending = true;
        sendPaused();
        assertNull(InterstitialHelperBase.currentItem);
        assertFalse(InterstitialHelperBase.itemPending);

        InterstitialHelperBase.currentItem = earlier;
        sendPaused();
        assertSame(earlier, InterstitialHelperBase.currentItem);
    }
}
