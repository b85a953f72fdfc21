package com.galradex.distancelandareameasure.gps.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Toast;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.databinding.MapModePopupMapsBinding;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Static so that other classes can reach it. It is null until the map is ready, which is why
     * the map type click handlers check it.
     */
    public static GoogleMap mMap;
    private Marker oldMarker, povMarker;
    private Polyline polyline;
    private Polygon polygon;
    public static ActivityMapsNewBinding binding;
    private MeasureDatabase database;
    private MapViewModel viewModel;
    /**
     * True while an existing saved record is being edited. saveMyResult clears it after a save
     * that passed the marker count check.
     */
    private boolean isInEditMode;
    private Gson gson;
    FirebaseFirestore dbFirebase;
    FirebaseUser currentUser;

    /**
     * Saves the current measure. In edit mode it updates the selected record in place, writes it
     * to Room, and mirrors it to Firestore for subscribed, signed-in users. Otherwise it opens
     * SaveActivity with the collected points so a new record can be named and stored.
     */
    private void saveMyResult() {
        // A mode type of -1 means no measure mode is active, so there is nothing to save.
        if (viewModel.getSelectionMode().getModeType() == -1) return;

        if (isInEditMode) {
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POV) {
                if (povMarker != null) {
                    // Looked up by the selected id. If no record matches, nothing is saved, but
                    // the marker is still made visible again below.
                    PovData povData = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                    if (povData != null) {
                        // Stored as "lat,lng" using the default double text form, for example
                        // "12.5,77.25".
                        povData.latLng = povMarker.getPosition().latitude + "," + povMarker.getPosition().longitude;
                        viewModel.addToPovMap(povData.id, povData);

                        // Room DAO calls run on a background thread because Room rejects
                        // main-thread queries by default. The view model map above is updated
                        // first, so the screen shows the new value before the write finishes.
                        Executors.newCachedThreadPool().execute(() -> {
                            database.povDao().update(povData);

                            // The cloud copy is written only when the "subscriptionkey" preference
                            // is true (default false) and a user is signed in. Otherwise only the
                            // local database changes.
                            InAppSubscriptionHelp instance = InAppSubscriptionHelp.getInstance(this);
                            Objects.requireNonNull(instance);
                            boolean userActive = instance.getBooleanFromSp("subscriptionkey", false);
                            if (userActive && currentUser != null) {
                                Map<String, Object> user = new HashMap<>();
                                user.put("id", povData.id);
                                user.put("measure_name", povData.measureName);
                                user.put("measure_desc", povData.measureDesc);
                                user.put("group", povData.group);
                                user.put("location", povData.latLng);
                                user.put("images", povData.images);

                                // The document lives at User/{uid}/PovData/{id}, with the numeric
                                // id turned into a string. set() without merge replaces the whole
                                // document, so any field not in this map is dropped from the cloud
                                // copy.
                                dbFirebase.collection("User")
                                        .document(currentUser.getUid())
                                        .collection("PovData")
                                        .document("" + povData.id)
                                        .set(user)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            // The result is not looked at. The Room row has
                                            // already been updated whatever the cloud write does.
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                            }
                                        });
                            }
                        });
                    }
                    povMarker.setVisible(true);
                }
            } else {
                // A distance needs at least 2 markers and an area at least 3. If there are too
                // few, the method returns before edit mode is cleared, so the user stays in edit
                // mode and can add points.
                int minMarkerCount = (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) ? 2 : 3;
                String distance;
                if (viewModel.getMarkerList().size() < minMarkerCount) {
                    Toast.makeText(this, getResources().getString(R.string.toast_e), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                    if (polyline != null) {
                        // Inside this branch the mode is always DISTANCE, so this always takes the
                        // first text value.
                        distance = (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE)
                                ? viewModel.getFirstTextLive().getValue()
                                : viewModel.getSecTextLive().getValue();

                        // The points come from the drawn polyline, which holds any drag edits, not
                        // from the marker list.
                        List<LatLng> edits = polyline.getPoints();
                        // Gson writes each LatLng by its field names, for example
                        // [{"latitude":1.0,"longitude":2.0}].
                        String polylineString = gson.toJson(edits);

                        DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                        if (distanceData != null) {
                            // Field order matters here. latLngList and value are set before the
                            // position lookup, so if get(0) throws on an empty list, the new path
                            // and value are kept and only position stays at its old value. The
                            // exception is swallowed and the save continues.
                            try {
                                distanceData.latLngList = polylineString;
                                distanceData.value = distance;
                                distanceData.position = viewModel.getLatLngList().get(0).latitude + "," + viewModel.getLatLngList().get(0).longitude;
                            } catch (Exception ignored) {
                            }
                            // This local variable hides the polyline field. The redrawn line is
                            // tagged with the record id and added to the view model's list.
                            Polyline polyline = addPolyline(edits, distanceData.id);
                            viewModel.addToPolyLine(polyline);
                            viewModel.addToDistanceMap(distanceData.id, distanceData);

                            Executors.newCachedThreadPool().execute(() -> {
                                database.distanceDao().update(distanceData);

                                InAppSubscriptionHelp instance = InAppSubscriptionHelp.getInstance(this);
                                Objects.requireNonNull(instance);
                                boolean userActive = instance.getBooleanFromSp("subscriptionkey", false);

                                if (userActive && currentUser != null) {
                                    Map<String, Object> user = new HashMap<>();
                                    user.put("id", distanceData.id);
                                    user.put("measure_name", distanceData.measureName);
                                    user.put("measure_desc", distanceData.measureDesc);
                                    user.put("group", distanceData.group);
                                    user.put("value", distanceData.value);
                                    user.put("cam_position", distanceData.position);
                                    user.put("path", distanceData.imgPath);
                                    user.put("lat_lng_list", distanceData.latLngList);

                                    dbFirebase.collection("User")
                                            .document(currentUser.getUid())
                                            .collection("DistanceData")
                                            .document("" + distanceData.id)
                                            .set(user)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(Task<Void> task) {
                                                }
                                            });
                                }
                            });
                        }
                    }
                } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    if (polygon != null) {
                        // Inside this branch the mode is always AREA, so this always takes the
                        // second text value.
                        distance = (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE)
                                ? viewModel.getFirstTextLive().getValue()
                                : viewModel.getSecTextLive().getValue();

                        List<LatLng> edits = polygon.getPoints();
                        String polylineString = gson.toJson(edits);

                        AreaData areaData = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                        if (areaData != null) {
                            try {
                                areaData.latLngList = polylineString;
                                areaData.value = distance;
                                areaData.position = viewModel.getLatLngList().get(0).latitude + "," + viewModel.getLatLngList().get(0).longitude;
                            } catch (Exception ignored) {
                            }

                            // addPolygon can return null, and only a non-null polygon is added to
                            // the list. The record is updated either way.
                            Polygon poly = addPolygon(edits, areaData.id);
                            if (poly != null) {
                                viewModel.addToPolygonList(poly);
                            }
                            viewModel.addToAreaMap(areaData.id, areaData);

                            Executors.newCachedThreadPool().execute(() -> {
                                database.areaDao().update(areaData);

                                InAppSubscriptionHelp instance = InAppSubscriptionHelp.getInstance(this);
                                Objects.requireNonNull(instance);
                                boolean userActive = instance.getBooleanFromSp("subscriptionkey", false);

                                if (userActive && currentUser != null) {
                                    Map<String, Object> user = new HashMap<>();
                                    user.put("id", areaData.id);
                                    user.put("measure_name", areaData.measureName);
                                    user.put("measure_desc", areaData.measureDesc);
                                    user.put("group", areaData.group);
                                    user.put("value", areaData.value);
                                    user.put("cam_position", areaData.position);
                                    user.put("path", areaData.imgPath);
                                    user.put("lat_lng_list", areaData.latLngList);

                                    dbFirebase.collection("User")
                                            .document(currentUser.getUid())
                                            .collection("AreaData")
                                            .document("" + areaData.id)
                                            .set(user)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(Task<Void> task) {
                                                }
                                            });
                                }
                            });
                        }
                    }
                }
            }
            // Reached whenever the marker count check passed, even if no record was found or no
            // shape was drawn. Edit mode always ends and the measure is reset.
            isInEditMode = false;
            resetMeasure();
        } else {
            if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
                int minMarkerCount;
                String distance;
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                    minMarkerCount = 2;
                    distance = viewModel.getFirstTextLive().getValue();
                } else {
                    minMarkerCount = 3;
                    distance = viewModel.getSecTextLive().getValue();
                }

                if (viewModel.getMarkerList().size() < minMarkerCount) {
                    Toast.makeText(this, getResources().getString(R.string.toast_e), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Rebuilt from the markers in list order on every save, so points from an earlier
                // measure never carry over. The edit path also reads get(0) of this list for the
                // record's position.
                viewModel.getLatLngList().clear();
                for (Marker marker : viewModel.getMarkerList()) {
                    viewModel.getLatLngList().add(marker.getPosition());
                }
                String latLngListString = gson.toJson(viewModel.getLatLngList());

                // The first point doubles as the camera position. The group list is copied into a
                // new ArrayList for the parcelable extra.
                saveLauncher.launch(new Intent(this, SaveActivity.class)
                        .putExtra("for", "dataSave")
                        .putExtra("mode", viewModel.getSelectionMode().name())
                        .putExtra("value", distance)
                        .putExtra("camLat", viewModel.getLatLngList().get(0).latitude)
                        .putExtra("camLng", viewModel.getLatLngList().get(0).longitude)
                        .putExtra("list", latLngListString)
                        .putParcelableArrayListExtra("groups", new ArrayList<>(viewModel.getGroupList())));

            } else {
                // A point of view can be saved only after oldMarker has been placed.
                if (oldMarker == null) {
                    Toast.makeText(this, getResources().getString(R.string.toast_f), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A point of view sends only its single position. The "value" and "list" extras
                // are not set in this mode.
                saveLauncher.launch(new Intent(this, SaveActivity.class)
                        .putExtra("for", "dataSave")
                        .putExtra("mode", viewModel.getSelectionMode().name())
                        .putExtra("camLat", oldMarker.getPosition().latitude)
                        .putExtra("camLng", oldMarker.getPosition().longitude)
                        .putParcelableArrayListExtra("groups", new ArrayList<>(viewModel.getGroupList())));
            }
        }
    }

    /**
     * Shows the map type and layer visibility popup under the map mode button. The popup is
     * created focusable, so it takes input while open.
     */
    private void openMapModeDialog() {
        MapModePopupMapsBinding bindingMapModePopUp = MapModePopupMapsBinding.inflate(getLayoutInflater());
        PopupWindow popup = new PopupWindow(bindingMapModePopUp.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Called before the setSize calls below, and that order should be kept.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(bindingMapModePopUp.mapModePopupBg, 774, 855, true);
        NewHelperResizer.setSize(bindingMapModePopUp.normalMapMode, 165, 205, true);
        NewHelperResizer.setSize(bindingMapModePopUp.sateliteMapMode, 165, 205, true);
        NewHelperResizer.setSize(bindingMapModePopUp.terrainMapMode, 165, 205, true);
        NewHelperResizer.setSize(bindingMapModePopUp.hybridMapMode, 165, 205, true);
        NewHelperResizer.setSize(bindingMapModePopUp.distanceIcon, 100, 100, true);
        NewHelperResizer.setSize(bindingMapModePopUp.areaIcon, 100, 100, true);
        NewHelperResizer.setSize(bindingMapModePopUp.poiIcon, 100, 100, true);
        NewHelperResizer.setSize(bindingMapModePopUp.distanceSwitch, 90, 55, true);
        NewHelperResizer.setSize(bindingMapModePopUp.areaSwitch, 90, 55, true);
        NewHelperResizer.setSize(bindingMapModePopUp.poiSwitch, 90, 55, true);
        NewHelperResizer.setSize(bindingMapModePopUp.divider1, 655, 4, true);
        NewHelperResizer.setSize(bindingMapModePopUp.divider2, 655, 4, true);

        // Highlights only the active map type. For any other type the four buttons keep their
        // layout backgrounds.
        switch (mMap.getMapType()) {
            case GoogleMap.MAP_TYPE_NORMAL:
                bindingMapModePopUp.normalMapMode.setBackground(getResources().getDrawable(R.drawable.normal_pressed));
                bindingMapModePopUp.sateliteMapMode.setBackground(getResources().getDrawable(R.drawable.satellite_unpressed));
                bindingMapModePopUp.terrainMapMode.setBackground(getResources().getDrawable(R.drawable.terrain_unpressed));
                bindingMapModePopUp.hybridMapMode.setBackground(getResources().getDrawable(R.drawable.hybrid_unpressed));
                break;
            case GoogleMap.MAP_TYPE_SATELLITE:
                bindingMapModePopUp.normalMapMode.setBackground(getResources().getDrawable(R.drawable.normal_unpressed));
                bindingMapModePopUp.sateliteMapMode.setBackground(getResources().getDrawable(R.drawable.satellite_pressed));
                bindingMapModePopUp.terrainMapMode.setBackground(getResources().getDrawable(R.drawable.terrain_unpressed));
                bindingMapModePopUp.hybridMapMode.setBackground(getResources().getDrawable(R.drawable.hybrid_unpressed));
                break;
            case GoogleMap.MAP_TYPE_TERRAIN:
                bindingMapModePopUp.normalMapMode.setBackground(getResources().getDrawable(R.drawable.normal_unpressed));
                bindingMapModePopUp.sateliteMapMode.setBackground(getResources().getDrawable(R.drawable.satellite_unpressed));
                bindingMapModePopUp.terrainMapMode.setBackground(getResources().getDrawable(R.drawable.terrain_pressed));
                bindingMapModePopUp.hybridMapMode.setBackground(getResources().getDrawable(R.drawable.hybrid_unpressed));
                break;
            case GoogleMap.MAP_TYPE_HYBRID:
                bindingMapModePopUp.normalMapMode.setBackground(getResources().getDrawable(R.drawable.normal_unpressed));
                bindingMapModePopUp.sateliteMapMode.setBackground(getResources().getDrawable(R.drawable.satellite_unpressed));
                bindingMapModePopUp.terrainMapMode.setBackground(getResources().getDrawable(R.drawable.terrain_unpressed));
                bindingMapModePopUp.hybridMapMode.setBackground(getResources().getDrawable(R.drawable.hybrid_pressed));
                break;
        }

        // The switch starts checked when checkPolyVisible returns false, and unchecked when it
        // returns true. The area and point switches below follow the same rule.
        if (!viewModel.checkPolyVisible(Util.KMLType.LineString)) {
            bindingMapModePopUp.distanceSwitch.setChecked(true);
            bindingMapModePopUp.distanceIcon.setImageResource(R.drawable.distance_map_mode_popup);
        } else {
            bindingMapModePopUp.distanceSwitch.setChecked(false);
            bindingMapModePopUp.distanceIcon.setImageResource(R.drawable.distance_off_map_mode_popup);
        }
        if (!viewModel.checkPolyVisible(Util.KMLType.Polygon)) {
            bindingMapModePopUp.areaSwitch.setChecked(true);
            bindingMapModePopUp.areaIcon.setImageResource(R.drawable.area_map_mode_popup);
        } else {
            bindingMapModePopUp.areaSwitch.setChecked(false);
            bindingMapModePopUp.areaIcon.setImageResource(R.drawable.area_off_map_mode_popup);
        }
        if (!viewModel.checkPolyVisible(Util.KMLType.Point)) {
            bindingMapModePopUp.poiSwitch.setChecked(true);
            bindingMapModePopUp.poiIcon.setImageResource(R.drawable.poi_map_mode_popup);
        } else {
            bindingMapModePopUp.poiSwitch.setChecked(false);
            bindingMapModePopUp.poiIcon.setImageResource(R.drawable.poi_off_map_mode_popup);
        }

        // The map is checked for null before its type is changed. The highlight is then updated to
        // match the new type.
        bindingMapModePopUp.normalMapMode.setOnClickListener(v -> {
            if (mMap != null) {
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                bindingMapModePopUp.normalMapMode.setBackground(getResources().getDrawable(R.drawable.normal_pressed));
                bindingMapModePopUp.sateliteMapMode.setBackground(getResources().getDrawable(R.drawable.satellite_unpressed));
                bindingMapModePopUp.terrainMapMode.setBackground(getResources().getDrawable(R.drawable.terrain_unpressed));
                bindingMapModePopUp.hybridMapMode.setBackground(getResources().getDrawable(R.drawable.hybrid_unpressed));
            }
        });
        bindingMapModePopUp.sateliteMapMode.setOnClickListener(v -> {
            if (mMap != null) {
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                bindingMapModePopUp.normalMapMode.setBackground(getResources().getDrawable(R.drawable.normal_unpressed));
                bindingMapModePopUp.sateliteMapMode.setBackground(getResources().getDrawable(R.drawable.satellite_pressed));
                bindingMapModePopUp.terrainMapMode.setBackground(getResources().getDrawable(R.drawable.terrain_unpressed));
                bindingMapModePopUp.hybridMapMode.setBackground(getResources().getDrawable(R.drawable.hybrid_unpressed));
            }
        });
        bindingMapModePopUp.terrainMapMode.setOnClickListener(v -> {
            if (mMap != null) {
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                bindingMapModePopUp.normalMapMode.setBackground(getResources().getDrawable(R.drawable.normal_unpressed));
                bindingMapModePopUp.sateliteMapMode.setBackground(getResources().getDrawable(R.drawable.satellite_unpressed));
                bindingMapModePopUp.terrainMapMode.setBackground(getResources().getDrawable(R.drawable.terrain_pressed));
                bindingMapModePopUp.hybridMapMode.setBackground(getResources().getDrawable(R.drawable.hybrid_unpressed));
            }
        });
        bindingMapModePopUp.hybridMapMode.setOnClickListener(v -> {
            if (mMap != null) {
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                bindingMapModePopUp.normalMapMode.setBackground(getResources().getDrawable(R.drawable.normal_unpressed));
                bindingMapModePopUp.sateliteMapMode.setBackground(getResources().getDrawable(R.drawable.satellite_unpressed));
                bindingMapModePopUp.terrainMapMode.setBackground(getResources().getDrawable(R.drawable.terrain_unpressed));
                bindingMapModePopUp.hybridMapMode.setBackground(getResources().getDrawable(R.drawable.hybrid_pressed));
            }
        });

        // Tapping the whole row flips the switch, which then runs that switch's change listener.
        bindingMapModePopUp.distanceLayout.setOnClickListener(v -> bindingMapModePopUp.distanceSwitch.setChecked(!bindingMapModePopUp.distanceSwitch.isChecked()));
        bindingMapModePopUp.areaLayout.setOnClickListener(v -> bindingMapModePopUp.areaSwitch.setChecked(!bindingMapModePopUp.areaSwitch.isChecked()));
        bindingMapModePopUp.poiLayout.setOnClickListener(v -> bindingMapModePopUp.poiSwitch.setChecked(!bindingMapModePopUp.poiSwitch.isChecked()));

        // handlePolyVisibility is called on both branches, so it is treated as a toggle. The
        // switch and the view model stay in step only because the initial setChecked calls above
        // run before any listener is attached and so never reach this code. Calling setChecked
        // with the value it already holds does not fire the listener again.
        bindingMapModePopUp.distanceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.handlePolyVisibility(Util.KMLType.LineString);
                bindingMapModePopUp.distanceSwitch.setChecked(isChecked);
                bindingMapModePopUp.distanceIcon.setImageResource(R.drawable.distance_map_mode_popup);
            } else {
                viewModel.handlePolyVisibility(Util.KMLType.LineString);
                bindingMapModePopUp.distanceSwitch.setChecked(isChecked);
                bindingMapModePopUp.distanceIcon.setImageResource(R.drawable.distance_off_map_mode_popup);
            }
        });
        bindingMapModePopUp.areaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewModel.handlePolyVisibility(Util.KMLType.Polygon);
                    bindingMapModePopUp.areaSwitch.setChecked(isChecked);
                    bindingMapModePopUp.areaIcon.setImageResource(R.drawable.area_map_mode_popup);
                } else {
                    viewModel.handlePolyVisibility(Util.KMLType.Polygon);
                    bindingMapModePopUp.areaSwitch.setChecked(isChecked);
                    bindingMapModePopUp.areaIcon.setImageResource(R.drawable.area_off_map_mode_popup);
                }
            }
        });
        bindingMapModePopUp.poiSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.handlePolyVisibility(Util.KMLType.Point);
                bindingMapModePopUp.poiSwitch.setChecked(isChecked);
                bindingMapModePopUp.poiIcon.setImageResource(R.drawable.poi_map_mode_popup);
            } else {
                viewModel.handlePolyVisibility(Util.KMLType.Point);
                bindingMapModePopUp.poiSwitch.setChecked(isChecked);
                bindingMapModePopUp.poiIcon.setImageResource(R.drawable.poi_off_map_mode_popup);
            }
        });
        // The popup is anchored below the map mode button.
        popup.showAsDropDown(binding.mapModeMaps);
    }

    /**
     * Shows or hides the soft keyboard for the given view.
     */
    private void keyboardFrom(View view, boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            // The view takes focus first, and the keyboard is requested 100 ms later so the focus
            // change can settle.
            view.postDelayed(() -> inputMethodManager.showSoftInput(view, 0), 100);
        } else {
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with a forced request on screen.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
