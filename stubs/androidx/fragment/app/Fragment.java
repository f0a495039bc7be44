// Stand-in for the support library's Fragment: the platform's android.app.Fragment, which the
// launcher and the intro host manage through getFragmentManager().
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
