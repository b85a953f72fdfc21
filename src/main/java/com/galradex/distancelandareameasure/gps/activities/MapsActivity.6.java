package com.galradex.distancelandareameasure.gps.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import androidx.core.content.FileProvider;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.databinding.EditDialogBinding;
import com.galradex.distancelandareameasure.databinding.ImportDialogBinding;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel.SelectionMode;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * mMap and binding are static, so they can be reached without an instance of this activity.
 */
public class MapsActivity extends BaseActivity implements OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {

    public static GoogleMap mMap;
    public static ActivityMapsNewBinding binding;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private MapViewModel viewModel;
    private Menu menu;
    private float selectedImgHalfWidth;
    private Animation slideDown;
    private Animation slideUpPoly;
    private Animation bottomDownPoly;
    private Animation bottomUp;
    private Polyline polyline;
    private Polygon polygon;
    private final List<Polyline> polylineList = new ArrayList<>();
    private int saveTypePosition;
    private Polyline clickedPolyLine;
    private Polygon clickedPolygon;
    private Marker povMarker;
    private Marker oldMarker;
    private boolean isInEditMode;

    /**
     * Both layouts are inflated and sized on every call. Only the one picked by isForEdit becomes
     * the content view, so only its buttons can be clicked.
     */
    private void showEditImportDialog(boolean isForEdit) {
        ImportDialogBinding binding1 = ImportDialogBinding.inflate(getLayoutInflater());
        EditDialogBinding binding2 = EditDialogBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding1.importMeasuementDialogBg, 984, 657, true);
        NewHelperResizer.setSize(binding1.kmlImp, 819, 180, true);
        NewHelperResizer.setSize(binding1.kmzImp, 819, 180, true);
        NewHelperResizer.setMargins(binding1.textOne, 150, 0, 150, 0);
        NewHelperResizer.setMargins(binding1.textTwo, 150, 0, 150, 0);

        NewHelperResizer.setSize(binding2.editMeasuementDialogBg, 984, 657, true);
        NewHelperResizer.setSize(binding2.editInfo, 831, 192, true);
        NewHelperResizer.setSize(binding2.editForm, 831, 192, true);
        NewHelperResizer.setMargins(binding2.textOne, 50, 0, 150, 0);
        NewHelperResizer.setMargins(binding2.textTwo, 50, 0, 150, 0);

        if (!isForEdit) dialog.setContentView(binding1.getRoot());
        else dialog.setContentView(binding2.getRoot());

