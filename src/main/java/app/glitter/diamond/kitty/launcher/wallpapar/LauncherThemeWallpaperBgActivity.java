/*
 * Shows a grid of the 47 bundled wallpaper drawables, together with native, banner and
 * interstitial ads. onCreate inflates the layout and binds the grid to WallpaperAdapter over the
 * wallpapers array. It then hands grid item clicks and the back button to listener objects built
 * with this activity. The adapter reports one cell per resource id and has Picasso load each
 * drawable into a freshly inflated cell, so the grid follows the array's order. The interstitial
 * loader is kept in the public adLoader field once its load has been started.
 */
package app.glitter.diamond.kitty.launcher.wallpapar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import app.glitter.diamond.kitty.launcher.R;

import app.launcher.wallpaperlisteners.BackButtonListener;
import app.launcher.wallpaperlisteners.WallpaperItemClickListener;

import app.theme.setup.launcher.core.ads.AdHelper;
import app.theme.setup.launcher.core.ads.InterstitialAdLoader;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class LauncherThemeWallpaperBgActivity extends AppCompatActivity {

    public InterstitialAdLoader adLoader;

    public GridView gridView;

    /**
     * Drawable ids in display order. The adapter indexes this array directly, so position 0 shows
     * wallpaper_01 and the grid has one cell per entry, 47 here.
     */
    public int[] wallpapers = {
            R.drawable.wallpaper_01, R.drawable.wallpaper_02, R.drawable.wallpaper_03, R.drawable.wallpaper_04, R.drawable.wallpaper_05, R.drawable.wallpaper_06, R.drawable.wallpaper_07, R.drawable.wallpaper_08,
            R.drawable.wallpaper_09, R.drawable.wallpaper_10, R.drawable.wallpaper_11, R.drawable.wallpaper_12, R.drawable.wallpaper_13, R.drawable.wallpaper_14, R.drawable.wallpaper_15, R.drawable.wallpaper_16,
            R.drawable.wallpaper_17, R.drawable.wallpaper_18, R.drawable.wallpaper_19, R.drawable.wallpaper_20, R.drawable.wallpaper_21, R.drawable.wallpaper_22, R.drawable.wallpaper_23, R.drawable.wallpaper_24,
            R.drawable.wallpaper_25, R.drawable.wallpaper_26, R.drawable.wallpaper_27, R.drawable.wallpaper_28, R.drawable.wallpaper_29, R.drawable.wallpaper_30, R.drawable.wallpaper_31, R.drawable.wallpaper_32,
            R.drawable.wallpaper_33, R.drawable.wallpaper_34, R.drawable.wallpaper_35, R.drawable.wallpaper_36, R.drawable.wallpaper_37, R.drawable.wallpaper_38, R.drawable.wallpaper_39, R.drawable.wallpaper_40,
            R.drawable.wallpaper_41, R.drawable.wallpaper_42, R.drawable.wallpaper_43, R.drawable.wallpaper_44, R.drawable.wallpaper_45, R.drawable.wallpaper_46, R.drawable.wallpaper_47};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcheractivity_wallpaper_bg);
        this.gridView = findViewById(R.id.grid);
        // The adapter gets the same array this field holds, so adding an id to wallpapers adds a
        // grid cell with no other change.
        this.gridView.setAdapter(new WallpaperAdapter(this, this.wallpapers));
        this.gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
        findViewById(R.id.ivbtn_back).setOnClickListener(new BackButtonListener(this));
        // Both ad containers are looked up by id here. They must exist in
        // launcheractivity_wallpaper_bg, or findViewById hands AdHelper null.
        AdHelper.loadNativeAd(this, findViewById(R.id.nativeTemplateView));
        AdHelper.loadBannerAd(this, findViewById(R.id.rl_ads), 1);
        // Unlike the preview screen, which loads an interstitial only some of the time, this one
        // starts a load on every creation.
        this.adLoader = new InterstitialAdLoader();
        this.adLoader.load(this);
    }

    public class WallpaperAdapter extends BaseAdapter {
        public Context context;
        public int[] imageIds;
        public LayoutInflater inflater;

        public WallpaperAdapter(Context context, int[] imageIds) {
            this.context = context;
            this.imageIds = imageIds;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // One cell per resource id, so an empty array gives an empty grid.
            return imageIds.length;
        }

        /**
         * getItem and getItemId carry no data. The position is the only key, and it maps to
         * imageIds by index.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflated with a null parent, so the root layout params declared in
            // launcherwallpaper_view are not applied.
            View v = this.inflater.inflate(R.layout.launcherwallpaper_view, null);
            // fit() sizes the decode to the ImageView's measured bounds and centerCrop fills them,
            // trimming the overflow. The launcher icon shows while loading and again if the load
            // fails.
            Picasso.with(context)
                    .load(imageIds[i])
                    .fit()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into((ImageView) v.findViewById(R.id.album_image));
            return v;
        }
    }

}
