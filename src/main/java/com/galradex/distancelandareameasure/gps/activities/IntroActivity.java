/*
 * Shows onboarding pages in a view pager, with an extra ad page only when a preloaded full native
 * ad, a connection and the ad setting all allow it. Tapping on the last page opens StartActivity
 * directly if the stored subscription flag is set. Otherwise AppSubscriptionActivity is opened
 * first, and whatever result it returns leads on to StartActivity. Both paths clear the first-time
 * flag before leaving, and back presses close the app's tasks instead of going back.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityIntroBinding;
import com.galradex.distancelandareameasure.gps.adapter.IntroViewPagerAdapter;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.models.IntroModel;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity {

    ActivityIntroBinding binding;

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which registerForActivityResult requires. The result code is ignored, so closing the
     * subscription screen without subscribing also moves on.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    SpManager.setIsFirstTime(false);
                    Intent intent = new Intent(IntroActivity.this, StartActivity.class);
                    // SINGLE_TOP reuses a StartActivity already at the top of the task instead of
                    // stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    // Finishing here keeps back from StartActivity from returning to the intro.
                    finish();
                }
            });
    IntroViewPagerAdapter introViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.sendFirebaseEvent(this, "Intro Activity");
        getSupportActionBar().hide();

        // The pages run in this order: two content pages, the optional ad page, then the final
        // page.
        List<IntroModel> infoList = new ArrayList<>();

        infoList.add(new IntroModel(getString(R.string.intro_4),
                getString(R.string.intro_5),
                R.drawable.intro_logo_1,
                R.drawable.intro_page_1));

        infoList.add(new IntroModel(getString(R.string.intro_6),
                getString(R.string.intro_7),
                R.drawable.intro_logo_2,
                R.drawable.intro_page_2));
        // The null checks come before the field access, so the dereference only happens once the
        // ad holder exists. The ad page is marked by the text "AdsView" in both text fields.
        if (AdsVariable.adsPreloadUtilsIntro != null && AdsVariable.adsPreloadUtilsIntro.fullNativeAdmob != null && isNetworkAvailable() && !AdsVariable.native_intro_full_screen.equals("11")) {
            infoList.add(new IntroModel("AdsView",
                    "AdsView",
                    R.drawable.intro_logo_3,
                    R.drawable.intro_page_3));
        }

        infoList.add(new IntroModel(getString(R.string.intro_8),
                getString(R.string.intro_9),
                R.drawable.intro_logo_3,
                R.drawable.intro_page_3));

        introViewPagerAdapter = new IntroViewPagerAdapter(this, infoList, new IntroViewPagerAdapter.ClickButton() {
            @Override
            public void click(int pos) {
                // The last index depends on whether the ad page was added. With it the list has 4
                // pages and the last is pos 3; without it there are 3 pages and the last is pos 2.
                if (pos == infoList.size() - 1) {
                    // The flag defaults to false, so a missing value sends the user to the
                    // subscription screen.
                    if (InAppSubscriptionHelp.getInstance(IntroActivity.this).getBooleanFromSp("subscriptionkey", false)) {
                        SpManager.setIsFirstTime(false);
                        Intent intent = new Intent(IntroActivity.this, StartActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(IntroActivity.this, AppSubscriptionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startForResult.launch(intent);
                    }

                } else {
                    // Any earlier page simply advances one page.
                    binding.screenViewpager.setCurrentItem(pos + 1);

                }


            }
        });
        binding.screenViewpager.setAdapter(introViewPagerAdapter);


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never returns to an earlier screen. On API 21
        // and above each app task is finished and removed from recents, and older versions call
        // finishAffinity instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.AppTask> runningTaskList = activityManager.getAppTasks();
                if (runningTaskList != null && !runningTaskList.isEmpty()) {
                    for (ActivityManager.AppTask task : runningTaskList) {
                        task.finishAndRemoveTask();
                    }
                }
            }
        } else {
            finishAffinity();
        }
    }

    /**
     * Reports only whether the active network is connected, not whether the internet can actually
     * be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnected();
    }


}
