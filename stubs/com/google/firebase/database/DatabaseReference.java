// Stand-in for the realtime database's reference: reads the whole JSON tree once from the URL in
// the system property firebase.database.url (a file: URL, or one on this machine); an unset or
// unreadable URL goes to the error callback.
package com.google.firebase.database;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

public class DatabaseReference {

    /** Reads the root of the database once and reports it to the listener. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String url = System.getProperty("firebase.database.url");
        if (url == null) {
            listener.onCancelled(new DatabaseError("firebase.database.url is not set"));
            return;
        }
        JSONObject tree;
        // Reads synchronously on the calling thread, unlike Firebase, which fetches asynchronously
        // and calls back on the main thread.
        try (InputStream in = new URL(url).openStream()) {
            tree = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError(e.toString()));
            return;
        }
        listener.onDataChange(new DataSnapshot(tree));
    }
}
