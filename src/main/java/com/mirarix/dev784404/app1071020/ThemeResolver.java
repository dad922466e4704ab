/*
 * Finds the theme resource an activity runs with, falling back to the application's theme.
 */
package com.mirarix.dev784404.app1071020;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The theme an activity runs with.
 */
public final class ThemeResolver {

    /** The activity's own theme from the manifest, else the application's. */
    public static int resolve(Context context) {
        if (context instanceof Activity) {
            try {
                // getThemeResource returns the activity's own theme when the manifest sets one,
                // and otherwise the application's.
                return context.getPackageManager().getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
            } catch (PackageManager.NameNotFoundException e) {
                // not a declared activity: the application's theme applies
            }
        }
        // Non-activity contexts, and activities the package manager does not know, get the
        // application theme.
        return context.getApplicationInfo().theme;
    }
}
