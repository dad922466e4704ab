/*
 * Reward ad helper that never loads or shows an ad. Every AdHelperBase hook returns false and the
 * reported ad type is 0, whatever activity or layout is passed.
 */
package com.mirarix.dev784404.app1071020;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad helper that does nothing.
 */

public final class NoOpRewardHelper extends AdHelperBase {
    @Override
    protected final boolean loadAd() {
        return false;
    }

    @Override
    protected final int getAdType() {
        return 0;
    }

    @Override
    protected final boolean showAd(Activity activity, View page) {
        return false;
    }

    @Override
    public final boolean addAdView(Activity activity, ViewGroup layout, int layoutId) {
        return false;
    }
}
