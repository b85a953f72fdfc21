/*
 * Shows the splash logo and loader, then lets AdsSplashUtils drive the next steps through three
 * callbacks: checking for an immediate Play in-app update, preloading the language-screen ad on
 * first run, and moving on. Every path forward ends in callNextAc. It sends a first-time user to
 * LanguageActivity, and a returning user to StartActivity by way of the subscription screen unless
 * the subscription flag in InAppSubscriptionHelp is set. The update info task is requested in
 * onCreate and reused by the update callback, while onResume completes or resumes an update that
 * is already downloaded or in progress.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivitySplashBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsPreloadUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsSplashUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionUtils;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Help;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Objects;

public class SplashActivity extends BaseActivity {
    /**
     * Registered as a field initialiser, which runs before the activity starts, as the result API
     * requires; whatever result the subscription screen returns, the user continues to
     * StartActivity and the splash closes.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            });
    SharedPreferences sp;
    ActivitySplashBinding binding;
    ImageView slogo;
    ImageView sloading;
    AdsSplashUtils adsSplashUtils;
    Context context;
    /**
     * Request code passed to the update flow and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_UPDATE = 123;
    public AppUpdateManager appUpdateManager;
    public Task<AppUpdateInfo> appUpdateInfoTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HelperResizer.sendFirebaseEvent(SplashActivity.this, "Splash Activity");
        getSupportActionBar().hide();

        sp = getSharedPreferences("IS_FIRST", Context.MODE_PRIVATE);
        // The screen size is stored on Help ahead of the Help sizing calls below.
        Help.width = getResources().getDisplayMetrics().widthPixels;
        Help.height = getResources().getDisplayMetrics().heightPixels;

        slogo = findViewById(R.id.imageLogo);
        sloading = findViewById(R.id.gifImage);

        Glide.with(this.getApplicationContext())
                .load(R.raw.sloader)
                .into(sloading);
        Glide.with(this)
                .load(R.drawable.sloading)
                .into(sloading);

        Help.setSize(sloading, 400, 120, false);
        Help.setSize(slogo, 495, 495, false);
        Help.setMargin(slogo, 0, 450, 0, 0, false);
        Help.setMargin(sloading, 0, 0, 0, 120, false);

       context=this;


       appUpdateManager= AppUpdateManagerFactory.create(this);
            // Update info is requested here, so the task may already be complete when
            // updateApplication attaches its listeners.
            appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        InAppSubscriptionUtils inAppSubscriptionUtils = new InAppSubscriptionUtils(this);
             // AdsSplashUtils calls back into the three methods below; nothing in this activity
             // calls them directly.
             adsSplashUtils = new AdsSplashUtils(this, "V34", inAppSubscriptionUtils, new AdsSplashUtils.SplashInterface() {
            @Override
            public void updateApplication() {
                appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                    // Only an available update starts the immediate flow; no update, an exception
                    // when launching it, or a failed info task all continue with callNextAc.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashActivity.this, REQUEST_CODE_UPDATE);
                        }catch (Exception e){
                            callNextAc();
                        }
                    }else
                    {
                        callNextAc();
                    }
                })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                                callNextAc();
                            }
                        });
            }

            @Override
            public void nextActivity() {

                callNextAc();
            }

            @Override
            public void callNativePreload() {

                // The language-screen ad is preloaded only on first run, since only then does
                // callNextAc open LanguageActivity, which reads
                // AdsVariable.adsPreloadUtilsLanguage.
                if (SpManager.getIsFirstTime()) {
                    AdsVariable.adsPreloadUtilsLanguage = new AdsPreloadUtils(SplashActivity.this);
                    AdsVariable.adsPreloadUtilsLanguage.callPreloadBigNative(AdsVariable.native_language_screen_high);
                }

            }
        });

    }

    public void callNextAc()
    {
        if (SpManager.getIsFirstTime())
        {
            // Unlike the other branches, the splash is not finished here; LanguageActivity opened
            // with Splash set to true closes the whole app on back.
            startActivity(new Intent(this, LanguageActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Splash", true));
        }
        else
        {
            InAppSubscriptionHelp inAppSubscriptionHelp = Objects.requireNonNull(InAppSubscriptionHelp.getInstance(SplashActivity.this));

            // A stored subscription flag skips the subscription screen; otherwise that screen is
            // launched for a result, so startForResult can continue to StartActivity.
            if (inAppSubscriptionHelp.getBooleanFromSp("subscriptionkey", false)) {

                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();

            } else {
                Intent intent = new Intent(SplashActivity.this, AppSubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startForResult.launch(intent);

            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-OK result from the update flow is handled here: the user sees a toast and the
        // app moves on with callNextAc.
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update canceled by user", Toast.LENGTH_SHORT).show();
                callNextAc();
            }
        }
    }
        @Override
        protected void onResume() {
            super.onResume();


            if (appUpdateManager != null) {
                appUpdateManager
                        .getAppUpdateInfo()
                        .addOnSuccessListener(
                                appUpdateInfo -> {

                                    // An update whose download has finished is installed with
                                    // completeUpdate.
                                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                        Toast.makeText(this, "An update has been downloaded.", Toast.LENGTH_SHORT).show();
                                        appUpdateManager.completeUpdate();
                                    }
                                    // An immediate update that is already under way is resumed.
                                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                        try {
                                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashActivity.this, REQUEST_CODE_UPDATE);
                                        } catch (Exception e) {
                                            callNextAc();
                                        }
                                    }
                                });
            }



        }
    /**
     * Back is consumed with no action, so the splash stays until one of its callbacks moves on.
     */
    @Override
    public void onBackPressed() {
    }


}
