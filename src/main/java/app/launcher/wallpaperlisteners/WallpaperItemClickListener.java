/*
 * Item click handler for the wallpaper list that opens LauncherThemeWallpaperViewActivity for the
 * tapped item.
 */
package app.launcher.wallpaperlisteners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.glitter.diamond.kitty.launcher.wallpapar.LauncherThemeWallpaperBgActivity;
import app.glitter.diamond.kitty.launcher.wallpapar.LauncherThemeWallpaperViewActivity;

public class WallpaperItemClickListener implements AdapterView.OnItemClickListener {

    public final LauncherThemeWallpaperBgActivity activity;

    public WallpaperItemClickListener(LauncherThemeWallpaperBgActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        Intent intent = new Intent(activity, LauncherThemeWallpaperViewActivity.class);
        // The "POSITION" extra carries the element of activity.wallpapers at the tapped position,
        // not the index itself. Because position indexes the array directly, the list's items must
        // line up with that array.
        intent.putExtra("POSITION", activity.wallpapers[position]);
        activity.startActivity(intent);
    }
}
