/*
 * Shows a list of group names as tappable rows and reports which row was tapped. Each name is
 * bound into an inflated row, and a tap calls the listener with the index that was bound, so the
 * caller maps that index back into its own list of names.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.databinding.GroupPopupRvLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.GroupRVClickListener;

import java.util.List;

public class GroupRVAdapter extends RecyclerView.Adapter<GroupRVAdapter.ViewHolder> {

    /**
     * Read by position when binding; its size is the row count, so rows match the list one to one.
     */
    List<String> groupNames;
    /**
     * Used only to get a layout inflater for new rows.
     */
    Context context;

    GroupRVClickListener listener;

    public GroupRVAdapter(List<String> groupNames, Context context, GroupRVClickListener listener) {
        this.groupNames = groupNames;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GroupPopupRvLayoutBinding
                .inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.groupName.setText(groupNames.get(position));
        // The lambda captures the position given at bind time, not the holder's position when it
        // is tapped.
        holder.binding.groupName.setOnClickListener(v->{
            listener.onGroupClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return groupNames.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(GroupPopupRvLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        GroupPopupRvLayoutBinding binding;
    }
}
