/*
 * Drives a one-way chain of steps that ends either in MainActivity or in a toast and finish. For
 * TYPE 1, findCity gets a fix from a last known location or later through this activity's
 * LocationListener callback. onLocationChanged reverse-geocodes the fix, saves the city through
 * the view model, and waits for the saved list before calling loadKeys. loadKeys downloads the key
 * file from Firebase Storage into the cache folder and fills Common.keyList and Common.key before
 * openMain. The located and keysLoading flags stop a step from running twice when callbacks
 * repeat.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityPleaseWaitBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.weather.database.LocationViewModal;
import com.galradex.distancelandareameasure.weather.model.LocationModel;
import com.galradex.distancelandareameasure.weather.utils.Common;
import com.google.firebase.storage.FirebaseStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Shown while the weather part gets ready. TYPE 1 (first use): finds the device's city, stores it
 * as the notification city and clears "isFirstTime". Both types then load the key list, pick a key
 * and open MainActivity.
 */
public class PleaseWaitActivity extends BaseActivity implements LocationListener {
    private static final String TAG = "PleaseWaitActivity";
    ActivityPleaseWaitBinding binding;
    /**
     * Kept so that onLocationChanged and onDestroy can stop the updates requested in findCity; it
     * stays null on the TYPE 2 path.
     */
    LocationManager locationManager;
    /**
     * Set on the first fix. Several providers may be registered, so later fixes return at once.
     */
    boolean located = false;
    /**
     * The observer below can fire more than once; this flag lets only the first non-empty list
     * start loadKeys.
     */
    boolean keysLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivityPleaseWaitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing TYPE extra counts as 1, the first-use path.
        if (getIntent().getIntExtra("TYPE", 1) == 1) {
            findCity();
        } else {
            loadKeys();
        }
    }

    /**
     * StartActivity has checked the location permission and GPS before coming here. The last known
     * fix is used when there is one; otherwise the first new fix.
     */
    @SuppressLint("MissingPermission")
    private void findCity() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only the enabled providers.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            // The first provider in list order that has a cached fix wins, even if another
            // provider's fix is newer.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                onLocationChanged(location);
                return;
            }
        }
        // With no enabled provider no fix can arrive, so the screen closes instead of waiting
        // forever.
        if (providers.isEmpty()) {
            failed();
            return;
        }
        for (String provider : providers) {
            // A minTime and minDistance of 0 ask for every fix. Each provider reports to this
            // activity, and located makes only the first report count.
            locationManager.requestLocationUpdates(provider, 0, 0, this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (located) {
            return;
        }
        located = true;
        if (locationManager != null) {
            // One call stops every provider, since the same listener was registered for each.
            locationManager.removeUpdates(this);
        }
        try {
            // Asks for at most one address. An empty result makes get(0) throw, and the catch
            // below turns that into failed().
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            String city = addresses.get(0).getLocality();
            // Falls back to the admin area when the address has no locality.
            if (city == null) {
                city = addresses.get(0).getAdminArea();
            }
            if (city == null) {
                failed();
                return;
            }
            LocationViewModal locationViewModal = ViewModelProviders.of(this).get(LocationViewModal.class);
            // The first city is the notification city.
            locationViewModal.insert(new LocationModel(city, location.getLatitude(), location.getLongitude(), true));
            // This isFirstTime flag lives in the preference file named by the app_name string.
            SharedPreferences sp = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
            sp.edit().putBoolean("isFirstTime", false).apply();
            // MainActivity opens once the city is stored, so that its first list holds it.
            locationViewModal.getAllData().observe(this, list -> {
                if (!list.isEmpty() && !keysLoading) {
                    keysLoading = true;
                    loadKeys();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onLocationChanged: " + e);
            failed();
        }
    }

    /**
     * Ends the city search on each failure path; the activity finishes without opening
     * MainActivity.
     */
    private void failed() {
        Toast.makeText(this, "Unable to find your location", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Reads the key file ("a&b&c"), keeps its keys in Common.keyList and picks one at random. On a
     * failed download MainActivity still opens and tries the download itself.
     */
    private void loadKeys() {
        try {
            // A new temp file is made in the cache folder on each call.
            File keyFile = File.createTempFile("key", ".txt", getCacheDir());
            FirebaseStorage storage = FirebaseStorage.getInstance("gs://your-project.appspot.com");
            // Each listener ends in openMain, so MainActivity opens whether the download succeeds
            // or fails.
            storage.getReference().child("key.txt").getFile(keyFile).addOnSuccessListener(taskSnapshot -> {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(keyFile)))) {
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            // Lines are joined with no separator, so "a&b" and "&c" on two lines
                            // read as "a&b&c" and split into three keys.
                            stringBuilder.append(line);
                        }
                    }
                    // An empty file leaves both unset, so the next weather start downloads again.
                    if (stringBuilder.length() > 0) {
                        Common.keyList = stringBuilder.toString().split("&");
                        // For "a&b&c", nextInt(3) gives an index from 0 to 2, so each of the three
                        // keys is equally likely.
                        Common.key = Common.keyList[new Random().nextInt(Common.keyList.length)];
                    }
                } catch (Exception e) {
                    Log.e(TAG, "loadKeys: " + e);
                }
                openMain();
            }).addOnFailureListener(e -> {
                Log.e(TAG, "loadKeys: " + e);
                openMain();
            });
        } catch (Exception e) {
            // Catches errors from temp-file creation or Storage setup that occur before any
            // listener is attached; MainActivity still opens.
            Log.e(TAG, "loadKeys: " + e);
            openMain();
        }
    }

    private void openMain() {
        // finish afterwards takes this screen off the back stack, so Back from MainActivity does
        // not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes updates that are still pending when the screen closes before any fix arrives.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * The remaining LocationListener callbacks need no action on this screen.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
