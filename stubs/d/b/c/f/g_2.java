// Stand-in for the realtime database's error, under its shortened name.
package d.b.c.f;

public class g_2 {

    public final String message;

    public g_2(String message) {
        this.message = message;
    }
}
