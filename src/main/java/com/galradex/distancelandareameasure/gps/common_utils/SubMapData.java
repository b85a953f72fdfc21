/*
 * Wires two icons in the map screen's binding to unit-choice dialogs and refreshes what the shared
 * MapViewModel shows once a unit is picked. A distance unit recalculates the total and redraws
 * every segment label; an area unit recalculates the area total, and only in area mode. Each
 * segment label is a bitmap drawn from the string the view model returns for a pair of points,
 * then set as that center marker's icon.
 */
package com.galradex.distancelandareameasure.gps.common_utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.dialog.AreaUnitDialog;
import com.galradex.distancelandareameasure.gps.dialog.DistanceUnitDialog;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

public class SubMapData {
    Activity activity;
    public ActivityMapsNewBinding binding;

    MapViewModel viewModel;

    public SubMapData(Activity activity, ActivityMapsNewBinding binding, MapViewModel viewModel) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
        // Listeners are attached here, so constructing the object is all a caller needs to do to
        // make the icons active.
        onClickFunction();
    }

    private void onClickFunction() {
        binding.icon1.setOnClickListener(view -> openDistanceUnitDialog());
        binding.icon2.setOnClickListener(view -> openAreaUnitDialog());
    }

    void openDistanceUnitDialog() {
        DistanceUnitDialog dialog = new DistanceUnitDialog(activity);
        // Runs once a unit is chosen: the total is recomputed first, then the dialog closes and
        // the segment labels are redrawn.
        dialog.show(() -> {
            viewModel.calcTotal();
            dialog.dismiss();
            changeDistanceOnMap();
        });
    }


    void openAreaUnitDialog() {
        AreaUnitDialog dialog = new AreaUnitDialog(activity);
        dialog.show(() -> {
            // Only the area total is refreshed; segment labels are left alone, and in distance
            // mode nothing is recomputed.
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                viewModel.calcTotalArea();

            }
            dialog.dismiss();
        });
    }

    void changeDistanceOnMap() {
        try {
            // With no center markers there is nothing to relabel, so both modes are skipped.
            if (viewModel.getCenterMarkerList().size() != 0) {
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    // Marker i labels the segment from point i to point i+1, and the last marker
                    // labels the closing segment; with 3 markers and 3 points, markers 0 and 1
                    // label 0–1 and 1–2, and marker 2 labels 2–0.
                    for (int i = 0; i < viewModel.getCenterMarkerList().size(); i++) {
                        String dis;
                        // The last segment of a polygon closes back to the first point
                        if (i != 0 && i == viewModel.getCenterMarkerList().size() - 1) {
                            LatLng latLng1 = viewModel.getLatLngList().get(i);
                            LatLng latLng2 = viewModel.getLatLngList().get(0);
                            dis = viewModel.calculateCenter(latLng1, latLng2);
                            viewModel.getCenterMarkerList().get(i).setIcon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(dis)));
                        } else {
                            LatLng latLng1 = viewModel.getLatLngList().get(i);
                            LatLng latLng2 = viewModel.getLatLngList().get(i + 1);
                            dis = viewModel.calculateCenter(latLng1, latLng2);
                            viewModel.getCenterMarkerList().get(i).setIcon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(dis)));
                        }
                    }
                } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                    // In this open path the point list needs one more entry than the marker list,
                    // for example 4 points for 3 markers.
                    for (int i = 0; i < viewModel.getCenterMarkerList().size(); i++) {
                        LatLng latLng1 = viewModel.getLatLngList().get(i);
                        LatLng latLng2 = viewModel.getLatLngList().get(i + 1);
                        String dis = viewModel.calculateCenter(latLng1, latLng2);
                        viewModel.getCenterMarkerList().get(i).setIcon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(dis)));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sizes the bitmap to the text plus 20 px in each dimension, draws a rounded rectangle from
     * half the text height down to the bottom, then draws the text in white on top.
     */
    private Bitmap getTextBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#97000000"));
        paint.setTextSize(40);

        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        float bgPadding = 20;
        float bgWidth = textWidth + bgPadding;
        float bgHeight = textHeight + bgPadding;

        // Sizes are truncated to int; text 100 wide and 47 tall gives a 120 x 67 bitmap.
        Bitmap bitmap = Bitmap.createBitmap((int) bgWidth, (int) bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        float bgLeft = 0;
        float bgTop = textHeight / 2;  // Consider text height when setting top
        float bgRight = bgLeft + bgWidth;
        float bgBottom = bgHeight;
        float radius = 10f;
        RectF rect = new RectF(bgLeft, bgTop, bgRight, bgBottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        // The baseline sits at half the bitmap height plus half the text height; in the 67-high
        // example that is 33.5 + 23.5 = 57.
        canvas.drawText(text, canvas.getWidth() / 2.0f - textWidth / 2, canvas.getHeight() / 2.0f + textHeight / 2, paint);
        return bitmap;
    }
}
