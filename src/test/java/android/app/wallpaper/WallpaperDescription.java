// Test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 type, which
// the SDK 35 android-all jar lacks; an empty class lets WallpaperManager run under the tests.
package android.app.wallpaper;

/**
 * Has no members; only that the type can be loaded matters.
 */
public class WallpaperDescription {
}
