/*
 * Drives the real screens under Robolectric from a freshly set-up launcher in each test. open taps
 * a page one icon, takes the intent the launcher started and builds that screen from it, keeping
 * the intent so results can be fed back. Each test then acts on the opened screen and checks that
 * page one, or the paging, reflects the saved choice, idling the main looper where work is posted
 * there.
 */
package app.glitter.diamond.kitty.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import app.glitter.diamond.kitty.launcher.features.ChoiceListActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeFontColorSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeFontSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeTransitionSelectionActivity;
import app.glitter.diamond.kitty.launcher.fragment.LauncherThemeLauncherActivity;
import app.glitter.diamond.kitty.launcher.wallpapar.LauncherThemeWallpaperBgActivity;
import app.glitter.diamond.kitty.launcher.wallpapar.LauncherThemeWallpaperViewActivity;
import app.launcher.home.HomeFragment;
import app.launcher.home.LauncherTest;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Wallpapers, clock theme and the pickers, each opened from page one. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit makes a new instance per test, so every test gets its own launcher, already driven
     * through create, start and resume.
     */
    ActivityController<LauncherThemeLauncherActivity> launcher = Robolectric.buildActivity(LauncherThemeLauncherActivity.class).setup();
    HomeFragment one = (HomeFragment) launcher.get().pages[0];

    Intent opened;

    /** Taps a page one button and starts the screen it asks for, as the system would. */
    <T extends Activity> T open(View button, Class<T> screen) {
        button.performClick();
        opened = shadowOf(launcher.get()).getNextStartedActivity();
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    static int resource(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // A scaled bitmap records the one it came from. Walking back to the first gives the bitmap
        // decoded from a resource, whose id tells which drawable is shown.
        while (shadowOf(bitmap).getCreatedFromBitmap() != null) {
            bitmap = shadowOf(bitmap).getCreatedFromBitmap();
        }
        return shadowOf(bitmap).getCreatedFromResId();
    }

    @Test
    public void wallpaperGridPreviewsTheTappedOne_andSetAppliesItScaledToTheDisplay() throws Exception {
        LauncherThemeWallpaperBgActivity grid = open(one.wallpaperIcon, LauncherThemeWallpaperBgActivity.class);
        assertEquals(47, grid.gridView.getAdapter().getCount());
        ImageView cell = grid.gridView.getChildAt(1).findViewById(R.id.album_image);
        // The cells load their images later. Each round waits 5 ms of real time and runs 250 ms of
        // main looper time, for up to 200 rounds, until cell 1 shows wallpaper_02.
        for (int round = 0; round < 200 && resource(cell.getDrawable()) != R.drawable.wallpaper_02; round++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(R.drawable.wallpaper_02, resource(cell.getDrawable()));
        // The ad slot is expected hidden, as HideOnFailure leaves a slot whose ad failed to load.
        assertEquals(View.GONE, grid.findViewById(R.id.rl_ads).getVisibility());

        // Position 5 maps to wallpaper_06, just as position 1 maps to wallpaper_02.
        grid.gridView.performItemClick(grid.gridView.getChildAt(5), 5, 0);
        LauncherThemeWallpaperViewActivity preview = Robolectric.buildActivity(LauncherThemeWallpaperViewActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals(R.drawable.wallpaper_06, resource(preview.previewImage.getDrawable()));
        preview.setButton.performClick();
        Bitmap set = shadowOf(WallpaperManager.getInstance(preview)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics display = preview.getResources().getDisplayMetrics();
        assertEquals(display.widthPixels, set.getWidth());
        assertEquals(display.heightPixels, set.getHeight());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());

        grid.findViewById(R.id.ivbtn_back).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void clockThemeTapSavesStyleColourFontAndDial_whichPageOneThenShows() {
        LauncherThemeClockThemeActivity clocks = open(one.clockIcon, LauncherThemeClockThemeActivity.class);
        assertEquals(clocks.clockBackgrounds.length, clocks.gridView.getAdapter().getCount());
        // Taps position 1, so the dial, hands, colour and font expected below are the entries at
        // index 1 of the screen's arrays.
        clocks.gridView.performItemClick(null, 1, 1);
        assertEquals("Clock has been set.", ShadowToast.getTextOfLatestToast());
        assertTrue(clocks.isFinishing());

        // Pausing and resuming the launcher lets page one read the saved theme again; the colour
        // is checked straight after.
        launcher.pause().resume();
        assertEquals(R.drawable.dial_2, shadowOf(one.analogClock.dial).getCreatedFromResId());
        assertEquals(R.drawable.hour_2, shadowOf(one.analogClock.hourHand).getCreatedFromResId());
        assertEquals(clocks.clockColors[1], one.textThree.getCurrentTextColor());
        // The typeface is checked only after idling, which lets the abc broadcast from
        // setClockFont reach page one.
        shadowOf(getMainLooper()).idle();
        assertEquals("cursive", shadowOf(one.textThree.getTypeface()).getFontDescription().getFamilyName());

        // Opening the screen a second time checks that the back button also works on a fresh
        // instance.
        clocks = open(one.clockIcon, LauncherThemeClockThemeActivity.class);
        clocks.findViewById(R.id.ivbtn_back).performClick();
        assertTrue(clocks.isFinishing());
    }

    /** Taps the choice with this name; the picker saves it and finishes. */
    void choose(ChoiceListActivity picker, String name) {
        assertEquals(picker.names.length, picker.listView.getAdapter().getCount());
        // The position is looked up from the picker's own names, so the test follows their order
        // rather than hard-coding it.
        int position = Arrays.asList(picker.names).indexOf(name);
        picker.listView.performItemClick(null, position, position);
        assertTrue(picker.isFinishing());
        // Idling delivers the abc broadcast that a font save sends, before the caller checks page
        // one.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pickersSaveTheTappedChoice_whichPageOneAndThePagingThenUse() {
        choose(open(one.fontIcon, LauncherThemeFontSelectionActivity.class), "Monospace");
        // Hands RESULT_OK back to the launcher, as the system would after the picker finishes.
        shadowOf(launcher.get()).receiveResult(opened, Activity.RESULT_OK, null);
        assertEquals("monospace", shadowOf(one.textFour.getTypeface()).getFontDescription().getFamilyName());

        choose(open(one.fontColorIcon, LauncherThemeFontColorSelectionActivity.class), "Mint");
        shadowOf(launcher.get()).receiveResult(opened, Activity.RESULT_OK, null);
        assertEquals(0xFFA5D6A7, one.textFour.getCurrentTextColor());

        choose(open(one.themeIcon, LauncherThemeSelectionActivity.class), "Diamond");
        // No result is delivered for the theme picker; instead a pause and resume makes page one
        // read the colour and font.
        launcher.pause().resume();
        assertEquals(0xFF81D4FA, one.textFour.getCurrentTextColor());
        assertEquals("serif", shadowOf(one.textFour.getTypeface()).getFontDescription().getFamilyName());

        choose(open(one.transitionIcon, LauncherThemeTransitionSelectionActivity.class), "Fade");
        // The fling must move to page two, and with Fade saved, page one's view is left fully
        // transparent.
        LauncherTest.fling(launcher.get(), 900, 100);
        assertTrue(launcher.get().pages[1].isVisible());
        assertEquals(0f, one.getView().getAlpha(), 0f);
    }
}
