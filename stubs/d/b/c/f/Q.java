// Stand-in for the realtime database's value listener, under its shortened name.
package d.b.c.f;

public interface Q {

    /** The data was read. */
    void a(f_2 snapshot);

    /** The read failed. */
    void a(g_2 error);
}
