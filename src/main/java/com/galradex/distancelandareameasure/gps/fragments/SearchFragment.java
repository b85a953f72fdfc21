/*
 * Search screen that feeds typed text from MapViewModel into its address lookup and lists results
 * through a SearchListAdapter. The binding is inflated in onCreateView, bound to the view model,
 * and resized before its root is returned.
 */
package com.galradex.distancelandareameasure.gps.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.FragmentSearchBinding;
import com.galradex.distancelandareameasure.gps.adapter.SearchListAdapter;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    FragmentSearchBinding binding;

    private MapViewModel viewModel;
    /**
     * Given to the adapter once as its backing list. Nothing in this file adds to it.
     */
    private final List<String> addressList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built straight from the application factory's create method, so this MapViewModel is a
        // new instance, separate from the activity-scoped one that
        // ViewModelProvider(requireActivity()) returns in SavedFragment.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(MapViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        binding.setModel(viewModel);

        SearchListAdapter adapter = new SearchListAdapter(requireContext(), addressList);

        binding.list.setAdapter(adapter);

        viewModel.getEditSearchLive().observe(getViewLifecycleOwner(),s->{
            // Lookups use the typed text only when it has two or more characters. For example,
            // "ab" is looked up as typed, while "a" or an empty field passes an empty string
            // instead.
            if(!s.isEmpty() && s.length()>=2){
                viewModel.getLocationFromAddress(s);
            }else{
                viewModel.getLocationFromAddress("");
            }
        });
        // The back button only writes a debug log.
        binding.back.setOnClickListener(v-> {
            Log.d("TAG", "onCreateView: ");
        });


        // Resize
        resize();
        return binding.getRoot();
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(getContext());
        NewHelperResizer.setSize(binding.back, 72, 72, true);
        NewHelperResizer.setSize(binding.search, 120, 120, true);
        NewHelperResizer.setSize(binding.noSearchResult, 480, 294, true);

    }
}
