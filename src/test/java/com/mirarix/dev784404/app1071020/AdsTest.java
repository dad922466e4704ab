/*
 * Robolectric tests of the ad flow. They cover opening a screen from the launcher through the
 * no-op interstitial, the stage at which a staged helper runs its pending action, the screen
 * asking the banner helper to fill its ad layout, and the paused status broadcast clearing the
 * pending audio item. Each test starts from a fresh no-op banner helper and no interstitial
 * helper, because AdLoader keeps both in static fields.
 */
package com.mirarix.dev784404.app1071020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newHelpers() {
        // Nulling the field makes the next getInterstitialHelper call build a new helper and
        // register a new receiver, so one test's state does not carry into the next.
        AdLoader.interstitialHelper = null;
        AdLoader.bannerHelper = new NoOpBannerHelper();
    }

    /** An interstitial helper that shows an ad and names the stage at which the pending action runs. */
    private static final class StagedHelper extends InterstitialHelperBase {
        /**
         * The stage code that getState returns, fixed when the helper is built.
         */
        private final int state;
        /**
         * Counts reset() calls so the test can check that the flow reset the helper.
         */
        int resets;

        StagedHelper(int state) {
            this.state = state;
        }

        protected boolean isReady() { return true; }
        protected boolean tryShow() { return true; }
        protected void reset() { resets++; }
        protected int getState() { return state; }
        protected boolean isClosed() { return false; }
        protected boolean canShow(Activity activity) { return true; }
    }

    @Test
    public void screenOpensFromTheLauncherThroughTheNoOpInterstitialOnce() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Clicks list position 11, which is expected to hold Website_1608057034_6406919f23;
        // exactly one activity start must follow, with no second start.
        shadowOf(launcher.getListView()).performItemClick(11);
        assertTrue(AdLoader.interstitialHelper instanceof NoOpInterstitialHelper);
        assertEquals(Website_1608057034_6406919f23.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pendingActionRunsOnceAtTheStageTheHelperNames() {
        // Each row holds a state and then the run count expected after showThen, after onStopped
        // and after onDestroyed. RUN_FIRST and RUN_AFTER_SHOW run at show, RUN_ON_STOP at stop,
        // RUN_ON_DESTROY at destroy, and later stages never run the action a second time.
        int[][] stages = {{AdConstants.RUN_FIRST, 1, 1, 1}, {AdConstants.RUN_AFTER_SHOW, 1, 1, 1},
                {AdConstants.RUN_ON_STOP, 0, 1, 1}, {AdConstants.RUN_ON_DESTROY, 0, 0, 1}};
        for (int[] stage : stages) {
            StagedHelper helper = new StagedHelper(stage[0]);
            AdLoader.interstitialHelper = helper;
            int[] runs = new int[1];
            assertTrue(helper.showThen(() -> runs[0]++));
            assertEquals("shown, state " + stage[0], stage[1], runs[0]);
            helper.onStopped();
            assertEquals("stopped, state " + stage[0], stage[2], runs[0]);
            helper.onDestroyed();
            assertEquals("destroyed, state " + stage[0], stage[3], runs[0]);
            // Every stage must end with at least one reset of the helper.
            assertTrue(helper.resets > 0);
        }
    }

    @Test
    public void screenAsksTheBannerHelperAndLeavesTheAdLayoutEmpty() {
        Object[] asked = new Object[2];
        // Replaces the banner helper with one that records the layout and placement it is given,
        // so the test can see what the screen asks for.
        AdLoader.bannerHelper = new AdHelperBase() {
            protected boolean loadAd() { return false; }
            protected int getAdType() { return 0; }
            protected boolean showAd(Activity activity, View page) { return false; }
            public boolean addAdView(Activity activity, ViewGroup layout, int layoutId) {
                asked[0] = layout;
                asked[1] = layoutId;
                return false;
            }
        };
        Website_1608057034_6406919f23 screen = Robolectric.buildActivity(Website_1608057034_6406919f23.class).setup().get();
        LinearLayout adLayout = screen.findViewById(R.id.contentAdLayout);
        assertSame(adLayout, asked[0]);
        assertEquals(AdConfig.CONTENT, asked[1]);
        asked[0] = null;
        // After its ad reload hook, the screen is expected to ask again for the same layout.
        screen.onDelayedAdLoad();
        assertSame(adLayout, asked[0]);
        AdLoader.loadAd(screen, adLayout, AdConfig.CONTENT);
        // The real no-op helper adds nothing, so the layout stays without children.
        assertEquals(0, adLayout.getChildCount());
    }

    private void sendPaused() {
        // Sends the broadcast the receiver is registered for, carrying the Paused name.
        // LocalBroadcastManager delivers through the main looper, so idling the looper is what
        // makes the receiver run before the assertions.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("").putExtra("", PlaybackStates.State.Paused.name()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pausedStatusStoresTheItemOnceWhileOneIsPending() {
        AdLoader.getInterstitialHelper(app);
        AudioItem earlier = new AudioItem();
        InterstitialHelperBase.currentItem = earlier;
        // With an item pending, a Paused status is expected to clear both currentItem and
        // itemPending.
        InterstitialHelperBase.itemPending = true;
        sendPaused();
        assertNull(InterstitialHelperBase.currentItem);
        assertFalse(InterstitialHelperBase.itemPending);

        InterstitialHelperBase.currentItem = earlier;
        // Once nothing is pending, a second Paused status leaves currentItem untouched.
        sendPaused();
        assertSame(earlier, InterstitialHelperBase.currentItem);
    }
}
