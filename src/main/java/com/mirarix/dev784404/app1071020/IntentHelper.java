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
                AdLoader.getInterstitialHelper(activity).showThen(new ActivityLauncher(activity, intent));
            } else {
                target.getMethod("runIntent", Context.class).invoke(target.getConstructor().newInstance(), activity);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
