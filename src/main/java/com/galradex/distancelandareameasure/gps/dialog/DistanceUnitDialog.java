/*
 * Shows a transparent dialog that lists distance units. Tapping a unit saves its label and
 * position through SpManager, notifies the caller's Callback, then closes the dialog. Use
 * show(Callback) so the callback is set before any tap, and onCreate builds the view and list on
 * first display. Tapping outside the panel or on close dismisses the dialog without saving.
 */
package com.galradex.distancelandareameasure.gps.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.CustomUnitDialogBinding;
import com.galradex.distancelandareameasure.gps.adapter.NewUnitAdapter;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

public class DistanceUnitDialog extends Dialog {


    private static final String TAG = "ProgDialogGPS";
    private CustomUnitDialogBinding binding;
    public Activity context;

    public Callback callback;


    /**
     * The saved position is an index into this array, so reordering entries would change what
     * saved positions mean. Example: tapping Feet (ft) saves "Feet (ft)" and 6.
     */
    CharSequence[] items_distance = {"Inch", "Keub", "Sok", "Wah", "Sen", "Yot", "Feet (ft)", "Yard (yd)", "Mile (mi)", "Millimeter (mm)", "Centimeters (cm)", "Meter (m)", "Kilo Meter (km)"};


    public DistanceUnitDialog(Activity context) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
    }

    /**
     * Stores the callback first because the item tap handler calls it.
     */
    public void show(Callback callback) {
        this.callback = callback;
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = CustomUnitDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.rl, 820, 1805, true);

        NewHelperResizer.setSize(binding.header, 820, 150, true);
        NewHelperResizer.setSize(binding.close, 72, 72, true);

        // A tap on the area around the panel closes the dialog and leaves the unit unchanged.
        binding.getRoot().setOnClickListener(view -> {
            dismiss();
        });

        binding.close.setOnClickListener(view -> {
            dismiss();
        });

        // Consume taps on the panel so they don't reach the root and dismiss the dialog
        binding.rl.setOnClickListener(view -> {
        });


        // The adapter gets the saved position alongside the labels.
        NewUnitAdapter adapter = new NewUnitAdapter(context, items_distance, SpManager.getUnittypeDistanceIN(), new NewUnitAdapter.UnitClick() {
            @Override
            public void clickItem(int pos) {
                // Both the label and the index are saved, and the callback fires before dismiss
                // while the dialog is still showing.
                SpManager.setUnitTypeDistance(items_distance[pos].toString());
                SpManager.setUnitTypeDistanceIN(pos);
                callback.clClick();
                dismiss();
            }
        });
        binding.recyclerview.setAdapter(adapter);

    }

    public interface Callback {
        void clClick();
    }


}
