/*
 * Supplies grid cells for a fixed array of drawable resource IDs and loads each image with
 * Picasso. Recycled cells are reused through a holder stored in each view's tag.
 */
package app.theme.setup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.glitter.diamond.kitty.launcher.R;

import com.squareup.picasso.Picasso;

public class GalleryGridAdapter extends BaseAdapter {
    /**
     * One resource ID per cell; the array length is the cell count.
     */
    public int[] imageIds;
    public Context context;

    public LayoutInflater inflater;

    public GalleryGridAdapter(Context applicationContext, int[] imageIds) {
        this.context = applicationContext;
        this.imageIds = imageIds;
        inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int i) {
        return imageIds[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        GridItemHolder holder;
        // A new cell is inflated and its child views are looked up once. A recycled cell gets them
        // back from its tag, so findViewById is not repeated.
        if (view == null) {
            holder = new GridItemHolder();

            view = inflater.inflate(R.layout.launchercustom_gallery_grid_item, null);

            holder.frame = view.findViewById(R.id.frm);
            holder.image = view.findViewById(R.id.grid_item);

            view.setTag(holder);
        } else {
            holder = (GridItemHolder) view.getTag();
        }

        holder.image.setVisibility(View.VISIBLE);

        // fit sizes the image to the ImageView's measured bounds and centerCrop fills it. The
        // launcher icon shows while the image loads and also if loading fails.
        Picasso.with(context)
            .load(imageIds[position])
            .fit()
            .centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(holder.image);

        return view;
    }

    class GridItemHolder {
        public FrameLayout frame;
        public ImageView image;

    }
}
