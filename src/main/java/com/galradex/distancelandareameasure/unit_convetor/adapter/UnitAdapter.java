/*
 * Shows a list of UnitModel rows and marks the row whose name equals the data string with the
 * active background and white text. Tapping a row hands that row's name to the CommonInter given
 * at construction. The adapter keeps no selection of its own, so moving the highlight needs a new
 * data value and a rebind.
 */
package com.galradex.distancelandareameasure.unit_convetor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.UnitAdapterLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.unit_convetor.interfaces.CommonInter;
import com.galradex.distancelandareameasure.unit_convetor.model.UnitModel;

import java.util.ArrayList;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.ViewHolder> {

    Context context;
    ArrayList<UnitModel> arrayList;
    /**
     * Name of the selected unit, compared with each row name using equals, so spelling and case
     * must match exactly.
     */
    String data;
    CommonInter commonInter;

    public UnitAdapter(Context context, ArrayList<UnitModel> arrayList, String data, CommonInter commonInter) {
        this.context = context;
        this.arrayList = arrayList;
        this.data = data;
        this.commonInter = commonInter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(UnitAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Highlight the currently selected unit
        if (data.equals(arrayList.get(position).getName())) {
            holder.binding.mainLl.setBackground(context.getResources().getDrawable(R.drawable.active_text_bg_d_unit));
            holder.binding.type.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Both branches set the background and the text colour because holders are recycled;
            // otherwise a row that was once highlighted would keep its white text after it is
            // rebound to another unit.
            holder.binding.mainLl.setBackground(context.getResources().getDrawable(R.drawable.inactive_text_bg_d_unit));
            holder.binding.type.setTextColor(Color.parseColor("#000000"));
        }
        holder.binding.type.setText(arrayList.get(position).getName());
        // The listener reports the unit's name rather than its index, so receivers work with the
        // display text.
        holder.binding.getRoot().setOnClickListener(view -> commonInter.clickItem(arrayList.get(position).getName()));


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

    class ViewHolder extends RecyclerView.ViewHolder {

        UnitAdapterLayoutBinding binding;

        public ViewHolder(UnitAdapterLayoutBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // Rows are sized once for each created holder rather than on every bind, because the
            // row size does not depend on the item.
            NewHelperResizer.getheightandwidth(context);
            NewHelperResizer.setSize(binding.mainLl, 780, 132, true);
        }
    }
}
