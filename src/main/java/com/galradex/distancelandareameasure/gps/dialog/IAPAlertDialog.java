/*
 * Shows a modal premium prompt that closes on the close button or a tap on mainRl, while the
 * premium button reports through Callback.clClick. Back and every other key are consumed, and
 * touches outside the window do not cancel it.
 */
package com.galradex.distancelandareameasure.gps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.IapAlertDialogLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class IAPAlertDialog extends Dialog {

    public IapAlertDialogLayoutBinding binding;
    public Context context;
    public Callback callback;

    public interface Callback {
        void clClick();
    }


    public IAPAlertDialog(Context context) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
    }

    /**
     * Set the callback this way before showing, because the premium button calls it with no null
     * check.
     */
    public void show(Callback callback) {
        this.callback = callback;
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = IapAlertDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, Back included.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        initUI();
    }

    private void initUI() {
        NewHelperResizer.setSize(binding.centerRl, 860, 610, true);
        NewHelperResizer.setSize(binding.header, 860, 120, true);
        NewHelperResizer.setSize(binding.headerTwo, 600, 120, true);
        NewHelperResizer.setSize(binding.icon1, 61, 47, true);
        NewHelperResizer.setSize(binding.close, 75, 75, true);

        NewHelperResizer.setSize(binding.premium, 680, 150, true);

        NewHelperResizer.setMargins(binding.close, 40, 0, 40, 0);
        NewHelperResizer.setMargins(binding.premium, 0, 20, 0, 30);

        binding.mainRl.setOnClickListener(view -> {
            dismiss();
        });

        // The empty listener makes centerRl clickable, so a tap on the panel itself is consumed
        // there and does nothing.
        binding.centerRl.setOnClickListener(view -> {

        });


        binding.close.setOnClickListener(view -> {
            dismiss();
        });

        // The dialog stays open after this call; closing it is left to the callback.
        binding.premium.setOnClickListener(view -> {
            callback.clClick();
        });


    }

}
