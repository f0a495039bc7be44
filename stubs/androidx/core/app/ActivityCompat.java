// Stand-in for the support library's activity permission helper.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

    /** Whether the activity should explain why it asks for the permission. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for the permissions; the result reaches the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls the platform method directly with no check of the API level, unlike
        // ActivityCompat, which below Android 6.0 answers the request itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
