/*
 * Launches LauncherActivity under Robolectric and prints each listed title, in list order, to
 * standard output.
 */
package com.mirarix.dev784404.app1071020;

import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the program: the launcher activity is created and shown, and the titles it lists are printed. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListAdapter titles = launcher.getListAdapter();
        // The adapter holds the titles in the order of R.array.activity_000_classes.
        for (int i = 0; i < titles.getCount(); i++) {
            System.out.println(titles.getItem(i));
        }
    }
}
