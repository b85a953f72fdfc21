/*
 * Hosts the weather pages: a pager with one page per saved location, fed by a view model's
 * LiveData, plus a banner ad. Startup waits for a network connection, then makes sure Common.key
 * is set, downloading a key file from Firebase Storage when it is null, and calls setData on both
 * download success and failure. setData observes the location list and rebuilds the pager on every
 * change, starting WeatherService unless the change came from adding a city. The location manager
 * and settings screens report back through two result launchers that either steer the pager or
 * send broadcasts.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMainBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsBannerUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.adapter.ViewPageAdapter;
import com.galradex.distancelandareameasure.weather.database.LocationViewModal;
import com.galradex.distancelandareameasure.weather.dialog.NetworkDialog;
import com.galradex.distancelandareameasure.weather.interfaces.MainScreen;
import com.galradex.distancelandareameasure.weather.model.LocationModel;
import com.galradex.distancelandareameasure.weather.service.WeatherService;
import com.galradex.distancelandareameasure.weather.utils.Common;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity implements LocationListener, MainScreen {

    private static final String TAG = "MainActivity";
    ActivityMainBinding binding;

    /**
     * Public and static, so the last list from the observer is kept for as long as the class is
     * loaded, across activity instances.
     */
    public static List<LocationModel> arrayList = new ArrayList<>();

    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Set by the location-manager result when a city was added and cleared by the next list
     * emission, which then opens the last page instead of the first.
     */
    boolean isCityAdd = false;

    LocationViewModal locationViewModal;

    /**
     * Static flag; in this class it is only ever written, set to 0 in onBackPressed.
     */
    public static int weather_AdFlag;
    String response;
    /**
     * Temp file the key list is downloaded into; readFromFile reads it back, so it has to be
     * assigned before the download's success callback runs.
     */
    File myFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages that the system restores (rotation, process restore) are made before the city list
        // is loaded again, so they cannot show their city. They are dropped, and the pager builds
        // them anew once the list is there.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        getSupportActionBar().hide();
        setContentView(binding.getRoot());
        Log.d(TAG, "onCreate:MainActivity -- ");
        // getheightandwidth runs before the header's setSize call, the same order
        // InformationActivity keeps.
        NewHelperResizer.getheightandwidth(MainActivity.this);
        NewHelperResizer.setSize(binding.headerRl, 1080, 705, true);

        if (Common.isNetworkAvailable(MainActivity.this)) {
            ui();
        } else {

            NetworkDialog dialog = new NetworkDialog(MainActivity.this);
            // Without network nothing loads. Each retry tap either dismisses the dialog and runs
            // ui once a connection exists, or only shows a toast and leaves the dialog open.
            dialog.show(new NetworkDialog.Callback() {
                @Override
                public void restartClick() {
                    if (Common.isNetworkAvailable(MainActivity.this)) {
                        dialog.dismiss();
                        ui();
                    } else {
                        Toast.makeText(MainActivity.this, "Please required internet", Toast.LENGTH_SHORT).show();
                    }
                }

            });

        }
    }

    /**
     * Sets up preferences and the view model, then either downloads a key or goes straight to
     * setData when Common.key is already set. It checks the network again and offers the same
     * retry dialog, which calls ui itself.
     */
    private void ui() {
        //Shared preferences named after the app
        sp = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = sp.edit();
        // ViewModelProviders.of scopes the view model to this activity, so the same
        // LocationViewModal and its LiveData survive a rotation.
        locationViewModal = ViewModelProviders.of(MainActivity.this).get(LocationViewModal.class);
        if (Common.isNetworkAvailable(MainActivity.this)) {
            try {
                // Common.key is static, so once one download has set it, later creations skip the
                // download and go straight to setData.
                if (Common.key == null) {
                    download_file();
                } else {
                    setData();
                }
            } catch (Exception e) {
                Log.e(TAG, "onCreate: " + e);
                e.printStackTrace();
            }
        } else {
            NetworkDialog dialog = new NetworkDialog(MainActivity.this);
            dialog.show(new NetworkDialog.Callback() {
                @Override
                public void restartClick() {
                    if (Common.isNetworkAvailable(MainActivity.this)) {
                        dialog.dismiss();
                        ui();
                    } else {
                        Toast.makeText(MainActivity.this, "Please required internet", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void download_file() {
        try {
            // createTempFile creates a new, empty file with a unique name on each call, so every
            // download goes to a fresh file.
            File rootPath = File.createTempFile("key", ".txt");
            if (!rootPath.exists()) {
                rootPath.mkdirs();
            }
            FirebaseStorage storage = FirebaseStorage.getInstance("gs://your-project.appspot.com");
            myFile = rootPath;
            // The download runs asynchronously; both listeners end in setData, so the pager loads
            // whether or not a key was obtained.
            storage.getReference().child("key.txt").getFile(myFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    try {
                        response = readFromFile(MainActivity.this);
                        // The file holds keys separated by &, and one is picked at random.
                        // Example: "k1&k2&k3" splits into three entries, and nextInt(3) picks
                        // index 0, 1 or 2. split drops trailing empty entries, so "k1&k2&" yields
                        // two. An empty entry that does get picked leaves Common.key unchanged.
                        String[] keys = response.split("&");
                        Random random = new Random();
                        String picked = keys[random.nextInt(keys.length)];
                        if (!picked.isEmpty()) {
                            Common.key = picked;
                        }
                        setData();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    Log.e(TAG, "onFailure: " + exception);
                    exception.getMessage();
                    setData();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onCreate: " + e);
        }
    }

    /**
     * Observes the full location list while this activity lives. Each emission replaces arrayList,
     * builds a new adapter sized to the list and resets the current page.
     */
    public void setData() {

        // Replaced, not emptied: after a rotation the old list is the one that the kept LiveData
        // hands to the observer below.
        arrayList = new ArrayList<>();
        locationViewModal.getAllData().observe(MainActivity.this, new Observer<List<LocationModel>>() {
            @Override
            public void onChanged(List<LocationModel> weatherDetails) {

                arrayList = weatherDetails;
                // A new adapter is built on each change because ViewPageAdapter receives only the
                // count, not the list itself.
                ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), weatherDetails.size(), MainActivity.this);
                binding.viewPager.setAdapter(adapter);

                if (isCityAdd) {
                    //if location adding successfully then will show the new location selected in viewPager
                    binding.viewPager.setCurrentItem(weatherDetails.size() - 1);
                    isCityAdd = false;
                } else {
                    //for first time we will show First location in viewPager
                    binding.viewPager.setCurrentItem(0);
                    // Runs on every emission not caused by adding a city, including the first.
                    // Starting a service that is already running sends it another start request
                    // rather than creating a second instance. On Android 8.0 and later it is
                    // started as a foreground service, which obliges it to call startForeground
                    // shortly after.
                    Intent intent = new Intent(MainActivity.this, WeatherService.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                }


                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                //shows the banner container while the ad loads
                binding.mainbanner.getRoot().setVisibility(View.VISIBLE);

                // The banner is loaded again on each list change. nextActivity shows the ad and
                // hides the shimmer only if the network is still up, and otherwise hides the
                // banner. loadToFail hides the banner, its shimmer and its container.
                new AdsBannerUtils(getApplicationContext())
                        .callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_weather_screen, MainActivity.this, new AdsBannerUtils.AdsInterface() {
                            @Override
                            public void nextActivity() {
                                if (Common.isNetworkAvailable(MainActivity.this)) {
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
            }


        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When this screen's banner setting equals "11", ignoring case, the banner area is
            // hidden on every resume; any exception here is swallowed.
            if (AdsVariable.banner_weather_screen.equalsIgnoreCase("11")) {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads myFile line by line and joins the lines with no separator, so "a&b" on one line and
     * "c" on the next give "a&bc". A missing or unreadable file is logged and yields an empty
     * string, and the stream is closed in every case.
     */
    private String readFromFile(Context context) throws Throwable {
        String ret = "";

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(myFile);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> startForResultLocation = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();

                        if (intent != null) {
                            // A result of type "add" only sets isCityAdd; the move to the new page
                            // happens when the list emission for that city arrives. Any other type
                            // selects the page at clickPos, which is 0 when the extra is absent.
                            if (intent.getStringExtra("type").equals("add")) {
                                isCityAdd = true;
                            } else {
                                int clickPos = intent.getIntExtra("clickPos", 0);
                                binding.viewPager.setCurrentItem(clickPos);
                            }
                        }
                    }
                }
            });

    ActivityResultLauncher<Intent> startForResultSetting = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // Only a successful return from settings sends the two broadcasts, with
                        // actions CLICK_SETTING and UPDATE_NOTIFICATION; backing out sends
                        // nothing.
                        sendBroadcast(new Intent("CLICK_SETTING"));
                        sendBroadcast(new Intent("UPDATE_NOTIFICATION"));
                    }
                }
            });

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void clickLocationManager() {
        Intent intent = new Intent(this, ManageLocationActivity.class);
        // SINGLE_TOP reuses a ManageLocationActivity already at the top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startForResultLocation.launch(intent);
    }

    @Override
    public void clickSetting() {
        Intent intent = new Intent(this, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startForResultSetting.launch(intent);
    }

    @Override
    public void clickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen after clearing weather_AdFlag, whether it comes from the
        // system key or from clickBack.
        weather_AdFlag = 0;
        finish();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
