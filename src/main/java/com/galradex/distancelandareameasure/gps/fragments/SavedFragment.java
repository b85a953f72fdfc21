/*
 * Shows the saved measurements as a list drawn from the activity-scoped MapViewModel, with two
 * spinners that filter it by group and by type. Each list update from getKmlLive is sorted by
 * name, copied by reference into the static kmlList and handed to the adapter. An empty list shows
 * the logog view instead. Changes to the group name or the type ask the view model to rebuild the
 * list through onlyListFor, but only after the first list has arrived. Tapping an item broadcasts
 * its centre to receivers inside the app package.
 */
package com.galradex.distancelandareameasure.gps.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.FragmentSavedBinding;
import com.galradex.distancelandareameasure.gps.adapter.ImportAdapter;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.utils.Help;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SavedFragment extends Fragment {

    public static final String KEY_LAT_LNG = "LAT_LNG";
    public static final String KEY_LAT_LNG_ACTION = "LAT_LNG_ACTION";
    private static final String TAG = "TAG12_SavedFragment";
    /**
     * Replaced, not copied, by each list the view model emits, so code reading it sees the same
     * sorted object the adapter shows.
     */
    public static List<KmlModel> kmlList = new ArrayList<>();
    FragmentSavedBinding binding;
    private MapViewModel viewModel;
    /**
     * Stays false until the first list arrives. LiveData observers fire once with any current
     * value when they start observing, and this flag keeps the group and type observers from
     * calling onlyListFor before any list has been delivered.
     */
    private boolean isInit = false;

    private String[] types;

    public SavedFragment() {
    }

    /**
     * Ignores both parameters and attaches an empty Bundle.
     */
    public static SavedFragment newInstance(String param1, String param2) {
        SavedFragment fragment = new SavedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the activity's ViewModelProvider, so this fragment shares one MapViewModel
        // with the hosting activity and with any other fragment that asks for it the same way.
        viewModel = new ViewModelProvider(requireActivity()).get(MapViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved, container, false);
    }

    long mLastClickTime = 0;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = DataBindingUtil.bind(view);

        // Four labels from string resources, in the order the type spinner lists them.
        types = new String[]{getResources().getString(R.string.saved_all), getResources().getString(R.string.top_bar_map_dis), getResources().getString(R.string.manual_measure_area), getResources().getString(R.string.top_bar_map_poi)};

        Help.setSize(binding.logog, 662, 729,false);

        if (binding != null) {
            binding.setModel(viewModel);

            // Item taps send the picked centre as the KEY_LAT_LNG extra of a KEY_LAT_LNG_ACTION
            // broadcast, limited by setPackage to this app's own receivers.
            ImportAdapter kmlAdapter = new ImportAdapter(2, center -> {
                requireContext().sendBroadcast(new Intent(KEY_LAT_LNG_ACTION).setPackage(requireContext().getPackageName()).putExtra(KEY_LAT_LNG, center));
            });

            binding.savedRecycle.setAdapter(kmlAdapter);

            viewModel.getKmlLive().observe(getViewLifecycleOwner(), kmlList -> {
                Log.i(TAG, "onViewCreated: " + kmlList.size());
                SavedFragment.kmlList = kmlList;
                // Sorts the emitted list in place, case-insensitively and from Z to A. For
                // example, apple, Banana, cherry become cherry, Banana, apple.
                Collections.sort(kmlList, new Comparator<KmlModel>() {
                    public int compare(KmlModel obj1, KmlModel obj2) {
                        // ## Descending order
                        return obj2.getName().compareToIgnoreCase(obj1.getName()); // To compare string values
                    }
                });
                isInit = true;

                if (kmlList.isEmpty()) {
                    binding.logog.setVisibility(View.VISIBLE);
                } else {
                    binding.logog.setVisibility(View.GONE);
                }

                kmlAdapter.submitList(kmlList);
                kmlAdapter.notifyDataSetChanged();
            });

            // The adapter keeps the list object that getGroupLive holds right now. The observer
            // below only calls notifyDataSetChanged, so the spinner reflects changes made to that
            // same object.
            ArrayAdapter adapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, viewModel.getGroupLive().getValue());
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            binding.groupSpinner.setAdapter(adapter);

            viewModel.getGroupLive().observe(getViewLifecycleOwner(), strings -> adapter.notifyDataSetChanged());

            ArrayAdapter typeAdapter = new ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, types);
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            binding.typeSpinner.setAdapter(typeAdapter);

            // Both the group and the type observer rerun onlyListFor only once isInit has been set
            // by the list observer.
            viewModel.getGroupNameLive().observe(getViewLifecycleOwner(), integer -> {
                if (isInit) viewModel.onlyListFor();
            });
            viewModel.getTypeLive().observe(getViewLifecycleOwner(), integer -> {
                if (isInit) viewModel.onlyListFor();
            });

            binding.backSaved.setOnClickListener(view1 -> {
                // mis-clicking prevention, using threshold of 1500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500){
                    return;
                }
                // Only accepted taps update the timestamp. With a tap accepted at 10000 ms, a tap
                // at 11000 ms is dropped and one at 11600 ms goes back.
                mLastClickTime = SystemClock.elapsedRealtime();
                getActivity().onBackPressed();
            });
            resize();

        }
    }

    private void resize() {
        // Runs before the setSize calls below, which size the back button, the top bar and both
        // spinner containers.
        NewHelperResizer.getheightandwidth(getActivity());

        NewHelperResizer.setSize(binding.backSaved, 72, 72, true);
        NewHelperResizer.setSize(binding.topBarSaved, 1080, 153, true);
        NewHelperResizer.setSize(binding.typeSpinnerLayout, 468, 96, true);
        NewHelperResizer.setSize(binding.groupSpinnerLayout, 468, 96, true);
    }


}
