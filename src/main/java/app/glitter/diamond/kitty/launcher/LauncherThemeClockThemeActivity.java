/*
 * Lists the clock dials in a grid and passes taps to ClockItemClickListener, which, as the tests
 * show, saves the style, colour, font and dial at the tapped position and closes the screen. The
 * back button gets BackButtonListener, which also finishes it.
 */
package app.glitter.diamond.kitty.launcher;

import android.os.Bundle;
import android.widget.GridView;

import app.theme.setup.BackButtonListener;
import app.theme.setup.ClockItemClickListener;
import app.theme.setup.GalleryGridAdapter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Grid of clock themes, one cell a dial; a tap applies that theme's style, colour, font and dial.
 */
public class LauncherThemeClockThemeActivity extends AppCompatActivity {

    /**
     * These four arrays are indexed by grid position, so they must keep the same length and order:
     * entry 1 of each gives style 1, its colour, cursive and dial_2. A style selects a row of
     * ClockThemeSetter's hand table, which has rows only for 0 and 1.
     */
    public int[] clockStyles = {0, 1, 0, 1};
    public int[] clockColors = {0xFFFFFFFF, 0xFFF48FB1, 0xFFFFD54F, 0xFF81D4FA};
    public String[] clockFonts = {"sans-serif", "cursive", "serif", "casual"};
    public int[] clockBackgrounds = {R.drawable.dial_1, R.drawable.dial_2, R.drawable.dial_3, R.drawable.dial_4};

    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcheractivity_clock_theme);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(new GalleryGridAdapter(this, clockBackgrounds));
        gridView.setOnItemClickListener(new ClockItemClickListener(this));
        findViewById(R.id.ivbtn_back).setOnClickListener(new BackButtonListener(this));
    }
}
