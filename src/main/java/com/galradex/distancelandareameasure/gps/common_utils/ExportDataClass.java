/*
 * Fills the map screen's bottom sheet with the first selected point's address and its coordinates
 * in several formats, wires copy buttons to the clipboard, and launches the copy and export
 * screens. The constructor stores the activity, binding, view model and map. openBottomDialog
 * overwrites view model, map and mode with its arguments before doing anything else. It then
 * starts a background geocode, fills the coordinate fields through GeoConverter, and schedules the
 * AREA capture. Export screens receive the view model and mode through their static fields, and
 * AREA and the map type through intent extras, all set at tap time.
 */
package com.galradex.distancelandareameasure.gps.common_utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.new_function.CopyInfoActivity;
import com.galradex.distancelandareameasure.gps.new_function.ExportJSONActivity;
import com.galradex.distancelandareameasure.gps.new_function.ExportKMLActivity;
import com.galradex.distancelandareameasure.gps.new_function.ExportPDFActivity;
import com.galradex.distancelandareameasure.gps.new_function.ExportXLSActivity;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ExportDataClass {


    Activity activity;
    SharedPreferences sp;
    /**
     * The export listeners read this field when tapped, not when they are registered, because the
     * lambdas reach it through this; a tap after the delayed capture sends the captured text.
     */
    String AREA = "";
    MapViewModel.SelectionMode type;
    MapViewModel viewModel;
    GoogleMap mMap;
    public ActivityMapsNewBinding binding;



    public ExportDataClass(Activity activity, ActivityMapsNewBinding binding, MapViewModel viewModel, GoogleMap mMap) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
        this.mMap = mMap;

        // The preferences file is named by the app_name string resource, so changing that string
        // points this at a different stored file.
        sp = this.activity.getSharedPreferences(this.activity.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void openBottomDialog(MapViewModel viewModelTemp, GoogleMap mMapTemp, MapViewModel.SelectionMode typeTemp) {

        viewModel = viewModelTemp;
        mMap = mMapTemp;
        type = typeTemp;

        // Setting any click listener makes the sheet clickable, so taps on its background are
        // consumed instead of reaching the views behind it.
        binding.bsdCall.mainRl.setOnClickListener(v -> {

        });
        // Placeholder shown until GetAddressTask's result replaces it on the main thread.
        binding.bsdCall.address.setText("Find location....");
        // Arguments are passed in the order latitude then longitude, matching params[0] and
        // params[1] in doInBackground.
        new GetAddressTask(this.activity, address1 -> binding.bsdCall.address.setText(address1)).execute(viewModel.getLatLngList().get(0).latitude, viewModel.getLatLngList().get(0).longitude);
        // %.6f with Locale.US always writes a dot, so the comma only separates the two values.
        // 12.3456789 becomes "12.345679".
        binding.bsdCall.geo.setText(String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(0).latitude) + "," + String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(0).longitude));
        // The conversions run synchronously on the calling thread, one per field, all from the
        // same first point.
        binding.bsdCall.geoDms.setText(GeoConverter.convertDMS(viewModel.getLatLngList().get(0).latitude,viewModel.getLatLngList().get(0).longitude));
        binding.bsdCall.geoUtm.setText(GeoConverter.convertUTM(viewModel.getLatLngList().get(0).latitude,viewModel.getLatLngList().get(0).longitude));
        binding.bsdCall.mgrs.setText(GeoConverter.convertMGRS(viewModel.getLatLngList().get(0).latitude,viewModel.getLatLngList().get(0).longitude));
        binding.bsdCall.geohash.setText(GeoConverter.convertGeoHash(viewModel.getLatLngList().get(0).latitude,viewModel.getLatLngList().get(0).longitude));
        binding.bsdCall.olc.setText(GeoConverter.convertOLC(viewModel.getLatLngList().get(0).latitude,viewModel.getLatLngList().get(0).longitude));


        // AREA is captured one second later and only in AREA or POLY mode. It prefers secTxt and
        // falls back to measureValue when that is blank. Exports started before then, or in other
        // modes, send the empty value.
        AREA = "";
        // A Handler built with no Looper uses the calling thread's looper, so the runnable runs on
        // that thread and can read the views; type is read when it runs, so a later call within
        // that second decides the mode.
        new Handler().postDelayed(() -> {
            if (type == MapViewModel.SelectionMode.AREA || type == MapViewModel.SelectionMode.POLY) {
                AREA = binding.secTxt.getText().toString();
                if (TextUtils.isEmpty(AREA.trim())) {
                    AREA = binding.measureValue.getText().toString();
                }
            }
        }, 1000);

        // Each copy button copies the text currently displayed, so copying the address before
        // geocoding finishes copies "Find location....".
        binding.bsdCall.copy1.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Address", binding.bsdCall.address.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });
        binding.bsdCall.copy2.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GEO", binding.bsdCall.geo.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });
        binding.bsdCall.copy3.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GEO DMS", binding.bsdCall.geoDms.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });
        binding.bsdCall.copy4.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GEO UTM", binding.bsdCall.geoUtm.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });
        binding.bsdCall.copy5.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("MGRS", binding.bsdCall.mgrs.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });
        binding.bsdCall.copy6.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GEO hash", binding.bsdCall.geohash.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });
        binding.bsdCall.copy7.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("OLC", binding.bsdCall.olc.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, activity.getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });

        binding.bsdCall.blanck.setOnClickListener(v -> {
            // The view model is handed over by static field rather than as an extra, and is
            // assigned before the start call; no mode or AREA is sent to this screen.
            CopyInfoActivity.viewModel = viewModel;
             activity.startActivity(new Intent(activity, CopyInfoActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
        binding.bsdCall.exportXLS.setOnClickListener(view -> {
            ExportXLSActivity.viewModel = viewModel;
            ExportXLSActivity.type = type;
            // With FLAG_ACTIVITY_SINGLE_TOP, if this activity is already on top of the stack, the
            // existing instance receives the intent instead of a new one being created.
            activity.startActivity(new Intent(activity, ExportXLSActivity.class).putExtra("AREA", AREA)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        });
        binding.bsdCall.exportPDF.setOnClickListener(view -> {
            ExportPDFActivity.viewModel = viewModel;
            ExportPDFActivity.type = type;
            // PDF, KML and JSON exports also pass mMap.getMapType(), read at tap time, so mMap
            // must be non-null then; the XLS export does not send it.
            activity.startActivity(new Intent(activity, ExportPDFActivity.class).putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
        binding.bsdCall.exportKML.setOnClickListener(view -> {
            ExportKMLActivity.viewModel = viewModel;
            ExportKMLActivity.type = type;
            activity.startActivity(new Intent(activity, ExportKMLActivity.class).putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
        binding.bsdCall.exportJSON.setOnClickListener(view -> {
            ExportJSONActivity.viewModel = viewModel;
            ExportJSONActivity.type = type;
            activity.startActivity(new Intent(activity, ExportJSONActivity.class).putExtra("AREA", AREA)
                    .putExtra("MAP_TYPE", mMap.getMapType())
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
    }

    /**
     * Static nested, so it holds no reference to ExportDataClass; geocoding runs in doInBackground
     * off the main thread and the result reaches the listener in onPostExecute.
     */
    public static class GetAddressTask extends AsyncTask<Double, Void, String> {
        public interface OnAddressFetchedListener {
            void onAddressFetched(String address);
        }
        private Context mContext;
        private OnAddressFetchedListener mListener;

        public GetAddressTask(Context context, OnAddressFetchedListener listener) {
            mContext = context;
            mListener = listener;
        }

        @Override
        protected String doInBackground(Double... params) {
            // Expects exactly two values, latitude first; fewer throws
            // ArrayIndexOutOfBoundsException.
            double latitude = params[0];
            double longitude = params[1];
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // At most one result is requested; an IOException leaves addresses null, which
                // falls through to the default text.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            String addressString = "No address found";
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                addressString = "";
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressString += address.getAddressLine(i) + ", ";
                }
                addressString = addressString.isEmpty() ? "No address found" : addressString.substring(0, addressString.length() - 2); // Remove last comma and space
            }
            return addressString;
        }
        @Override
        protected void onPostExecute(String address) {
            // Runs on the main thread, so the listener may update views directly.
            mListener.onAddressFetched(address);
        }

    }


}
