package android.support.v4.view;

import android.view.MenuItem;

/**
 * Stand-in for the support library's MenuItemCompat, under the member names the app uses: b
 * expands the item's action view (the refresh item's progress), a collapses it.
 */
public class MenuItemCompat {

    public static boolean a(MenuItem item) {
        return item.collapseActionView();
    }

    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }
}
