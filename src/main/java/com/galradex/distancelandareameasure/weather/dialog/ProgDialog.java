/*
 * Shows a wait popup that plays the please-wait GIF on a mainRl with the popup_bg drawable behind
 * it. It has no callback, and no tap inside it dismisses it, so the caller must close it with
 * dismiss(). onCreate leaves the Dialog cancel settings as they are.
 */
package com.galradex.distancelandareameasure.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.DialogProgBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;

public class ProgDialog extends Dialog {
    private DialogProgBinding binding;

    public Context context;

    public ProgDialog(Context context) {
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
        // Glide is given the stored context, so when that context is an Activity the load follows
        // its lifecycle.
        Glide.with(context).load(R.drawable.gif_please_wait).into(binding.gif);
        binding.mainRl.setBackground(context.getResources().getDrawable(R.drawable.popup_bg));
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.mainCl, 900, 320, true);
        NewHelperResizer.setSize(binding.gif, 150, 150, true);


        // Empty listeners make mainRl and mainCl clickable, so taps are absorbed and nothing
        // reacts to them.
        binding.mainRl.setOnClickListener(v -> {
        });
        binding.mainCl.setOnClickListener(v -> {
        });

    }

}
