/*
 * Builds a one-sheet Excel (.xls) export of the measurement held in the static viewModel, with one
 * column per checkbox on the screen. A tap on the export button is debounced, then gated on the
 * stored subscription flag: subscribers run ProcessAsyncTask, everyone else is sent to
 * AppSubscriptionActivity. The task shows a progress dialog that cannot be dismissed, builds the
 * workbook off the UI thread from the checkbox states, writes it to the app's "Export XLS" folder,
 * and then toasts either the saved path or an error string.
 */
package com.galradex.distancelandareameasure.gps.new_function;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityExportXlsBinding;
import com.galradex.distancelandareameasure.databinding.PDialogBinding;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.common_utils.GeoConverter;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Objects;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExportXLSActivity extends BaseActivity {
    public static MapViewModel.SelectionMode type;
    /**
     * Static, so it is read through the class rather than passed in an Intent; doInBackground
     * reads name, group and the point list from it, so it must be non-null before any of those
     * checkboxes is exported.
     */
    public static MapViewModel viewModel;
    /**
     * Time of the last accepted export tap, on the elapsedRealtime clock, used to drop repeat
     * taps.
     */
    public long mLastClickTime = 0;
    ActivityExportXlsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportXlsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Objects.requireNonNull(getSupportActionBar()).hide();
        resize();
        binding.export.setOnClickListener(v -> {
            // Taps less than 1500 ms after the last accepted one are ignored: with an accepted tap
            // at 10000 ms, a tap at 11000 ms (gap 1000) is dropped and one at 11600 ms (gap 1600)
            // goes through.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The premium state is read from the "subscriptionkey" preference, which defaults to
            // false when unset, so a device with no stored value takes the subscription path.
            boolean isPremium = Objects.requireNonNull(InAppSubscriptionHelp.getInstance(this)).getBooleanFromSp("subscriptionkey", false);
            if (isPremium) {
                new ProcessAsyncTask().execute();
            } else {
                startActivity(new Intent(this, AppSubscriptionActivity.class));
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so returning from the subscription screen after buying
        // hides the premium badge without recreating the activity.
        boolean isPremium = Objects.requireNonNull(InAppSubscriptionHelp.getInstance(this)).getBooleanFromSp("subscriptionkey", false);
        if (isPremium) {
            binding.preicon.setVisibility(View.GONE);
        } else {
            binding.preicon.setVisibility(View.VISIBLE);
        }
    }

    private void resize() {

        // Screen dimensions are read first, before any setSize or setMargins call below uses them.
        NewHelperResizer.getheightandwidth(this);

        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.back, 72, 72, true);

        NewHelperResizer.setSize(binding.ll1, 1020, 724, true);
        NewHelperResizer.setSize(binding.ll2, 1020, 724, true);

        NewHelperResizer.setSize(binding.name, 56, 56, true);
        NewHelperResizer.setSize(binding.group, 56, 56, true);
        NewHelperResizer.setSize(binding.currentDate, 56, 56, true);
        NewHelperResizer.setSize(binding.areaSize, 56, 56, true);
        NewHelperResizer.setSize(binding.unitType, 56, 56, true);
        NewHelperResizer.setSize(binding.geo, 56, 56, true);
        NewHelperResizer.setSize(binding.utm, 56, 56, true);
        NewHelperResizer.setSize(binding.allGEO, 56, 56, true);
        NewHelperResizer.setSize(binding.allUTM, 56, 56, true);
        NewHelperResizer.setSize(binding.allMGRS, 56, 56, true);

        NewHelperResizer.setSize(binding.export, 840, 230, true);

        NewHelperResizer.setSize(binding.preicon, 63, 62, true);

        NewHelperResizer.setMargins(binding.back, 40, 0, 40, 0);
        NewHelperResizer.setMargins(binding.export, 30, 30, 30, 30);


        // Back is wired here rather than in onCreate, so it is set up as part of the single
        // resize() call.
        binding.back.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Runs as a progress dialog on the UI thread, workbook building and file writing in the
     * background, and then a result toast on the UI thread; the dialog is kept in a field so
     * onPostExecute can dismiss it.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {

        PDialogBinding dialogBinding;
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialogBinding = PDialogBinding.inflate(getLayoutInflater());
            dialog = new Dialog(ExportXLSActivity.this);
            // requestFeature has to come before setContentView, or the dialog window rejects it.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Swallow all keys so the progress dialog cannot be dismissed
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    return true;
                }
            });

            NewHelperResizer.setSize(dialogBinding.getRoot(), 860, 591, true);
            NewHelperResizer.setSize(dialogBinding.loading, 230, 230, true);
            dialog.show();

        }

        /**
         * Row 0 always holds all ten headers; row 1 gets a cell only for each checked box, so
         * unchecked columns stay empty under their header. Returns the absolute file path on
         * success or null if writing fails.
         */
        protected String doInBackground(String... params) {


            Workbook wb = new HSSFWorkbook();
            Sheet sheet = wb.createSheet("MapData");

            org.apache.poi.ss.usermodel.Row row1 = sheet.createRow(0);
            row1.createCell(0).setCellValue("Name");
            row1.createCell(1).setCellValue("Group");
            row1.createCell(2).setCellValue("Current Date");
            row1.createCell(3).setCellValue("Area Size");
            row1.createCell(4).setCellValue("Unit Type");
            row1.createCell(5).setCellValue("Coordinate Lat Long");
            row1.createCell(6).setCellValue("Coordinate UTM");
            row1.createCell(7).setCellValue("All GEO(LAT LONG) Coordinate");
            row1.createCell(8).setCellValue("All UTM Coordinate");
            row1.createCell(9).setCellValue("All MGRS Coordinate");


            Row dataRows = sheet.createRow(1);
            // Data rows
            if (binding.name.isChecked())
                dataRows.createCell(0)
                        .setCellValue(viewModel.dataName);
            if (binding.group.isChecked())
                dataRows.createCell(1)
                        .setCellValue(viewModel.groupName);

            // Example output for this pattern: "05 Mar 2024  14:07:09", with two spaces before the
            // time.
            if (binding.currentDate.isChecked())
                dataRows.createCell(2)
                        .setCellValue(Common.getCurrentDate("dd MMM yyyy  HH:mm:ss"));
            // The area text comes from the "AREA" extra on the Intent that started this activity.
            if (binding.areaSize.isChecked())
                dataRows.createCell(3).setCellValue(getIntent().getStringExtra("AREA"));
            if (binding.unitType.isChecked())
                dataRows.createCell(4).setCellValue(
                        SpManager.getUnitTypeArea()
                );

            // Only the first point is used, so the list must hold at least one entry. Locale.US
            // keeps a dot decimal: latitude 23.0225 and longitude 72.5714 give
            // "23.022500,72.571400".
            if (binding.geo.isChecked())
                dataRows.createCell(5)
                        .setCellValue(String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(0).latitude) +
                                "," +
                                String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(0).longitude));
            // Converts the same first point as the Lat Long column.
            if (binding.utm.isChecked())
                dataRows.createCell(6)
                        .setCellValue(GeoConverter.
                                convertUTM(
                                        viewModel.getLatLngList().get(0).latitude,
                                        viewModel.getLatLngList().get(0).longitude));
            // Every point, including the last, is followed by " | ": two points give
            // "1.000000,2.000000 | 3.000000,4.000000 | ", and an empty list gives an empty cell.
            if (binding.allGEO.isChecked()) {
                StringBuffer strBffr = new StringBuffer();
                for (int i = 0; i < viewModel.getLatLngList().size(); i++) {
                    strBffr.append(String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(i).latitude) +
                            "," +
                            String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(i).longitude));
                    strBffr.append(" | ");
                }

                dataRows.createCell(7)
                        .setCellValue(strBffr.toString());
            }
            // Same layout as the lat/long column: one UTM string per point, each followed by " |
            // ".
            if (binding.allUTM.isChecked()) {

                StringBuffer utmstrBffr = new StringBuffer();
                for (int i = 0; i < viewModel.getLatLngList().size(); i++) {
                    utmstrBffr.append(GeoConverter.
                            convertUTM(
                                    viewModel.getLatLngList().get(i).latitude,
                                    viewModel.getLatLngList().get(i).longitude));
                    utmstrBffr.append(" | ");
                }

                dataRows.createCell(8)
                        .setCellValue(utmstrBffr.toString());
            }
            // Same layout again, with GeoConverter.convertMGRS for each point.
            if (binding.allMGRS.isChecked()) {

                StringBuffer mgrsstrBffr = new StringBuffer();
                for (int i = 0; i < viewModel.getLatLngList().size(); i++) {
                    mgrsstrBffr.append(GeoConverter.
                            convertMGRS(
                                    viewModel.getLatLngList().get(i).latitude,
                                    viewModel.getLatLngList().get(i).longitude));
                    mgrsstrBffr.append(" | ");
                }

                dataRows.createCell(9)
                        .setCellValue(mgrsstrBffr.toString());
            }


            // The file name uses the current epoch milliseconds, so each export gets a new file.
            String filepath = Common.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Export XLS");
            String fileName = "Export_" + System.currentTimeMillis() + ".xls";
            File realFile = new File(filepath, fileName);

            // try-with-resources closes the stream even if write throws; any exception turns into
            // a null result instead of a crash.
            try (FileOutputStream fos = new FileOutputStream(realFile)) {
                wb.write(fos);
                return realFile.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }

        }

        /**
         * Runs on the UI thread; a null result shows the gps_77 string, otherwise the toast shows
         * the saved file path.
         */
        protected void onPostExecute(String result) {

            dialog.dismiss();
            if (result == null) {
                Toast.makeText(ExportXLSActivity.this, getResources().getString(R.string.gps_77), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ExportXLSActivity.this, result, Toast.LENGTH_LONG).show();
            }

        }
    }


}
