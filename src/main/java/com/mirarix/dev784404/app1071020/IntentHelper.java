package com.mirarix.dev784404.app1071020;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links inside and outside the app.
 */
public final class IntentHelper {

    /**
     * Opens an andromo://Name[/page] link: an activity starts through the interstitial helper, with
     * the page as its NAVIGATION_PAGE extra; any other class runs its runIntent.
     *
     * @return false when nothing was opened
     */
    public static boolean openAppUri(Activity activity, Uri uri) {
        try {
            Class<?> target = activity.getClassLoader().loadClass(NotificationSetup.resolveActivityClass(activity, uri.getHost()));
            if (Activity.class.isAssignableFrom(target)) {
                Intent intent = new Intent(activity, target);
                String page = uri.getPath();
                if (page != null && !page.isEmpty()) {
                    intent.putExtra(activity.getPackageName() + ".NAVIGATION_PAGE", page);
                }
                // The activity is not started directly: the interstitial helper receives an
                // ActivityLauncher for the intent and runs it at the stage its state names.
                AdLoader.getInterstitialHelper(activity).showThen(new ActivityLauncher(activity, intent));
            } else {
                // Non-activity classes need a public no-argument constructor and a
                // runIntent(Context) method.
                target.getMethod("runIntent", Context.class).invoke(target.getConstructor().newInstance(), activity);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** True on devices whose maker is Amazon, which offer apps through Amazon's store. */
    public static boolean isAmazonDevice() {
        return "Amazon".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /** True on devices whose maker is Samsung, which offer apps through Samsung's store. */
    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /** The Samsung store URI of an app's page. */
    public static String getSamsungAppsUri(String packageName) {
        return "samsungapps://ProductDetail/" + packageName;
    }

    /** Opens the store URI, or the web URL when no app handles it. */
    public static void openStoreLink(Context context, String storeUri, String webUrl) {
        try {
            // When no installed app handles the store URI's scheme, startActivity throws
            // ActivityNotFoundException and the web URL is tried; openUrl can throw the same
            // exception again.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
        } catch (android.content.ActivityNotFoundException e) {
            openUrl(context, webUrl);
        }
    }

    /** The Amazon store's app part, android?p=<package>, of a details?id=... store sublink; "" when it names none. */
    public static String extractAppId(String sublink) {
        String id = packageOf(sublink);
        // For example, details?id=com.example.app gives android?p=com.example.app.
        return id.isEmpty() ? "" : "android?p=" + id;
    }

    /** Samsung devices use the alternate store, Samsung's. */
    public static boolean useAlternateStore() {
        return isSamsungDevice();
    }

    /** The Samsung store URI of the sublink's app; "" when it names none. */
    public static String getAlternateStoreUrl(Context context, String sublink) {
        String id = packageOf(sublink);
        return id.isEmpty() ? "" : getSamsungAppsUri(id);
    }

    private static String packageOf(String sublink) {
        // Only sublinks that start with details? are parsed: details?id=com.example.app yields
        // com.example.app, while details?x=1 or any other form yields an empty string.
        String id = sublink.startsWith("details?") ? Uri.parse(sublink).getQueryParameter("id") : null;
        return id == null ? "" : id;
    }

    /** Views the URL in the app for it, usually the browser; throws ActivityNotFoundException when there is none. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The intent for an sms or smsto link: smsto sends to the number, sms views it. */
    public static Intent createIntent(Uri uri, String scheme) {
        // Every scheme other than smsto, including sms, gets ACTION_VIEW.
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }
}
