/*
 * Shows the privacy policy page in a full-screen, title-less activity whose web view loads the
 * address stored in a string resource. A back button with a 1.5-second tap guard closes the
 * screen, and the header and button are sized through ScreenUtils once the layout is inflated.
 */
package com.galradex.distancelandareameasure.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galradex.distancelandareameasure.R;

import util.ScreenUtils;

import common.BaseActivity;

import databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends BaseActivity {

    ActivityPrivacyPolicyBinding binding;
    /**
     * Time of the last accepted back tap, in SystemClock.elapsedRealtime milliseconds; it is
     * compared against new taps to ignore repeats.
     */
    private long lastClickTime = 0;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenUtils.logScreen(this, "Privacy Policy Activity");
        I().k();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1500 ms of the last accepted one are dropped. For example, an
                // accepted tap at 10000 makes a tap at 11000 do nothing (1000 < 1500), while a tap
                // at 11600 finishes the activity.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                finish();
            }
        });

        binding.webView.loadUrl(getString(R.string.privacy_link));

        // Runs after setContentView, so the binding's views already exist when they are resized.
        applyLayoutSizes();
    }

    private void applyLayoutSizes() {
        // ScreenUtils.init is called before any setSize or setMargins call in this method.
        ScreenUtils.init(this);

        ScreenUtils.setSize(binding.header, 1080, 150, true);
        ScreenUtils.setSize(binding.backButton, 72, 72, true);
        ScreenUtils.setMargins(binding.backButton, 30, 0, 0, 0);
    }
}
