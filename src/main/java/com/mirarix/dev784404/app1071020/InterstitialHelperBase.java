/*
 * Base for interstitial helpers. Subclasses report readiness, showing and a run mode through
 * getState. showThen stores an action and runs it at the moment that mode selects: before the
 * show, right after the show attempt, when the ad stops, or when it is destroyed.
 * AdLoader.onInterstitialFinished is called on each of those paths. Static fields and a broadcast
 * receiver keep audio playback state shared by all instances.
 */
package com.mirarix.dev784404.app1071020;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {

    /**
     * Set by showThen and cleared after it runs, so later callbacks find nothing to repeat.
     */
    private Runnable pendingAction;

    /**
     * A no-op when nothing is pending; the field is cleared only after run returns.
     */
    private void runPendingAction()
    {
        if(pendingAction != null)
        {
            pendingAction.run();
            pendingAction = null;
        }
    }

    public String getLabel() {
        return "developer_forgot_about_this_one";
    }

    protected abstract boolean isReady();
    protected abstract boolean tryShow();
    protected abstract void reset();
    protected abstract int getState();
    protected abstract boolean isClosed();
    protected abstract boolean canShow(Activity currentActivity);

    /**
     * With RUN_FIRST, the action runs before tryShow. If tryShow reports no load, or the mode is
     * RUN_AFTER_SHOW, the action runs right away. Otherwise it waits for onStopped or onDestroyed.
     * The return value tells the caller whether a show was triggered.
     */
    public final boolean showThen(Runnable action) {
        pendingAction = action;
        if(getState() == AdConstants.RUN_FIRST) {
            runPendingAction();
            AdLoader.onInterstitialFinished();
        }
        boolean triggeredLoad = tryShow();
        if(!triggeredLoad || getState() == AdConstants.RUN_AFTER_SHOW) {
            runPendingAction();
            AdLoader.onInterstitialFinished();
        }
        return triggeredLoad;
    }

    boolean active = true;

    protected final void onStopped() {
        // RUN_ON_STOP runs the action here; RUN_ON_DESTROY waits for onDestroyed.
        if(getState() == AdConstants.RUN_ON_STOP) {
            runPendingAction();
        }
        // Called whatever the mode, so AdLoader hears the interstitial ended even when the action
        // ran earlier.
        AdLoader.onInterstitialFinished();
    }

    protected final void onDestroyed() {
        if(getState() == AdConstants.RUN_ON_DESTROY) {
            runPendingAction();
        }
        AdLoader.onInterstitialFinished();
    }

    /**
     * Static, so every helper instance and the receiver share one set of audio state.
     */
    static Context appContext;
    static AudioServiceReceiver receiver;
    static android.support.v4.content.LocalBroadcastManager localBroadcastManager;
    static AudioItem currentItem;
    static boolean itemPending;

    /**
     * Only the Paused state is acted on: when an item is pending, the parcelable extra becomes
     * currentItem and the pending flag is cleared. Other states leave the shared fields unchanged.
     */
    public static class AudioServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null) {
                if("".equals(intent.getAction())) {
                    String statusName = intent.getStringExtra("");
                    switch(PlaybackStates.State.valueOf(statusName)) {
                        case Paused:
                            if(itemPending) {
                                currentItem = intent.getParcelableExtra("");
                                itemPending = false;
                            }
                            break;
                    }
                }
            }
        }
    }

}
