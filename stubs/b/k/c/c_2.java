// Stand-in for the support library's context permission check, under its shortened name.
package b.k.c;

import android.content.Context;
import android.os.Process;

public final class c_2 {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
