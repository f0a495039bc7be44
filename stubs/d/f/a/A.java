// Stand-in for the image loader's entry point, under its shortened name; hands each call on to
// Picasso 2.5.2.
package d.f.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class A {

    private final Picasso picasso;

    private A(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The loader for this context. */
    public static A a(Context context) {
        return new A(Picasso.with(context));
    }

    /** A request for a drawable resource. */
    public G a(int resourceId) {
        return new G(picasso.load(resourceId));
    }
}
