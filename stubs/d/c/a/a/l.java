// Stand-in for the intro library's slide policy callback, under a shortened name: runs when the
// user tries to leave a slide that may not be left yet.
package d.c.a.a;

public interface l {
    void a();
}
