/*
 * Builds a GeoJSON FeatureCollection from the static view model's points and the checked options,
 * and writes it to a timestamped .json or .geojson file under an export folder. Each export button
 * is debounced and checks a stored subscription flag; without it, the subscription screen opens
 * instead. ProcessAsyncTask shows a progress dialog that cannot be dismissed, builds the text with
 * returnString and writes the file in the background. It then reports the saved path or an error
 * message. viewModel and type are static and must be set before an export starts.
 */
package com.galradex.distancelandareameasure.gps.new_function;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityExportJsonBinding;
import com.galradex.distancelandareameasure.databinding.PDialogBinding;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import org.json.JSONObject;

// Save JSON and GeoJSON
public class ExportJSONActivity extends BaseActivity {
    ActivityExportJsonBinding binding;
    /**
     * Shared by both export buttons, so a tap on either one blocks the other for 1500 ms. For
     * example, taps at 10000 and 11200 ms leave the second ignored, because 1200 is under 1500.
     */
    public long mLastClickTime = 0;
    public static MapViewModel viewModel;
    /**
     * Picks the geometry type in returnString when the measure-type option is checked; it is read
     * but never set in this activity.
     */
    public static MapViewModel.SelectionMode type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportJsonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.hide();

        resize();

        binding.exportJSON.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The flag is read with false as the fallback argument. The task argument "1" picks
            // the .json file name, and any other value picks the .geojson name.
            if (InAppSubscriptionHelp.getInstance(ExportJSONActivity.this).getBooleanFromSp("subscriptionkey", false)) {
                new ProcessAsyncTask().execute("1");
            } else {
                startActivity(new Intent(this, AppSubscriptionActivity.class));
            }

        });

        binding.exportGeoJSON.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (InAppSubscriptionHelp.getInstance(ExportJSONActivity.this).getBooleanFromSp("subscriptionkey", false)) {
                new ProcessAsyncTask().execute("2");
            } else {
                startActivity(new Intent(this, AppSubscriptionActivity.class));
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Runs on every return to the screen, such as after AppSubscriptionActivity closes, so the
        // premium icons follow the flag as it is stored now.
        if (InAppSubscriptionHelp.getInstance(ExportJSONActivity.this).getBooleanFromSp("subscriptionkey", false)) {
            binding.preicon.setVisibility(View.GONE);
            binding.preicon2.setVisibility(View.GONE);
        } else {
            binding.preicon.setVisibility(View.VISIBLE);
            binding.preicon2.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    class ProcessAsyncTask extends AsyncTask<String, Void, String>
    {

        Dialog dialog;
        PDialogBinding dialogBinding;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogBinding = PDialogBinding.inflate(ExportJSONActivity.this.getLayoutInflater());
            dialog = new Dialog(ExportJSONActivity.this);
            // requestFeature has to come before setContentView, since Android rejects window
            // features requested after content is set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Swallow all key events so the progress dialog cannot be dismissed
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });

            com.galradex.distancelandareameasure.gps.utils.NewHelperResizer.setSize(dialogBinding.getRoot(),860,591,true);
            com.galradex.distancelandareameasure.gps.utils.NewHelperResizer.setSize(dialogBinding.loading,230,230,true);



            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            String folder = Common.create_folder_with_sub_folder(ExportJSONActivity.this.getResources().getString(R.string.app_folder), "Export JSON");
            // The text is built once, before the branch, and both branches write it unchanged;
            // only the file extension differs.
            String JSON = returnString();
            String Title;
            File newFile;
            if (strings[0].equals("1")) {
                // The file name carries System.currentTimeMillis, so exports made in different
                // milliseconds get different names.
                Title = "Export_" + System.currentTimeMillis() + ".json";
                newFile = new File(folder, Title);
                try (FileOutputStream fileOutput = new FileOutputStream(newFile)) {
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    byte[] byteArray = JSON.getBytes();
                    fileOutput.write(byteArray);

                    // Reached only when the write did not throw; try-with-resources closes the
                    // stream whether or not an IOException occurs.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{newFile.getAbsolutePath()}, new String[]{"file/*"}, null);
                    return newFile.getAbsolutePath();
                } catch (IOException e) {
                    // A null result tells onPostExecute to show the error string instead of a
                    // path.
                    return null;
                }
            } else {
                Title = "Export_" + System.currentTimeMillis() + ".geojson";
                newFile = new File(folder, Title);
                try (FileOutputStream fileOutput = new FileOutputStream(newFile)) {
                    byte[] byteArray = JSON.getBytes();
                    fileOutput.write(byteArray);

                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{newFile.getAbsolutePath()}, new String[]{"file/*"}, null);
                    return newFile.getAbsolutePath();
                } catch (IOException e) {
                    return null;
                }
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // The dialog is dismissed first on both outcomes, so a failed write never leaves the
            // blocking dialog up.
            dialog.dismiss();
            if (s == null) {
                Toast.makeText(ExportJSONActivity.this, getResources().getString(R.string.gps_77), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ExportJSONActivity.this, s, Toast.LENGTH_LONG).show();
            }
        }
    }

    public String returnString() {
        StringBuilder JSON = new StringBuilder();
        JSON.append("{\n");
        JSON.append("    \"features\": [\n");
        JSON.append("        {\n");
        JSON.append("            \"geometry\": {\n");
        // flat drops one array level. A DISTANCE or POV export with measure type checked gives
        // coordinates like [[lng,lat],[lng,lat]], while every other case wraps the points once
        // more, as in [[[lng,lat],[lng,lat]]].
        boolean flat = binding.measureType.isChecked()
                && (type == MapViewModel.SelectionMode.DISTANCE || type == MapViewModel.SelectionMode.POV);
        JSON.append("                \"coordinates\": [\n");
        if (!flat)
            JSON.append("                    [\n");
        // Each point is written longitude first, then latitude, as GeoJSON positions require. A
        // comma follows every point except the last, so one point gets no comma, and with no
        // points the innermost array stays empty.
        for (int i = 0; i < (viewModel.getLatLngList()).size(); i++) {
            JSON.append("                        [\n");
            JSON.append("                             " + viewModel.getLatLngList().get(i).longitude + ",\n");
            JSON.append("                             " + viewModel.getLatLngList().get(i).latitude + "\n");
            JSON.append("                        ]" + (i < viewModel.getLatLngList().size() - 1 ? "," : "") + "\n");
        }
        if (!flat)
            JSON.append("                    ]\n");
        // With measure type checked, the switch on type closes the coordinates with a comma and
        // adds the geometry type: AREA and POLY give Polygon, DISTANCE gives LineString, and POV
        // gives MultiPoint. When unchecked, the array is closed with no type key.
        if (binding.measureType.isChecked()) {
            switch (type) {
                case AREA:
                case POLY:
                    JSON.append("                ],\n");
                    JSON.append("                \"type\": \"Polygon\"\n");
                    break;
                case DISTANCE:
                    JSON.append("                ],\n");
                    JSON.append("                \"type\": \"LineString\"\n");
                    break;
                case POV:
                    JSON.append("                ],\n");
                    JSON.append("                \"type\": \"MultiPoint\"\n");
                    break;
            }
        } else
            JSON.append("                ]\n");
        JSON.append("            },\n");
        JSON.append("            \"properties\": {\n");
        // Measure id and map type are placed between plain quotes, while name and group pass
        // through JSONObject.quote, which escapes quotes and backslashes in user text.
        if (binding.measureId.isChecked())
            JSON.append("                \"Measure Id\": \"" + viewModel.getSelectedPolyId() + "\",\n");
        // Map type comes from the MAP_TYPE intent extra and falls back to the satellite constant
        // when the extra is missing.
        if (binding.mapType.isChecked())
            JSON.append("                \"Map Type\": \"" + getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_SATELLITE) + "\",\n");
        if (binding.name.isChecked())
            JSON.append("                \"Name\": " + JSONObject.quote(viewModel.getDataName()) + ",\n");
        if (binding.group.isChecked())
            JSON.append("                \"Group\": " + JSONObject.quote(viewModel.getGroupName()) + ",\n");
        // The zoom level written is always the literal 15, not a value read from the map.
        if (binding.zoomLevel.isChecked())
            JSON.append("                \"Zoom Level\": \"" + 15 + "\",\n");
        // Create Date is always written last and without a trailing comma, which is what lets each
        // optional property above end in a comma.
        JSON.append("                \"Create Date\": \"" + Common.getCurrentDate("dd-MMM-yyyy | HH:mm:ss") + "\"\n");
        JSON.append("            },\n");
        JSON.append("            \"type\": \"Feature\"\n");
        JSON.append("        }\n");
        JSON.append("    ],\n");
        JSON.append("    \"type\": \"FeatureCollection\"\n");
        JSON.append("}\n");
        return JSON.toString();
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        // header
        NewHelperResizer.setSize(binding.header, 1080, 150, true);
        NewHelperResizer.setSize(binding.back, 70, 70, true);


          // GEOJSON
        NewHelperResizer.setSize(binding.ll1, 1020, 724, true);
        NewHelperResizer.setSize(binding.measureId, 56, 56, true);
        NewHelperResizer.setSize(binding.measureType, 56, 56, true);
        NewHelperResizer.setSize(binding.mapType, 56, 56, true);
        NewHelperResizer.setSize(binding.name, 56, 56, true);
        NewHelperResizer.setSize(binding.group, 56, 56, true);
        NewHelperResizer.setSize(binding.zoomLevel, 56, 56, true);
        NewHelperResizer.setSize(binding.exportGeoJSON, 840, 230, true);
        NewHelperResizer.setSize(binding.exportJSON, 840, 230, true);
        NewHelperResizer.setSize(binding.preicon, 63, 62, true);
        NewHelperResizer.setSize(binding.preicon2, 63, 62, true);


        // Margin

        NewHelperResizer.setMargins(binding.back, 40, 0, 40, 0);

        binding.back.setOnClickListener(v -> finish());
    }
}
