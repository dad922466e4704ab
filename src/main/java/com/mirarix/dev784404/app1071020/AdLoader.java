/*
 * Keeps the app's ad helpers in static fields and lets screens load their banner through
 * bannerHelper. The interstitial helper is built lazily on first request, and that first call also
 * wires the status receiver into LocalBroadcastManager. Both fields are package-visible, so tests
 * can swap them out or null them.
 */
package com.mirarix.dev784404.app1071020;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.widget.LinearLayout;

/**
 * Holds the ad helpers of this build, the no-op ones, and loads the screens' banners through them.
 */
public final class AdLoader {
    static AdHelperBase bannerHelper = new NoOpBannerHelper();
    static InterstitialHelperBase interstitialHelper;

    /** Loads the in-content banner of a screen into its ad layout. */
    public static void loadAd(Activity activity, LinearLayout layout, int placement) {
        bannerHelper.addAdView(activity, layout, placement);
    }

    /** The interstitial helper, created with the audio service receiver on first use. */
    static InterstitialHelperBase getInterstitialHelper(Context context) {
        if (interstitialHelper == null) {
            interstitialHelper = new NoOpInterstitialHelper();
            // The application context is stored because it outlives the activity or service that
            // made the first call.
            InterstitialHelperBase.appContext = context.getApplicationContext();
            InterstitialHelperBase.receiver = new InterstitialHelperBase.AudioServiceReceiver();
            InterstitialHelperBase.localBroadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
            // Registration happens only inside the null check, so it runs once per helper;
            // clearing interstitialHelper and calling again registers a new receiver.
            InterstitialHelperBase.localBroadcastManager.registerReceiver(InterstitialHelperBase.receiver, new IntentFilter(""));
        }
        return interstitialHelper;
    }

    /** An interstitial flow has ended: the helper is reset for the next one. */
    public static void onInterstitialFinished() {
        // Does nothing if no interstitial helper has been requested yet.
        if (interstitialHelper != null) {
            interstitialHelper.reset();
        }
    }
}
