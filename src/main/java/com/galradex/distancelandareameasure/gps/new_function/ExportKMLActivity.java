/*
 * Lets a subscribed user export the current measurement as a KML file, with checkboxes choosing
 * which details go into it. The caller must set the static viewModel and type before starting the
 * activity, and it passes MAP_TYPE and AREA as intent extras. A tap on export is debounced, then
 * either runs ProcessAsyncTask or, when the subscription flag in preferences is false, opens the
 * subscription screen. The task shows a modal progress dialog and builds the KML text off the UI
 * thread from the checkbox states. It writes the text to a timestamped file in an export
 * subfolder, has the media scanner index it, and toasts either the path or an error message.
 */
package com.galradex.distancelandareameasure.gps.new_function;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityExportKmlBinding;
import com.galradex.distancelandareameasure.databinding.PDialogBinding;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public class ExportKMLActivity extends BaseActivity {

    /**
     * Shared statically rather than passed in the intent; if type matches none of the three
     * handled modes, kmlExportStr stays null, the write throws inside the try, and the error toast
     * is shown.
     */
    public static MapViewModel viewModel;
    public static MapViewModel.SelectionMode type;
    ActivityExportKmlBinding binding;
    /**
     * Time of the last accepted export tap in elapsedRealtime milliseconds; starting at 0 lets the
     * first tap through.
     */
    public long mLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityExportKmlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Objects.requireNonNull(getSupportActionBar()).hide();
        resize();

        this.binding.export.setOnClickListener(v -> {
            // Ignore repeated taps within 1.5 seconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            // Taps at 10000 ms and 11000 ms: the second is dropped because 1000 is under 1500,
            // while a tap at 11600 would be accepted.
            mLastClickTime = SystemClock.elapsedRealtime();

            // The flag is read on every tap, so a purchase made on the subscription screen counts
            // as soon as the user comes back.
            if (InAppSubscriptionHelp.getInstance(ExportKMLActivity.this).getBooleanFromSp("subscriptionkey", false)) {
                new ProcessAsyncTask().execute();
            } else {
                startActivity(new Intent(ExportKMLActivity.this, AppSubscriptionActivity.class));

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on each return to this screen, so the premium badge disappears once the
        // subscription flag turns true.
        if (InAppSubscriptionHelp.getInstance(ExportKMLActivity.this).getBooleanFromSp("subscriptionkey", false)) {
            binding.preicon.setVisibility(View.GONE);
        } else {
            binding.preicon.setVisibility(View.VISIBLE);

        }

    }

    private void resize() {
        // Runs before any view below is sized or given margins.
        NewHelperResizer.getheightandwidth(this);

        NewHelperResizer.setSize(binding.header, 1080, 150, true);
        NewHelperResizer.setSize(binding.back, 70, 70, true);
        NewHelperResizer.setSize(binding.ll1, 1020, 820, true);
        NewHelperResizer.setSize(binding.measureId, 56, 56, true);
        NewHelperResizer.setSize(binding.measureType, 56, 56, true);
        NewHelperResizer.setSize(binding.mapType, 56, 56, true);
        NewHelperResizer.setSize(binding.unitType, 56, 56, true);
        NewHelperResizer.setSize(binding.units, 56, 56, true);
        NewHelperResizer.setSize(binding.perimeter, 56, 56, true);
        NewHelperResizer.setSize(binding.zoomLevel, 56, 56, true);
        NewHelperResizer.setSize(binding.export, 840, 230, true);
        NewHelperResizer.setSize(binding.preicon, 63, 62, true);

        NewHelperResizer.setMargins(binding.back, 40, 0, 40, 0);
        NewHelperResizer.setMargins(binding.export, 20, 20, 20, 20);

        binding.back.setOnClickListener(view -> finish());

    }

    /**
     * Keeps the dialog and the generated KML text as fields so the UI-thread phases and the
     * background phase share them.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {

        Dialog d;
        PDialogBinding pDialogBinding;
        String kmlExportStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialogBinding = PDialogBinding.inflate(getLayoutInflater());
            d = new Dialog(ExportKMLActivity.this);
            d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(pDialogBinding.getRoot());
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setCanceledOnTouchOutside(false);
            // Block the back key while exporting
            d.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                    return true;
                }
            });
            NewHelperResizer.setSize(pDialogBinding.getRoot(), 860, 591, true);
            NewHelperResizer.setSize(pDialogBinding.loading, 230, 230, true);
            d.show();
        }

        @Override
        protected String doInBackground(String[] s) {
            // makeKML receives these flags by position, in the order measureId, measureType,
            // mapType, unitType, units, perimeter, zoomLevel, so the order must match what it
            // expects.
            boolean[] exportStatus = new boolean[]{binding.measureId.isChecked(), binding.measureType.isChecked(), binding.mapType.isChecked(), binding.unitType.isChecked(), binding.units.isChecked(), binding.perimeter.isChecked(), binding.zoomLevel.isChecked()};
            // Maps the mode to a code: AREA and POLY give 1, DISTANCE gives 2, POV gives 3; a
            // missing MAP_TYPE extra falls back to satellite.
            if (type == MapViewModel.SelectionMode.AREA || type == MapViewModel.SelectionMode.POLY) {

                kmlExportStr = KmlFile.INSTANCE.makeKML(viewModel, 1, exportStatus, getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_SATELLITE), getIntent().getStringExtra("AREA"), type);
            } else if (type == MapViewModel.SelectionMode.DISTANCE) {
                kmlExportStr = KmlFile.INSTANCE.makeKML(viewModel, 2, exportStatus, getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_SATELLITE), getIntent().getStringExtra("AREA"), type);
            } else if (type == MapViewModel.SelectionMode.POV) {
                kmlExportStr = KmlFile.INSTANCE.makeKML(viewModel, 3, exportStatus, getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_SATELLITE), getIntent().getStringExtra("AREA"), type);
            }

            String dirPath = Common.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Export KML");
            // A millisecond timestamp gives each export its own name, such as Export_ followed by
            // the current millis and .kml, so earlier exports are not overwritten.
            String fileName = "Export_" + System.currentTimeMillis() + ".kml";
            File newFile = new File(dirPath, fileName);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                // getBytes with no argument encodes the text in the platform default charset.
                fileOutputStream.write(kmlExportStr.getBytes());
                fileOutputStream.close();
                // Asks the media scanner to index the new file so it shows up to other apps; no
                // completion callback is given.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{newFile.getAbsolutePath()}, new String[]{"file/*"}, null);
                // The absolute path goes to onPostExecute; null is the signal that the export
                // failed.
                return newFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("KKK", "KML Export Error : " + e.toString());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String filePath) {
            // The dialog is dismissed before either toast, so it never outlasts the task whatever
            // the result.
            d.dismiss();

            if (filePath == null) Toast.makeText(ExportKMLActivity.this, getResources().getString(R.string.gps_77), Toast.LENGTH_LONG).show();
            else Toast.makeText(ExportKMLActivity.this, filePath, Toast.LENGTH_LONG).show();

        }
    }
}
