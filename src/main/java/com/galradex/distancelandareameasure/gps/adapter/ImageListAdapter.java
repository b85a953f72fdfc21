/*
 * Lists image records, each with a delete button. A row's binding receives its ImageModel. A
 * delete tap is handed to a pooled background thread, which posts back to the UI thread, so the
 * list removal and the removal notice both run on the UI thread. loadImage is a static helper that
 * loads a URL through Glide into an ImageView, showing a placeholder until the image arrives.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.databinding.ImageItemBinding;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

import java.util.List;
import java.util.concurrent.Executors;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageListViewHolder> {

    /**
     * Held by reference, so deletions here also change the list the caller passed in.
     */
    private final List<ImageModel> imageModels;
    Activity context;

    @NonNull
    @Override
    public ImageListViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageListViewHolder holder, final int position) {
        holder.binding.setImageItem(imageModels.get(position));
        holder.binding.delete.setOnClickListener(v ->
                Executors.newCachedThreadPool().execute(() -> {
                    context.runOnUiThread(() -> {
                        // the row may already be removed when the delete button is tapped again
                        final int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) return;
                        imageModels.remove(adapterPosition);
                        // notifyItemRemoved shifts the later rows without rebinding the whole
                        // list.
                        notifyItemRemoved(adapterPosition);
                    });
                })

        );
    }

    /**
     * Glide ties the request to the view, so the load follows that view's lifecycle; the
     * placeholder drawable shows until the image is ready.
     */
    public static void loadImage(final ImageView view, final String url, final Drawable placeHolder) {
        Glide.with(view).load(url).placeholder(placeHolder).into(view);
    }

    @Override
    public int getItemCount() {
        return imageModels.size();
    }

    public ImageListAdapter(List<ImageModel> imageModels, Activity context) {
        this.imageModels = imageModels;
        this.context = context;
    }

    public class ImageListViewHolder extends RecyclerView.ViewHolder {
        private final ImageItemBinding binding;

        public ImageListViewHolder(@NonNull final ImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // getheightandwidth runs before setSize, the same order used by every resizer call in
            // these adapters.
            NewHelperResizer.getheightandwidth(binding.getRoot().getContext());
            NewHelperResizer.setSize(this.binding.delete, 73,72,true);
        }
    }
}
