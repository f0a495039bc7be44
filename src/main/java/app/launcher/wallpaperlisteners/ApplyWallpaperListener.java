/*
 * Click handler that takes the bitmap shown in the view activity's preview image and passes it to
 * that activity's applyWallpaper.
 */
package app.launcher.wallpaperlisteners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.glitter.diamond.kitty.launcher.wallpapar.LauncherThemeWallpaperViewActivity;

public class ApplyWallpaperListener implements View.OnClickListener {

    public final LauncherThemeWallpaperViewActivity activity;

    public ApplyWallpaperListener(LauncherThemeWallpaperViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Drawable drawable = activity.previewImage.getDrawable();
        // The cast needs the preview to hold a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
        activity.applyWallpaper(bitmap);
    }
}
