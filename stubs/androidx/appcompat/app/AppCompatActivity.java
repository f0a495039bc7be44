// Stand-in for the support library's compat activity: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Plain Activity here; the real class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
