// Stand-in for the realtime database's entry point, under a shortened name: reads the whole JSON
// tree once from the URL in the system property firebase.database.url (a file: URL, or one on
// this machine); an unset or unreadable URL goes to the error callback.
package d.b.c.f;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

public final class k {

    /** Reads the root of the database once and reports it to the listener. */
    public static void a(Q listener) {
        String url = System.getProperty("firebase.database.url");
        if (url == null) {
            listener.a(new g_2("firebase.database.url is not set"));
            return;
        }
        JSONObject tree;
        try (InputStream in = new URL(url).openStream()) {
            tree = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            listener.a(new g_2(e.toString()));
            return;
        }
        listener.a(new f_2(tree));
    }
}
