/*
 * Checks the launcher activity and its first two pages, with most tests building their own
 * launcher through Robolectric.setupActivity or a controller. Flings are synthesized as down, move
 * and up touch events. State outside the app (radios, ringer, settings, installed packages,
 * location) is set through shadows, then a click or broadcast is made and the page's icons, text
 * or started activity are read. The static helpers read the results: resource() names an icon's
 * drawable, startedClass() takes the next started activity off the shadow's queue, and idle() runs
 * what receivers and page changes posted to the main looper.
 */
package app.launcher.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.glitter.diamond.kitty.launcher.LauncherThemeClockThemeActivity;
import app.glitter.diamond.kitty.launcher.R;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeFontColorSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeFontSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeTransitionSelectionActivity;
import app.glitter.diamond.kitty.launcher.fragment.LauncherThemeLauncherActivity;
import app.glitter.diamond.kitty.launcher.wallpapar.LauncherThemeWallpaperBgActivity;
import app.launcher.theme.setup.common.util.ClockThemeSetter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The launcher's paging, the install toast and the two home pages. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A horizontal fling across the launcher, from one x to another. */
    public static void fling(LauncherThemeLauncherActivity launcher, float fromX, float toX) {
        // All three events share the down time t and sit 10 ms apart at y 500, so fling(launcher,
        // 900, 100) is an 800 px leftward swipe over 20 ms, read as a move to the next page, and
        // 100 to 900 as a move back.
        long t = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 500, 0));
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 500, 0));
        // Lets the page switch posted by the gesture run before the caller checks visibility.
        idle();
    }

    static int resource(ImageView view) {
        // Icons are compared by the resource id Robolectric recorded when the drawable was loaded,
        // so an on or off state is told apart by which drawable was set.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String startedClass(LauncherThemeLauncherActivity launcher) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Removes the intent from the shadow's queue; gives the class name for an explicit intent,
        // the action for an implicit one such as a settings screen, and null when nothing was
        // started.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void flingsShowOnePageAtATime_andTellThemWhichIsVisible() {
        LauncherThemeLauncherActivity launcher = Robolectric.setupActivity(LauncherThemeLauncherActivity.class);
        HomeFragment one = (HomeFragment) launcher.pages[0];
        assertTrue(one.isVisible());
        // No assertion follows; the call must simply not throw on a page that has no view.
        new HomeFragment().setUserVisibleHint(true); // told it is visible before it has a view
        assertFalse(launcher.pages[1].isVisible());

        // One leftward fling moves to page two, which becomes visible while page one is hidden and
        // its user-visible hint is cleared.
        fling(launcher, 900, 100);
        assertTrue(launcher.pages[1].isVisible());
        assertFalse(one.isVisible());
        assertFalse(one.getUserVisibleHint());
        // Page one's view is left at full opacity after the switch.
        assertEquals(1f, one.getView().getAlpha(), 0f);
        fling(launcher, 900, 100);
        // Three leftward flings in all end on index 2, so a fling left from index 2 leaves it
        // showing.
        fling(launcher, 900, 100);
        assertTrue(launcher.pages[2].isVisible() && launcher.pages[2] instanceof ThreeLayoutFragment);

        // Saved while page one is hidden, so page one must pick the colour up when it becomes
        // visible again.
        ClockThemeSetter.setClockColor(0xFFF48FB1, app);
        fling(launcher, 100, 900);
        fling(launcher, 100, 900);
        // Two rightward flings return to page one, which is told it is visible and reapplies the
        // saved clock colour.
        assertTrue(one.isVisible() && one.getUserVisibleHint());
        assertFalse(launcher.pages[1].isVisible());
        assertEquals(0xFFF48FB1, one.textFive.getCurrentTextColor());
    }

    @Test
    public void installedAppIsNamedByItsLabel() throws Exception {
        // The label is set only as a non-localized label, which the toast must use rather than the
        // package name.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.paint";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Paint Box";
        shadowOf(app.getPackageManager()).installPackage(info);
        // Robolectric registers manifest receivers by action alone, so a broadcast with the package
        // data misses them: resolve the receiver from the manifest and deliver it as the system does.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.paint"));
        // Takes the first receiver the manifest lists for this intent; the toast checked below is
        // what its onReceive posted.
        String receiver = app.getPackageManager().queryBroadcastReceivers(added, 0).get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(receiver).getDeclaredConstructor().newInstance()).onReceive(app, added);
        assertEquals("Paint Box installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiAndBluetoothToggles_andTheStateReceiverFollowsOutsideChanges() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Both radios start off, so the first icons read must be the off drawables.
        wifi.setWifiEnabled(false);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.disable();
        HomeFragment one = (HomeFragment) Robolectric.setupActivity(LauncherThemeLauncherActivity.class).pages[0];
        assertEquals(R.drawable.wifi_off, resource(one.wifiIcon));
        assertEquals(R.drawable.bluetooth_off, resource(one.bluetoothIcon));

        // Each tap turns its radio on and swaps the icon at once, with no idle or broadcast in
        // between.
        one.wifiIcon.performClick();
        one.bluetoothIcon.performClick();
        assertTrue(wifi.isWifiEnabled() && bluetooth.isEnabled());
        assertEquals(R.drawable.wifi_on, resource(one.wifiIcon));
        assertEquals(R.drawable.bluetooth_on, resource(one.bluetoothIcon));

        // Radios and ringer are changed behind the page's back, then each state action is
        // broadcast without extras; after idle, the page's receiver has brought all three icons
        // into line.
        wifi.setWifiEnabled(false);
        bluetooth.disable();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        idle();
        assertEquals(R.drawable.wifi_off, resource(one.wifiIcon));
        assertEquals(R.drawable.bluetooth_off, resource(one.bluetoothIcon));
        assertEquals(R.drawable.sound_vibrate, resource(one.soundIcon));

        // With Bluetooth reported unsupported, a fresh launcher's bluetooth tap must neither fail
        // nor turn the icon on.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        HomeFragment noBluetooth = (HomeFragment) Robolectric.setupActivity(LauncherThemeLauncherActivity.class).pages[0];
        noBluetooth.bluetoothIcon.performClick();
        assertEquals(R.drawable.bluetooth_off, resource(noBluetooth.bluetoothIcon));
    }

    @Test
    public void closingTheLauncherUnregistersThePagesReceivers() {
        // Runs the full lifecycle to destroy so every page has torn down its receivers.
        Robolectric.buildActivity(LauncherThemeLauncherActivity.class).setup().pause().stop().destroy();
        // abc is the theme-change action page two listens for, as the last test sends; each action
        // doubles as its own failure message.
        for (String action : new String[] {"abc", BluetoothAdapter.ACTION_STATE_CHANGED, Intent.ACTION_TIME_TICK}) {
            assertFalse(action, shadowOf(app).hasReceiverForIntent(new Intent(action)));
        }
    }

    @Test
    public void ringerCyclesWithAVibrator_togglesWithout_andNeedsPolicyAccess() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starts from normal so the cycle below begins at silent.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        LauncherThemeLauncherActivity launcher = Robolectric.setupActivity(LauncherThemeLauncherActivity.class);
        HomeFragment one = (HomeFragment) launcher.pages[0];

        // Without notification-policy access, a tap only opens the access settings screen, found
        // by its action because the intent is implicit, and the ringer stays normal.
        shadowOf(notifications).setNotificationPolicyAccessGranted(false);
        one.soundIcon.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, startedClass(launcher));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        // With a vibrator, taps go from normal to silent, vibrate and back to normal, one step
        // each, and the icon follows.
        shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(true);
        int[] cycle = {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_NORMAL};
        for (int mode : cycle) {
            one.soundIcon.performClick();
            assertEquals(mode, audio.getRingerMode());
        }
        assertEquals(R.drawable.sound_normal, resource(one.soundIcon));

        // Without a vibrator, taps only toggle between silent and normal, and a vibrate mode set
        // from outside survives a tap.
        shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(false);
        one.soundIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(R.drawable.sound_silent, resource(one.soundIcon));
        one.soundIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        one.soundIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    @Test
    public void brightnessNeedsWriteAccess_thenTheSeekBarWritesIt() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        LauncherThemeLauncherActivity launcher = Robolectric.setupActivity(LauncherThemeLauncherActivity.class);
        HomeFragment one = (HomeFragment) launcher.pages[0];

        // Denied write-settings access makes a tap open the system screen instead of the
        // brightness dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        one.brightnessIcon.performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, startedClass(launcher));
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Saved brightness 120 in automatic mode (1), the values the dialog must read when it
        // opens.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        one.brightnessIcon.performClick();
        SeekBar seekBar = ShadowDialog.getLatestDialog().findViewById(R.id.seek_bright);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(120, seekBar.getProgress());
        // The seek bar spans the system's 0 to 255 brightness range.
        assertEquals(255, seekBar.getMax());
        // Moving the bar writes the new brightness at once and switches the mode to manual (0);
        // the default of 1 in the read makes a missing write fail.
        seekBar.setProgress(200);
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1));
    }

    @Test
    public void pageOneButtonsOpenTheirScreens() {
        LauncherThemeLauncherActivity launcher = Robolectric.setupActivity(LauncherThemeLauncherActivity.class);
        HomeFragment one = (HomeFragment) launcher.pages[0];
        // Each row pairs an icon with the activity its tap must start; startedClass removes each
        // intent as it reads it, so every check sees only its own tap.
        Object[][] buttons = {{one.wallpaperIcon, LauncherThemeWallpaperBgActivity.class}, {one.clockIcon, LauncherThemeClockThemeActivity.class},
                {one.themeIcon, LauncherThemeSelectionActivity.class}, {one.transitionIcon, LauncherThemeTransitionSelectionActivity.class},
                {one.fontIcon, LauncherThemeFontSelectionActivity.class}, {one.fontColorIcon, LauncherThemeFontColorSelectionActivity.class}};
        for (Object[] button : buttons) {
            ((View) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), startedClass(launcher));
        }
    }

    @Test
    public void resumeReappliesColourAndClock_andTheClockDrawsTheSavedDialAndHandsAtNow() {
        // A controller keeps hold of one activity so it can be paused and resumed, which
        // setupActivity does not offer.
        ActivityController<LauncherThemeLauncherActivity> controller = Robolectric.buildActivity(LauncherThemeLauncherActivity.class).setup();
        HomeFragment one = (HomeFragment) controller.get().pages[0];
        // Colour, style and dial are saved while the page is showing, so only the resume can bring
        // them in.
        ClockThemeSetter.setClockColor(0xFF81D4FA, app);
        ClockThemeSetter.setClockStyle(1, app);
        ClockThemeSetter.setClockBackground(R.drawable.dial_3, app);
        controller.pause().resume();
        assertEquals(0xFF81D4FA, one.textOne.getCurrentTextColor());
        // The colour reaches both the text and the top layout's plain colour background.
        assertEquals(0xFF81D4FA, ((ColorDrawable) one.topLayout.getBackground()).getColor());

        List<Float> angles = new ArrayList<>();
        // Overriding rotate without calling super records each angle and leaves the canvas
        // unturned, so the angles can be checked in call order.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void rotate(float degrees) {
                angles.add(degrees);
            }
        };
        // Read before drawing so the expected angles stay within a minute of the drawn ones.
        Calendar now = Calendar.getInstance();
        // Laid out at 200 by 200 so the clock has a size to draw into.
        one.analogClock.layout(0, 0, 200, 200);
        one.analogClock.draw(canvas);
        // Robolectric's canvas description names each drawable drawn, so style 1 must pick the _2
        // hands and the saved dial_3.
        String drawn = shadowOf(canvas).getDescription();
        for (String name : new String[] {"dial_3", "hour_2", "minute_2", "second_2"}) {
            assertTrue(drawn, drawn.contains("drawable/" + name));
        }
        // The dial is not turned, and Canvas skips a turn of 0 degrees: the hour hand comes first.
        assertEquals((now.get(Calendar.HOUR) + now.get(Calendar.MINUTE) / 60f) * 30, angles.get(0), 1f);
        // The minute hand is the minute times 6 degrees, so 30 minutes gives 180; the 7-degree
        // margin is a little over one minute's 6.
        assertEquals(now.get(Calendar.MINUTE) * 6, angles.get(1), 7f);
    }

    static HomeFragment2 pageTwo() {
        // A new launcher on every call; index 1 holds page two.
        return (HomeFragment2) Robolectric.setupActivity(LauncherThemeLauncherActivity.class).pages[1];
    }

    @Test
    public void pageTwoShowsNow_searchesTheWeb_orTheSearchUrl_andLaunchesInstalledShortcuts() throws Exception {
        // Formatted both before the page exists and after, so a minute turning over between the
        // two still matches one of them.
        String before = new SimpleDateFormat("hh mm EEEE, d MMMM", Locale.getDefault()).format(new Date());
        HomeFragment2 two = pageTwo();
        String shown = two.hourText.getText() + " " + two.minuteText.getText() + " " + two.dateText.getText();
        assertTrue(shown, shown.equals(before) || shown.equals(new SimpleDateFormat("hh mm EEEE, d MMMM", Locale.getDefault()).format(new Date())));
        // Emptied so the check below can pass only if the time-tick receiver rewrote the minute,
        // as two digits.
        two.minuteText.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals(2, two.minuteText.length());

        // Neither an Enter key nor a tap on the box changes it from plain text input.
        two.searchBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        two.searchBox.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, two.searchBox.getInputType());

        ShadowActivity launcher = shadowOf(two.getActivity());
        // An empty query starts nothing.
        two.searchBox.setText("");
        two.searchIcon.performClick();
        assertNull(launcher.getNextStartedActivity());
        // With no activity checking, the first try is a web search intent carrying the raw query,
        // its space and ampersand untouched.
        two.searchBox.setText("a b&c");
        two.searchIcon.performClick();
        Intent search = launcher.getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("a b&c", search.getStringExtra("query"));

        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ComponentName business = new ComponentName("com.whatsapp.w4b", "com.whatsapp.Main");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // Adds a browser that handles http views, and a launcher entry only for the business
        // component.
        for (ComponentName component : new ComponentName[] {browser, business}) {
            packages.addActivityIfNotPresent(component);
        }
        packages.addIntentFilterForActivity(browser, web);
        packages.addIntentFilterForActivity(business, main);
        // Now startActivity throws for an intent that nothing resolves, and no activity handles
        // the web search action, so the page falls back to its search address with the query
        // percent-encoded, a b&c becoming a%20b%26c.
        shadowOf(app).checkActivities(true);
        launcher.clearNextStartedActivities();
        two.searchIcon.performClick();
        assertEquals("http://www.google.com/#q=a%20b%26c", launcher.getNextStartedActivity().getDataString());

        launcher.clearNextStartedActivities();
        // With checking still on, twitterIcon starts nothing, since no package for it was added.
        two.twitterIcon.performClick();
        assertNull(launcher.getNextStartedActivity());
        // With only business installed, business is started; once the other component is added
        // with its own launcher entry, that one is preferred, and each tap starts just one
        // activity.
        two.whatsAppIcon.performClick();
        assertEquals(business, launcher.getNextStartedActivity().getComponent());
        packages.addActivityIfNotPresent(whatsapp);
        packages.addIntentFilterForActivity(whatsapp, main);
        two.whatsAppIcon.performClick();
        assertEquals(whatsapp, launcher.getNextStartedActivity().getComponent());
        assertNull(launcher.getNextStartedActivity());
    }

    /** Robolectric's own Geocoder shadow answers per instance; the page makes its own Geocoder. */
    @Implements(Geocoder.class)
    public static class KnownAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Always answers with one address of two lines, the second built from the coordinates,
            // so 51.5 and -0.12 give "51.5 -0.12".
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Kitty Lane");
            address.setAddressLine(1, latitude + " " + longitude);
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = KnownAddressGeocoder.class)
    public void locationLineShowsTheLastGpsFixAddress_orIsHiddenWithoutOne() throws Exception {
        // Without location permission or a fix, the line is hidden.
        assertEquals(View.GONE, pageTwo().locationText.getVisibility());

        // Fine location is granted and a gps fix is stored as the last known location for the page
        // created next to read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location("gps");
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", fix);
        HomeFragment2 two = pageTwo();
        // The lookup completes asynchronously, so the test polls up to 200 times, about a second
        // in all, idling each round to run the posted update; the page joins the address lines
        // with a comma.
        for (int round = 0; round < 200 && two.locationText.getText().length() == 0; round++) {
            Thread.sleep(5);
            idle();
        }
        assertEquals("1 Kitty Lane, 51.5 -0.12", two.locationText.getText().toString());
        assertEquals(View.VISIBLE, two.locationText.getVisibility());
    }

    @Test
    public void themeBroadcastReappliesColourAndFontOnPageTwo() {
        HomeFragment2 two = pageTwo();
        // Colour and font are saved, then the abc broadcast alone makes page two reapply them to
        // its text, its top background and the date's typeface.
        ClockThemeSetter.setClockColor(0xFFFFD54F, app);
        ClockThemeSetter.setClockFont("monospace", app);
        app.sendBroadcast(new Intent("abc"));
        idle();
        assertEquals(0xFFFFD54F, two.hourText.getCurrentTextColor());
        assertEquals(0xFFFFD54F, ((ColorDrawable) two.topLayout.getBackground()).getColor());
        assertEquals("monospace", shadowOf(two.dateText.getTypeface()).getFontDescription().getFamilyName());
    }
}
