/*
 * Shows stored images in a RecyclerView grid, decoding each from the app's assets when its cell is
 * bound. A tap reloads the full image list from ImageDbHelper to find that image's index, which is
 * the extra CustomImageActivity receives.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.wallpapers.activity.CustomImageActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.images.ImageDbHelper;
import model.ImageEntry;

/**
 * A grid of stored images; a tap opens CustomImageActivity at that image.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {

    private final List<ImageEntry> images;

    public ImageGridAdapter(List<ImageEntry> images) {
        // The list is kept, not copied, so changes to it need a notify call.
        this.images = images;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ImageEntry image = images.get(position);
        Context context = holder.imageView.getContext();
        // The entry's path is opened from the app's assets, not from storage; the bitmap is
        // decoded on each bind, and a missing asset throws an unchecked exception.
        try (InputStream stream = context.getAssets().open(image.getPath())) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The listener captures this cell's entry, so a recycled cell points at the image bound
        // last.
        holder.imageView.setOnClickListener(v -> openImage(context, image));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    // CustomImageActivity pages through all stored images, so the extra is the image's index there.
    private static void openImage(Context context, ImageEntry image) {
        ArrayList<ImageEntry> all;
        try (ImageDbHelper db = new ImageDbHelper(context)) {
            all = db.getAllImages();
        }
        // When the id is not among the stored images the position stays 0, so the viewer opens at
        // its first image.
        int position = 0;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getId() == image.getId()) {
                position = i;
                break;
            }
        }
        Intent intent = new Intent(context, CustomImageActivity.class);
        intent.putExtra(context.getString(R.string.position_key), position);
        context.startActivity(intent);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
