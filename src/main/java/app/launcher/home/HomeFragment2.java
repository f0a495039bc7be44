/*
 * Builds the launcher's home page from a layout. Shortcut icons launch apps by package name. A
 * search box hands its text to a web search, and text views show the clock, date and location. One
 * receiver, registered in onCreate and removed in onDestroy, refreshes the clock on each minute
 * tick and reapplies colour and fonts for any other action it receives. The location line fills in
 * later: onCreateView asks a fetcher to turn a GPS location into an address, and AddressHandler
 * writes the reply. The key and click listeners switch the search box's input type between closed
 * and typing.
 */
package app.launcher.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import app.glitter.diamond.kitty.launcher.R;
import app.launcher.theme.setup.common.util.ClockThemeSetter;
import app.launcher.theme.setup.common.util.FontProvider;
import app.launcher.theme.setup.common.util.TimeFormatter;
import app.launcher.theme.setup.common.util.WeatherFetcher;
import app.launcher.theme.setup.common.model.AppItem;
import app.launcher.theme.setup.common.location.LocationHelper;

import java.util.ArrayList;

/**
 * Home page with a clock, a search box, app shortcut icons and a location line. Its colour and
 * fonts are reapplied by applyTheme on each onResume call and on each "abc" broadcast received
 * through the filter registered in onCreate.
 */
