/*
 * Hosts three page fragments in one container; all are added at start with only the first shown,
 * and a page change hides the current page and shows the new one. Every touch goes through a
 * GestureDetector first, so a mostly horizontal fling anywhere changes page. The transition is
 * read from ClockThemeSetter on each change, so a newly picked one applies to the next fling
 * without a restart.
 */
package app.glitter.diamond.kitty.launcher.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import app.glitter.diamond.kitty.launcher.R;
import app.launcher.home.HomeFragment;
import app.launcher.home.HomeFragment2;
import app.launcher.home.ThreeLayoutFragment;
import app.launcher.theme.setup.common.util.ClockThemeSetter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: three pages shown one at a time; a horizontal fling moves to the next or the
 * previous page with the saved page transition.
 */
public class LauncherThemeLauncherActivity extends AppCompatActivity {

    /** The running launcher, which the home pages read the theme through. */
    public static Context context;

    public Fragment[] pages = {new HomeFragment(), new HomeFragment2(), ThreeLayoutFragment.newInstance(3)};
    public int currentPage;
    public GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.launcheractivity_launcher);
        // All three pages are added once and kept: hiding rather than replacing keeps each page's
        // view and state while it is off screen.
        getFragmentManager().beginTransaction()
                .add(R.id.pager, pages[0]).add(R.id.pager, pages[1]).add(R.id.pager, pages[2])
                .hide(pages[1]).hide(pages[2]).commit();
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // Flings that are steeper than they are wide are ignored. A leftward fling
                // (negative velocityX) goes to the next page, so from page 0 it calls showPage(1);
                // a rightward fling from page 0 asks for -1, which showPage drops.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                showPage(velocityX < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event before the children do, so flings register even over views
        // that handle touches; the return value still comes from normal dispatch.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /** Shows the page at this index, if there is one, and tells both pages which is visible. */
    public void showPage(int page) {
        if (page < 0 || page >= pages.length) {
            return;
        }
        getFragmentManager().beginTransaction().setTransition(ClockThemeSetter.getTransition(this))
                .hide(pages[currentPage]).show(pages[page]).commit();
        // The old page is told it is hidden before currentPage moves, so each call changes exactly
        // two hints.
        pages[currentPage].setUserVisibleHint(false);
        currentPage = page;
        pages[page].setUserVisibleHint(true);
    }

    /** Names a newly installed app, by its label, in a short toast. */
    public static void handleAppInstall(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // For package broadcasts the intent data has the form package:name, so the
            // scheme-specific part is the package name.
            CharSequence label = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(intent.getData().getSchemeSpecificPart(), 0));
            Toast.makeText(context, label + " installed", Toast.LENGTH_SHORT).show();
        } catch (PackageManager.NameNotFoundException e) {
            // Gone again before the broadcast arrived: nothing to name.
        }
    }
}
