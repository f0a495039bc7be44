/*
 * A page that only inflates the launcherhome_layout_three layout and returns it, with no
 * listeners, receivers or other state.
 */
package app.launcher.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.glitter.diamond.kitty.launcher.R;

public class ThreeLayoutFragment extends Fragment {

    /**
     * Builds the fragment with an empty arguments Bundle attached.
     */
    public static ThreeLayoutFragment newInstance(int type) {

        ThreeLayoutFragment fragment = new ThreeLayoutFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the inflated layout; null until onCreateView has run.
     */
    public ViewGroup containerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        containerView = (ViewGroup) inflater.inflate(R.layout.launcherhome_layout_three, container, false);

        return containerView;
    }
}
