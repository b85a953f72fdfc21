/*
 * Shows the same please-wait layout as ProgDialog but fills mainRl with the black_pop colour
 * instead of a drawable. There is no callback and no tap that dismisses it, so the caller closes
 * it with dismiss(). Cancel behaviour is not changed in onCreate.
 */
package com.galradex.distancelandareameasure.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DialogProgBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class ProgDialogTwo extends Dialog {
    private DialogProgBinding binding;

    public Context context;

    public ProgDialogTwo(Context context) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogProgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    private void initUI() {
        Glide.with(context).load(R.drawable.gif_please_wait).into(binding.gif);
        // The colour fill on mainRl is the only difference from ProgDialog; the sizes and GIF are
        // the same.
        binding.mainRl.setBackgroundColor(context.getResources().getColor(R.color.black_pop));
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.mainCl, 900, 320, true);
        NewHelperResizer.setSize(binding.gif, 150, 150, true);


        // The empty handlers on mainRl and mainCl swallow taps so the wait screen does not respond
        // to them.
        binding.mainRl.setOnClickListener(v -> {
        });
        binding.mainCl.setOnClickListener(v -> {
        });

    }

}
