/*
 * Interstitial helper that never shows anything. It reports that it cannot show and is never ready
 * or closed. Its state is STATE_NONE, reset does nothing, and every show attempt returns false.
 */
package com.mirarix.dev784404.app1071020;

import android.app.Activity;

/**
 * Interstitial helper that does nothing.
 */
public final class NoOpInterstitialHelper extends InterstitialHelperBase {

    @Override
    protected final boolean canShow(Activity activity) {
        return false;
    }

    @Override
    protected final boolean isReady() {
        return false;
    }

    @Override
    protected final int getState() {
        return AdConstants.STATE_NONE;
    }

    @Override
    protected final void reset() {
        // No-op
    }

    @Override
    protected final boolean tryShow() {
        return false;
    }

    @Override
    protected final boolean isClosed() {
        return false;
    }
}
