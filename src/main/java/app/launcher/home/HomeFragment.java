/*
 * Shows a launcher home page with quick toggles for Wi-Fi, Bluetooth, ringer mode and screen
 * brightness, plus buttons that open the theme, transition, font, font colour, wallpaper and clock
 * screens. onCreateView inflates the layout, binds the views, applies the saved typeface and clock
 * hand resources, registers stateReceiver for system state broadcasts and draws the first icon
 * states. StateChangeReceiver then keeps the Wi-Fi, Bluetooth and sound icons in step with system
 * changes. RefreshReceiver, onResume, onActivityResult and setUserVisibleHint reapply the theme
 * colour and clock resources from ClockThemeSetter. The view fields stay null until onCreateView
 * has run, so every method that touches them needs that call order.
 */
package app.launcher.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.glitter.diamond.kitty.launcher.LauncherThemeClockThemeActivity;
import app.glitter.diamond.kitty.launcher.R;
import app.glitter.diamond.kitty.launcher.customview.LauncherThemeAnalogClock;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeFontColorSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeFontSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeSelectionActivity;
import app.glitter.diamond.kitty.launcher.features.LauncherThemeTransitionSelectionActivity;
import app.glitter.diamond.kitty.launcher.fragment.LauncherThemeLauncherActivity;
import app.glitter.diamond.kitty.launcher.wallpapar.LauncherThemeWallpaperBgActivity;

import app.launcher.theme.setup.common.util.ClockThemeSetter;
import app.launcher.theme.setup.common.util.FontProvider;
import app.theme.setup.launcher.core.ads.InterstitialAdLoader;

@SuppressLint("NewApi")
public class HomeFragment extends Fragment implements View.OnClickListener {

    public TextView textOne;
    public ImageView clockIcon;
    public ImageView wallpaperIcon;
    /**
     * Created along with the fragment, so the same receiver instance is the one registered in
     * onCreateView and unregistered in onDestroy.
     */
    public BroadcastReceiver stateReceiver = new StateChangeReceiver();
    /**
     * Registered in onCreate for the "abc" action and unregistered in onDestroy; each broadcast it
     * gets calls refreshTheme.
     */
    public BroadcastReceiver refreshReceiver = new RefreshReceiver();


    public ImageView wifiIcon;
    public ImageView bluetoothIcon;
    public ImageView soundIcon;
    /**
     * Fetched again from the system service each time the sound icon is updated or clicked, so it
     * is never read before one of those calls.
     */
    public AudioManager audioManager;
    public ImageView brightnessIcon;
    public ImageView transitionIcon;
    public ImageView themeIcon;
    public ImageView fontIcon;
    public ImageView fontColorIcon;
    /**
     * textOne, textTwoA, textTwoB, textThree, textFour and textFive always receive the same theme
     * colour, and the same typeface wherever a typeface is applied; all six are bound in
     * onCreateView.
     */
    public TextView textTwoA;
    public TextView textTwoB;
    public TextView textThree;
    public TextView textFour;
    public TextView textFive;
    /**
     * Replaced by a new loader in onCreate and again after each result with request code 100.
     */
    public InterstitialAdLoader adLoader;
    /**
     * Starts at -1 and is set to 1 before the font colour picker opens and to 2 before the font
     * picker opens.
     */
    public int pickerMode = -1;
    public LauncherThemeAnalogClock analogClock;
    public LinearLayout topLayout;
    public Intent pendingIntent = null;
    public Intent launchIntent;
    /**
     * The inflated layout: null until onCreateView, which setUserVisibleHint checks before it
     * touches any view, and the context used to build the picker intents.
     */
    public ViewGroup rootView;

