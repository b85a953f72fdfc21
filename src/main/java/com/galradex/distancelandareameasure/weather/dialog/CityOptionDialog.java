/*
 * Shows a two-choice popup on a transparent window and reports the tapped row as the number 1 or 2
 * through Callback. The caller opens it with show(Callback), which stores the callback before
 * Dialog.show runs onCreate; onCreate inflates the layout, and initUI sizes the views and wires
 * the taps. Tapping mainRl dismisses the dialog, but picking a row does not, so closing after a
 * choice is up to the callback.
 */
package com.galradex.distancelandareameasure.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DialogCityOptionBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class CityOptionDialog extends Dialog {
    private DialogCityOptionBinding binding;
    public Context context;
    /**
     * Set only by show(Callback). Plain show() leaves it null, and the row listeners call it
     * without a check.
     */
    private Callback callback;

    public CityOptionDialog(Context context) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
    }

    public void show(Callback callback) {
        this.callback = callback;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogCityOptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        // Called with the stored context before any setSize or setMargins call in this method.
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.mainCl, 735, 408, true);
        NewHelperResizer.setSize(binding.llOne, 675, 165, true);
        NewHelperResizer.setSize(binding.llTwo, 675, 165, true);
        NewHelperResizer.setSize(binding.locationIcon, 108, 109, true);
        NewHelperResizer.setSize(binding.notificationIcon, 108, 109, true);
        NewHelperResizer.setMargins(binding.locationIcon, 18, 18, 18, 18);
        NewHelperResizer.setMargins(binding.notificationIcon, 18, 18, 18, 18);


        binding.mainRl.setOnClickListener(v -> dismiss());
        // The empty listener makes mainCl clickable, so a tap on it is handled there and does not
        // reach an enclosing mainRl that would dismiss.
        binding.mainCl.setOnClickListener(v -> {
        });

        // llOne sends 1 and llTwo sends 2; no checked state is kept here.
        binding.llOne.setOnClickListener(v -> callback.clClick(1));
        binding.llTwo.setOnClickListener(v -> callback.clClick(2));
    }

    public interface Callback {
        void clClick(int option);
    }
}
