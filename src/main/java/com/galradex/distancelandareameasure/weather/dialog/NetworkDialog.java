/*
 * Shows a blocking popup with a restart button and a close button, opened through show(Callback),
 * which stores the callback first. onCreate turns off cancel on outside touch and swallows every
 * key before it inflates the layout. As a result, the only way to close the dialog from inside it
 * is the dismiss on closeRl. A restart tap is passed to Callback.restartClick and does not close
 * the dialog itself.
 */
package com.galradex.distancelandareameasure.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DialogNetworkBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class NetworkDialog extends Dialog {
    private DialogNetworkBinding binding;
    public Context context;
    private Callback callback;

    public NetworkDialog(Context context) {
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
        setCanceledOnTouchOutside(false);
        // Returning true for every key, back included, marks each key event as consumed, so the
        // dialog never cancels on back.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        binding = DialogNetworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.centerRl, 825, 816, true);
        NewHelperResizer.setSize(binding.switchGif, 300, 300, true);
        NewHelperResizer.setSize(binding.restart, 363, 90, true);
        NewHelperResizer.setSize(binding.closeRl, 150, 150, true);
        NewHelperResizer.setSize(binding.close, 70, 70, true);
        NewHelperResizer.setMargins(binding.restart, 0, 0, 0, 50);

        // The empty listeners on mainRl and centerRl make both views clickable, so taps land there
        // and do nothing, and the dialog stays open.
        binding.mainRl.setOnClickListener(v -> {
        });
        binding.centerRl.setOnClickListener(v -> {
        });
        binding.closeRl.setOnClickListener(v -> dismiss());
        // This needs callback to have been set by show(Callback); opening the dialog with plain
        // show() leaves it null here.
        binding.restart.setOnClickListener(v -> callback.restartClick());
    }

    public interface Callback {
        void restartClick();
    }
}
