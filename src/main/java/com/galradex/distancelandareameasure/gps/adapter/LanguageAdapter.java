/*
 * Lists the selectable languages and keeps the choice in SpManager. Each row compares its code
 * with the stored language code to choose its check icon, background and text colour. A tap stores
 * that language's code and name, then rebinds every row, so the highlight moves to the tapped row
 * with no selection state held in the adapter. notifyAdapter swaps in a new list the same way.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.LanguageAdapterLayoutBinding;
import com.galradex.distancelandareameasure.gps.models.LanguageModel;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    Context context;
    ArrayList<LanguageModel> arrayList;
    LanguageInter languageInter;
    int pos;

    public LanguageAdapter(Context context, ArrayList<LanguageModel> arrayList, LanguageInter languageInter) {
        this.context = context;
        this.arrayList = arrayList;
        this.languageInter = languageInter;
    }

    @Override
    public LanguageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LanguageAdapterLayoutBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            holder.binding.name.setText(arrayList.get(position).getName());
            Glide.with(context)
                    .load(arrayList.get(position).getIcon())
                    .into(holder.binding.icon);

            // A row is selected exactly when its code equals the stored code; that row gets the
            // select icon, and every other row gets the unselect icon.
            if (SpManager.getLanguageCodeSnip().equals(arrayList.get(position).getCode())) {
                holder.binding.selectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.language_select));
            } else {
                holder.binding.selectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.language_unselect));
            }

            if (SpManager.getLanguageCodeSnip().equals(arrayList.get(position).getCode())) {

                // The selected row gets the highlight background and white text, and all others
                // get black text.
                holder.binding.innerCl.setBackground(context.getResources().getDrawable(R.drawable.selected_language));
                holder.binding.name.setTextColor(Color.parseColor("#ffffff"));

            } else {
                // Setting the background to null clears the highlight on a recycled row that was
                // selected before.
                holder.binding.innerCl.setBackground(null);
                holder.binding.name.setTextColor(Color.parseColor("#000000"));
            }

            holder.binding.mainCl.setOnClickListener(v -> {
                // The code and name are stored together, then every row is rebound so both the old
                // and the new selection redraw.
                SpManager.setLanguageCodeSnip(arrayList.get(position).getCode());
                SpManager.setLanguageNameSnip(arrayList.get(position).getName());
                notifyDataSetChanged();
            });

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void notifyAdapter(ArrayList<LanguageModel> arrayList) {
        // Replaces the reference rather than copying, and does a full rebind because no per-item
        // changes are worked out.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public interface LanguageInter {
        void clickItem(LanguageModel languageModel);
    }

    /**
     * Non-static so the constructor can use the adapter's context for sizing.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LanguageAdapterLayoutBinding binding;

        public ViewHolder(LanguageAdapterLayoutBinding languageAdapterLayoutBinding) {
            super(languageAdapterLayoutBinding.getRoot());
            binding = languageAdapterLayoutBinding;
            // Every row gets the same fixed sizes and margins once, when its holder is created.
            HelperResizer.getheightandwidth(context);
            HelperResizer.setSize(binding.getRoot(), 1080, 150, true);
            HelperResizer.setSize(binding.innerCl, 994, 150, true);
            HelperResizer.setSize(binding.icon, 110, 110, true);
            HelperResizer.setSize(binding.selectIcon, 54, 54, true);
            HelperResizer.setMargin(binding.icon, 20, 0, 0, 0);
            HelperResizer.setMargin(binding.selectIcon, 0, 0, 50, 0);
        }

    }

}
