/*
 * Shows the saved measurements as a sorted list with two filter spinners, using a view model
 * shared with the host activity. onCreate fetches the view model, then onViewCreated binds the
 * inflated layout and attaches observers for the saved items, the list names and the two selected
 * positions. Tapping an item sends its LatLng as a broadcast limited to this app. The activity's
 * ad banner is hidden on entry and shown or hidden again each time the items change.
 */
package com.galradex.distancelandareameasure.activities.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.activities.activities.MapsActivity;
import com.google.android.gms.maps.model.LatLng;

import scaling.ViewScaler;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapters.SavedAdapter;
import models.SavedItem;
import sizing.ScreenSizer;

import viewmodels.SavedViewModel;

import databinding.FragmentSavedBinding;

public class SavedFragment extends Fragment {

    public SavedFragment() {
        // Required empty public constructor
    }
    FragmentSavedBinding binding;
    SavedViewModel viewModel;
    /**
     * Ad container that belongs to the host activity's layout rather than this fragment's, looked
     * up in onViewCreated.
     */
    RelativeLayout adsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_saved, container, false);
    }

    /**
     * Mode spinner labels: position 0 is the saved_all string, followed by the distance, area and
     * POI labels in that order.
     */
    String[] filterNames;
    /**
     * Stays false until the first saved-items emission, so the selection observers cannot filter
     * before any items have arrived.
     */
    boolean listLoaded=false;
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view returned by onCreateView; viewModel is already set here because onCreate
        // runs before onViewCreated.
        binding= DataBindingUtil.bind(view);
        filterNames=new String[]{
                getResources().getString(R.string.saved_all),
                getResources().getString(R.string.top_bar_map_dis),
                getResources().getString(R.string.manual_measure_area),
                getResources().getString(R.string.top_bar_map_poi),
        };
        ViewScaler.scale(binding.emptyView,662,729,false);
        adsLayout=getActivity().findViewById(R.id.adsRl);
        adsLayout.setVisibility(View.GONE);
        if(binding!=null){
            binding.setViewModel(viewModel);
            SavedAdapter savedAdapter= new SavedAdapter(this::sendLatLngBroadcast);
            binding.savedRecyclerView.setAdapter(savedAdapter);
            viewModel.getSavedItems().observe(getViewLifecycleOwner(),items->{
                Log.i("TAG12_SavedFragment", "onViewCreated: "+items.size());
                // Sorts the emitted list in place, descending by its date strings compared
                // ignoring case, so the order is textual rather than parsed as dates.
                Collections.sort(items, new Comparator<SavedItem>() {
                    @Override
                    public int compare(SavedItem o1, SavedItem o2) {
                        return o2.getDate().compareToIgnoreCase(o1.getDate());
                    }
                });
                listLoaded=true;
                if(items.isEmpty()){
                    binding.emptyView.setVisibility(View.VISIBLE);
                }else {
                    binding.emptyView.setVisibility(View.GONE);
                }
                Log.d("TAG12_SavedFragment", "onViewCreated: "+MapsActivity.adsRemoved);
                // Example: with adsRemoved true, 3 items hide the banner and 4 show it; with
                // adsRemoved false the banner is always shown.
                if(MapsActivity.adsRemoved && items.size()<4){
                    adsLayout.setVisibility(View.GONE);
                }else{
                    adsLayout.setVisibility(View.VISIBLE);
                }
                savedAdapter.setItems(items);
                savedAdapter.notifyDataSetChanged();
            });

            // The adapter wraps the list value present at this moment, and the observer below only
            // refreshes, so later changes appear only if they are made within that same list.
            ArrayAdapter arrayAdapter = new ArrayAdapter(requireActivity(),android.R.layout.simple_spinner_item, (List) viewModel.getListNames().getValue());
            // Specify the layout to use when the list of choices appears
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            binding.listSpinner.setAdapter(arrayAdapter);

            viewModel.getListNames().observe(getViewLifecycleOwner(), list -> {
                arrayAdapter.notifyDataSetChanged();
            });

            // set adapter for mode list
            ArrayAdapter arrayAdapterMode = new ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item,filterNames);
            // Specify the layout to use when the list of choices appears
            arrayAdapterMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            binding.modeSpinner.setAdapter(arrayAdapterMode);

            // LiveData delivers the current value on subscribe, so listLoaded keeps that first
            // call from filtering before items exist.
            viewModel.getSelectedListPosition().observe(getViewLifecycleOwner(),list->{
                if(listLoaded) viewModel.filterItems();
            });

            viewModel.getSelectedModePosition().observe(getViewLifecycleOwner(),list->{
                if(listLoaded) viewModel.filterItems();
            });

            binding.backButton.setOnClickListener(v->{
                back(v);
            });
            loadAds();
        }
    }

    /**
     * Setting the package limits delivery to this app's receivers, which read the LatLng from the
     * LAT_LNG extra.
     */
    private void sendLatLngBroadcast(LatLng dataItem) {
        requireContext().sendBroadcast(new Intent("LAT_LNG_ACTION").setPackage(requireContext().getPackageName()).putExtra("LAT_LNG",dataItem));
    }

    // Scales the header views to the current screen size
    private void loadAds() {
        // Gives ScreenSizer the activity before the four header views are sized.
        ScreenSizer.init(getActivity());
        ScreenSizer.setSize(binding.backButton,72,72,true);
        ScreenSizer.setSize(binding.topBar,1080,153,true);
        ScreenSizer.setSize(binding.modeSpinnerLayout,468,96,true);
        ScreenSizer.setSize(binding.listSpinnerLayout,468,96,true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same SavedViewModel instance outlives this fragment's
        // view and is shared with anything else in that activity that requests it.
        viewModel=new ViewModelProvider(requireActivity()).get(SavedViewModel.class);
    }

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds.
     */
    long lastClickTime=0;
    private void back(@NonNull View v) {
        // Ignore repeated clicks within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500){
            return;
        }
        // Only accepted clicks reset the window: clicks at 10000, 11000 and 11600 ms run, are
        // skipped, then run again.
        lastClickTime = SystemClock.elapsedRealtime();
        getActivity().onBackPressed();
    }

}
