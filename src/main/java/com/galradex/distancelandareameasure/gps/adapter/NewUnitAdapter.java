/*
 * Lists unit names from a CharSequence array with one row marked as preselected, and reports taps
 * by index. The row whose index equals defaultValue shows the selected image, and every other row
 * shows the unselected one. The adapter itself never changes defaultValue, so a tap only reaches
 * UnitClick and the caller decides what follows.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.UnitSelectLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class NewUnitAdapter extends RecyclerView.Adapter<NewUnitAdapter.ImageListViewHolder> {

    CharSequence[] arrayList;
    UnitClick unitClick;
    /**
     * Index of the marked row, fixed when the adapter is constructed.
     */
    int defaultValue;
    Context context;

    @Override
    public ImageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        UnitSelectLayoutBinding binding =
                UnitSelectLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageListViewHolder holder, int position) {
        holder.binding.unitName.setText(arrayList[position]);
        // With three units and a defaultValue of 1, only the second row loads list_select; a
        // defaultValue outside 0 to length minus 1 leaves every row unselected.
        Glide.with(context).load(defaultValue == position ? R.drawable.list_select : R.drawable.list_unselect).into(holder.binding.select);

        // The whole row is the tap target, and it reports the position captured at bind time.
        holder.binding.getRoot().setOnClickListener(v -> unitClick.clickItem(position));
    }

    public interface UnitClick {
        public void clickItem(int i);
    }

    @Override
    public int getItemCount() {
        // Each array entry becomes exactly one row.
        return arrayList.length;
    }

    public NewUnitAdapter(Context context, CharSequence[] arrayList, int defaultValue, UnitClick unitClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.defaultValue = defaultValue;
        this.unitClick = unitClick;
    }

    public class ImageListViewHolder extends RecyclerView.ViewHolder {
        private final UnitSelectLayoutBinding binding;

        public ImageListViewHolder(@NonNull final UnitSelectLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Sizes and the top margin are set once, when the holder is created, not on each bind.
            NewHelperResizer.getheightandwidth(binding.getRoot().getContext());
            NewHelperResizer.setSize(this.binding.getRoot(), 760,109,true);
            NewHelperResizer.setSize(this.binding.select, 55,55,true);
            NewHelperResizer.setMargins(this.binding.getRoot(), 0,20,0,0);
        }
    }

}
