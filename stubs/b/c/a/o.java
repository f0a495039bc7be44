// Stand-in for the support library's compat activity, under its shortened name: a plain Activity.
package b.c.a;

import android.app.Activity;

public class o extends Activity {
}
