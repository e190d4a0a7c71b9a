/*
 * Backs a ViewPager2 with one ImageView page for each bitmap in the list, showing the bitmap at
 * that page's position.
 */
package adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import java.util.List;

/**
 * Pages of a ViewPager2, one for each of the given bitmaps.
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.PageHolder> {

    private final List<Bitmap> bitmaps;

    public ImagePagerAdapter(List<Bitmap> bitmaps) {
        // The list is kept, not copied, so it must not change without a notify call.
        this.bitmaps = bitmaps;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_page, parent, false);
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Bitmaps are shown as given, with no decoding or scaling here.
        holder.imageView.setImageBitmap(bitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
