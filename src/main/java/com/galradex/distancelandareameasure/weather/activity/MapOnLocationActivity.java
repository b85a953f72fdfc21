/*
 * Map picker that returns the point at the map's centre as a new location. Once the map is ready
 * and a location permission is held, a GoogleApiClient connects and requests fused location
 * updates. The first fix centres the camera and then removes the updates. Each time the camera
 * settles, onCameraIdle reverse-geocodes the centre into lat, lon and city and shows the address.
 * The add button returns those three values as RESULT_OK extras. A typed search only moves the
 * camera, so its point reaches the result through the next camera-idle pass.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapOnLocationBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapOnLocationActivity extends BaseActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnCameraIdleListener {
    ActivityMapOnLocationBinding binding;
    Context context;
    LocationManager locationManager;
    /**
     * Zoom level used both for the first location fix and for search results.
     */
    float zoom = 15;
    /**
     * lat and lon are 0 and city is null until the first camera-idle pass sets them.
     */
    double lat, lon;
    String city;
    Marker mCurrLocationMarker;
    GoogleApiClient mGoogleApiClient;
    LocationRequest mLocationRequest;
    Location mLastLocation;
    /**
     * Adapts the fused API's listener type to onLocationChanged. This same instance is passed to
     * both requestLocationUpdates and removeLocationUpdates, so the removal matches the
     * registration.
     */
    com.google.android.gms.location.LocationListener fusedListener = this::onLocationChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivityMapOnLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        resize();
        // If the fragment is absent, callback never runs, so there is no camera-idle listener and
        // no location client.
        SupportMapFragment map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        if (map != null) {
            map.getMapAsync(callback);
        }

        // Sends whatever onCameraIdle stored last. city is null when that lookup found no address
        // or failed.
        binding.add.setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putExtra("CityName", city).putExtra("Latitude", lat).putExtra("Longitude", lon));
            finish();
        });

        binding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (TextUtils.isEmpty(v.getText().toString())){
                        Toast.makeText(MapOnLocationActivity.this, "Please Enter Location", Toast.LENGTH_SHORT).show();
                    }else{
                        performSearch(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        // The search icon applies the same empty-text check as the keyboard search action.
        binding.searchIcon.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.search.getText().toString())){
                Toast.makeText(this, "Please Enter Location", Toast.LENGTH_SHORT).show();
            }else{
                performSearch(binding.search.getText().toString());
            }
        });
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.searchBar, 960, 135, true);
        NewHelperResizer.setSize(binding.searchIcon, 63, 63, true);
        NewHelperResizer.setSize(binding.addressLl, 798, 309, true);
        NewHelperResizer.setSize(binding.add, 252, 72, true);
        NewHelperResizer.setMargins(binding.addressLl, 0, 0, 0, 50);

        binding.backSave.setOnClickListener(view -> {
            onBackPressed();
        });
    }


    private OnMapReadyCallback callback = new OnMapReadyCallback() {

        /**
         * Called when the map is ready to be used; starts the location client
         * if location permission has been granted.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // The camera-idle listener and the location client are both registered from this
            // callback, so their callbacks cannot arrive before mMap is set.
            mMap = googleMap;
            // Without either location permission, the location client is never built and no fix
            // arrives. The camera-idle listener is set here so addresses still follow the camera.
            mMap.setOnCameraIdleListener(MapOnLocationActivity.this);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The map type and traffic settings are only applied when permission is held, because
            // they follow the early return.
            buildGoogleApiClient();
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mMap.setTrafficEnabled(false);


        }
    };


    /**
     * Connection is asynchronous. onConnected follows on success, and onConnectionFailed, which
     * takes no action, follows otherwise.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }

    private GoogleMap mMap;

    /**
     * Stores the fix, centres the camera on it at the zoom level above and removes fused updates.
     * As a result only the first fix moves the map and later panning is left to the user. The
     * camera move then triggers onCameraIdle, which fills in the address.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {

        Log.d("TAG", "onSuccess  1 22: " + location.getLatitude() + " -- " + location.getLongitude());

        mLastLocation = location;
        // The marker is hidden; one left from an earlier fix is removed first.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        //Place current location marker
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Current Position");

        mCurrLocationMarker = mMap.addMarker(markerOptions);
        mCurrLocationMarker.setVisible(false);

        //move map camera

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        // moveCamera has already jumped to the position and zoom, so this animation targets the
        // same zoom.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
        if (mGoogleApiClient != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, fusedListener);
        }

    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }

    /**
     * Requests fused updates with balanced-power priority through fusedListener. No interval is
     * set, so LocationRequest's defaults apply.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("TAG", "onConnected: 123 ");
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Either fine or coarse permission is accepted, as in onMapReady.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, fusedListener);
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    /**
     * Runs whenever the camera stops moving, whether after a fix, a search or a user pan. It reads
     * the centre as the candidate point and reverse-geocodes it.
     */
    @Override
    public void onCameraIdle() {
        LatLng latLng = mMap.getCameraPosition().target;
        // lat and lon update on every settle; city is cleared when no address is found.
        lat = latLng.latitude;
        lon = latLng.longitude;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            // Only the first match is requested, and the call blocks the calling thread.
            addresses = geocoder.getFromLocation(lat, lon, 1);
            // No address found for this point (e.g. open sea)
            if (addresses == null || addresses.isEmpty()) {
                city = null;
                binding.name.setText("");
                return;
            }
            // getLocality can be null for a valid address. In that case city stays null and only
            // the feature name is shown.
            city = addresses.get(0).getLocality();
            String featureName = addresses.get(0).getFeatureName();
            // The text is shown as feature name, a comma, then locality, for example "Main
            // Square,Springfield". A missing part is left out.
            String text = featureName == null ? "" : featureName;
            if (city != null) {
                text = text.isEmpty() ? city : text + "," + city;
            }
            binding.name.setText(text);

        } catch (IOException e) {
            // A geocoder failure is logged and leaves no address for this point.
            Log.e("TAG", "onCameraIdle: ", e);
            city = null;
            binding.name.setText("");
        }

    }

    /**
     * Removal is only attempted while the client is connected. The client is disconnected in
     * either case before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, fusedListener);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * RESULT_CANCELED carries no extras. The launching screen acts only on RESULT_OK, so nothing
     * is stored.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Moves the camera to the first Geocoder match. lat, lon and city are not set here; they
     * update when the camera settles. A failed lookup or a null or empty result throws into the
     * catch, shows a toast and leaves the camera where it was.
     */
    private void performSearch(String search) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInputFromWindow toggles the keyboard, so it hides the keyboard if it is
        // showing when the search is submitted.
        imm.toggleSoftInputFromWindow(binding.search.getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT, 0);
        if (search == null || search.equals("")) {
            Toast.makeText(this, "Please Enter Location", Toast.LENGTH_SHORT).show();
        } else {
            Geocoder geocoder = new Geocoder(this);
            List<Address> addresses;
            LatLng latLng = null;
            try {
                addresses = geocoder.getFromLocationName(search, 1);
                Address address = addresses.get(0);
                latLng = new LatLng(address.getLatitude(), address.getLongitude());
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Please Search Proper Location", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
