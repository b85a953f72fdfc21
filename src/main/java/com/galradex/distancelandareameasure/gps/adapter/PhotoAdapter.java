/*
 * Shows a list of items in a RecyclerView, one saved_images_row per item built through data
 * binding. Each bind passes the item and the adapter-wide type string to the holder. The holder
 * sizes the thumbnail by that type, then loads an ImageModel's file path through Glide or, for any
 * other item, treats the item as an Integer drawable resource id. Taps on a row go to the optional
 * click listener with that row's item.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.SavedImagesRowBinding;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.utils.GenClickListener;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.util.List;

public class PhotoAdapter<T> extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder<T>> {
    private final List<T> dataList;
    /**
     * Left null by the two-argument constructor; row taps then do nothing.
     */
    private GenClickListener<T> clickListener;
    /**
     * Picks the thumbnail sizing in bind: the class name of Integer, "preview", or any other
     * value, which keeps the layout's own size.
     */
    private final String type;

    public PhotoAdapter(List<T> dataList, String type, GenClickListener<T> clickListener) {
        this.dataList = dataList;
        this.type = type;
        this.clickListener = clickListener;
    }

    public PhotoAdapter(List<T> images, String type) {
        this.dataList = images;
        this.type = type;
    }

    @NonNull
    @Override
    public PhotoHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        SavedImagesRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.saved_images_row, parent, false);
        return new PhotoHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoAdapter.PhotoHolder<T> holder, int position) {
        holder.bind(dataList.get(position),type);
        holder.itemView.setOnClickListener(view -> {
            if(clickListener != null) {
                clickListener.onClick(dataList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return dataList != null ? dataList.size() : 0;
    }

    protected static class PhotoHolder<T> extends RecyclerView.ViewHolder {
        private final SavedImagesRowBinding binding;

        public PhotoHolder(SavedImagesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(T dataToLoad, String type){
            // For the type "java.lang.Integer" the thumbnail becomes a 35dp square; applyDimension
            // converts dp to pixels for the screen density, so 35dp at density 2.0 gives 70px, and
            // the int cast drops any fraction.
            if(type.equals(Integer.class.getName())){
                binding.thumb.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,binding.getRoot().getContext().getResources().getDisplayMetrics());
                binding.thumb.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,binding.getRoot().getContext().getResources().getDisplayMetrics());
            }else if (type.equals("preview")) {
                binding.thumb.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.thumb.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.thumb.setShapeAppearanceModel(binding.thumb.getShapeAppearanceModel().toBuilder().setAllCorners(new RoundedCornerTreatment(0.0f)).build());
            }
            // Casting an item that is not an ImageModel throws ClassCastException and sends
            // control to the catch block; an item that is not an Integer either makes the second
            // cast throw out of bind.
            try {
                Log.d("TAG", "bind:Image Path "+((ImageModel)dataToLoad).getPath());

                // Glide shows the launcher background drawable until the image at the path loads.
                Glide.with(binding.thumb)
                        .load(((ImageModel)dataToLoad).getPath())
                        .placeholder(R.drawable.ic_launcher_background)
                        .into(binding.thumb);
            }catch (Exception e){
                // Not an ImageModel: the item is a drawable resource id
                binding.thumb.setImageResource((Integer) dataToLoad);
            }
        }
    }
}
