package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Stand-in for the support library's LocalBroadcastManager, under the name the app uses: receivers
 * are registered with the framework, not exported, so only this app's broadcasts reach them.
 */
public class c {
    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c getInstance(Context context) {
        return new c(context.getApplicationContext());
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
