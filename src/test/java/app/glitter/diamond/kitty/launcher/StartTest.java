/*
 * Walks the whole start path once: with the four permissions granted, three next clicks pass the
 * setup slides. The launcher start is timed to land between 4900 and 5000 ms, and the launcher
 * built from the splash's own intent must show its home page first.
 */
package app.glitter.diamond.kitty.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import app.glitter.diamond.kitty.launcher.fragment.LauncherThemeLauncherActivity;
import app.launcher.home.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the splash, through the setup slides, to the launcher's first page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashThroughSlidesOpensLauncherPageOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LauncherThemeSplashActivity splash = Robolectric.setupActivity(LauncherThemeSplashActivity.class);
        for (int slide = 0; slide < 3; slide++) {
            // Idling before each click, not after, lets the previous click's page change run
            // first; the third click's posted work runs in the idleFor below.
            shadowOf(getMainLooper()).idle();
            splash.nextButton.performClick();
        }
        // The start must not have happened after 4900 ms of looper time but must have after 5000,
        // which pins its delay between the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LauncherThemeLauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Built from the intent the splash sent, so anything that intent carries reaches the
        // launcher as in a real start.
        LauncherThemeLauncherActivity launcher = Robolectric.buildActivity(LauncherThemeLauncherActivity.class, next).setup().get();
        assertTrue(launcher.pages[0] instanceof HomeFragment);
        // Only the first page is visible at start.
        assertTrue(launcher.pages[0].isVisible());
        assertFalse(launcher.pages[1].isVisible());
        System.out.println("Started: " + launcher.getClass().getSimpleName() + ", page one shown");
    }
}
