/*
 * Prepares the links a screen hands to other apps. buildUri passes links through unchanged, and
 * toExternalUri only normalizes the scheme.
 */
package com.mirarix.dev784404.app1071020;

import android.net.Uri;

/**
 * The links a screen hands to other apps.
 */
public final class IntentFactory {

    /**
     * The link handed to the app of its kind. The number marks the kind of link (tel, sms and
     * market; mailto and geo; vnd.youtube); no file says more of it, so the link goes on as it is.
     */
    public static Uri buildUri(Uri uri, int kind) {
        return uri;
    }

    /** The link, normalized, to open outside the app in external-links mode. */
    public static Uri toExternalUri(Uri uri) {
        return uri.normalizeScheme();
    }
}
