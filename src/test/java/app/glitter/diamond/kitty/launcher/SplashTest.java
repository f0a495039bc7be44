/*
 * Drives the splash activity under Robolectric through its three jobs: fetching ad ids from a
 * database read from a local JSON file, showing an offline dialog when no network is up, and
 * walking the setup slides. Each test builds a fresh splash through splash(). That helper drains
 * the main looper, so the fetch, which setUp makes run synchronously, has posted its results
 * before anything is asserted. database() must run before splash() so the fetch finds its file,
 * and tearDown clears the property that database() sets. The slide tests pass a slide only after
 * granting what it asks for through the shadows.
 */
package app.glitter.diamond.kitty.launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.provider.Settings;

import app.glitter.diamond.kitty.launcher.fragment.LauncherThemeLauncherActivity;
import app.theme.setup.PermissionFragment;
import app.theme.setup.WriteSettingsSlideFragment;
import app.theme.setup.util.AdIdsHolder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The splash's ad id fetch, its offline dialog and the setup slides. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The exact set and order the permission slide must request; assertArrayEquals compares
     * position by position, so a reordering in the slide fails both checks that use it.
     */
    static final String[] FOUR = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Gives each test its own directory for the JSON files database() writes; JUnit deletes it
     * after the test, so no file leaks into the next one.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTask work then runs on the calling thread as soon as it is submitted, so the
        // background part of the ad id fetch completes inside activity setup; whatever it posts
        // back waits for the idle in splash().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Otherwise the property outlives the test, and a later splash would fetch from a file in
        // a temporary folder that has already been deleted.
        System.clearProperty("firebase.database.url");
    }

    LauncherThemeSplashActivity splash() {
        // Creates, starts and resumes a new activity on every call, so each call performs a new
        // fetch; idling afterwards runs the messages posted during setup.
        LauncherThemeSplashActivity splash = Robolectric.setupActivity(LauncherThemeSplashActivity.class);
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    void database(String banner) throws Exception {
        // Writes the five ad ids as one JSON object; only the banner id varies, so successive
        // fetches can be told apart, and no fbfull key is written.
        File json = folder.newFile();
        Files.writeString(json.toPath(), "{\"fbbanner\":\"fb\",\"app_id_native\":\"native\",\"app_id_banner\":\"" + banner
                + "\",\"app_id_full\":\"full\",\"app_id_openads\":\"open\"}");
        System.setProperty("firebase.database.url", json.toURI().toString());
    }

    @Test
    public void adIdsAreFetchedSavedAndLoaded_aFailedFetchKeepsThem() throws Exception {
        database("banner-1");
        splash();
        // The fetch copies the JSON values into AdIdsHolder's static fields.
        assertEquals("banner-1", AdIdsHolder.appIdBanner);
        assertEquals("open", AdIdsHolder.appIdOpenAds);
        // fbfull is absent from the JSON, and reading it still gives the empty default.
        assertEquals("", app.getSharedPreferences("adsid", Context.MODE_PRIVATE).getString("fbfull", ""));

        database("banner-2");
        // A second splash fetches again and overwrites the earlier value rather than keeping the
        // one already saved.
        splash();
        assertEquals("banner-2", AdIdsHolder.appIdBanner);

        // Points the fetch at a file that does not exist, so the fetch fails.
        System.setProperty("firebase.database.url", new File(folder.getRoot(), "missing.json").toURI().toString());
        // Cleared so the checks below pass only if the splash reloads the id that the previous
        // fetch saved in the adsid preferences.
        AdIdsHolder.appIdBanner = null;
        splash();
        assertEquals("banner-2", app.getSharedPreferences("adsid", Context.MODE_PRIVATE).getString("app_id_banner", ""));
        assertEquals("banner-2", AdIdsHolder.appIdBanner);
    }

    @Test
    public void offlineDialog_retryFetchesAgain_cancelOnlyCloses() throws Exception {
        database("online");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the mobile network can be restored later in the test.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // With both mobile and Wi-Fi info cleared, the splash finds no connection and shows its
        // dialog instead of fetching.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        LauncherThemeSplashActivity splash = splash();
        assertTrue(splash.dialog.isShowing());

        splash.dialog.findViewById(R.id.btn_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(splash.dialog.isShowing());

        // Shown again by hand because cancel dismissed it, so retry is pressed on a visible
        // dialog.
        splash.dialog.show();
        splash.dialog.findViewById(R.id.btn_retry).performClick();
        shadowOf(getMainLooper()).idle();
        // Still offline, retry leaves the dialog up, and the null default shows that nothing was
        // saved under app_id_banner.
        assertTrue(splash.dialog.isShowing());
        assertNull(app.getSharedPreferences("adsid", Context.MODE_PRIVATE).getString("app_id_banner", null));

        // Restoring only the mobile info is enough for the splash to count as online.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        splash.dialog.findViewById(R.id.btn_retry).performClick();
        shadowOf(getMainLooper()).idle();
        // Now retry fetches, dismisses the dialog and fills the banner id from the file.
        assertFalse(splash.dialog.isShowing());
        assertEquals("online", AdIdsHolder.appIdBanner);
    }

    @Test
    public void permissionSlide_asksForAllFourUnderOneCode_andCannotBeLeftUntilGranted() {
        LauncherThemeSplashActivity splash = splash();
        ShadowActivity shadow = shadowOf(splash);
        PermissionFragment slide = (PermissionFragment) splash.slides.get(0);

        slide.grantButton.performClick();
        assertArrayEquals(FOUR, shadow.getLastRequestedPermission().requestedPermissions);
        // All four go in one request under code 23, the code the result handler checks below.
        assertEquals(23, shadow.getLastRequestedPermission().requestCode);

        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // A result under any other code, here 24, is ignored.
        splash.onRequestPermissionsResult(24, FOUR, granted);
        assertFalse(slide.permissionGranted);
        splash.onRequestPermissionsResult(23, FOUR, granted);
        assertTrue(slide.permissionGranted);

        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // Although the slide counts as granted, next checks the permissions themselves, which the
        // shadow still denies, so it asks again with a new request and stays on slide 0.
        splash.nextButton.performClick();
        assertNotSame(first, shadow.getLastRequestedPermission());
        assertArrayEquals(FOUR, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(0, splash.current);

        // Once the shadow grants all four, next moves to slide 1.
        shadowOf(app).grantPermissions(FOUR);
        splash.nextButton.performClick();
        assertEquals(1, splash.current);
    }

    @Test
    public void writeSettingsSlide_opensThisPackagesScreen_andCannotBeLeftUntilAllowed() {
        // Granted up front so next can pass the permission slide.
        shadowOf(app).grantPermissions(FOUR);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Write-settings access is denied through app ops, so the slide's check fails until the
        // mode changes at the end.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        LauncherThemeSplashActivity splash = splash();
        splash.nextButton.performClick();
        // Runs the posted page change so slide 1 is in place before its button is read.
        shadowOf(getMainLooper()).idle();
        WriteSettingsSlideFragment slide = (WriteSettingsSlideFragment) splash.slides.get(1);

        slide.grantButton.performClick();
        // The slide opens the system write-settings screen for this package only, under request
        // code 111.
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(111, request.requestCode);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.getAction());
        assertEquals("package:" + app.getPackageName(), request.intent.getDataString());

        // Next without access starts that screen again and stays on slide 1.
        splash.nextButton.performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(splash).getNextStartedActivityForResult().intent.getAction());
        assertEquals(1, splash.current);

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With access allowed, next moves on to slide 2.
        splash.nextButton.performClick();
        assertEquals(2, splash.current);
    }

    /**
     * Config replaces the manifest's application class with a plain Application, so the splash has
     * to reach the launcher without whatever that class sets up.
     */
    @Test
    @Config(application = Application.class)
    public void withoutTheLoaderApplication_doneOpensTheLauncherAfterFiveSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FOUR);
        LauncherThemeSplashActivity splash = splash();
        // Three clicks pass the permission slide, then the write-settings slide, whose access is
        // not denied in this test, then the last slide, whose click is the done.
        for (int slide = 0; slide < 3; slide++) {
            splash.nextButton.performClick();
            shadowOf(getMainLooper()).idle();
        }
        // The launcher is started on a delay, and five seconds of looper time runs it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(LauncherThemeLauncherActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash also finishes itself after starting the launcher.
        assertTrue(splash.isFinishing());
    }
}
