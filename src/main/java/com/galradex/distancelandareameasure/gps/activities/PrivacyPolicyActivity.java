/*
 * Shows the privacy policy page from the privacy_link string resource in full screen, with a back
 * button that closes the screen.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityPrivacyPolicyBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;

public class PrivacyPolicyActivity extends BaseActivity {
    ActivityPrivacyPolicyBinding binding;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, which is why this comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HelperResizer.sendFirebaseEvent(PrivacyPolicyActivity.this, "Privacy Policy Activity");



        getSupportActionBar().hide();
        binding.backSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a second tap within 1500 ms of the last accepted one, measured on the
                // monotonic elapsedRealtime clock.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                finish();
            }
        });

        // The page address comes from a string resource, so it can change without a code change.
        binding.privacy.loadUrl(getString(R.string.privacy_link));

        resize();
    }

    private void resize() {
        // Sizes the toolbar and back button through HelperResizer after getheightandwidth is
        // called on this activity; the back button also gets a left margin of 30.
        HelperResizer.getheightandwidth(PrivacyPolicyActivity.this);
        HelperResizer.setSize(binding.topBarSaved, 1080, 150, true);
        HelperResizer.setSize(binding.backSaved, 72, 72, true);


        HelperResizer.setMargin(binding.backSaved, 30, 0, 0, 0);
    }
}