        // A transparent window lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding1.kmlImp.setOnClickListener(view -> {
            // The format is recorded before the picker opens because its result arrives later, in
            // the launcher callback.
            saveTypePosition = 0;
            fileImportLauncher.launch("application/vnd.google-earth.kml+xml");
            dialog.dismiss();
        });
        binding1.kmzImp.setOnClickListener(view -> {
            saveTypePosition = 1;
            fileImportLauncher.launch("application/vnd.google-earth.kmz");
            dialog.dismiss();
        });
        binding2.editInfo.setOnClickListener(view -> {
            Intent intent = new Intent(MapsActivity.this, SaveActivity.class)
                    .putExtra("for", "edit")
                    .putExtra("Id", viewModel.getSelectedPolyId())
                    .putParcelableArrayListExtra("groups", new ArrayList<>(viewModel.getGroupList()));

            // The checks run in order: polyline, then polygon, then marker. If the map lookup
            // returns null, the intent is launched with only the for, Id and groups extras.
            if (clickedPolyLine != null) {
                DistanceData data = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                if (data != null) {
                    intent.putExtra("mode", MapViewModel.SelectionMode.DISTANCE.name()).putExtra("name", data.measureName).putExtra("des", data.measureDesc).putParcelableArrayListExtra("list", (ArrayList) data.imgPath);
                }
            } else if (clickedPolygon != null) {
                AreaData data = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                if (data != null) {
                    intent.putExtra("mode", MapViewModel.SelectionMode.AREA.name()).putExtra("name", data.measureName).putExtra("des", data.measureDesc).putParcelableArrayListExtra("list", (ArrayList) data.imgPath);
                }
            } else if (povMarker != null) {
                PovData data = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                if (data != null) {
                    intent.putExtra("mode", MapViewModel.SelectionMode.POV.name()).putExtra("name", data.measureName).putExtra("des", data.measureDesc).putParcelableArrayListExtra("list", (ArrayList) data.images);
                }
            }
            saveLauncher.launch(intent);
            dialog.dismiss();
        });
        binding2.editForm.setOnClickListener(view -> {
            convertForEdit();
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Turns the selected saved shape into an editable one. It acts only in POLY mode. isInEditMode
     * is set even when the matching shape field is null and nothing else changes. The menu may
     * still be null here, and items 0 to 3 are expected to exist.
     */
    private void convertForEdit() {
        if (menu != null) {
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(false);
            menu.getItem(2).setIcon(R.drawable.ic_round_close_24);
            menu.getItem(3).setIcon(R.drawable.ic_baseline_save_24);
        }
        binding.cancelMaps.setVisibility(View.VISIBLE);
        binding.saveMaps.setVisibility(View.VISIBLE);
        binding.searchMaps.setVisibility(View.GONE);
        binding.importMaps.setVisibility(View.GONE);
        if (viewModel.getSelectionMode() == SelectionMode.POLY) {
            Log.i("TAG12_MapsActivity", "convertForEdit: in");
            isInEditMode = true;
            // The mode type is read while the mode is still POLY, before any branch calls
            // setSelectionMode. The value tells which kind of shape is selected: -1 a marker, 0 a
            // polygon, 1 a polyline.
            switch (viewModel.getSelectionMode().getModeType()) {
                case -1:
                    if (povMarker != null) {
                        viewModel.setSelectionMode(SelectionMode.POV);
                        updateSelectionModeType(1);
                        oldMarker = povMarker;
                        binding.editMaps.setVisibility(View.GONE);
                        binding.startMaps.setVisibility(View.GONE);
                        binding.deleteMaps.setVisibility(View.GONE);
                        binding.shareMaps.setVisibility(View.GONE);
                        binding.gpsMapTxTopbar.setVisibility(View.VISIBLE);
                        performPolyAnimation(true, slideUpPoly, bottomDownPoly);
                        binding.measureTab.setVisibility(View.VISIBLE);
                        binding.measureDetail.setVisibility(View.GONE);
                        // The bottom panel opens 500 ms later, not right away.
                        new Handler().postDelayed(() -> openBottomData("POI_Edit"), 500);
                        binding.measureTab.startAnimation(slideDown);
                        // The real marker is hidden while the overlay image stands in for it
                        // during the edit.
                        oldMarker.setVisible(false);
                        binding.selectedMarkImg.setVisibility(View.VISIBLE);
                        binding.selectedMarkCard.setVisibility(View.VISIBLE);
                        try {
                            // Posted so the width is read after layout; before layout getWidth
                            // returns 0. A width of 96 px gives a half width of 48.
                            binding.selectedMarkImg.post(() -> {
                                selectedImgHalfWidth = binding.selectedMarkImg.getWidth() / 2.0f;
                                updateMarkerImg(oldMarker);
                            });
                        } catch (Exception ignored) {
                        }
                    }
                    break;
                case 0:
                    if (clickedPolygon != null) {
                        viewModel.setSelectionMode(SelectionMode.AREA);
                        updateSelectionModeType(1);
                        polygon = clickedPolygon;
                        binding.editMaps.setVisibility(View.GONE);
                        binding.startMaps.setVisibility(View.GONE);
                        binding.deleteMaps.setVisibility(View.GONE);
                        binding.shareMaps.setVisibility(View.GONE);
                        binding.gpsMapTxTopbar.setVisibility(View.VISIBLE);
                        performPolyAnimation(true, slideUpPoly, bottomDownPoly);
                        binding.measureTab.setVisibility(View.VISIBLE);
                        binding.measureDetail.setVisibility(View.GONE);
                        new Handler().postDelayed(() -> openBottomData("PolygonEdit"), 500);
                        binding.measureTab.startAnimation(slideDown);
                        binding.bottomLay.setVisibility(View.VISIBLE);
                        bottomLayAnim(bottomUp, false);
                        // The three lists are cleared before the rebuild so that marker i, point i
                        // and the center label between points i-1 and i stay aligned by index.
                        viewModel.getMarkerList().clear();
                        viewModel.getLatLngList().clear();
                        viewModel.getCenterMarkerList().clear();
                        List<LatLng> latLngList = clickedPolygon.getPoints();
                        for (int i = 0; i < latLngList.size(); i++) {
                            LatLng latLng = latLngList.get(i);
                            Marker marker = addMark(latLng, 0f);
                            viewModel.addMarkerToList(marker);
                            viewModel.addLatLangToList(latLng);
                            // center markers only exist between two points
                            if (viewModel.getMarkerList().size() < 2) continue;
                            LatLng latLng1 = latLngList.get(i - 1);
                            LatLng midPoint = viewModel.calCenterPoint(latLng);
                            // The label text spans the previous vertex marker (size minus 2) and
                            // the current point, so it must be computed after the current marker
                            // is added.
                            String centerText = viewModel.calculateCenter(viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 2).getPosition(), latLng);
                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 16 ");
                            Marker marker1 = mMap.addMarker(new MarkerOptions().position(midPoint).title(centerText).icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerText))));
                            viewModel.addCenterMarkerToList(-1, marker1);
                        }
                        // the polygon's closing point repeats the first one, so drop its marker
                        Marker lastmarker = viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 1);
                        lastmarker.remove();
                        viewModel.getMarkerList().remove(lastmarker);
                        viewModel.calcTotal();
                    }
                    break;
                case 1:
                    if (clickedPolyLine != null) {
                        viewModel.setSelectionMode(SelectionMode.DISTANCE);
                        updateSelectionModeType(1);
                        polyline = clickedPolyLine;
                        binding.editMaps.setVisibility(View.GONE);
                        binding.startMaps.setVisibility(View.GONE);
                        binding.deleteMaps.setVisibility(View.GONE);
                        binding.shareMaps.setVisibility(View.GONE);
                        binding.gpsMapTxTopbar.setVisibility(View.VISIBLE);
                        performPolyAnimation(true, slideUpPoly, bottomDownPoly);
                        new Handler().postDelayed(() -> openBottomData("PolylineEdit"), 500);
                        binding.measureTab.setVisibility(View.VISIBLE);
                        binding.measureDetail.setVisibility(View.GONE);
                        binding.measureTab.startAnimation(slideDown);
                        binding.bottomLay.setVisibility(View.VISIBLE);
                        bottomLayAnim(bottomUp, false);
                        List<LatLng> latLngList = clickedPolyLine.getPoints();
                        // The selection is restyled with the current width and saved polyline
                        // color before editing.
                        clickedPolyLine.setWidth(getResources().getDimension(R.dimen.poly_width));
                        clickedPolyLine.setColor(Color.parseColor(SpManager.getPolyLineColor()));
                        // refreshPolyLines only ever rewrites the first entry of this list, so
                        // dragged points affect whichever polyline was added first.
                        polylineList.add(clickedPolyLine);
                        viewModel.getMarkerList().clear();
                        viewModel.getLatLngList().clear();
                        viewModel.getCenterMarkerList().clear();
                        for (int i = 0; i < latLngList.size(); i++) {
                            LatLng latLng = latLngList.get(i);
                            Marker marker = addMark(latLng, 0f);
                            viewModel.addMarkerToList(marker);
                            viewModel.addLatLangToList(latLng);
                            // center markers only exist between two points
                            if (viewModel.getMarkerList().size() < 2) continue;
                            LatLng midPoint = viewModel.calCenterPoint(latLng);
                            String centerText = viewModel.calculateCenter(viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 2).getPosition(), latLng);
                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 15 ");
                            Marker marker1 = mMap.addMarker(new MarkerOptions().position(midPoint).title(centerText).icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerText))));
                            viewModel.addCenterMarkerToList(-1, marker1);
                        }
                        viewModel.calcTotal();
                    }
                    break;
            }
        }
    }

    /**
     * The camera writes into an empty file created in the app's Photos folder. Nothing is launched
     * if no camera app resolves or if createNewFile returns false.
     */
    private void dispatchTakePictureIntent() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                File imagePath = new File(MapsActivity.this.getFilesDir(), "Photos");
                if (!imagePath.exists()) {
                    imagePath.mkdirs();
                }
                // The millisecond timestamp gives each photo its own file name.
                File newFile = new File(imagePath, System.currentTimeMillis() + ".jpg");
                try {
                    boolean result = newFile.createNewFile();
                    if (result) {
                        // The authority must match the FileProvider declared for this package,
                        // which is the package name plus ".provider".
                        Uri photoUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", newFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        cameraLauncher.launch(intent);
                        // The path is kept in preferences because the camera only writes to the
                        // URI and does not return the file's location.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("map_path", newFile.getAbsolutePath());
                        editor.apply();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The first polyline is rebuilt from the current marker positions, so a moved marker moves the
     * line too. Nothing happens when no polyline was added.
     */
    private void refreshPolyLines() {
        List<LatLng> latLngList = new ArrayList<>();
        for (Marker marker : viewModel.getMarkerList()) {
            latLngList.add(marker.getPosition());
        }
        if (!polylineList.isEmpty()) {
            polylineList.get(0).setPoints(latLngList);
        }
    }

    /**
     * Moves the center label at markToChangePos to the midpoint of markers startPos and endPos and
     * rebuilds its text and icon. For example, (1, 1, 2) places label 1 between markers 1 and 2.
     * It needs at least two markers, and all three indices must be valid.
     */
    private void updateLastMark(int markToChangePos, int startPos, int endPos) {
        // on removing one marker from list now update center markers
        Marker mark;
        if (viewModel.getMarkerList().size() > 1) {
            mark = viewModel.getCenterMarkerList().get(markToChangePos);
            LatLng latLng = getCenterPoint(viewModel.getMarkerList().get(startPos).getPosition(), viewModel.getMarkerList().get(endPos).getPosition());
            String centerText = viewModel.calculateCenter(viewModel.getMarkerList().get(startPos).getPosition(), viewModel.getMarkerList().get(endPos).getPosition());
            Log.d("TAG12_MapsActivity", "initListener: fromBitmap  updateLastMark: " + latLng);
            mark.setPosition(latLng);
            mark.setTitle(centerText);
            mark.setIcon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerText)));
            // The label is shown again in case it was hidden earlier.
            mark.setVisible(true);
        }
    }

    /**
     * Restores an icon by list membership. A vertex marker gets the default pin with hue 0 (red).
     * A center marker gets its text bitmap redrawn from its title, which is why titles hold the
     * label text. Any other marker keeps its icon.
     */
    private void resetDefault(Marker oldMarker) {
        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 17 ");
        if (viewModel.getMarkerList().contains(oldMarker)) oldMarker.setIcon(BitmapDescriptorFactory.defaultMarker(0f));
        else if (viewModel.getCenterMarkerList().contains(oldMarker)) oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(oldMarker.getTitle())));
    }
}
