/*
 * Scheme tests and display helpers for a screen's links; the scheme comparisons are exact and
 * case-sensitive.
 */
package com.mirarix.dev784404.app1071020;

import android.net.Uri;

/**
 * Tests and display forms of the links a screen handles.
 */
public final class UriUtils {

    /** An app link, andromo://Name[/page], which the app opens itself. */
    public static boolean isAppUri(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    /** A web link (http or https), which stays in the WebView when links open externally. */
    public static boolean isWebUri(Uri uri) {
        return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    }

    /** The link as the failed_to_open_url message names it. */
    public static String toDisplayString(Uri uri) {
        return uri.toString();
    }

    /** The display text as it goes into the message; the callers ask for no other form of it. */
    public static String formatForDisplay(String text) {
        return text;
    }

    /** The tel: link rebuilt from its number, so the dialer gets it whole and encoded. */
    public static Uri toDialUri(Uri uri) {
        // getSchemeSpecificPart returns the decoded number and fromParts re-encodes it:
        // tel:555%201234 becomes "555 1234" and is rebuilt as tel:555%201234.
        return Uri.fromParts("tel", uri.getSchemeSpecificPart(), null);
    }
}
