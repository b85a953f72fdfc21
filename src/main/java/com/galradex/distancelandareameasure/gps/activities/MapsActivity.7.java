package com.galradex.distancelandareameasure.gps.activities;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.adapter.PhotoAdapter;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.models.ActionModels;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for drawing distance lines, area polygons and POV markers, and for selecting saved
 * ones.
 */
public class MapsActivity extends BaseActivity implements OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Static, so the map and binding stay reachable through the class and are replaced each time a
     * map becomes ready.
     */
    public static GoogleMap mMap;
    public static ActivityMapsNewBinding binding;
    private BottomSheetBehavior<ConstraintLayout> behavior;
    private MapViewModel viewModel;
    private PhotoAdapter<ImageModel> photoAdapter;
    private Marker oldMarker;
    private Marker povMarker;
    private Polyline polyline;
    private final String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Polygon polygon;
    private Bitmap selectedMarkIc;
    private float selectedImgHalfWidth;
    private int selectedIndex;
    private boolean multipleLastCentreUpdated;
    private Menu menu;
    private boolean isInEditMode;
    private boolean shouldUpdatePos;
    private Polygon clickedPolygon;
    private boolean optionsVisible;
    private Polyline clickedPolyLine;
    private Animation slideUpPoly;
    private Animation slideDownPoly;
    private Animation bottomUpPoly;
    private Animation bottomDownPoly;
    private final List<Polyline> polylineList = new ArrayList<>();
    private final List<ActionModels> lastActionList = new ArrayList<>();

    /**
     * Kinds of undoable actions recorded in lastActionList.
     */
    public enum Action {
        Added_A_Mark(-1),
        Added_A_CentMark(-1),
        Mark_Pos_Updated(-1),
        Marker_Remove(-1);

        /**
         * Mutable state on an enum constant is shared by every use of that constant across the
         * app; read it right after setting it, or copy it out.
         */
        private int lastActionPos;

        Action(int lastActionPos) {
            this.lastActionPos = lastActionPos;
        }
    }

    private Action lastAction = Action.Added_A_Mark;

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Any exception thrown during setup skips the listener registrations that follow it.
        try {
            Log.d("TAG12_MapsActivity", "onMapReady:---> "+googleMap);
            mMap = googleMap;
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            // Index 1 is the fine location permission and index 0 the coarse one.
            if (hasPermissions(this, permissions[1], permissions[0])) {
                // Returns only when both permissions are denied. Either one is enough to turn on
                // the my-location layer.
                if (ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mMap.setMyLocationEnabled(true);
                // The my-location layer may have no fix yet and return null, so the last known
                // location is used instead.
                Location location = mMap.getMyLocation();
                if (location != null) {
                    panCamera(new LatLng(location.getLatitude(), location.getLongitude()), 16f);
                } else {
                    getLastLocation();
                }
            } else {
                try {
                    ActivityCompat.requestPermissions(this, new String[]{permissions[1], permissions[0]}, 123456);
                } catch (Exception ignore) {
                }
            }

            mMap.setOnMapClickListener(lng -> {
                Log.i("TAG12_MapsActivity", "onMapReady: clicked");

                // In POLY mode a tap only clears the current selection and brings back the default
                // toolbar. It never adds a point, and the handler returns early.
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                    // Reset polyline to its default color and width
                    if (clickedPolyLine != null) {
                        clickedPolyLine.setWidth(getResources().getDimension(R.dimen.poly_width));
                        clickedPolyLine.setColor(Color.parseColor(SpManager.getPolyLineColor()));

                        clickedPolyLine = null;
                    }

                    // Reset polygon to its default color and width
                    else if (clickedPolygon != null) {
                        clickedPolygon.setStrokeColor(Color.parseColor(SpManager.getPolygonColor()));
                        clickedPolygon.setStrokeWidth(getResources().getDimension(R.dimen.polygon_width));
                    }


                    // Hide bottom sheet in case it is open
                    if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                    // Hide options in top toolbar
                    if (menu != null) {
                        menu.getItem(0).setVisible(false);
                        menu.getItem(1).setVisible(false);
                        menu.getItem(2).setVisible(false);
                        menu.getItem(3).setIcon(R.drawable.ic_baseline_search_24);
                    }

                    //Change bottom options
                    binding.cancelMaps.setVisibility(View.GONE);
                    binding.saveMaps.setVisibility(View.GONE);
                    binding.searchMaps.setVisibility(View.VISIBLE);
                    binding.importMaps.setVisibility(View.VISIBLE);

                    performPolyAnimation(true, slideUpPoly, bottomDownPoly);

                    // The listener checks the mode again because it runs later, when the
                    // slide-down starts. By then the mode may have changed. Only a still-POLY
                    // state is reset to NONE.
                    bottomDownPoly.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                                binding.editMaps.setVisibility(View.GONE);
                                binding.startMaps.setVisibility(View.GONE);
                                binding.deleteMaps.setVisibility(View.GONE);
                                binding.shareMaps.setVisibility(View.GONE);
                                binding.searchMaps.setVisibility(View.VISIBLE);
                                binding.importMaps.setVisibility(View.VISIBLE);
                                binding.gpsMapTxTopbar.setVisibility(View.VISIBLE);
                                binding.fab.setVisibility(View.VISIBLE);
                                viewModel.setSelectionMode(MapViewModel.SelectionMode.NONE);
                                closeBottomData();
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    return;
                }

                // While the selected-point overlay is showing, a tap only dismisses it and adds
                // nothing.
                if (binding.selectedMarkImg.getVisibility() == View.VISIBLE) {
                    binding.selectedMarkImg.setVisibility(View.GONE);
                    binding.selectedMarkCard.setVisibility(View.GONE);
                    // Outside POV, the selected point gets its default icon back and the selection
                    // is dropped. In POV the single POV marker is kept, repainted with hue 330 and
                    // made visible again if edit mode had hidden it.
                    if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 4 ");
                        try {
                            resetDefault(oldMarker);
                        } catch (Exception ignore) {
                        }
                        oldMarker = null;
                    } else {
                        if (oldMarker != null) {
                            if (isInEditMode)
                                oldMarker.setVisible(true);
                            oldMarker.setIcon(BitmapDescriptorFactory.defaultMarker(330));
                        }
                    }
                    return;
                }

                Log.d("TAG12_MapsActivity", "onMapReady:viewModel.getSelectionMode() " + viewModel.getSelectionMode());
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE ||
                viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    // Only mode type 1 adds a point. Other types still open the bottom sheet for
                    // the current mode.
                    if (viewModel.getSelectionMode().getModeType() == 1) {
                        viewModel.addMarkerToList(addMark(lng, 0));
                        viewModel.addLatLangToList(lng);

                        lastAction = Action.Added_A_Mark;
                        // The enum constant is shared, so its lastActionPos is overwritten by
                        // every later action of the same kind. The value is therefore copied into
                        // ActionModels right away. For example, after the third marker the
                        // position is 3 - 1 = 2.
                        lastAction.lastActionPos = viewModel.getMarkerList().size() - 1;
                        lastActionList.add(
                                new ActionModels(lastAction,
                                        lastAction.lastActionPos,
                                        lng, null,
                                        multipleLastCentreUpdated,
                                        null)
                        );
                    }
                    openBottomData("NEW");
                } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POV) {
                    // POV uses a single marker that is created on the first tap and moved on every
                    // later tap.
                    if (oldMarker == null) {
                        oldMarker = addMark(lng, 330f);
                    }
                    oldMarker.setPosition(lng);
                    viewModel.setTopText("Latitude: " + lng.latitude, " Longitude:" + lng.longitude);
                    openBottomData("NEW");
                }

                Log.i("TAG12_MapsActivity", "onMapReady:MS " + viewModel.getMarkerList().size());
                // From the second marker on, a text label marker is placed at the midpoint of the
                // last segment.
                if (viewModel.getMarkerList().size() >= 2) {
                    LatLng center = viewModel.calCenterPoint(lng);
                    // The marker for this tap is already appended, so size - 2 is the previous
                    // marker. With markers A, B, C the label describes segment B–C.
                    String centText = viewModel.calculateCenter(viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 2).getPosition(), lng);
                    viewModel.calcTotal();

                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 18 ");
                    viewModel.addCenterMarkerToList(-1, mMap.addMarker(
                            new MarkerOptions()
                                    .position(center)
                                    .title(centText)
                                    .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centText)))));
                }

                // The polyline is created once, when the second marker exists. Its point list is
                // first rebuilt from the markers so the two stay in step. After that each tap only
                // appends the new point.
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE && viewModel.getMarkerList().size() >= 2) {
                    if (polyline == null) {
                        viewModel.getLatLngList().clear();
                        for (Marker marker : viewModel.getMarkerList()) {
                            viewModel.getLatLngList().add(marker.getPosition());
                        }
                        initPolyLines(viewModel.getLatLngList());
                    } else {
                        addPolyline(-1, lng);
                    }
                }

                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    try {

                        if (viewModel.getMarkerList().size() >= 3) {
                            viewModel.calcTotalArea();
                            addPolygonPoint(lng);
                            // From the fourth tap on, the closing-edge label added on the previous
                            // tap (at that tap's size - 1, which is this tap's size - 2) no longer
                            // closes the ring, so it is removed. For example, on the 4th tap index
                            // 2 holds the label added on the 3rd tap, which is replaced by one
                            // from the new point back to marker 0.
                            if (viewModel.getMarkerList().size() >= 4) {
                                int prevIndex = viewModel.getMarkerList().size() - 2;
                                viewModel.getCenterMarkerList().get(prevIndex).remove();
                                viewModel.getCenterMarkerList().remove(prevIndex);
                            }

                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 19 ");
                            try {
                                // The closing-edge label is inserted at the new last index and
                                // runs from the new point back to the first marker. Its position,
                                // title and icon all come from that same pair of points.
                                viewModel.addCenterMarkerToList(viewModel.getMarkerList().size() - 1, mMap.addMarker(
                                        new MarkerOptions()
                                                .position(
                                                        viewModel.getCenterPoint(
                                                                lng, viewModel
                                                                        .getMarkerList()
                                                                        .get(0)
                                                                        .getPosition()
                                                        )
                                                )
                                                .title(
                                                        viewModel.calculateCenter(
                                                                lng,
                                                                viewModel
                                                                        .getMarkerList()
                                                                        .get(0)
                                                                        .getPosition()
                                                        )
                                                )
                                                .icon(
                                                        BitmapDescriptorFactory
                                                                .fromBitmap(
                                                                        getTextBitmap(
                                                                                viewModel
                                                                                        .calculateCenter(lng,
                                                                                                viewModel
                                                                                                        .getMarkerList()
                                                                                                        .get(0)
                                                                                                        .getPosition()
                                                                                        )
                                                                        )
                                                                )
                                                )
                                )
                                );
                            } catch (Exception ignored) {
                            }
                            // The closing edge from the new point back to marker 0 is added to the
                            // running total.
                            float dis = viewModel.calcDistance(
                                    viewModel.getMarkerList().get(0).getPosition().latitude,
                                    viewModel.getMarkerList().get(0).getPosition().longitude,
                                    lng.latitude,
                                    lng.longitude);
                            viewModel.addToTotal(dis);
                        } else if (viewModel.getMarkerList().size() == 2 && polygon == null) {
                            initPolygon();
                        }
                    } catch (Exception ignore) {
                    }
                }
            });

            // Returning true on every path consumes the click, so the map's own behaviour of
            // centring on the marker and opening its info window does not run.
            mMap.setOnMarkerClickListener(marker -> {
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // Reset polygon to its default color and width
                if (clickedPolygon != null) {
                    clickedPolygon.setStrokeWidth(getResources().getDimension(R.dimen.polygon_width));
                    clickedPolygon.setFillColor(Color.parseColor(SpManager.getPolygonColorTtt()));
                    clickedPolygon.setStrokeColor(Color.parseColor(SpManager.getPolygonColor()));
                    clickedPolygon = null;
                }


                // Reset polyline to its default color and width
                if (clickedPolyLine != null) {
                    clickedPolyLine.setWidth(getResources().getDimension(R.dimen.poly_width));
                    clickedPolyLine.setColor(Color.parseColor(SpManager.getPolyLineColor()));
                    clickedPolyLine = null;
                }
                // An untagged marker is a point of the measurement in progress. Tagged markers
                // carry a numeric record id as text.
                if (marker.getTag() == null) {
                    binding.selectedMarkImg.setVisibility(View.VISIBLE);
                    binding.selectedMarkCard.setVisibility(View.VISIBLE);
                    if (oldMarker != null) {
                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 5 ");
                        try {
                            resetDefault(oldMarker);
                        } catch (Exception ignore) {
                        }
                    }
                    oldMarker = marker;
                    selectedMarkIc = getBitmapFromDrawable(this, R.drawable.ic_baseline_circle_24);
                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 24 ");
                    oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkIc));
                    if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                        if (!polylineList.isEmpty()) {
                            // The index is found by position equality against the first polyline's
                            // points. It is -1 when no point matches or when the list is empty and
                            // the previous value is kept.
                            selectedIndex = polylineList.get(0).getPoints().indexOf(oldMarker.getPosition());
                        }
                    } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                        selectedIndex = viewModel.getMarkerList().indexOf(oldMarker);
                    }
                    // Posted so the width is read after the overlay that was just made VISIBLE has
                    // been laid out; read at once it can still be 0.
                    binding.selectedMarkImg.post(() -> {
                        selectedImgHalfWidth = binding.selectedMarkImg.getWidth() / 2f;
                        // set initial pos
                        updateMarkerImg(marker);
                        Log.i("TAG12_MapsActivity", "onMapReadyE: " + binding.selectedMarkImg.getWidth() / 2f);
                    });
                } else {
                    try {
                        // Non-numeric tags end in the NumberFormatException catch below, and the
                        // click is then ignored.
                        long id = Long.parseLong(marker.getTag().toString());
                        // not a saved POV marker
                        if (!viewModel.getPovDataMap().containsKey(id)) {
                            markerClickHandle(marker);
                            return true;
                        }
                        if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE ||
                                viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                            // While a distance or area measurement is being drawn (mode type not
                            // -1), saved POV markers do not react.
                            if (viewModel.getSelectionMode().getModeType() != -1)
                                return true;
                        }

                        // is Edit mode
                        if (isInEditMode) {
                            binding.selectedMarkImg.setVisibility(View.VISIBLE);
                            binding.selectedMarkCard.setVisibility(View.VISIBLE);
                            oldMarker = marker;
                            povMarker = oldMarker;
                            // In edit mode the real marker is hidden and the overlay image stands
                            // in for it while the camera moves. The map-click handler makes it
                            // visible again.
                            oldMarker.setVisible(false);

                            binding.selectedMarkImg.post(() -> {
                                selectedImgHalfWidth = binding.selectedMarkImg.getWidth() / 2f;
                                updateMarkerImg(marker);
                            });
                        } else {
                            // saved Marker clicked
                            viewModel.setSelectionMode(MapViewModel.SelectionMode.POLY);
                            // The mode-type argument depends on what was selected: -1 for a saved
                            // POV marker, 1 for a polyline and 0 for a polygon.
                            updateSelectionModeType(-1);

                            addMenuOptions();

                            povMarker = marker;

                            binding.fab.setVisibility(View.GONE);
                            binding.measureDetail.setVisibility(View.VISIBLE);
                            // The image layout is hidden first; it is shown only when the record's
                            // images are loaded.
                            binding.saveMeasureImgLay.setVisibility(View.GONE);

                            performPolyAnimation(false, slideDownPoly, bottomUpPoly);

                            binding.editMaps.setVisibility(View.VISIBLE);
                            binding.startMaps.setVisibility(View.VISIBLE);
                            binding.deleteMaps.setVisibility(View.VISIBLE);
                            binding.shareMaps.setVisibility(View.VISIBLE);
                            binding.searchMaps.setVisibility(View.GONE);
                            binding.importMaps.setVisibility(View.GONE);
                            binding.gpsMapTxTopbar.setVisibility(View.GONE);

                            bottomUpPoly.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            viewModel.setSelectedPolyId(id);
                            PovData povData = viewModel.getPovDataMap().get(id);
                            openBottomData("POI_Saved");

                            if (povData != null) {
                                viewModel.getImagesList().clear();
                                viewModel.getImagesList().addAll(povData.images);
                                photoAdapter.notifyDataSetChanged();

                                binding.name.setText(povData.measureName);
                                // Latitude and longitude are cast to float, then rounded to 5
                                // decimals for display.
                                binding.measureValue.setText(String.format("Coordinate(%s,%s)", viewModel.round((float) marker.getPosition().latitude, 5), viewModel.round((float) marker.getPosition().longitude, 5)));
                                binding.measureDesc.setText(povData.measureDesc);
                                // The zoom is cast to int here, so a zoom of 15.7 pans at 15. The
                                // polyline and polygon handlers keep the float zoom.
                                panCamera(marker.getPosition(), (int) mMap.getCameraPosition().zoom);
                            }
                        }
                    } catch (NumberFormatException ignore) {
                        // tag is not a numeric id
                    }
                }
                return true;
            });

            // Keeps the selected-point overlay on top of its marker while the camera moves.
            mMap.setOnCameraMoveListener(() -> {
                if (shouldUpdatePos) {
                    if (oldMarker != null) {
                        updateMarkerImg(oldMarker);
                    }
                }
            });

            mMap.setOnCameraMoveStartedListener(i -> {
                // These are the three reasons the Maps API reports, so the flag is set on every
                // camera move.
                shouldUpdatePos = (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE || i == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION
                        || i == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            });

            mMap.setOnPolylineClickListener(polyline -> {

                // Saved shapes cannot be selected while a measurement is being drawn.
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE || viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    if (viewModel.getSelectionMode().getModeType() != -1)
                        return;
                }
                viewModel.setSelectionMode(MapViewModel.SelectionMode.POLY);
                updateSelectionModeType(1);
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                // Reset polygon to its default color and width
                if (clickedPolygon != null) {
                    clickedPolygon.setStrokeWidth(getResources().getDimension(R.dimen.polygon_width));
                    clickedPolygon.setFillColor(Color.parseColor(SpManager.getPolygonColorTtt()));
                    clickedPolygon.setStrokeColor(Color.parseColor(SpManager.getPolygonColor()));
                    clickedPolygon = null;
                }

                // Reset polyline to its previous default color and width
                if (clickedPolyLine != null) {
                    clickedPolyLine.setWidth(getResources().getDimension(R.dimen.poly_width));
                    clickedPolyLine.setColor(Color.parseColor(SpManager.getPolyLineColor()));
                }

                addMenuOptions();

                // Set color and width of clicked polyline
                clickedPolyLine = polyline;
                // The colour is the default one, so only the wider stroke marks the selection.
                polyline.setColor(Color.parseColor(SpManager.getPolyLineColor()));
                polyline.setWidth(getResources().getDimension(R.dimen.poly_width_enlarge));

                binding.fabDistance.setVisibility(View.GONE);
                binding.fabArea.setVisibility(View.GONE);
                binding.fabPov.setVisibility(View.GONE);

                binding.fab.setVisibility(View.GONE);
                binding.fab.setBackground(getResources().getDrawable(R.drawable.effect_measure_maps));
                binding.textFour.setVisibility(View.VISIBLE);
                // Keeps the options flag in step with the hidden measure buttons.
                optionsVisible = false;

                binding.measureDetail.setVisibility(View.VISIBLE);
                binding.saveMeasureImgLay.setVisibility(View.GONE);

                performPolyAnimation(false, slideDownPoly, bottomUpPoly);

                binding.editMaps.setVisibility(View.VISIBLE);
                binding.startMaps.setVisibility(View.VISIBLE);
                binding.deleteMaps.setVisibility(View.VISIBLE);
                binding.shareMaps.setVisibility(View.VISIBLE);
                binding.searchMaps.setVisibility(View.GONE);
                binding.importMaps.setVisibility(View.GONE);
                binding.gpsMapTxTopbar.setVisibility(View.GONE);

                bottomUpPoly.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // The tag holds the saved record id as text, for example "42", which becomes 42L
                // and is the key into the distance map.
                long id = Long.parseLong(polyline.getTag().toString());
                viewModel.setSelectedPolyId(id);
                DistanceData distanceData = viewModel.getDistanceDataMap().get(id);

                openBottomData("PolylineSaved");

                if (distanceData != null) {
                    viewModel.getImagesList().clear();
                    viewModel.getImagesList().addAll(distanceData.imgPath);
                    photoAdapter.notifyDataSetChanged();
                    // The image strip is shown only when the record has images.
                    if (viewModel.getImagesList().isEmpty()) {
                        binding.saveMeasureImgLay.setVisibility(View.GONE);
                    } else {
                        binding.saveMeasureImgLay.setVisibility(View.VISIBLE);
                    }

                    binding.name.setText(distanceData.measureName);
                    binding.measureValue.setText(distanceData.value);
                    binding.measureDesc.setText(distanceData.measureDesc);
                    // Pans to the centre of the polyline's points and keeps the current zoom.
                    panCamera(Util.getPolyCenterPoint(polyline.getPoints()).getCenter(), mMap.getCameraPosition().zoom);
                }
            });

            mMap.setOnPolygonClickListener(polygon -> {
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE || viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    if (viewModel.getSelectionMode().getModeType() != -1)
                        return;
                }
                viewModel.setSelectionMode(MapViewModel.SelectionMode.POLY);
                updateSelectionModeType(0);
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                // Reset polyline to its default color and width
                if (clickedPolyLine != null) {
                    clickedPolyLine.setWidth(getResources().getDimension(R.dimen.poly_width));
                    clickedPolyLine.setColor(Color.parseColor(SpManager.getPolyLineColor()));
                    clickedPolyLine = null;
                }

                // Reset polygon to its previous default color and width
                if (clickedPolygon != null) {
                    clickedPolygon.setStrokeWidth(getResources().getDimension(R.dimen.polygon_width));
                    clickedPolygon.setFillColor(Color.parseColor(SpManager.getPolygonColorTtt()));
                    clickedPolygon.setStrokeColor(Color.parseColor(SpManager.getPolygonColor()));
                }

                addMenuOptions();

                // Set color and width of clicked polygon
                clickedPolygon = polygon;
                polygon.setStrokeWidth(getResources().getDimension(R.dimen.polygon_width_enlarge));
                // Fill and stroke colours are the defaults, so only the wider stroke marks the
                // selection.
                polygon.setFillColor(Color.parseColor(SpManager.getPolygonColorTtt()));
                polygon.setStrokeColor(Color.parseColor(SpManager.getPolygonColor()));

                binding.fabDistance.setVisibility(View.GONE);
                binding.fabArea.setVisibility(View.GONE);
                binding.fabPov.setVisibility(View.GONE);

                binding.fab.setVisibility(View.GONE);
                binding.fab.setBackground(getResources().getDrawable(R.drawable.effect_measure_maps));
                binding.textFour.setVisibility(View.VISIBLE);
                optionsVisible = false;

                binding.measureDetail.setVisibility(View.VISIBLE);
                binding.saveMeasureImgLay.setVisibility(View.GONE);

                performPolyAnimation(false, slideDownPoly, bottomUpPoly);

                binding.editMaps.setVisibility(View.VISIBLE);
                binding.startMaps.setVisibility(View.VISIBLE);
                binding.deleteMaps.setVisibility(View.VISIBLE);
                binding.shareMaps.setVisibility(View.VISIBLE);
                binding.searchMaps.setVisibility(View.GONE);
                binding.importMaps.setVisibility(View.GONE);
                binding.gpsMapTxTopbar.setVisibility(View.GONE);

                bottomUpPoly.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // The tag holds the saved record id as text and is the key into the area map.
                long id = Long.parseLong(polygon.getTag().toString());
                viewModel.setSelectedPolyId(id);
                AreaData areaData = viewModel.getAreaDataMap().get(id);

                openBottomData("PolygonSaved");

                if (areaData != null) {
                    viewModel.getImagesList().clear();
                    viewModel.getImagesList().addAll(areaData.imgPath);
                    photoAdapter.notifyDataSetChanged();
                    if (viewModel.getImagesList().isEmpty()) {
                        binding.saveMeasureImgLay.setVisibility(View.GONE);
                    } else {
                        binding.saveMeasureImgLay.setVisibility(View.VISIBLE);
                    }

                    binding.name.setText(areaData.measureName);
                    binding.measureValue.setText(areaData.value);
                    binding.measureDesc.setText(areaData.measureDesc);
                    panCamera(Util.getPolyCenterPoint(polygon.getPoints()).getCenter(), mMap.getCameraPosition().zoom);
                }
            });

            // Requests all five permissions when neither location permission is granted. The
            // return skips turning on the my-location layer below.
            if (ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1030);
                return;
            }
            googleMap.setMyLocationEnabled(true);
        } catch (Exception ignore) {
        }
    }

}
