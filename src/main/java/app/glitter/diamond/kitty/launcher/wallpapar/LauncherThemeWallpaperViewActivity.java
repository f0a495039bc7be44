/*
 * Shows one wallpaper drawable full screen, using the resource id passed in the POSITION intent
 * extra, and can set a bitmap as the system wallpaper. onCreate shows the preview and hands the
 * set button to an ApplyWallpaperListener built with this activity. applyWallpaper is the public
 * entry that does the setting. It scales the bitmap to the display's pixel size, sets the desired
 * dimensions and offset steps, then sets the bitmap, and reports success or failure with a toast.
 */
package app.glitter.diamond.kitty.launcher.wallpapar;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.glitter.diamond.kitty.launcher.R;

import app.launcher.wallpaperlisteners.ApplyWallpaperListener;

import app.theme.setup.launcher.core.ads.InterstitialAdLoader;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class LauncherThemeWallpaperViewActivity extends AppCompatActivity {

    public InterstitialAdLoader adLoader;

    public Button setButton;
    public ImageView previewImage;
    public int wallpaperId;


    // Scales the preview to full screen height while keeping the image's aspect ratio.
    @SuppressLint({"NewApi"})
    private void fitImageToScreen(int imageWidth, int imageHeight) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // With a zero width or height, the method leaves the preview untouched, which also avoids
        // dividing by zero below.
        if (imageWidth != 0 && imageHeight != 0) {
            int height;
            // Display.getSize needs API 13, so older releases fall back to getHeight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                Display display = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                height = point.y;
            } else {
                height = getWindowManager().getDefaultDisplay().getHeight();
            }
            // The product is taken in double, so it cannot overflow int. For example, a 1080x1920
            // image on a 2340-pixel-tall screen gets width floor(1080*2340/1920) = 1316.
            layoutParams.width = (int) Math.floor((double) imageWidth * height / imageHeight);
            layoutParams.height = height;
            Log.d("", "Fullscreen image new dimensions: w = " + layoutParams.width + ", h = " + height);
            this.previewImage.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcheractivity_wallpaper_view);
        // Hides the status bar while previewing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adLoader = new InterstitialAdLoader();
        // Loads the ad on roughly one visit in three.
        if (new Random().nextInt(3) == 0) {
            adLoader.load(this);
        }
        previewImage = findViewById(R.id.imgview);
        setButton = findViewById(R.id.btnset);
        Bundle extras = getIntent().getExtras();
        // POSITION holds a drawable resource id, not a grid index, because it goes straight to
        // setImageResource. A missing key reads as 0.
        wallpaperId = extras.getInt("POSITION");
        previewImage.setImageResource(wallpaperId);
        setButton.setOnClickListener(new ApplyWallpaperListener(this));
    }

    public void applyWallpaper(Bitmap bitmap) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The bitmap is stretched to exactly the display's width and height without filtering,
            // so its aspect ratio is not kept. For example, a 1080x1920 source on a 1080x2340
            // screen is stretched vertically.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, displayMetrics.widthPixels, displayMetrics.heightPixels, false);
            // The desired dimensions are set to the scaled bitmap's own size before the bitmap
            // itself is set.
            WallpaperManager.getInstance(this).suggestDesiredDimensions(scaledBitmap.getWidth(), scaledBitmap.getHeight());
            WallpaperManager.getInstance(this).setWallpaperOffsetSteps(1.0f, 1.0f);
            WallpaperManager.getInstance(this).setBitmap(scaledBitmap);
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Fail to set Wallpaper ", Toast.LENGTH_SHORT).show();
        }
    }
}
