/*
 * Reverse-geocodes a coordinate on a new thread, because Geocoder lookups block, and reports back
 * through a Message to the caller's Handler. The Handler delivers the message on its own thread.
 */
package app.launcher.theme.setup.common.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a location on a worker thread.
 */
public class WeatherFetcher {

    /**
     * Sends the handler a message with what 1 and the address lines, joined by ", ", under
     * "address"; what 0 when the Geocoder knows no address or fails.
     */
    public void getAddressFromLocation(final double latitude, final double longitude, final Context context, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                // Obtained with what 0 and the handler as its target, so a path that finds no
                // address still sends a failure message.
                Message message = Message.obtain(handler, 0);
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        StringBuilder text = new StringBuilder();
                        // The line index is inclusive: with lines A and B the text is "A, B". With
                        // no lines (max index -1) it is empty, yet it is still sent as what 1.
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            text.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
                        }
                        Bundle data = new Bundle();
                        data.putString("address", text.toString());
                        message.what = 1;
                        message.setData(data);
                    }
                } catch (IOException e) {
                    Log.e("WeatherFetcher", "No address for the location", e);
                }
                // Sent once on every path that reaches here, after the try block has set what or
                // left it at 0.
                message.sendToTarget();
            }
        }.start();
    }
}