    /**
     * Shows the off icon both when Bluetooth is disabled and when the check throws; for example,
     * on a device without Bluetooth getDefaultAdapter gives null and isEnabled throws a
     * NullPointerException.
     */
    private void refreshBluetoothIcon() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if(adapter.isEnabled()) {
                this.bluetoothIcon.setImageResource(R.drawable.bluetooth_on);
            } else {
                this.bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
            }
        } catch (Exception e) {
            this.bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
        }

    }


    /**
     * Sets the Wi-Fi icon from the adapter's enabled state; any exception, such as a null activity
     * after the fragment is detached, leaves the icon as it was.
     */
    public void updateWifiIcon()
    {  try{
        WifiManager wifiMgr = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);

        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON
            wifiIcon.setImageResource(R.drawable.wifi_on);
        }
        else {
            wifiIcon.setImageResource(R.drawable.wifi_off);
        }}catch(Exception e)
    {

    }

    }
    /**
     * Reapplies colour, clock resources and typefaces through refreshTheme, which needs the views
     * bound by onCreateView.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshTheme();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity before any view exists, and it stays registered until
        // onDestroy.
        getActivity().registerReceiver(this.refreshReceiver, new IntentFilter("abc"));
        // Creates the InterstitialAdLoader and starts its load with the fragment's context.
        adLoader = new InterstitialAdLoader();
        adLoader.load(getContext());
    }

    /**
     * Returns true when the Wi-Fi network is both available and connected, and otherwise when the
     * mobile network is both; a null NetworkInfo counts as not connected. Only these two network
     * types are checked, so a connection of any other type gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (mWifi != null && mWifi.isAvailable() && mWifi.isConnected()) {
            return true;
        }

        return mobile != null && mobile.isAvailable() && mobile.isConnected();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs only when the page becomes visible and its view exists. It reapplies the text
        // colour and clock resources, but leaves the top layout background and typefaces unchanged.
        if(isVisibleToUser && rootView != null)
        {
            // The colour is read through the static context held by LauncherThemeLauncherActivity,
            // while the clock resources use this fragment's application context.
            int color = ClockThemeSetter.getThemeColor(LauncherThemeLauncherActivity.context);
            textOne.setTextColor(color);
            textTwoA.setTextColor(color);
            textTwoB.setTextColor(color);
            textThree.setTextColor(color);
            textFour.setTextColor(color);
            textFive.setTextColor(color);
            analogClock.setDialResource(ClockThemeSetter.getDialResource(getActivity().getApplicationContext()));
            analogClock.setHourResource(ClockThemeSetter.getHourResource(getActivity().getApplicationContext()));
            analogClock.setMinuteResource(ClockThemeSetter.getMinuteResource(getActivity().getApplicationContext()));
            analogClock.setSecondResource(ClockThemeSetter.getSecondResource(getActivity().getApplicationContext()));
            analogClock.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers go to the activity that registered them: stateReceiver was registered in
        // onCreateView and refreshReceiver in onCreate.
        getActivity().unregisterReceiver(this.stateReceiver);
        getActivity().unregisterReceiver(this.refreshReceiver);
    }

    /**
     * Any ringer mode other than normal, silent and vibrate leaves the icon as it was.
     */
    public void updateSoundIcon() {
        try {
            // The manager is fetched and stored in the field, which the sound click handler also
            // assigns.
            this.audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

            int ringerMode = this.audioManager.getRingerMode();
            if(ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                this.soundIcon.setImageResource(R.drawable.sound_normal);
            } else if(ringerMode == AudioManager.RINGER_MODE_SILENT) {
                this.soundIcon.setImageResource(R.drawable.sound_silent);
            } else if(ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                this.soundIcon.setImageResource(R.drawable.sound_vibrate);
            }
        } catch (Exception e) {
            // Failures are only logged, so the icon keeps its previous image.
            e.printStackTrace();
        }

    }

    /**
     * Opens the system screen where the user can let this app modify system settings; unlike the
     * intent in getBrightness, it carries no package data and no new-task flag.
     */
    private void openWriteSettings(final Context context)
    {
        context.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS"));
    }



    /**
     * Settings.System.canWrite exists only from API 23, so each caller checks the SDK level before
     * calling this.
     */
    private boolean canWriteSettings(final Context context)
    {
        return Settings.System.canWrite(context);
    }

    /**
     * Returns the system brightness setting, or 0 when it is unset. On API 23+ without write
     * permission it opens this app's permission screen instead and returns 0.
     */
    public int getBrightness() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Settings.System.canWrite(getActivity())) {
                return Settings.System.getInt(getActivity().getContentResolver(), "screen_brightness", 0);

            } else {
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The package: URI makes the settings screen open on this app's own entry.
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);

                return 0;
            }
        } else {
            return Settings.System.getInt(getActivity().getContentResolver(), "screen_brightness", 0);

        }

    }

    /**
     * Dispatches each tap by view id; every case ends in a return, so no case runs into the next.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.imageViewBlutooth : {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A device without Bluetooth has no adapter, and the tap does nothing.
                if(adapter == null) {
                    return;
                }
                // Toggles the adapter and shows the requested state at once; the adapter
                // STATE_CHANGED broadcast later runs refreshBluetoothIcon, which shows the actual
                // state.
                if(adapter.isEnabled()) {
                    adapter.disable();
                    this.bluetoothIcon.setImageResource(R.drawable.bluetooth_off);
                } else {
                    adapter.enable();
                    this.bluetoothIcon.setImageResource(R.drawable.bluetooth_on);

                }
                return;
            }
            // On API 23+ the slider dialog opens only once write permission is granted; without it
            // the tap just opens the permission screen and the user has to tap again.
            case R.id.imageViewBrightness:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!canWriteSettings(getActivity()))
                        openWriteSettings(getActivity());
                    else
                    {
                        Dialog dialog = new Dialog(getActivity(),5);
                        dialog.setContentView(R.layout.launcherbrightness_layout);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        SeekBar seekBar = dialog.findViewById(R.id.seek_bright);
                        // The slider starts at the current system brightness, and its range comes
                        // from the layout.
                        seekBar.setProgress(getBrightness());
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
                        {
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                            {
                                // Each change of progress writes the brightness at once, without
                                // waiting for the drag to end.
                                setBrightness(getActivity(), progress);
                            }

                            public void onStartTrackingTouch(SeekBar seekBar)
                            {
                            }

                            public void onStopTrackingTouch(SeekBar seekBar)
                            {
                            }
                        });
                        dialog.show();

                    }
                }
                else
                {
                    // Below API 23 no permission is needed, so the dialog opens directly; both
                    // branches build the same dialog.
                    Dialog dialog = new Dialog(getActivity(),5);
                    dialog.setContentView(R.layout.launcherbrightness_layout);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);

                    SeekBar seekBar = dialog.findViewById(R.id.seek_bright);
                    seekBar.setProgress(getBrightness());
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
                    {
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
                        {
                            setBrightness(getActivity(), progress);
                        }

                        public void onStartTrackingTouch(SeekBar seekBar)
                        {
                        }

                        public void onStopTrackingTouch(SeekBar seekBar)
                        {
                        }
                    });
                    dialog.show();

                }
                return;
            case R.id.imageViewFontColorSelection:
                // Marks the font colour picker as the open one.
                this.pickerMode = 1;
                Intent fontColorIntent = new Intent(rootView.getContext(), LauncherThemeFontColorSelectionActivity.class);
                fontColorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Both pickers share request code 100. onActivityResult reapplies the theme for any
                // result code, including a cancel.
                this.startActivityForResult(fontColorIntent, 100);
                return;
            case R.id.imageViewFontSelection:
                // Marks the font picker; it uses the same request code, so both pickers lead to
                // the same refresh in onActivityResult.
                this.pickerMode = 2;
                Intent fontSelectionIntent = new Intent(rootView.getContext(), LauncherThemeFontSelectionActivity.class);
                fontSelectionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivityForResult(fontSelectionIntent, 100);
                return;
            case R.id.imageViewSound:
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // On API 23+ changing the ringer mode needs notification policy access, so without
                // it the tap only opens the access settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted()) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    startActivity(intent);
                    return;
                }
                this.audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                // With a vibrator, taps cycle from normal to silent to vibrate and back to normal;
                // for example, from silent one tap sets vibrate, shows the vibrate icon and a
                // toast.
                int ringerMode = this.audioManager.getRingerMode();
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                boolean hasVibrator = false;
                // hasVibrator exists only from API 11, so on older versions the device counts as
                // having no vibrator.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    hasVibrator = vibrator.hasVibrator();
                }
                if (hasVibrator) {
                    if(ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        this.soundIcon.setImageResource(R.drawable.sound_silent);
                        Toast.makeText(getActivity(), "Now in Silent Mode", Toast.LENGTH_SHORT).show();
                    } else if(ringerMode == AudioManager.RINGER_MODE_SILENT) {
                        this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        this.soundIcon.setImageResource(R.drawable.sound_vibrate);
                        Toast.makeText(getActivity(), "Now in Vibrate Mode", Toast.LENGTH_SHORT).show();
                    } else if(ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                        this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        this.soundIcon.setImageResource(R.drawable.sound_normal);
                        Toast.makeText(getActivity(), "Now in Ringing Mode", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Without a vibrator, clicks switch only between normal and silent. In vibrate
                    // mode, a click changes nothing.
                    if(ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        this.soundIcon.setImageResource(R.drawable.sound_silent);
                        Toast.makeText(getActivity(), "Now in Silent Mode", Toast.LENGTH_SHORT).show();
                    } else if(ringerMode == AudioManager.RINGER_MODE_SILENT) {
                        this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        this.soundIcon.setImageResource(R.drawable.sound_normal);
                        Toast.makeText(getActivity(), "Now in Ringing Mode", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            // Theme and transition screens start without a request code, so their results do not
            // reach onActivityResult; onResume picks up colour and clock changes when the user
            // comes back.
            case R.id.imageViewTheme:
                Intent themeIntent = new Intent(rootView.getContext(), LauncherThemeSelectionActivity.class);
                themeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(themeIntent);
                return;
            case R.id.imageViewTransitionSelection:
                Intent transitionIntent = new Intent(rootView.getContext(), LauncherThemeTransitionSelectionActivity.class);
                transitionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(transitionIntent);
                return;
            // The wallpaper and clock screens start with no CLEAR_TOP flag and return no result.
            case R.id.imageViewWallpapar:
                startActivity(new Intent(getActivity(), LauncherThemeWallpaperBgActivity.class));
                return;
            case R.id.imageViewWifi:
                 {
                     // The icon is set to the requested state at once; the state broadcast that
                     // follows calls updateWifiIcon.
                     WifiManager wifiMgr = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);

                     // The icon shows the requested state whatever setWifiEnabled returns. The
                     // WIFI_STATE_CHANGED broadcast then triggers updateWifiIcon.
                     if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON

                         wifiMgr.setWifiEnabled(false);
                         wifiIcon.setImageResource(R.drawable.wifi_off);
                     }
                     else {
                         wifiMgr.setWifiEnabled(true);
                         wifiIcon.setImageResource(R.drawable.wifi_on);

                     }

            }
                return;
            case R.id.imageViewclock:

                startActivity(new Intent(getActivity(), LauncherThemeClockThemeActivity.class));
       
                return;
        }
    }



    /**
     * Reapplies the theme colour to the top layout background and all six text views and reloads
     * the clock resources on every resume, so changes made in other screens show on return;
     * typefaces are not reloaded here.
     */
    @Override
    public void onResume() {
        super.onResume();
        int color = ClockThemeSetter.getThemeColor(getContext());
        this.topLayout.setBackgroundColor(color);
        this.textOne.setTextColor(color);
        this.textTwoA.setTextColor(color);
        this.textTwoB.setTextColor(color);
        this.textThree.setTextColor(color);
        this.textFour.setTextColor(color);
        this.textFive.setTextColor(color);
        analogClock.setDialResource(ClockThemeSetter.getDialResource(getActivity().getApplicationContext()));
        analogClock.setHourResource(ClockThemeSetter.getHourResource(getActivity().getApplicationContext()));
        analogClock.setMinuteResource(ClockThemeSetter.getMinuteResource(getActivity().getApplicationContext()));
        analogClock.setSecondResource(ClockThemeSetter.getSecondResource(getActivity().getApplicationContext()));
        analogClock.refresh();
    }


    /**
     * On API 23+, the brightness mode is set to manual first so that automatic brightness does
     * not override the value. Below 23, the window brightness is also set, scaled from 0–255 to
     * 0–1; for example, 128 gives about 0.50.
     */
    private void setBrightness(Context context, int brightness)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(context.getContentResolver(), "screen_brightness", brightness);
        }
        else
        {
            Settings.System.putInt(context.getContentResolver(), "screen_brightness", brightness);
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = (brightness / 255.0F);
            window.setAttributes(layoutParams);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A new interstitial ad is loaded, then refreshTheme applies what the picker saved.
        if (requestCode == 100) {
            adLoader = new InterstitialAdLoader();
            adLoader.load(getContext());
            refreshTheme();
        }
    }

    /**
     * The full theme refresh: unlike onResume it also reapplies the FontProvider typeface, and it
     * runs after a picker result and on the "abc" broadcast. The views must already be bound by
     * onCreateView.
     */
    public void refreshTheme() {
        int color = ClockThemeSetter.getThemeColor(getContext());
        this.topLayout.setBackgroundColor(color);
        this.textOne.setTextColor(color);
        this.textTwoA.setTextColor(color);
        this.textTwoB.setTextColor(color);
        this.textThree.setTextColor(color);
        this.textFour.setTextColor(color);
        this.textFive.setTextColor(color);

        this.analogClock.setDialResource(ClockThemeSetter.getDialResource(getActivity().getApplicationContext()));
        this.analogClock.setHourResource(ClockThemeSetter.getHourResource(getActivity().getApplicationContext()));
        this.analogClock.setMinuteResource(ClockThemeSetter.getMinuteResource(getActivity().getApplicationContext()));
        this.analogClock.setSecondResource(ClockThemeSetter.getSecondResource(getActivity().getApplicationContext()));
        this.analogClock.refresh();
        this.textOne.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textTwoA.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textTwoB.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textThree.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textFour.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textFive.setTypeface(FontProvider.getTypeface(getActivity()));
    }

    /**
     * Binds every view, routes each icon's clicks to onClick, applies the saved typeface and clock
     * resources, registers stateReceiver and then sets the three toggle icons from the current
     * system state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.launcherhome_layout_one, container, false);

        this.wallpaperIcon = this.rootView.findViewById(R.id.imageViewWallpapar);
        topLayout = this.rootView.findViewById(R.id.layoutTop);

        this.clockIcon = this.rootView.findViewById(R.id.imageViewclock);
        this.themeIcon = this.rootView.findViewById(R.id.imageViewTheme);
        this.transitionIcon = this.rootView.findViewById(R.id.imageViewTransitionSelection);
        this.fontIcon = this.rootView.findViewById(R.id.imageViewFontSelection);
        this.fontColorIcon = this.rootView.findViewById(R.id.imageViewFontColorSelection);

        this.wifiIcon = this.rootView.findViewById(R.id.imageViewWifi);
        this.bluetoothIcon = this.rootView.findViewById(R.id.imageViewBlutooth);
        this.soundIcon = this.rootView.findViewById(R.id.imageViewSound);
        this.brightnessIcon = this.rootView.findViewById(R.id.imageViewBrightness);

        this.wallpaperIcon.setOnClickListener(this);

        this.clockIcon.setOnClickListener(this);
        this.themeIcon.setOnClickListener(this);
        this.transitionIcon .setOnClickListener(this);
        this.fontIcon.setOnClickListener(this);
        this.fontColorIcon.setOnClickListener(this);

        this.wifiIcon.setOnClickListener(this);
        this.bluetoothIcon.setOnClickListener(this);
        this.soundIcon.setOnClickListener(this);
        this.brightnessIcon.setOnClickListener(this);
        textOne = rootView.findViewById(R.id.textViewOne);
        textTwoA = rootView.findViewById(R.id.textViewtwo);
        // textViewtwo and textViewTwo are separate ids that differ only in case, and each is bound
        // to its own field.
        textTwoB = rootView.findViewById(R.id.textViewTwo);
        textThree = rootView.findViewById(R.id.textViewThree);
        textFour = rootView.findViewById(R.id.textViewFour);
        textFive = rootView.findViewById(R.id.textViewFive);
        this.textOne.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textTwoA.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textTwoB.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textThree.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textFour.setTypeface(FontProvider.getTypeface(getActivity()));
        this.textFive.setTypeface(FontProvider.getTypeface(getActivity()));
        // The clock resources are set here without a refresh call; onResume, which follows view
        // creation, calls refresh.
        analogClock = rootView.findViewById(R.id.Analogclock);
        analogClock.setDialResource(ClockThemeSetter.getDialResource(getActivity().getApplicationContext()));
        analogClock.setHourResource(ClockThemeSetter.getHourResource(getActivity().getApplicationContext()));
        analogClock.setMinuteResource(ClockThemeSetter.getMinuteResource(getActivity().getApplicationContext()));
        analogClock.setSecondResource(ClockThemeSetter.getSecondResource(getActivity().getApplicationContext()));
        // Only the Wi-Fi, Bluetooth and ringer actions are acted on by StateChangeReceiver;
        // broadcasts for the other actions reach it and change nothing.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        filter.addAction("android.intent.action.AIRPLANE_MODE");
        filter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        filter.addAction("gps");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.media.RINGER_MODE_CHANGED");
        // Unregistered in onDestroy.
        getActivity().registerReceiver(this.stateReceiver, filter);
        // The initial states are read here because the receiver reacts only to later broadcasts.
        this.updateWifiIcon();
        this.refreshBluetoothIcon();
        this.updateSoundIcon();
        return rootView;
    }

    /**
     * Sends each broadcast to the matching icon update. String.matches compares the whole action
     * against each string as a regular expression, where a dot matches any character.
     */
    class StateChangeReceiver extends BroadcastReceiver {
        public StateChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().matches("android.net.wifi.WIFI_STATE_CHANGED")) {
                updateWifiIcon();
            }

            if(intent.getAction().matches("android.bluetooth.adapter.action.STATE_CHANGED")) {
                refreshBluetoothIcon();
            }

            if(intent.getAction().matches("android.media.RINGER_MODE_CHANGED")) {
                updateSoundIcon();
            }

        }
    }

}
