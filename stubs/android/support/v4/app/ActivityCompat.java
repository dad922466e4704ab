package android.support.v4.app;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the support library's ActivityCompat: the framework's runtime permission calls, and
 * before Android 6 (no runtime permissions) the install-time grants, answered as the library does.
 */
public class ActivityCompat extends ContextCompat {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int[] grantResults = new int[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    grantResults[i] = checkSelfPermission(activity, permissions[i]);
                }
                activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        });
    }
}
