/*
 * Presents a modal with a premium button and a watch-ads button, each reported to Callback without
 * closing the dialog. The close button and a tap on mainRl dismiss it, and every key, Back
 * included, is consumed.
 */
package com.galradex.distancelandareameasure.gps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.OptionExportDialogLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class OptionExportDialog extends Dialog {

    public OptionExportDialogLayoutBinding binding;
    public Context context;
    public Callback callback;
    int type = 0;

    public interface Callback {
        void clickPremium();

        void clickWatchAds();
    }


    public OptionExportDialog(Context context, int type) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
        this.type = type;
    }

    /**
     * Set the callback this way, because both option buttons call it with no null check.
     */
    public void show(Callback callback) {
        this.callback = callback;
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = OptionExportDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, so Back cannot close the dialog.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        initUI();
    }

    private void initUI() {
        NewHelperResizer.setSize(binding.centerRl, 912, 998, true);
        NewHelperResizer.setSize(binding.watchAds, 842, 300, true);
        NewHelperResizer.setSize(binding.premium, 842, 300, true);
        NewHelperResizer.setSize(binding.close, 70, 70, true);

        binding.close.setOnClickListener(view -> {
            dismiss();
        });

        binding.mainRl.setOnClickListener(view -> {
            dismiss();
        });

        // The empty listener makes centerRl clickable, so a tap on the panel is consumed there and
        // does nothing.
        binding.centerRl.setOnClickListener(view -> {

        });

        // Both option taps leave the dialog open; dismissing it is left to the callback.
        binding.premium.setOnClickListener(view -> {
            callback.clickPremium();
        });
        binding.watchAds.setOnClickListener(view -> {
            callback.clickWatchAds();
        });


    }

}