@SuppressLint("NewApi")
public class HomeFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Inflated layout; every view field below is looked up from it in onCreateView, so those
     * fields stay null until that method has run.
     */
    public ViewGroup rootView;
    public ImageView facebookIcon, messengerIcon, whatsAppIcon, twitterIcon, weatherIcon, searchIcon ;
    public EditText searchBox;
    public TextView facebookText, facebookChatText, whatsappText, twitterText;
    public TextView dateText, hourText, minuteText, locationText, degreeText;
    public LinearLayout topLayout;

    public ArrayList<AppItem> appList;
    public LocationHelper locationHelper;
    /**
     * One instance is created with the fragment and passed to both registerReceiver and
     * unregisterReceiver; unregistering a different instance would throw IllegalArgumentException.
     */
    public BroadcastReceiver themeChangeReceiver = new ThemeChangeReceiver();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.launcherhome_layout_two, container, false);

        facebookIcon = rootView.findViewById(R.id.imageViewFacebook);
        messengerIcon = rootView.findViewById(R.id.imageViewMessenger);
        whatsAppIcon = rootView.findViewById(R.id.imageViewWhatsApp);
        twitterIcon = rootView.findViewById(R.id.imageViewTwitter);
        weatherIcon = rootView.findViewById(R.id.imageViewWeather);

        // The four shortcut icons, and the search icon further down, all share this fragment's
        // onClick, which branches on view id.
        facebookIcon.setOnClickListener(this);
        messengerIcon.setOnClickListener(this);
        whatsAppIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        
        facebookText = rootView.findViewById(R.id.textViewFacebook);
        facebookChatText= rootView.findViewById(R.id.textViewFacebookChat);
        whatsappText = rootView.findViewById(R.id.textViewWhatsapp);
        twitterText = rootView.findViewById(R.id.textViewTwitter);
        
        hourText = rootView.findViewById(R.id.textViewHour);
        minuteText = rootView.findViewById(R.id.textViewMinute);
        dateText = rootView.findViewById(R.id.textViewDate);
        locationText = rootView.findViewById(R.id.textViewLocation);
        degreeText = rootView.findViewById(R.id.textViewDegree);

        // The same typeface lookup is repeated in applyTheme, so a font change shows on the next
        // resume or theme broadcast, not only here at creation.
        facebookText.setTypeface(FontProvider.getTypeface(getActivity()));
        facebookChatText.setTypeface(FontProvider.getTypeface(getActivity()));
        whatsappText.setTypeface(FontProvider.getTypeface(getActivity()));
        twitterText.setTypeface(FontProvider.getTypeface(getActivity()));
        hourText.setTypeface(FontProvider.getTypeface(getActivity()));
        minuteText.setTypeface(FontProvider.getTypeface(getActivity()));
        dateText.setTypeface(FontProvider.getTypeface(getActivity()));
        locationText.setTypeface(FontProvider.getTypeface(getActivity()));
        degreeText.setTypeface(FontProvider.getTypeface(getActivity()));
        
        topLayout = rootView.findViewById(R.id.layoutTop);
        
        // Afterwards the minute tick and onResume keep the shown time and date current.
        updateClock();
        
        searchBox = rootView.findViewById(R.id.editTextSearch);
        searchBox.setOnKeyListener(new SearchKeyListener());
        searchBox.setOnClickListener(new SearchClickListener());
        
        searchIcon = rootView.findViewById(R.id.imageViewSearch);
        searchIcon.setOnClickListener(this);
        
        appList = new ArrayList<AppItem>();
        appList.add(new AppItem("com.facebook.katana", getActivity().getResources().getDrawable(R.drawable.facebook), "Facebook", false));
        appList.add(new AppItem("com.facebook.orca", getActivity().getResources().getDrawable(R.drawable.facebook_chat), "Facebook Chat", false));
        appList.add(new AppItem("com.whatsapp", getActivity().getResources().getDrawable(R.drawable.whatsapp), "Whatsapp", false));
        appList.add(new AppItem("com.twitter.android", getActivity().getResources().getDrawable(R.drawable.twitter), "Twitter", false));
        appList.add(new AppItem("com.facebook.katana", getActivity().getResources().getDrawable(R.drawable.facebook), "Facebook", false));
        appList.add(new AppItem("com.facebook.orca", getActivity().getResources().getDrawable(R.drawable.facebook_chat), "Facebook Chat", false));

        locationHelper = new LocationHelper(getActivity());
        // Only a non-null result from the helper's GPS query leads to an address lookup; with null
        // the location line is set to GONE and nothing in this class makes it visible again.
        Location lastKnownLocation = locationHelper.getLocation("gps");
        if(lastKnownLocation!=null){
            double lat = lastKnownLocation.getLatitude();
            double lon = lastKnownLocation.getLongitude();
            WeatherFetcher weatherFetcher = new WeatherFetcher();
            // The application context is passed here, and the resolved address comes back as a
            // Message handled by AddressHandler.
            weatherFetcher.getAddressFromLocation(lat, lon, getActivity().getApplicationContext(), new AddressHandler());
        }else{
            locationText.setVisibility(View.GONE);

        }

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A broadcast with action "abc" reapplies the theme; the minute tick refreshes the clock.
        // Unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("abc");
        filter.addAction(Intent.ACTION_TIME_TICK);
        getActivity().registerReceiver(this.themeChangeReceiver, filter);
    }

    /**
     * Inner rather than static, so it can reach the fragment's views; it keeps a reference to the
     * fragment until onDestroy unregisters it.
     */
    public class ThemeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                updateClock();
            } else {
                applyTheme();
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Uses getActivity(), still attached during onDestroy, so the receiver is removed from the
        // same activity it was registered on in onCreate.
        getActivity().unregisterReceiver(this.themeChangeReceiver);
    }

    @Override
    public void onClick(View v) {
        // Each launch case asks the package manager for the app's launcher intent. When the
        // package is absent that intent is null, startActivity throws, and the catch only logs, so
        // the tap does nothing.
        switch (v.getId()){
            case R.id.imageViewFacebook: {
                try {
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                    getActivity().startActivity(launchIntent);
                }catch(Exception e){
                    Log.d("", "Not Insttaled");
                }

                break;
            }

            case R.id.imageViewMessenger:{
                try {
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.facebook.orca");
                    getActivity().startActivity(launchIntent);
                }catch(Exception e){
                    Log.d("", "Not Insttaled");
                }

                break;
            }

            case R.id.imageViewWhatsApp:{
                try {
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    // The business variant opens only when the main app is not installed.
                    if (launchIntent == null) {
                        launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
                    }
                    getActivity().startActivity(launchIntent);
                }catch(Exception e){
                    Log.d("", "Not Insttaled");
                }

                break;
            }

            case R.id.imageViewTwitter:{
                try {
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                    getActivity().startActivity(launchIntent);
                }catch(Exception e){
                    Log.d("", "Not Insttaled");
                }

                break;
            }

            case R.id.imageViewSearch:{
                // Empty text does nothing; text of only spaces is not empty and is still searched.
                String query = searchBox.getText().toString();
                if( !query.isEmpty() ) {
                    try {
                        // The first choice is the web-search action restricted to one search app
                        // package; if no activity handles it, startActivity throws and the browser
                        // fallback below runs.
                        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                        intent.setPackage("com.google.android.googlequicksearchbox");
                        intent.putExtra("query", searchBox.getText().toString());
                        startActivity(intent);
                    } catch (Exception e) {
                        try {
                            // The fallback builds a search URL with the query after "#q=", escaped
                            // by Uri.encode, so "cat food" becomes "cat%20food".
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/#q=" + Uri.encode(query)));
                            startActivity(intent);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
    }

    class SearchClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            // Enter left the box with no input type; typing needs it back.
            searchBox.setInputType(InputType.TYPE_CLASS_TEXT);
            searchBox.requestFocus();
            // open the soft keyboard to search
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is a soft request, so the system may keep the keyboard hidden.
            inputMethodManager.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reapplies colour and fonts every time onResume runs, in addition to on the broadcast, and
        // shows the current time.
        applyTheme();
        updateClock();
    }

    public void applyTheme(){
        int color = ClockThemeSetter.getThemeColor(getContext());
        // Only the search text ignores the theme colour and stays black; the location text gets
        // the font below but keeps its colour from the layout.
        searchBox.setTextColor(getResources().getColor(R.color.black));
        topLayout.setBackgroundColor(color);
        facebookText.setTextColor(color);
        facebookChatText.setTextColor(color);
        whatsappText.setTextColor(color);
        twitterText.setTextColor(color);
        dateText.setTextColor(color);
        degreeText.setTextColor(color);
        minuteText.setTextColor(color);
        hourText.setTextColor(color);

        facebookText.setTypeface(FontProvider.getTypeface(getActivity()));
        facebookChatText.setTypeface(FontProvider.getTypeface(getActivity()));
        whatsappText.setTypeface(FontProvider.getTypeface(getActivity()));
        twitterText.setTypeface(FontProvider.getTypeface(getActivity()));
        hourText.setTypeface(FontProvider.getTypeface(getActivity()));
        minuteText.setTypeface(FontProvider.getTypeface(getActivity()));
        dateText.setTypeface(FontProvider.getTypeface(getActivity()));
        locationText.setTypeface(FontProvider.getTypeface(getActivity()));
        degreeText.setTypeface(FontProvider.getTypeface(getActivity()));
    }

    @SuppressLint("WrongConstant")
    public void hideKeyboard(EditText editText) {
        // The box keeps TYPE_NULL until SearchClickListener sets the input type back.
        editText.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token tells the input method which window's keyboard to close; flags 0 sets
        // no extra hide conditions.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    class SearchKeyListener implements View.OnKeyListener{

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // This checks the key code only, so the down and the up event of a single Enter press
            // each run this block.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER )){

                hideKeyboard(searchBox);
                // Only Enter clears focus. Returning false leaves the key to default handling, so
                // typed characters still reach the box.
                searchBox.clearFocus();
            }

            return false;

        }
    }

    public void updateClock() {
        try{
            // Hour, minute and date come from TimeFormatter as separate strings; any exception is
            // caught, so a failure leaves the old text instead of crashing the receiver or the
            // lifecycle call.
            hourText.setText(TimeFormatter.getHour());
            minuteText.setText(TimeFormatter.getMinute());
            dateText.setText(TimeFormatter.getDate());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private class AddressHandler extends Handler {
        /**
         * The no-argument Handler constructor binds to the calling thread's Looper; it is built in
         * onCreateView on the main thread, so handleMessage runs there and may update views.
         */
        public AddressHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            String address = null;

            // Only what == 1 carries an address, under the "address" key; any other code leaves
            // address null, and setText(null) shows empty text, clearing the line.
            switch (message.what) {
                case 1:
                    address = message.getData().getString("address");
                    break;
                default:
                    break;
            }
            locationText.setText(address);
        }
    }
}
