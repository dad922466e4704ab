/*
 * Wraps a context and an intent so an activity launch can be posted or scheduled as a Runnable;
 * run simply calls startActivity with them.
 */
package com.mirarix.dev784404.app1071020;

import android.content.Context;
import android.content.Intent;

/**
 * Runnable that starts an activity
 */
public final class ActivityLauncher implements Runnable {
    private final Context context;
    private final Intent intent;

    public ActivityLauncher(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.context.startActivity(this.intent);
    }
}
