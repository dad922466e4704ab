/*
 * Contract for ad helpers: each loads an ad, reports its type, shows an ad over a page and adds ad
 * views to a layout, reporting success as a boolean.
 */
package com.mirarix.dev784404.app1071020;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Base class for banner, native and reward ad helpers. */
public abstract class AdHelperBase {
    protected abstract boolean loadAd();

    protected abstract int getAdType();

    protected abstract boolean showAd(Activity activity, View page);

    public abstract boolean addAdView(Activity activity, ViewGroup layout, int layoutId);
}
