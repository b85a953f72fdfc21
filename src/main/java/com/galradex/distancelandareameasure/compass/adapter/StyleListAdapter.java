/*
 * Fills a grid of compass dial images from a list of drawable ids and reports a tapped row through
 * ClickStyleList. Each holder sizes its image once, when it is created. Each bind loads the
 * picture with Glide and sets the click listener.
 */
package com.galradex.distancelandareameasure.compass.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.databinding.StyleAdapterLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

import java.util.ArrayList;

/**
 * Grid of compass dial styles (drawable ids). A tap reports the row position.
 */
public class StyleListAdapter extends RecyclerView.Adapter<StyleListAdapter.ViewHolder> {

    Context context;
    /**
     * Drawable resource ids, one per row, shown in the given order; the list's size is the item
     * count.
     */
    ArrayList<Integer> arrayList;
    ClickStyleList clickStyleList;

    public StyleListAdapter(Context context, ArrayList<Integer> arrayList, ClickStyleList clickStyleList) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickStyleList = clickStyleList;
    }

    @Override
    public StyleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolder(StyleAdapterLayoutBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(StyleListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Glide.with(context)
                .load(arrayList.get(position))
                .into(holder.binding.compass);
        // The lambda captures the position of this bind; when the holder is reused, the next bind
        // replaces the listener.
        holder.binding.mainRl.setOnClickListener(v -> clickStyleList.clickCompass(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface ClickStyleList {
        void clickCompass(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        StyleAdapterLayoutBinding binding;

        public ViewHolder(StyleAdapterLayoutBinding styleAdapterLayoutBinding) {
            super(styleAdapterLayoutBinding.getRoot());
            binding = styleAdapterLayoutBinding;
            // Runs once per holder, not per bind: the context goes to NewHelperResizer before the
            // compass image is sized to 450 by 450.
            NewHelperResizer.getheightandwidth(context);
            NewHelperResizer.setSize(binding.compass, 450, 450, true);
        }
    }
}
