// Stand-in for the intro library's slide, under its shortened name: a Fragment whose view,
// activity results and permission results go through the a(...) methods, and which says with
// Oa() whether it may be left.
package d.c.a.a;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class m extends Fragment {

    /** Runs when the host is asked to leave this slide while Oa() is false. */
    l blockedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Makes the slide's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** An activity result for this slide. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** A permission result, handed on by the host while this slide is shown. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Whether the slide may be left. */
    public boolean Oa() {
        return true;
    }

    /** Registers what runs when the slide may not be left. */
    public void a(l listener) {
        blockedListener = listener;
    }
}
