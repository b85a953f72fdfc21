/*
 * Feeds a RecyclerView one row per IntroModel, filling each row's image, title and description
 * from the list given to the constructor. Holders are built from IntroRowBinding and size their
 * image once at creation, while binding only sets the image resource and texts.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.databinding.IntroRowBinding;
import com.galradex.distancelandareameasure.gps.models.IntroModel;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;

import java.util.List;

public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroViewHolder> {
    private final List<IntroModel> infoList;

    public IntroAdapter(List<IntroModel> infoList){
        // The list reference is kept as given rather than copied, so getItemCount and binding read
        // whatever it holds at call time.
        this.infoList =infoList;
    }

    @NonNull
    @Override
    public IntroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntroViewHolder(IntroRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntroViewHolder holder, int position) {
        // Uses the holder's adapter position instead of the passed position, for all three lookups
        // in the same list.
        int currentPosition = holder.getAdapterPosition();
        holder.binding.introImg.setImageResource(infoList.get(currentPosition).getScreenImg());
        holder.binding.introTitle.setText(infoList.get(currentPosition).getTitle());
        holder.binding.introDescription.setText(infoList.get(currentPosition).getDescription());
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    protected static class IntroViewHolder extends RecyclerView.ViewHolder {
        IntroRowBinding binding;

        public IntroViewHolder(@NonNull IntroRowBinding introRowBinding) {
            super(introRowBinding.getRoot());
            binding = introRowBinding;
            // Runs once per holder, so recycled rows keep this size and onBindViewHolder never
            // resizes the image.
            HelperResizer.setSize(binding.introImg, 1080, 930, false);
        }
    }
}
