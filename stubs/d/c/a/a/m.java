// Stand-in for the intro library's slide, under its shortened name: a Fragment that gets the
// host's permission results and says with Oa() whether it may be left.
package d.c.a.a;

import androidx.fragment.app.Fragment;

public class m extends Fragment {

    /** Runs when the host is asked to leave this slide while Oa() is false. */
    l blockedListener;

    /** Whether the slide may be left. */
    public boolean Oa() {
        return true;
    }

    /** Registers what runs when the slide may not be left. */
    public void a(l listener) {
        blockedListener = listener;
    }
}
