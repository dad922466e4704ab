/*
 * Lays out a screen through the subclass's setContentView() hook, then shows or hides the action
 * bar and enables Up according to the subclass's answers. Pressing Up always returns to
 * LauncherActivity rather than to the previous screen. Subclasses supply the layout, title,
 * analytics names and the class names the launcher lists; onDelayedAdLoad is an empty hook for
 * screens to override.
 */
package com.mirarix.dev784404.app1071020;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import java.util.Arrays;

/**
 * Base of the app's screens: lays out the screen through its setContentView() hook and sets up the
 * action bar (shown by isToolbarEnabled(), Up by isParentReachable()); Up returns to the launcher.
 */
public abstract class AndromoActivity extends Activity {

    /** Tells whether a screen is reached from a parent: the launcher lists it. */
    public static class ParentActivityChecker {
        public boolean isReachable(AndromoActivity activity, String style) {
            // Returns true when the screen's simple class name is one of the names in
            // getParentClassNamesArray(); the style argument plays no part in the result.
            return Arrays.asList(activity.getParentClassNamesArray()).contains(activity.getClass().getSimpleName());
        }
    }

    /** Sets the screen's layout. */
    protected abstract void setContentView();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    /** Whether Up is shown. */
    protected abstract boolean isParentReachable();

    /** Simple class names of the screens the launcher lists. */
    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isDetailActivity();

    /** Whether the action bar is shown. */
    protected abstract boolean isToolbarEnabled();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before getActionBar() is called, so the window decor, and with it the
        // action bar, exists by the time it is asked for.
        setContentView();
        ActionBar actionBar = getActionBar();
        if (isToolbarEnabled()) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
        // Sets Up independently of visibility, so a hidden bar can still have Up enabled.
        actionBar.setDisplayHomeAsUpEnabled(isParentReachable());
    }

    protected void setToolbarTitle(int resId) {
        getActionBar().setTitle(resId);
    }

    /** Called to (re)load the screen's ads; the screens load their banner after this. */
    public void onDelayedAdLoad() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // FLAG_ACTIVITY_CLEAR_TOP finishes any screens above an existing launcher in the task
            // and brings the launcher back; this screen then finishes itself as well.
            startActivity(new Intent(this, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
