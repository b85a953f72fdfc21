/*
 * Shows one day's hourly forecast, picked by index from a shared list of days, and lets the user
 * switch between two display modes and step to a neighbouring day. The constructor stores the
 * list, index and two callbacks, and onViewCreated binds the chosen day, builds the hour list and
 * wires the buttons. The type field is shared by the expand button and the adapter: each tap flips
 * it and passes the new value to the adapter through notifyType. Next and previous do not change
 * index; they hand the move to the host through NormalClickTwo.
 */
package com.galradex.distancelandareameasure.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.FragmentMainHourBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.HourAdapter;
import com.galradex.distancelandareameasure.weather.interfaces.NormalClick;
import com.galradex.distancelandareameasure.weather.model.Forecastday;

import java.util.List;

public class MainHourFragment extends Fragment {
    FragmentMainHourBinding binding;
    /**
     * Display mode, 1 or 2. It can be set on the public field before the view is created, because
     * onViewCreated reads it to pick the first icon and the adapter mode.
     */
    public int type = 1;
    public List<Forecastday> arrayList;
    public int index;
    NormalClick normalClick;
    HourAdapter hourAdapter;
    NormalClickTwo normalClickTwo;

    // Used by the system to restore the fragment. The host drops such a page and builds it anew.
    public MainHourFragment(){
    }

    /**
     * Only stores references. By onViewCreated, arrayList must be non-null and index in range,
     * since arrayList.get(index) is called there without a check.
     */
    public MainHourFragment(List<Forecastday> arrayList, int index,NormalClick normalClick,NormalClickTwo normalClickTwo){
        this.arrayList = arrayList;
        this.index = index;
        this.normalClick = normalClick;
        this.normalClickTwo = normalClickTwo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater, with no parent. The binding is kept for onViewCreated
        // and resize.
        binding = FragmentMainHourBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // resize works on views from the binding, so it can only run after onCreateView has
        // inflated it.
        resize();
        binding.setWeather(arrayList.get(index));
        if (type==1){
            binding.more.setImageDrawable(getContext().getResources().getDrawable(R.drawable.effect_expand_one));
        }else {
            binding.more.setImageDrawable(getContext().getResources().getDrawable(R.drawable.effect_expand_two));
        }
        // The adapter receives type as an int value, so any later change must reach it through
        // notifyType, as the toggle below does.
        hourAdapter = new HourAdapter(getContext(),arrayList.get(index).getHour(),type,normalClick);
        // A grid with a span count of 1 lays out one hour per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        binding.recyclerView.setAdapter(hourAdapter);

        // Any type other than 1 counts as 2. For example, with type 2 a tap sets type to 1, tells
        // the adapter, and shows the first icon again.
        binding.more.setOnClickListener(view1 -> {
            if (type==1){
                type = 2;
                hourAdapter.notifyType(type);
                binding.more.setImageDrawable(getContext().getResources().getDrawable(R.drawable.effect_expand_two));
            }else {
                type = 1;
                hourAdapter.notifyType(type);
                binding.more.setImageDrawable(getContext().getResources().getDrawable(R.drawable.effect_expand_one));
            }
        });

        binding.next.setOnClickListener(view1 -> {
            normalClickTwo.nextClick();
        });

        binding.previous.setOnClickListener(view1 -> {
            normalClickTwo.previousClick();
        });
    }
    /**
     * Implemented by the host so that it can move to the next or previous day.
     */
    public interface NormalClickTwo {
        void nextClick();
        void previousClick();
    }
    /**
     * Calls getheightandwidth with the context before any setSize or setMargins call, then passes
     * fixed numbers for the arrows, the date background, the expand button and the date's margins.
     */
    public void resize(){
        NewHelperResizer.getheightandwidth(getContext());
        NewHelperResizer.setSize(binding.previous,105,105,true);
        NewHelperResizer.setSize(binding.dateBg,387,105,true);
        NewHelperResizer.setSize(binding.next,105,105,true);
        NewHelperResizer.setSize(binding.more,180,180,true);
        NewHelperResizer.setMargins(binding.date,0,0,90,0);

    }
}
