/*
 * Lets the user pick a pressure unit, "mb" or "in", in a transparent popup opened through
 * show(Callback). initUI checks the view that matches the pressure stored in the first
 * Common.arrayListUnits entry. Taps on either the row or the check view for an option send the
 * same unit string to Callback.clClick. The dialog dismisses only on a tap on mainRl; a choice
 * leaves it open for the callback to handle.
 */
package com.galradex.distancelandareameasure.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DialogPressureBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.utils.Common;

public class PressureDialog extends Dialog {
    private DialogPressureBinding binding;
    public Context context;
    private Callback callback;

    public PressureDialog(Context context) {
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
        binding = DialogPressureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.cardView, 735, 522, true);
        NewHelperResizer.setSize(binding.rlOne, 675, 165, true);
        NewHelperResizer.setSize(binding.rlTwo, 675, 165, true);
        NewHelperResizer.setSize(binding.one, 60, 60, true);
        NewHelperResizer.setSize(binding.two, 60, 60, true);
        NewHelperResizer.setMargins(binding.one, 50, 0, 50, 0);
        NewHelperResizer.setMargins(binding.two, 50, 0, 50, 0);


        // Requires a first unit entry with a pressure value that is not null. If "in" is stored,
        // two is checked and one is cleared; any other string checks neither.
        binding.one.setChecked(Common.arrayListUnits.get(0).getPressure().equals("mb"));
        binding.two.setChecked(Common.arrayListUnits.get(0).getPressure().equals("in"));

        binding.mainRl.setOnClickListener(v -> dismiss());
        // The clickable empty handler absorbs taps on the card, so they do not trigger mainRl's
        // dismiss.
        binding.cardView.setOnClickListener(v -> {});

        // rlOne and one both send "mb", and rlTwo and two both send "in", so the row and its check
        // view act as a single target.
        binding.rlOne.setOnClickListener(v -> callback.clClick("mb"));
        binding.rlTwo.setOnClickListener(v -> callback.clClick("in"));
        binding.one.setOnClickListener(v -> callback.clClick("mb"));
        binding.two.setOnClickListener(v -> callback.clClick("in"));
    }

    public interface Callback {
        void clClick(String txt);
    }
}
