/*
 * Hosts the app's home screen, with five feature buttons, a settings button, a premium button, a
 * Google account row and a data sync row. Each feature button stores a code in buttonClick and
 * then runs a chain of checks: checkPermission or callPermission, then isLocationEnabled or
 * turnOnGps, then loadAds. At the end of that chain NextActivity reads buttonClick to pick the
 * destination, so the code must be set before the chain starts. Google sign-in results return
 * through startForResult2, which signs into Firebase Auth and updates the account row, and
 * profileLauncher reads the current user again after the profile screen closes. onCreate also
 * starts a flexible in-app update check that onResume completes. onBackPressed either exits every
 * app task or, when SpManager's press counter is a multiple of three, may show the rating dialog
 * instead.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.MyApplication;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.compass.activity.CompassHomeActivity;
import com.galradex.distancelandareameasure.databinding.ActivityStartBinding;
import com.galradex.distancelandareameasure.databinding.RateDialogBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsBannerUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.dialog.GetDataDialog;
import com.galradex.distancelandareameasure.gps.dialog.SyncDialog;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.galradex.distancelandareameasure.unit_convetor.activity.AreaCalculatorActivity;
import com.galradex.distancelandareameasure.weather.activity.MainActivity;
import com.galradex.distancelandareameasure.weather.activity.PleaseWaitActivity;
import com.galradex.distancelandareameasure.weather.dialog.NetworkDialog;
import com.galradex.distancelandareameasure.weather.utils.Common;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.List;
import java.util.Random;

public class StartActivity extends BaseActivity {
    ActivityStartBinding binding;
    MapViewModel viewModel;
    AdsLoadUtil adsLoadUtil;
    /**
     * Shared by every debounced click handler, including the premium button set up in onResume. A
     * tap on any of them within 1500 ms of the last accepted tap on another is dropped too.
     */
    long mLastClickTime = 0;
    /**
     * checkPermission needs both entries granted. onRequestPermissionsResult checks only the first
     * result, which is the coarse one.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Matched only in onActivityResult. The value 123 is also used as a permission request code,
     * but that one arrives in onRequestPermissionsResult, so the two never collide.
     */
    private final static int REQUEST_CODE_UPDATE = 123;
    public static CountDownTimer countDownTimer;
    /**
     * Static, so the ad alternation in loadAds carries over to new instances of this screen within
     * the same process.
     */
    public static int start_AdFlag = 0;
    public static boolean isTimerStart = false, isTimerFinish = false;
    InAppSubscriptionHelp inAppSubscriptionHelp;
    MeasureDatabase db;
    /**
     * Requested in onCreate only on API 33 and above, where POST_NOTIFICATIONS is a runtime
     * permission.
     */
    private final String[] notificationPermissions = {
            Manifest.permission.POST_NOTIFICATIONS
    };
    /**
     * Read once in onCreate. It is then replaced only by the startForResult2 and profileLauncher
     * callbacks, and the click handlers read this cached value rather than asking FirebaseAuth
     * again.
     */
    FirebaseUser currentUser;
    GoogleSignInClient googleSignInClient;
    FirebaseAuth firebaseAuth;
    GoogleSignInOptions googleSignInOptions;
    /**
     * Kept in fields so the same manager can be reused by onResume to complete a downloaded
     * update.
     */
    public Task<AppUpdateInfo> appUpdateInfoTask;
    public AppUpdateManager appUpdateManager;
    /**
     * Opened in private mode under the app_name string. Common.getUnitList receives it, and
     * NextActivity reads its isFirstTime flag, which defaults to true when absent.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content view is set, so this call stays
        // ahead of DataBindingUtil.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        HelperResizer.sendFirebaseEvent(StartActivity.this, "Start Activity");
        prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        Common.getUnitList(prefs);
        appUpdateManager = AppUpdateManagerFactory.create(StartActivity.this);
        // getAppUpdateInfo is asynchronous. Only a success listener is attached, so a failed
        // lookup simply skips the update prompt.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    // A FLEXIBLE update downloads in the background. onResume later installs it
                    // once its status is DOWNLOADED. Any failure to start the flow is ignored and
                    // the screen carries on.
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, StartActivity.this, REQUEST_CODE_UPDATE);
                } catch (Exception e) {
                }
            }
        });


        // Created before any click can happen, because loadAds uses it for the full-screen ad.
        adsLoadUtil = new AdsLoadUtil(StartActivity.this);
        // The banner is loaded unless banner_start_screen equals "11" (case ignored). In that case
        // all three banner views are hidden here, and hidden again in onResume.
        if (!AdsVariable.banner_start_screen.equalsIgnoreCase("11")) {
            AdsBannerUtils adsBannerUtils = new AdsBannerUtils(getApplicationContext());
            adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_start_screen, StartActivity.this, new AdsBannerUtils.AdsInterface() {
                // Even when the banner reports back, it is shown only if the network is still
                // reachable. Otherwise the whole banner block and its shimmer are hidden.
                @Override
                public void nextActivity() {
                    if (Common.isNetworkAvailable(StartActivity.this)) {
                        binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                        binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                        binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                    } else {

                        binding.mainbanner.getRoot().setVisibility(View.GONE);
                        binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    }
                }

                @Override
                public void loadToFail() {
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.adViewContainer.setVisibility(View.GONE);
                }
            });
        } else {
            binding.mainbanner.getRoot().setVisibility(View.GONE);
            binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
            binding.mainbanner.adViewContainer.setVisibility(View.GONE);
        }
        viewModel = new ViewModelProvider(StartActivity.this).get(MapViewModel.class);
        // The lifecycle owner lets LiveData-backed expressions in the layout refresh while this
        // screen is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 456 is not handled in onRequestPermissionsResult, so the user's answer
            // triggers nothing further here.
            if (!checkPermission(notificationPermissions)) {
                callPermission(456, notificationPermissions);
            }
        }
        binding.btnStart.setOnClickListener(view -> {
            // Example: an accepted tap at elapsed time 10,000 ms followed by one at 11,200 ms
            // gives a difference of 1,200, which is under 1,500, so the second is ignored.
            // mLastClickTime stays 10,000, so a tap at 11,600 ms passes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Set before the checks because NextActivity reads it later, possibly after a
            // permission dialog, a visit to the location settings screen and a full-screen ad.
            buttonClick = 1;
            if (checkPermission(permissions)) {
                if (isLocationEnabled()) {
                    loadAds();
                } else {
                    turnOnGps();
                }
            } else {
                // Code 123 makes onRequestPermissionsResult resume the same GPS-then-ads chain
                // once the user answers.
                callPermission(123, permissions);
            }

        });
        binding.btnSaved.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Same chain as the start button. Code 2 makes NextActivity open MapsActivity with the
            // "start" extra set to true.
            buttonClick = 2;
            if (checkPermission(permissions)) {
                if (isLocationEnabled()) {
                    loadAds();
                } else {
                    turnOnGps();
                }
            } else {
                callPermission(123, permissions);
            }
        });
        binding.setting.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Settings opens directly, with no permission, GPS or ad step.
            startActivity(new Intent(StartActivity.this, GpsSettingActivity.class));
        });
        binding.compass.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The compass path checks only that GPS is on; it asks for no location permission
            // before loadAds.
            buttonClick = 3;
            if (isLocationEnabled()) {
                loadAds();
            } else {
                turnOnGps();
            }
        });
        binding.weather.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Code 4 leads NextActivity into the weather branch, which depends on prefs and
            // Common.keyList.
            buttonClick = 4;
            if (checkPermission(permissions)) {
                if (isLocationEnabled()) {
                    loadAds();
                } else {
                    turnOnGps();
                }
            } else {
                callPermission(123, permissions);
            }
        });
        binding.unitConvter.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The converter path skips both the permission and the GPS checks and goes straight to
            // the ad step.
            buttonClick = 5;
            loadAds();
        });
        resize();
        inAppSubscriptionHelp = InAppSubscriptionHelp.getInstance(this);
        db = MeasureDatabase.getInstance(this);
        // The signed-in user is read once at creation. Later changes reach this screen only
        // through the two launcher callbacks.
        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.getCurrentUser();
        // requestIdToken with the web client id makes the returned account carry an ID token,
        // which startForResult2 turns into a Firebase credential. requestEmail adds the address
        // shown in the account row.
        googleSignInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);


        // A signed-in user gets their email and photo in the account row. Otherwise the row shows
        // the default sign-in text and icon.
        if (currentUser != null) {
            binding.signInWithGoogleText.setText(currentUser.getEmail());
            Glide
                    .with(this)
                    .load(currentUser.getPhotoUrl())
                    .into(binding.googleIcon);
        } else {
            binding.signInWithGoogleText.setText(getResources().getString(R.string.gps_82));
            binding.googleIcon.setImageDrawable(getResources().getDrawable(R.drawable.effect_sync_image));
        }

        binding.signInWithGoogle.setOnClickListener(view -> {
            // Neither this handler nor the sync handler is debounced with mLastClickTime.
            if (currentUser != null) {
                Intent intent = new Intent(StartActivity.this, ViewProfileActivity.class);
                profileLauncher.launch(intent);
            } else {
                Intent signInIntent = googleSignInClient.getSignInIntent();
                startForResult2.launch(signInIntent);
            }

        });
        binding.synchronizeData.setOnClickListener(view -> {

            // Sync is offered only when the stored subscriptionkey flag is true. Without a
            // signed-in user it goes to Google sign-in first, and without a subscription it opens
            // the subscription screen.
            if (InAppSubscriptionHelp.getInstance(StartActivity.this).getBooleanFromSp("subscriptionkey", false)) {
                if (currentUser != null) {
                    SyncDialog syncDialog = new SyncDialog(StartActivity.this, currentUser);
                    syncDialog.show(z -> {

                    });
                } else {
                    Intent signInIntent = googleSignInClient.getSignInIntent();
                    startForResult2.launch(signInIntent);
                }
            } else {

                Intent pushIntent = new Intent(this, AppSubscriptionActivity.class);
                pushIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Launched for a result so startForResult4 can check the subscription again once
                // the user comes back.
                startForResult4.launch(pushIntent);
            }
        });
    }

    /**
     * The result code is ignored. The stored subscription flag is read again, and the sync flow
     * continues only if it is now true; otherwise nothing happens.
     */
    ActivityResultLauncher<Intent> startForResult4 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult _result) {
                    if (InAppSubscriptionHelp.getInstance(StartActivity.this).getBooleanFromSp("subscriptionkey", false)) {
                        if (currentUser != null) {
                            SyncDialog syncDialog = new SyncDialog(StartActivity.this, currentUser);
                            syncDialog.show(z -> {

                            });
                        } else {
                            Intent signInIntent = googleSignInClient.getSignInIntent();
                            startForResult2.launch(signInIntent);
                        }
                    }
                }
            });

    /**
     * The result from the location settings screen is not used. GPS state is queried again, and if
     * it is on the ad step continues with the buttonClick stored earlier.
     */
    ActivityResultLauncher<Intent> locationSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult _result) {
                    MyApplication.needToShow = false;
                    if (isLocationEnabled()) {
                        loadAds();
                    } else {

                        Toast.makeText(StartActivity.this, "Please Start GPS", Toast.LENGTH_SHORT).show();
                    }

                }
            });

    /**
     * The returned data is parsed even when the user cancels, and a failed task falls through to
     * the logging branch. Only a successful account leads to a Firebase sign-in.
     */
    ActivityResultLauncher<Intent> startForResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (task.isSuccessful()) {
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String idToken = account.getIdToken();
                    // The Google ID token is the only token passed. The access token argument is
                    // null.
                    AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);

                    // Registering the listener with this activity ties the callback to the
                    // activity's lifecycle, so the UI update below runs against this screen.
                    firebaseAuth.signInWithCredential(credential)
                            .addOnCompleteListener(StartActivity.this, new OnCompleteListener<AuthResult>() {

                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        // Sign in success
                                        currentUser = task.getResult().getUser();
                                        // After a successful sign-in the cached user, account row
                                        // and avatar are refreshed, and then GetDataDialog opens
                                        // for the new user.
                                        if (currentUser != null) {
                                            String email = currentUser.getEmail();
                                            String uid = currentUser.getUid();
                                            // Update UI accordingly
                                            binding.signInWithGoogleText.setText(currentUser.getEmail());
                                            Glide
                                                    .with(StartActivity.this)
                                                    .load(currentUser.getPhotoUrl())
                                                    .into(binding.googleIcon);
                                            GetDataDialog getDataDialog = new GetDataDialog(StartActivity.this, currentUser);
                                            getDataDialog.show(z -> {

                                            });
                                        } else {
                                            Log.d("TAG", "onComplete: 6 ");
                                        }
                                    } else {
                                        // Sign in fails
                                        Log.d("TAG", "onComplete: 7 ");
                                    }
                                }
                            });
                } else {
                    Log.d("TAG", "onComplete: 8 ");
                }
            } catch (ApiException e) {
                e.printStackTrace();
                Log.d("TAG", "onComplete: 9 " + e.getMessage());
            }
        } else {
            Log.d("TAG", "onComplete: 10 ");
            Exception exception = task.getException();
            if (exception != null) {
                Log.d("TAG", "onComplete: 11 ", exception);
            } else {
                Log.d("TAG", "onComplete: 12 ");
            }

        }
    });
    /**
     * Whatever the result, the user is read again from FirebaseAuth, so the row matches any
     * sign-out or account change made on the profile screen.
     */
    ActivityResultLauncher<Intent> profileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        firebaseAuth = FirebaseAuth.getInstance();
        currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null) {
            binding.signInWithGoogleText.setText(currentUser.getEmail());
            Glide
                    .with(this)
                    .load(currentUser.getPhotoUrl())
                    .into(binding.googleIcon);
        } else {
            binding.signInWithGoogleText.setText(getResources().getString(R.string.gps_82));
            binding.googleIcon.setImageDrawable(getResources().getDrawable(R.drawable.effect_sync_image));
        }    });

    /**
     * Returns false at the first permission not granted. An empty array returns true.
     */
    public boolean checkPermission(String[] permission) {
        for (String permit : permission) {
            if (ContextCompat.checkSelfPermission(StartActivity.this, permit) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * requestCode is passed on to requestPermissions. onRequestPermissionsResult acts only on 123.
     */
    public void callPermission(int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(StartActivity.this, permissions, requestCode);
    }

    /**
     * Runs on every return to this screen, so banner hiding, update completion and the premium
     * button all reflect state changed elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AdsVariable.banner_start_screen.equalsIgnoreCase("11")) {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
            if (appUpdateManager != null) {
                // A flexible update started in onCreate downloads in the background. When its
                // status is DOWNLOADED, completeUpdate installs it, which restarts the app. Any
                // exception in this block is swallowed.
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        Toast.makeText(this, "An update has been downloaded.", Toast.LENGTH_SHORT).show();
                        appUpdateManager.completeUpdate();
                    }
                });
            }
        } catch (Exception e) {
        }
        // The premium button's look and target are chosen on each resume from the stored
        // subscription flag. A subscriber gets the privacy policy screen, others get the
        // subscription screen, and the listener is replaced each time.
        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
            binding.premium.setBackground(getResources().getDrawable(R.drawable.effect_privacy_new));
            binding.premium.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                startActivity(new Intent(StartActivity.this, PrivacyPolicyActivity.class));
            });
        } else {
            binding.premium.setBackground(getResources().getDrawable(R.drawable.effect_premium_new));
            binding.premium.setOnClickListener(view -> {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(StartActivity.this, AppSubscriptionActivity.class));
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Receives the outcome of the update flow started with REQUEST_CODE_UPDATE. Any result
        // other than RESULT_OK is reported as a cancellation.
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                // The user canceled the update
                Toast.makeText(this, "Update canceled by user", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request continues. An empty result array, as on an interrupted
        // request, is treated like a denial and shows a toast.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (isLocationEnabled()) {
                    loadAds();
                } else {
                    turnOnGps();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.toast_m), Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * When the network is available, a full-screen ad is attempted on even values of start_AdFlag.
     * Both ad callbacks call NextActivity, so navigation happens whether the ad shows or fails.
     */
    public void loadAds() {
        if (Common.isNetworkAvailable(this)) {
            // A remote value of "0" resets the counter on every call, so each call sees an even
            // count and tries an ad.
            if (AdsVariable.startAdFlagOnline.equalsIgnoreCase("0")) {
                start_AdFlag = 0;
            }
            // Example without the reset: counter 0 tries an ad, 1 goes straight to NextActivity,
            // and 2 tries an ad again.
            if (start_AdFlag % 2 == 0) {
                adsLoadUtil.callAdMobAds(AdsVariable.full_start_screen_high, this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void nextActivity() {
                        NextActivity();
                    }

                    @Override
                    public void loadToFail() {
                        NextActivity();
                    }
                });
            } else {
                NextActivity();
            }

            // Incremented as soon as the branch above returns, not when the ad closes.
            start_AdFlag++;
        } else {
            // When offline, the retry button checks the network again. It dismisses the dialog and
            // calls loadAds again only once the network is back, and otherwise keeps the dialog
            // open with a toast.
            NetworkDialog dialog = new NetworkDialog(this);
            dialog.show(new NetworkDialog.Callback() {
                @Override
                public void restartClick() {
                    if (Common.isNetworkAvailable(StartActivity.this)) {
                        dialog.dismiss();
                        loadAds();
                    } else {
                        Toast.makeText(StartActivity.this, "Please required internet", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Only the GPS provider counts. A device with only network-based location turned on is treated
     * as disabled and sent to turnOnGps.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * needToShow is set before leaving for the system settings screen and cleared in the
     * locationSettingsLauncher callback when the user returns.
     */
    private void turnOnGps() {
        MyApplication.needToShow = true;
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        locationSettingsLauncher.launch(intent);
    }


    /**
     * Set by the feature buttons before the check chain starts. At its default of 0, or any value
     * outside 1 to 5, NextActivity opens nothing.
     */
    public int buttonClick = 0;

    public void NextActivity() {

        if (buttonClick == 1) {
            startActivity(new Intent(StartActivity.this, MapsActivity.class));
        } else if (buttonClick == 2) {
            Intent m = new Intent(StartActivity.this, MapsActivity.class);
            m.putExtra("start", true);
            startActivity(m);

        } else if (buttonClick == 3) {
            startActivity(new Intent(StartActivity.this, CompassHomeActivity.class));

        } else if (buttonClick == 4) {
            // The weather path has three cases. If isFirstTime is true or absent it opens
            // PleaseWaitActivity with TYPE 1. If Common.keyList is null it opens
            // PleaseWaitActivity with TYPE 2. Otherwise it picks a random key and opens
            // MainActivity.
            if (prefs.getBoolean("isFirstTime", true)) {
                // first launch
                startActivity(new Intent(StartActivity.this, PleaseWaitActivity.class).putExtra("TYPE", 1));
            } else if (Common.keyList == null) {
                startActivity(new Intent(StartActivity.this, PleaseWaitActivity.class).putExtra("TYPE", 2));
            } else {
                // nextInt needs a positive bound, so keyList must not be empty here. With a length
                // of 4, the chosen index is 0 to 3.
                Random random = new Random();
                Common.key = Common.keyList[random.nextInt(Common.keyList.length)];
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }

        } else if (buttonClick == 5) {
            startActivity(new Intent(StartActivity.this, AreaCalculatorActivity.class));

        }
    }

    private void resize() {
        // The screen size is read first, and then each view gets its width and height pair through
        // setSize with true. Two views also get margins.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.startLogo, 1080, 921, true);
        NewHelperResizer.setSize(binding.btnStart, 500, 228, true);
        NewHelperResizer.setSize(binding.btnSaved, 248, 228, true);
        NewHelperResizer.setSize(binding.setting, 117, 117, true);
        NewHelperResizer.setSize(binding.premium, 117, 117, true);
        NewHelperResizer.setSize(binding.linearLayout, 783, 288, true);
        NewHelperResizer.setSize(binding.compass, 225, 165, true);
        NewHelperResizer.setSize(binding.weather, 225, 165, true);
        NewHelperResizer.setSize(binding.unitConvter, 225, 165, true);
        NewHelperResizer.setSize(binding.synchronizeData, 419, 100, true);
        NewHelperResizer.setSize(binding.syncText, 260, 100, true);
        NewHelperResizer.setSize(binding.signInWithGoogle, 876, 140, true);
        NewHelperResizer.setSize(binding.divider, 960, 120, true);
        NewHelperResizer.setSize(binding.googleCV, 110, 110, true);
        NewHelperResizer.setMargins(binding.syncText, 0, 0, 20, 0);
        NewHelperResizer.setMargins(binding.googleCV, 20, 0, 20, 0);
    }


    @Override
    public void onBackPressed() {


        // Example: a counter of 0 gives 0 % 3 == 0, so the rating dialog shows if getRate_Which()
        // is 0. Counter values 1 and 2 exit straight away, and at 3 the check passes again.
        if (SpManager.getIsRatePopupMC() % 3 == 0) {
            if (SpManager.getRate_Which() == 0) {
                rateDialog();
            } else {
                // From API 21, every task of this app is finished and removed from recents. Older
                // versions fall back to finishAffinity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    if (am != null) {
                        List<ActivityManager.AppTask> tasks = am.getAppTasks();
                        if (tasks != null && !tasks.isEmpty()) {
                            for (ActivityManager.AppTask task : tasks) {
                                task.finishAndRemoveTask();
                            }
                        }
                    }
                } else {
                    finishAffinity();
                }
            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                if (am != null) {
                    List<ActivityManager.AppTask> tasks = am.getAppTasks();
                    if (tasks != null && !tasks.isEmpty()) {
                        for (ActivityManager.AppTask task : tasks) {
                            task.finishAndRemoveTask();
                        }
                    }
                }
            } else {
                finishAffinity();
            }
        }

        // Incremented after either branch, including when the dialog was shown instead of exiting.
        SpManager.setIsRatePopupMC(SpManager.getIsRatePopupMC() + 1);
    }

    /**
     * Holds the star choice: -1 means none chosen, 0 means one to three stars, and 1 means four or
     * five stars.
     */
    private int rating = -1;


    public void rateDialog() {
        // Reset on each opening, so a choice from an earlier dialog never carries into a new one.
        rating = -1;
        RateDialogBinding rateBinding = RateDialogBinding.inflate(getLayoutInflater());

        Dialog dialog = new Dialog(StartActivity.this);
        // The no-title feature is requested before setContentView, as Android requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rateBinding.getRoot());
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Uses HelperResizer with false, not the NewHelperResizer used by resize().
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(rateBinding.mainCl, 902, 1060, false);
        HelperResizer.setSize(rateBinding.toplogo, 415, 329, false);
        HelperResizer.setSize(rateBinding.text2, 680, 228, false);
        HelperResizer.setSize(rateBinding.s1, 100, 94, false);
        HelperResizer.setSize(rateBinding.s2, 100, 94, false);
        HelperResizer.setSize(rateBinding.s3, 100, 94, false);
        HelperResizer.setSize(rateBinding.s4, 100, 94, false);
        HelperResizer.setSize(rateBinding.s5, 100, 94, false);
        HelperResizer.setSize(rateBinding.ivLater, 359, 118, false);
        HelperResizer.setSize(rateBinding.ivSubmit, 359, 118, false);
        rateBinding.ivLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    if (am != null) {
                        List<ActivityManager.AppTask> tasks = am.getAppTasks();
                        if (tasks != null && !tasks.isEmpty()) {
                            for (ActivityManager.AppTask task : tasks) {
                                task.finishAndRemoveTask();
                            }
                        }
                    }
                } else {
                    finishAffinity();
                }
            }
        });
        rateBinding.s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each star fills itself and every star before it, and clears the stars after it.
                // Stars one to three all store rating 0.
                rating = 0;
                rateBinding.s1.setImageResource(R.drawable.star_fill_d);
                rateBinding.s2.setImageResource(R.drawable.star_unfill_d);
                rateBinding.s3.setImageResource(R.drawable.star_unfill_d);
                rateBinding.s4.setImageResource(R.drawable.star_unfill_d);
                rateBinding.s5.setImageResource(R.drawable.star_unfill_d);

            }
        });
        rateBinding.s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating = 0;
                rateBinding.s1.setImageResource(R.drawable.star_fill_d);
                rateBinding.s2.setImageResource(R.drawable.star_fill_d);
                rateBinding.s3.setImageResource(R.drawable.star_unfill_d);
                rateBinding.s4.setImageResource(R.drawable.star_unfill_d);
                rateBinding.s5.setImageResource(R.drawable.star_unfill_d);

            }
        });
        rateBinding.s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating = 0;
                rateBinding.s1.setImageResource(R.drawable.star_fill_d);
                rateBinding.s2.setImageResource(R.drawable.star_fill_d);
                rateBinding.s3.setImageResource(R.drawable.star_fill_d);
                rateBinding.s4.setImageResource(R.drawable.star_unfill_d);
                rateBinding.s5.setImageResource(R.drawable.star_unfill_d);

            }
        });
        rateBinding.s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stars four and five both store rating 1, which sends submit to the store page.
                rating = 1;
                rateBinding.s1.setImageResource(R.drawable.star_fill_d);
                rateBinding.s2.setImageResource(R.drawable.star_fill_d);
                rateBinding.s3.setImageResource(R.drawable.star_fill_d);
                rateBinding.s4.setImageResource(R.drawable.star_fill_d);
                rateBinding.s5.setImageResource(R.drawable.star_unfill_d);

            }
        });
        rateBinding.s5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating = 1;
                rateBinding.s1.setImageResource(R.drawable.star_fill_d);
                rateBinding.s2.setImageResource(R.drawable.star_fill_d);
                rateBinding.s3.setImageResource(R.drawable.star_fill_d);
                rateBinding.s4.setImageResource(R.drawable.star_fill_d);
                rateBinding.s5.setImageResource(R.drawable.star_fill_d);

            }
        });
        rateBinding.ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before branching only when a star is chosen, so a submit with no star
                // saves nothing. Because 0 is also saved for one to three stars, a low rating
                // leaves getRate_Which() at 0 and the dialog can come back on later back presses.
                if (rating != -1) {
                    SpManager.setRate_Which(rating);
                }
                // For a low rating, a mail composer opens, limited to one mail package and wrapped
                // in a chooser. If no app can handle it, the ActivityNotFoundException is
                // swallowed and the exit still follows.
                if (rating == 0) {//not liked
                    Intent Email = new Intent(Intent.ACTION_SENDTO);
                    Email.setType("text/plain");
                    Email.setData(Uri.parse("mailto:"));
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{StartActivity.this.getResources().getString(R.string.mail)});
                    Email.putExtra(Intent.EXTRA_SUBJECT, "Response For the " + StartActivity.this.getResources().getString(R.string.app_name) + " Application");
                    Email.putExtra(Intent.EXTRA_TEXT, "Thank you For your Response. If you have Any Suggestion then You may type Here. " + "\n");
                    Email.setPackage("com.google.android.gm");
                    try {
                        startActivity(Intent.createChooser(Email, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                    dialog.dismiss();
                    // A new Handler here uses the main thread's looper. After 2000 ms every app
                    // task is removed, so the mail screen launches before the app closes.
                    new Handler().postDelayed(() -> {
                        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

                        if (am != null) {
                            List<ActivityManager.AppTask> tasks = am.getAppTasks();
                            if (tasks != null && tasks.size() > 0) {
                                for (ActivityManager.AppTask task : tasks) {
                                    task.finishAndRemoveTask();
                                }
                            }
                        }
                    }, 2000);
                } else if (rating == 1) {
                    // The store listing is built from this app's package name. Unlike the mail
                    // branch, this launch is not wrapped in a try.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    dialog.dismiss();

                    new Handler().postDelayed(() -> {
                        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

                        if (am != null) {
                            List<ActivityManager.AppTask> tasks = am.getAppTasks();
                            if (tasks != null && tasks.size() > 0) {
                                for (ActivityManager.AppTask task : tasks) {
                                    task.finishAndRemoveTask();
                                }
                            }
                        }
                    }, 2000);
                } else {
                    // With no star chosen the dialog stays open and shows a toast. Because nothing
                    // was saved, getRate_Which() is unchanged.
                    Toast.makeText(StartActivity.this, StartActivity.this.getResources().getString(R.string.toast_j), Toast.LENGTH_SHORT).show();
                    rating = -1;
                }
            }
        });
        dialog.show();
    }
}
