/*
 * Lets the user pick a color on a picker view that starts at the color passed in, then hands back
 * the last reported color through Callback when OK is tapped. The observer keeps changeColor
 * current as the picker reports colors, and the OK handler reads it along with its hex text.
 * Close, cancel and taps outside the panel dismiss the dialog without calling back.
 */
package com.galradex.distancelandareameasure.gps.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ColorPickerDialogBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

import top.defaults.colorpicker.ColorObserver;

public class ColorPicDialog extends Dialog {


    private ColorPickerDialogBinding binding;
    public Activity context;
    public Callback callback;

    public String title;


    /**
     * color is only the picker's starting value. changeColor holds the latest reported color and
     * stays 0 until the observer first fires.
     */
    public int color;
    public int changeColor;


    public ColorPicDialog(Activity context, String title, int color) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
        this.title = title;
        this.color = color;
    }

    /**
     * Stores the callback first because the OK handler calls it.
     */
    public void show(Callback callback) {
        this.callback = callback;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = ColorPickerDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }


    private void initUI() {
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.rl, 820, 1124, true);

        NewHelperResizer.setSize(binding.header, 820, 150, true);
        NewHelperResizer.setSize(binding.close, 72, 72, true);


        NewHelperResizer.setSize(binding.cancelButton, 207, 120, true);
        NewHelperResizer.setSize(binding.okButton, 207, 120, true);

        NewHelperResizer.setMargins(binding.okButton, 30, 20, 30, 20);
        NewHelperResizer.setMargins(binding.cancelButton, 30, 20, 30, 20);


        binding.getRoot().setOnClickListener(view -> {
            dismiss();
        });
        binding.close.setOnClickListener(view -> {
            dismiss();
        });
        // Consume taps on the panel so they don't reach the root and dismiss the dialog
        binding.rl.setOnClickListener(view -> {
        });
        binding.cancelButton.setOnClickListener(view -> {
            dismiss();
        });


        // Subscribing before setInitialColor puts the observer in place for any color the picker
        // reports from then on.
        binding.colorPicker.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                Log.d("TAG", "onColor: " + color);
                changeColor = color;
            }
        });
        binding.colorPicker.setInitialColor(color);
        binding.okButton.setOnClickListener(view -> {
            // Integer.toHexString gives the ARGB value with no # and no leading zeros. For
            // example, 0xFF336699 becomes "ff336699" and 0x00FF0000 becomes "ff0000".
            String colorName = Integer.toHexString(changeColor);
            callback.clClick(changeColor, colorName);
        });
    }


    public interface Callback {
        void clClick(int color, String colorName);
    }

}
