/*
 * Previews a saved measurement on a Google Map and exports a snapshot of that map, with
 * user-selected details, as a PDF file. onCreate inflates the layout and requests the map.
 * onMapReady then draws a shape chosen by the static type, using points from the static viewModel,
 * fits the camera and installs the export click handler. For subscribers, that handler snapshots
 * the map into mapBitmap and starts ProcessAsyncTask. The task shows a blocking dialog, writes the
 * PDF with iText off the main thread using the checkbox toggles to pick rows, and reports the file
 * path or an error in a toast; users without a subscription are sent to the subscription screen
 * instead.
 */
package com.galradex.distancelandareameasure.gps.new_function;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityExportPdfBinding;
import com.galradex.distancelandareameasure.databinding.PDialogBinding;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.common_utils.GeoConverter;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ExportPDFActivity extends BaseActivity implements OnMapReadyCallback {
    ActivityExportPdfBinding binding;
    GoogleMap mMap;
    int zoom = 15;
    /**
     * Static state read by onMapReady and the export task, and shared by every instance: viewModel
     * must already hold the points and names when the map becomes ready, and type decides which
     * shape is drawn.
     */
    public static MapViewModel viewModel;
    public static MapViewModel.SelectionMode type;
    /**
     * Time of the last accepted export click, in SystemClock.elapsedRealtime milliseconds; it
     * starts at 0, so the first click passes unless the device booted less than 1.5 s earlier.
     */
    public long mLastClickTime = 0;
    /**
     * Handed from the map snapshot callback to ProcessAsyncTask: assigned just before the task
     * starts and read in doInBackground.
     */
    Bitmap mapBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExportPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws at once if the theme gives no action bar, rather than failing on
        // hide.
        Objects.requireNonNull(actionBar).hide();
        resize();
        // The map loads asynchronously, so all drawing and the export handler wait until
        // onMapReady runs.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(ExportPDFActivity.this);
        }
    }

    private void resize() {
        // Measurement runs first, then each view gets fixed size and margin numbers through
        // NewHelperResizer.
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

        NewHelperResizer.setHeight(this, binding.mainRl, 800);
        binding.back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The map type comes from the launching intent's "MAP_TYPE" extra and falls back to the
        // normal map when that extra is absent.
        mMap.setMapType(getIntent().getIntExtra("MAP_TYPE", GoogleMap.MAP_TYPE_NORMAL));
        // The location layer is only touched when a location permission is granted; the shape and
        // export handler do not depend on it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(false);
        }
        // AREA and POLY both draw a filled polygon, DISTANCE a polyline and POV a single marker;
        // any other or null type draws nothing and leaves the export button without a handler from
        // this class.
        if (type == MapViewModel.SelectionMode.AREA || type == MapViewModel.SelectionMode.POLY) {
            addPolygon();
        } else if (type == MapViewModel.SelectionMode.DISTANCE) {
            addPolyline();
        } else if (type == MapViewModel.SelectionMode.POV) {
            addPoi();
        }

    }

    private void addPolyline() {
        // Returning on an empty list avoids the bounds builder, whose build() throws when no point
        // was included; it also means no export handler is set.
        if (viewModel.getLatLngList().isEmpty()) {
            return;
        }
        mMap.addPolyline(new PolylineOptions().addAll(viewModel.getLatLngList()).startCap(new RoundCap()).endCap(new RoundCap()).color(Color.parseColor(SpManager.getPolyLineColor())));
        // The second argument of newLatLngBounds is padding in pixels, so zoom (15) here gives a
        // 15 px margin around the line, not a zoom level.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(viewModel.getLatLngList()), zoom));
        binding.export.setOnClickListener(v -> {
            // Debounce: if the last accepted click was at 10000 ms and this one comes at 11000 ms,
            // 1000 < 1500 and it is ignored without updating mLastClickTime, so a click at 11600
            // ms passes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The subscription flag is read from shared preferences and defaults to false when it
            // was never stored, so an unknown state goes to the subscription screen.
            if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
                // snapshot renders the current map asynchronously; the callback stores the bitmap
                // before starting the task that reads it.
                mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        mapBitmap = bitmap;
                        // runOnUiThread makes execute run on the main thread, where AsyncTask must
                        // be started for onPreExecute to show its dialog.
                        runOnUiThread(() -> new ProcessAsyncTask().execute());
                    }
                });
            } else {
                startActivity(new Intent(this, AppSubscriptionActivity.class));
            }
        });
    }

    /**
     * Draws the polygon with stroke and fill colours from SpManager, fits the camera to its points
     * and installs the same export handler as addPolyline.
     */
    private void addPolygon() {
        if (viewModel.getLatLngList().isEmpty()) {
            return;
        }
        mMap.addPolygon(new PolygonOptions().addAll(viewModel.getLatLngList()).strokeColor(Color.parseColor(SpManager.getPolygonColor())).fillColor(Color.parseColor(SpManager.getPolygonColorTtt())));
        // Same 15 px bounds padding as the polyline, written as a literal.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getPolyCenterPoint(viewModel.getLatLngList()), 15));
        // Identical to the polyline handler: debounce, subscription check, snapshot, then the
        // export task.
        binding.export.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
                mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        mapBitmap = bitmap;
                        runOnUiThread(() -> new ProcessAsyncTask().execute());
                    }
                });
            } else {
                startActivity(new Intent(this, AppSubscriptionActivity.class));
            }
        });
    }

    private void addPoi() {
        if (viewModel.getLatLngList().isEmpty()) {
            return;
        }
        // Only the first point gets a marker. The PDF coordinates come from viewModel and not from
        // the marker, while the snapshot shows the marker where it is drawn.
        mMap.addMarker(new MarkerOptions().position(viewModel.getLatLngList().get(0)).draggable(true).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE)));
        // Here zoom is a real zoom level: the camera centres on the point at level 15.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.getLatLngList().get(0), zoom));
        binding.export.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
                mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(Bitmap bitmap) {
                        mapBitmap = bitmap;
                        runOnUiThread(() -> new ProcessAsyncTask().execute());
                    }
                });
            } else {
                startActivity(new Intent(this, AppSubscriptionActivity.class));
            }
        });
    }

    /* Builds bounds that include all given points, used to set the camera */
    private LatLngBounds getPolyCenterPoint(List<LatLng> pointsList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : pointsList) {
            builder.include(point);
        }
        // build() needs at least one included point; every caller in this class checks for an
        // empty list first.
        return builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume, so the premium badge hides as soon as the flag is set, for
        // example after returning from the subscription screen.
        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
            binding.preicon.setVisibility(View.GONE);
        } else {
            binding.preicon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the PDF off the main thread. The String result is the file's absolute path, or null
     * on failure, and the execute parameters are unused.
     */
    class ProcessAsyncTask extends AsyncTask<String, Void, String> {
        PDialogBinding dialogBinding;
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogBinding = PDialogBinding.inflate(getLayoutInflater());
            dialog = new Dialog(ExportPDFActivity.this);
            // requestFeature must come before setContentView, or the window throws.
            Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogBinding.getRoot());
            // A transparent window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Consuming every key, back included, together with no cancel on outside touch, keeps
            // the dialog up until onPostExecute dismisses it.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            NewHelperResizer.setSize(dialogBinding.getRoot(), 860, 591, true);
            NewHelperResizer.setSize(dialogBinding.loading, 230, 230, true);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // This folder creation runs outside the try, so an exception from it is not turned
            // into the null result.
            String pdfDirectory = Common.create_folder_with_sub_folder(getResources().getString(R.string.app_folder), "Export PDF");
            // The millisecond timestamp gives each export its own file name; the 1.5 s debounce
            // keeps two exports from one button apart.
            String pdfName = "Export_" + System.currentTimeMillis() + ".pdf";
            File pdfFile = new File(pdfDirectory, pdfName);
            try {
                // Writer, PdfDocument and Document are chained, and closing the Document at the
                // end closes the whole chain and the file stream.
                PdfWriter writer = new PdfWriter(new FileOutputStream(pdfFile));
                PdfDocument pdfDocument = new PdfDocument(writer);
                Document document = new Document(pdfDocument);
                // The app icon is decoded and then encoded again as PNG bytes, because
                // ImageDataFactory.create here takes a byte array.
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                PdfFont boldFont = PdfFontFactory.createFont("Helvetica-Bold");
                Paragraph namePM = new Paragraph("\n\t" + getResources().getString(R.string.app_name));
                namePM.setFont(boldFont);
                // Two columns of equal relative width hold the icon on the left and the bold app
                // name on the right, both without borders.
                Table headerTable = new Table(new float[]{4, 4});
                Cell imageCell = new Cell().add(new Image(ImageDataFactory.create(bitmapToByteArray(icon))));
                Cell nameCell = new Cell().add(namePM);
                imageCell.setBorder(Border.NO_BORDER);
                nameCell.setBorder(Border.NO_BORDER);
                headerTable.addCell(imageCell);
                headerTable.addCell(nameCell);
                document.add(headerTable);
                // The snapshot is scaled to fit a 630 x 472 box before embedding; see
                // resizeBitmapToFitPage.
                Bitmap fittedMapBitmap = resizeBitmapToFitPage(mapBitmap, 630, 472);
                Paragraph mapImage = new Paragraph();
                mapImage.add(new Image(ImageDataFactory.create(bitmapToByteArray(fittedMapBitmap))));
                document.add(mapImage);
                PdfFont generalInformationFont = PdfFontFactory.createFont("Helvetica-Bold");
                Paragraph generalInformationPM = new Paragraph("\n\n\nGeneral Information\n\n");
                generalInformationPM.setFont(generalInformationFont);
                document.add(generalInformationPM);
                // Each checked toggle adds a label cell and then a value cell, so with two columns
                // each pair forms one row; with only name and area size checked, the table has two
                // rows.
                Table generalInformationTable = new Table(new float[]{4, 4});
                Cell generalInformationNameCell = new Cell().add(new Paragraph("\t\t\tName\t\t\t"));
                Cell generalInformationNameCell2 = new Cell().add(new Paragraph("\t\t\t" + viewModel.getDataName() + "\t\t\t"));
                Cell generalInformationNameGroup = new Cell().add(new Paragraph("\t\t\tGroup\t\t\t"));
                Cell generalInformationNameGroup2 = new Cell().add(new Paragraph("\t\t\t" + viewModel.getGroupName() + "\t\t\t"));
                Cell generalInformationCurrentDate = new Cell().add(new Paragraph("\t\t\tCurrent Date\t\t\t"));
                // The date is the time of export, formatted when the PDF is built.
                Cell generalInformationCurrentDate2 = new Cell().add(new Paragraph("\t\t\t" + Common.getCurrentDate("dd MMM yyyy  HH:mm:ss") + "\t\t\t"));
                Cell generalInformationAreaSize = new Cell().add(new Paragraph("\t\t\tArea Size\t\t\t"));
                // The area text arrives already formatted in the "AREA" extra; if the extra is
                // absent, string concatenation prints "null".
                Cell generalInformationAreaSize2 = new Cell().add(new Paragraph("\t\t\t" + getIntent().getStringExtra("AREA") + "\t\t\t"));
                Cell generalInformationUnitType = new Cell().add(new Paragraph("\t\t\tUnit Type\t\t\t"));
                Cell generalInformationUnitType2 = new Cell().add(new Paragraph("\t\t\t" + SpManager.getUnitTypeArea() + "\t\t\t"));

                if (binding.name.isChecked()) {
                    generalInformationTable.addCell(generalInformationNameCell);
                    generalInformationTable.addCell(generalInformationNameCell2);
                }
                if (binding.group.isChecked()) {
                    generalInformationTable.addCell(generalInformationNameGroup);
                    generalInformationTable.addCell(generalInformationNameGroup2);
                }
                if (binding.currentDate.isChecked()) {
                    generalInformationTable.addCell(generalInformationCurrentDate);
                    generalInformationTable.addCell(generalInformationCurrentDate2);
                }
                if (binding.areaSize.isChecked()) {
                    generalInformationTable.addCell(generalInformationAreaSize);
                    generalInformationTable.addCell(generalInformationAreaSize2);
                }
                if (binding.unitType.isChecked()) {
                    generalInformationTable.addCell(generalInformationUnitType);
                    generalInformationTable.addCell(generalInformationUnitType2);
                }
                document.add(generalInformationTable);

                PdfFont coordinateDataPMFont = PdfFontFactory.createFont("Helvetica-Bold");
                Paragraph coordinateDataPM = new Paragraph("\n\n\nCoordinate data\n\n");
                coordinateDataPM.setFont(coordinateDataPMFont);
                document.add(coordinateDataPM);
                // Uses the same two-column label/value layout as the general information table.
                Table coordinateDataTable = new Table(new float[]{4, 4});

                // The single-point rows use only the first point. Locale.US keeps a dot as the
                // decimal separator on every device, so a latitude of 12.5 prints as "12.500000".
                if (binding.geo.isChecked()) {
                    Cell coordinateDataNameCell = new Cell().add(new Paragraph("\t\t\tCoordinate Lat Long\t\t\t"));
                    Cell coordinateDataNameCell2 = new Cell().add(new Paragraph("\t\t\t" + String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(0).latitude) + "," + String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(0).longitude) + "\t\t\t"));
                    coordinateDataTable.addCell(coordinateDataNameCell);
                    coordinateDataTable.addCell(coordinateDataNameCell2);
                }
                if (binding.utm.isChecked()) {
                    Cell coordinateDataNameCell1 = new Cell().add(new Paragraph("\t\t\tCoordinate UTM\t\t\t"));
                    Cell coordinateDataNameCell22 = new Cell().add(new Paragraph("\t\t\t" + GeoConverter.convertUTM(viewModel.getLatLngList().get(0).latitude, viewModel.getLatLngList().get(0).longitude) + "\t\t\t"));
                    coordinateDataTable.addCell(coordinateDataNameCell1);
                    coordinateDataTable.addCell(coordinateDataNameCell22);
                }

                // One numbered line per point, counted from 1, such as "1 :- 12.500000,77.250000",
                // all in a single value cell.
                if (binding.allGEO.isChecked()) {
                    StringBuffer sbAllGEO = new StringBuffer();
                    for (int i = 0; i < viewModel.getLatLngList().size(); i++) {
                        sbAllGEO.append("\t\t\t" + (i + 1) + " :- " + String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(i).latitude) + "," + String.format(Locale.US, "%.6f", viewModel.getLatLngList().get(i).longitude) + "\t\t\t");
                        sbAllGEO.append("\n");
                    }
                    Cell coordinateDataNameCell1 = new Cell().add(new Paragraph("\t\t\tAll GEO(LAT LONG) Coordinate\t\t\t"));
                    Cell coordinateDataNameCell22 = new Cell().add(new Paragraph(sbAllGEO.toString()));
                    coordinateDataTable.addCell(coordinateDataNameCell1);
                    coordinateDataTable.addCell(coordinateDataNameCell22);
                }
                // Same numbered layout as the GEO list, with each point converted by
                // GeoConverter.convertUTM.
                if (binding.allUTM.isChecked()) {
                    StringBuffer sbAllUTM = new StringBuffer();
                    for (int i = 0; i < viewModel.getLatLngList().size(); i++) {
                        sbAllUTM.append("\t\t\t" + (i + 1) + " :- " + GeoConverter.convertUTM(viewModel.getLatLngList().get(i).latitude, viewModel.getLatLngList().get(i).longitude) + "\t\t\t");
                        sbAllUTM.append("\n");
                    }
                    Cell coordinateDataNameCell1 = new Cell().add(new Paragraph("\t\t\tAll UTM Coordinate\t\t\t"));
                    Cell coordinateDataNameCell22 = new Cell().add(new Paragraph(sbAllUTM.toString()));
                    coordinateDataTable.addCell(coordinateDataNameCell1);
                    coordinateDataTable.addCell(coordinateDataNameCell22);
                }
                // Same numbered layout again, with each point converted by
                // GeoConverter.convertMGRS.
                if (binding.allMGRS.isChecked()) {
                    StringBuffer sbAllMGRS = new StringBuffer();
                    for (int i = 0; i < viewModel.getLatLngList().size(); i++) {
                        sbAllMGRS.append("\t\t\t" + (i + 1) + " :- " + GeoConverter.convertMGRS(viewModel.getLatLngList().get(i).latitude, viewModel.getLatLngList().get(i).longitude) + "\t\t\t");
                        sbAllMGRS.append("\n");
                    }
                    Cell coordinateDataNameCell1 = new Cell().add(new Paragraph("\t\t\tAll MGRS Coordinate\t\t\t"));
                    Cell coordinateDataNameCell22 = new Cell().add(new Paragraph(sbAllMGRS.toString()));
                    coordinateDataTable.addCell(coordinateDataNameCell1);
                    coordinateDataTable.addCell(coordinateDataNameCell22);
                }
                document.add(coordinateDataTable);

                // close writes out the document; the path is returned only after it succeeds.
                document.close();
                return pdfFile.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            dialog.dismiss();
            if (s == null) {
                Toast.makeText(ExportPDFActivity.this, getResources().getString(R.string.gps_77), Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(ExportPDFActivity.this, s, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scales the bitmap by the smaller of the two ratios so that it fits inside the box and keeps
     * its aspect ratio, scaling up as well as down. For a 1080 x 1080 snapshot, the width ratio is
     * 630/1080 ≈ 0.583 and the height ratio 472/1080 ≈ 0.437, so 0.437 is used and the result is
     * 472 x 472.
     */
    public static Bitmap resizeBitmapToFitPage(Bitmap bitmap, int pageWidth, int pageHeight) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        float widthRatio = (float) pageWidth / originalWidth;
        float heightRatio = (float) pageHeight / originalHeight;
        float scaleFactor = Math.min(widthRatio, heightRatio);

        int newWidth = Math.round(originalWidth * scaleFactor);
        int newHeight = Math.round(originalHeight * scaleFactor);

        // The new bitmap keeps the source's pixel config.
        Bitmap resizedBitmap = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(resizedBitmap);
        Rect src = new Rect(0, 0, originalWidth, originalHeight);
        RectF dst = new RectF(0, 0, newWidth, newHeight);
        Paint paint = new Paint();
        // Bitmap filtering smooths the result when the source is scaled.
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, src, dst, paint);
        return resizedBitmap;
    }

    /**
     * PNG is lossless, so the quality value of 100 does not change the output and no map detail is
     * lost.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
}
