/*
 * Fills a two-column grid with twelve style drawables and ends the screen with a result the caller
 * reads: the tapped id on OK, or a cancel on back. StyleListAdapter receives this activity as its
 * click handler and reports taps by position. clickCompass maps that position back through
 * arrayList, so the list order and the adapter positions must stay in step.
 */
package com.galradex.distancelandareameasure.compass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.compass.adapter.StyleListAdapter;
import com.galradex.distancelandareameasure.databinding.ActivityStyleBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

import java.util.ArrayList;

/**
 * Lets the user pick a compass style and returns its drawable id to the caller.
 */
public class StyleActivity extends BaseActivity implements StyleListAdapter.ClickStyleList {

    ActivityStyleBinding binding;
    /**
     * Holds drawable ids, not images. clickCompass indexes it with the adapter's position, so only
     * positions 0 to 11 are valid.
     */
    ArrayList<Integer> arrayList = new ArrayList<>();
    StyleListAdapter styleListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding=ActivityStyleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        resize();

        setData();

    }

    private void setData() {
        binding.backSave.setOnClickListener(v->onBackPressed());
        // The order sets the grid positions: c1 is position 0, c12 is position 11.
        arrayList.add(R.drawable.c1);
        arrayList.add(R.drawable.c2);
        arrayList.add(R.drawable.c3);
        arrayList.add(R.drawable.c4);
        arrayList.add(R.drawable.c5);
        arrayList.add(R.drawable.c6);
        arrayList.add(R.drawable.c7);
        arrayList.add(R.drawable.c8);
        arrayList.add(R.drawable.c9);
        arrayList.add(R.drawable.c10);
        arrayList.add(R.drawable.c11);
        arrayList.add(R.drawable.c12);
        styleListAdapter=new StyleListAdapter(this,arrayList,this);
        // Two columns, so the twelve styles fill six rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        binding.recyclerView.setAdapter(styleListAdapter);
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153,true);
        NewHelperResizer.setSize(binding.backSave, 72, 72,true);
    }
    @Override
    public void onBackPressed() {
        // The caller gets RESULT_CANCELED with no "DATA" extra, so it must check the result code
        // before reading an id.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
    @Override
    public void clickCompass(int position) {
        // Returns the tapped style's drawable id under the "DATA" key with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("DATA",arrayList.get(position)));
        finish();
    }
}
