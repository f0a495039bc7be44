// Stand-in for the image loader's request, under a shortened name; hands each call on to
// Picasso 2.5.2's RequestCreator.
package d.f.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class G {

    private final RequestCreator request;

    G(RequestCreator request) {
        this.request = request;
    }

    /** fit. */
    public G e() {
        request.fit();
        return this;
    }

    /** centerCrop. */
    public G b() {
        request.centerCrop();
        return this;
    }

    /** placeholder. */
    public G b(int placeholderResId) {
        request.placeholder(placeholderResId);
        return this;
    }

    /** error. */
    public G a(int errorResId) {
        request.error(errorResId);
        return this;
    }

    /** into. */
    public void a(ImageView target) {
        request.into(target);
    }
}
