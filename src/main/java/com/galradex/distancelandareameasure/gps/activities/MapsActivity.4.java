package com.galradex.distancelandareameasure.gps.activities;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.models.ActionModels;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel.SelectionMode;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Map screen for measuring distance, area and single points. The view model's marker list holds
 * the vertices in drawing order. Its center marker list holds one label marker per segment, and
 * center i sits between vertex i and vertex i+1. In AREA mode with three or more vertices, one
 * extra label closes the ring between the last vertex and vertex 0, so both lists have the same
 * size. In DISTANCE mode, and in AREA mode with two vertices, there is one label fewer than
 * vertices. Every add, remove, drag and undo below keeps this indexing, so a change to one branch
 * usually needs the matching change in its undo branch.
 */
public class MapsActivity extends BaseActivity implements OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Static, so shared by every instance of this activity.
     */
    public static ActivityMapsNewBinding binding;
    private DisplayMetrics displayMetrics;
    public static GoogleMap mMap;
    private float cardMargin;
    private float selectedImgHalfWidth;
    private Polyline polyline;
    /**
     * Distance handlers read only index 0 of this list as the measured line.
     */
    private final List<Polyline> polylineList = new ArrayList<>();
    private Polygon polygon;
    private Polyline clickedPolyLine;
    private Polygon clickedPolygon;
    private Marker povMarker;
    /**
     * Holds an enum constant, so its lastActionPos is shared with every other use of that
     * constant.
     */
    private Action lastAction = Action.Added_A_Mark;
    /**
     * Undo stack, newest last. Each entry stores list indices that were valid when it was pushed,
     * so entries must be undone strictly in reverse order.
     */
    private final List<ActionModels> lastActionList = new ArrayList<>();
    private MapViewModel viewModel;
    private boolean optionsVisible;
    private BottomSheetBehavior<ConstraintLayout> behavior;
    private float dX;
    private float dY;
    private String dataToStore;
    private Gson gson;
    private LatLng lastUpdatedMarkLatLng;
    private boolean multipleLastCentreUpdated;
    private float newX;
    private float newY;
    private Marker oldMarker;
    private float oldX;
    private float oldY;
    private int saveTypePosition;
    private int selectedIndex;
    private Bitmap selectedMarkIc;
    /**
     * True once the current drag has pushed its undo entry. This keeps one entry per gesture,
     * however many move events arrive.
     */
    private boolean stillUpdatingSame;
    private float topCamMoveLimit;
    /**
     * True once the current drag has turned a label into a vertex.
     */
    private boolean centerMarkerUpdated = false;

    /**
     * Kinds of undoable edits recorded in lastActionList.
     */
    public enum Action {
        Added_A_Mark(-1),
        Added_A_CentMark(-1),
        Mark_Pos_Updated(-1),
        Marker_Remove(-1);

        /**
         * Mutable state on an enum constant is global for that constant. Undo reads the index
         * stored in ActionModels, not this field.
         */
        private int lastActionPos;

        Action(int lastActionPos) {
            this.lastActionPos = lastActionPos;
        }
    }

    private void initListener() {
        // Next: from vertex i to label i (the midpoint after it), and from label i to vertex i+1.
        // Example: vertex 2, then label 2, then vertex 3. On the last vertex nothing new is
        // selected, but its icon has already been reset above.
        binding.forward.setOnClickListener(view -> {
            if (oldMarker == null) {
                Toast.makeText(this, getResources().getString(R.string.toast_c), Toast.LENGTH_SHORT).show();
            } else {
                Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 1 ");
                try {
                    resetDefault(oldMarker);
                } catch (Exception e) {
                }
                if (viewModel.getMarkerList().contains(oldMarker)) {
                    try {
                        int indexOfMarker = viewModel.getMarkerList().indexOf(oldMarker);
                        if (indexOfMarker != viewModel.getMarkerList().size() - 1) {
                            oldMarker = viewModel.getCenterMarkerList().get(indexOfMarker);
                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 20 ");
                            oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkIc));
                            if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                // indexOf gives -1 when the position is not a point of polyline 0,
                                // as for a label. replacePoly in the drag handler uses this index.
                                selectedIndex = polylineList.get(0).getPoints().indexOf(oldMarker.getPosition());
                            }
                            updateMarkerImg(oldMarker);
                        }
                    } catch (Exception e) {
                    }
                } else if (viewModel.getCenterMarkerList().contains(oldMarker)) {
                    try {
                        int indexOfCentMarker = viewModel.getCenterMarkerList().indexOf(oldMarker);
                        oldMarker = viewModel.getMarkerList().get(indexOfCentMarker + 1);
                        oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkIc));
                        if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                            selectedIndex = polylineList.get(0).getPoints().indexOf(oldMarker.getPosition());
                        }
                        updateMarkerImg(oldMarker);
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Previous: from vertex i to label i-1, and from label i to vertex i. On vertex 0 nothing
        // new is selected.
        binding.backward.setOnClickListener(view -> {
            if (oldMarker == null) {
                Toast.makeText(this, getResources().getString(R.string.toast_c), Toast.LENGTH_SHORT).show();
            } else {
                Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 2 ");
                try {
                    resetDefault(oldMarker);
                } catch (Exception e) {
                }
                if (viewModel.getMarkerList().contains(oldMarker)) {
                    int indexOfMarker = viewModel.getMarkerList().indexOf(oldMarker);
                    if (indexOfMarker != 0) {
                        oldMarker = viewModel.getCenterMarkerList().get(Math.max(0, indexOfMarker - 1));
                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 22 ");
                        oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkIc));
                        if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                            selectedIndex = polylineList.get(0).getPoints().indexOf(oldMarker.getPosition());
                        }
                        updateMarkerImg(oldMarker);
                    }
                } else if (viewModel.getCenterMarkerList().contains(oldMarker)) {
                    int indexOfCentMarker = viewModel.getCenterMarkerList().indexOf(oldMarker);
                    oldMarker = viewModel.getMarkerList().get(indexOfCentMarker);
                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 23 ");
                    oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkIc));
                    if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                        selectedIndex = polylineList.get(0).getPoints().indexOf(oldMarker.getPosition());
                    }
                    updateMarkerImg(oldMarker);
                }
            }
        });

        // On a vertex, removes the vertex and its label and repairs the neighbouring label. On a
        // label, turns that label into a vertex and adds labels for the two new segments instead.
        binding.removeAdd.setOnClickListener(view -> {
            if (oldMarker == null) {
                Toast.makeText(this, getResources().getString(R.string.toast_c), Toast.LENGTH_SHORT).show();
                return;
            }
            if (viewModel.getMarkerList().contains(oldMarker)) {
                int indexOfRemoveCent = viewModel.getMarkerList().indexOf(oldMarker);
                if (indexOfRemoveCent == 0) {
                    Marker mark = this.viewModel.getMarkerList().remove(0);
                    mark.remove();
                    // Removing the only vertex returns here, before any undo entry is pushed or
                    // the selection is cleared.
                    if (this.viewModel.getMarkerList().isEmpty()) return;
                    if (this.viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                        removePolyline(mark.getPosition());
                    } else if (this.viewModel.getSelectionMode() == SelectionMode.AREA) {
                        updatePolygonPoint();
                    }
                    // The first segment's label (vertex 0 to 1) is removed along with the first
                    // vertex.
                    Marker mark1 = this.viewModel.getCenterMarkerList().get(0);
                    mark1.remove();
                    viewModel.getCenterMarkerList().remove(mark1);
                    if (this.viewModel.getSelectionMode() == SelectionMode.AREA) {
                        try {
                            // Two vertices left in AREA mode form one segment, so the closing
                            // label at index 1 is dropped too.
                            if (this.viewModel.getMarkerList().size() == 2) {
                                Marker mark2 = this.viewModel.getCenterMarkerList().get(1);
                                mark2.remove();
                                this.viewModel.getCenterMarkerList().remove(mark2);
                            }
                            // With three or more vertices left, the closing label moves to the
                            // midpoint of the new first vertex and the last one.
                            if (this.viewModel.getMarkerList().size() >= 3) {
                                LatLng position = this.viewModel.getCenterPoint(this.viewModel.getMarkerList().get(0).getPosition(),
                                        this.viewModel.getMarkerList().get(this.viewModel.getMarkerList().size() - 1).getPosition());
                                this.viewModel.getCenterMarkerList().get(this.viewModel.getCenterMarkerList().size() - 1).setPosition(position);
                            }
                        } catch (Exception e) {
                        }
                    }

                } else if (indexOfRemoveCent == this.viewModel.getMarkerList().size() - 1) {
                    Marker mark = this.viewModel.getMarkerList().remove(indexOfRemoveCent);
                    mark.remove();
                    // The last label, which is the closing one in AREA mode with three or more
                    // vertices.
                    Marker mark1 = this.viewModel.getCenterMarkerList().get(this.viewModel.getCenterMarkerList().size() - 1);
                    mark1.remove();
                    viewModel.getCenterMarkerList().remove(mark1);
                    Log.i("TAG12_MapsActivity", "initListener:C1 " + viewModel.getCenterMarkerList().size());
                    Log.i("TAG12_MapsActivity", "initListener:C " + viewModel.getCenterMarkerList());

                    if (this.viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                        removePolyline(mark.getPosition());
                    } else if (this.viewModel.getSelectionMode() == SelectionMode.AREA) {
                        updatePolygonPoint();
                        // Example: 3 vertices had labels 0-1, 1-2 and 2-0. After vertex 2 and the
                        // closing label go, label 1-2 remains and is dropped here, leaving only
                        // 0-1.
                        if (this.viewModel.getMarkerList().size() == 2) {
                            this.viewModel.getCenterMarkerList().get(this.viewModel.getCenterMarkerList().size() - 1).remove();
                            this.viewModel.getCenterMarkerList().remove(this.viewModel.getCenterMarkerList().size() - 1);
                        }
                        // Example: with 4 vertices, after vertex 3 and its closing label go, the
                        // label that sat on 2-3 becomes the new closing label between vertex 0 and
                        // vertex 2.
                        if (this.viewModel.getMarkerList().size() >= 3) {
                            LatLng position = this.viewModel.getCenterPoint(this.viewModel.getMarkerList().get(0).getPosition(),
                                    this.viewModel.getMarkerList().get(this.viewModel.getMarkerList().size() - 1).getPosition());
                            this.viewModel.getCenterMarkerList().get(this.viewModel.getCenterMarkerList().size() - 1).setPosition(position);
                        }
                    }

                } else {
                    Marker mark = this.viewModel.getMarkerList().remove(indexOfRemoveCent);
                    mark.remove();
                    if (this.viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                        removePolyline(mark.getPosition());
                    } else if (this.viewModel.getSelectionMode() == SelectionMode.AREA) {
                        updatePolygonPoint();
                    }
                    // Vertex i's following label is removed. Label i-1 is then moved to span
                    // vertex i-1 and the former vertex i+1, which now has index i.
                    Marker marker = this.viewModel.getCenterMarkerList().get(indexOfRemoveCent);
                    marker.remove();
                    this.viewModel.getCenterMarkerList().remove(marker);
                    LatLng position = getCenterPoint(this.viewModel.getMarkerList().get(indexOfRemoveCent - 1).getPosition(),
                            this.viewModel.getMarkerList().get(indexOfRemoveCent).getPosition());
                    this.viewModel.getCenterMarkerList().get(indexOfRemoveCent - 1).setPosition(position);
                }
                // Undoing this entry reinserts a vertex at this index and position.
                lastActionList.add(new ActionModels(Action.Marker_Remove, indexOfRemoveCent, oldMarker.getPosition(), null, multipleLastCentreUpdated, ""));
                viewModel.calcTotal();
                Log.i("TAG12_MapsActivity", "initListener:4 " + viewModel.getCenterMarkerList().size());
                oldMarker = null;
                binding.selectedMarkImg.setVisibility(View.INVISIBLE);
                binding.selectedMarkCard.setVisibility(View.INVISIBLE);

            } else if (viewModel.getCenterMarkerList().contains(oldMarker)) {
                // A label is promoted to a vertex here: center k becomes vertex k+1. It must be
                // inserted into the marker list before the new midpoints are computed, because
                // they read the promoted marker at selectedIndex.
                if (viewModel.getSelectionMode() != SelectionMode.POV) {
                    int indexOfRemoveMark = viewModel.getCenterMarkerList().indexOf(oldMarker);
                    viewModel.getMarkerList().add(indexOfRemoveMark + 1, oldMarker);
                    viewModel.getCenterMarkerList().remove(oldMarker);
                    LatLng markerLatLngCenter;
                    String centerMarkerTitle;
                    selectedIndex = indexOfRemoveMark + 1;

                    LatLng centerPosition = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(),
                            viewModel.getMarkerList().get(selectedIndex).getPosition()));
                    String centerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(indexOfRemoveMark).getPosition(),
                            oldMarker.getPosition());
                    // After the removal the label list is one shorter, so k equal to its size
                    // means the promoted label was the AREA closing one. Its second new segment
                    // then wraps to vertex 0.
                    if (viewModel.getSelectionMode() == SelectionMode.AREA && indexOfRemoveMark == viewModel.getCenterMarkerList().size()) {
                        markerLatLngCenter = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex).getPosition(),
                                viewModel.getMarkerList().get(0).getPosition()));
                        centerMarkerTitle = viewModel.calculateCenter(oldMarker.getPosition(),
                                viewModel.getMarkerList().get(0).getPosition());

                    } else {
                        markerLatLngCenter = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex).getPosition(),
                                viewModel.getMarkerList().get(selectedIndex + 1).getPosition()));
                        centerMarkerTitle = viewModel.calculateCenter(oldMarker.getPosition(),
                                viewModel.getMarkerList().get(selectedIndex + 1).getPosition());
                    }
                    try {
                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 1 ");
                        // The two new labels go in at k and k+1, so center i still sits after
                        // vertex i. Example: promoting center 1 makes vertex 2, with label 1 on
                        // segment 1-2 and label 2 on segment 2-3.
                        viewModel.getCenterMarkerList().add(selectedIndex - 1, mMap.addMarker(new MarkerOptions().position(centerPosition).title(centerTitle)
                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerTitle)))));
                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 2 ");
                        viewModel.getCenterMarkerList().add(selectedIndex, mMap.addMarker(new MarkerOptions().position(markerLatLngCenter).title(centerMarkerTitle)
                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerMarkerTitle)))));

                        if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                            refreshPolyLines();
                        } else {
                            updatePolygonPoint();
                        }
                        // Undoing this entry removes vertex k+1 and moves the label at k back to
                        // the recorded position.
                        lastActionList.add(new ActionModels(Action.Added_A_CentMark, indexOfRemoveMark + 1, oldMarker.getPosition(), null, multipleLastCentreUpdated, null));
                        Log.i("TAG12_MapsActivity", "initListener:MR_1 " + viewModel.getMarkerList().size());
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Undo the most recently recorded action
        binding.revert.setOnClickListener(view -> {
            // Undo does nothing while the mode type is -1.
            if (viewModel.getSelectionMode().getModeType() != -1) {
                Log.i("TAG12_MapsActivity", "initListener:A " + viewModel.getCenterMarkerList().size());
                if (!lastActionList.isEmpty()) {
                    // The entry is popped before it is applied, so a branch that fails still
                    // discards it.
                    ActionModels lastAction = lastActionList.get(lastActionList.size() - 1);
                    lastActionList.remove(lastAction);
                    Log.i("TAG12_MapsActivity", "initListener: " + lastAction);
                    switch (lastAction.getAction()) {
                        case Added_A_Mark -> {
                            if (!viewModel.getMarkerList().isEmpty()) {
                                // Undo of an added vertex removes the vertex at the recorded index
                                // and always the last label.
                                Marker lastMarker = viewModel.getMarkerList().get(lastAction.getActionPosition());
                                LatLng lastMarkerPosition = lastMarker.getPosition();
                                lastMarker.remove();
                                viewModel.getMarkerList().remove(lastAction.getActionPosition());
                                if (!viewModel.getCenterMarkerList().isEmpty()) {
                                    viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).remove();
                                    viewModel.getCenterMarkerList().remove(viewModel.getCenterMarkerList().size() - 1);
                                    if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                        removePolyline(lastMarkerPosition);
                                    } else if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                        // In AREA mode the last label is refreshed for the segment
                                        // from the last vertex back to vertex 0. If only two
                                        // labels remain, the second is dropped, since two vertices
                                        // form one segment.
                                        if (viewModel.getCenterMarkerList().size() >= 2) {
                                            updateLastMark(viewModel.getCenterMarkerList().size() - 1, 0, viewModel.getMarkerList().size() - 1);
                                            if (viewModel.getCenterMarkerList().size() == 2) {
                                                viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).remove();
                                                viewModel.getCenterMarkerList().remove(viewModel.getCenterMarkerList().size() - 1);
                                            }
                                        }
                                        updatePolygonPoint();
                                    }
                                } else {
                                    // No labels means fewer than two vertices, so no line is kept.
                                    polyline = null;
                                    polylineList.clear();
                                }
                            }
                        }
                        case Mark_Pos_Updated -> {
                            try {
                                // The vertex goes back to where it was before the drag.
                                viewModel.getMarkerList().get(lastAction.getActionPosition()).setPosition(lastAction.getLatLng());
                            } catch (Exception e) {
                            }
                            if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                try {
                                    replacePoly(lastAction.getActionPosition(), lastAction.getLatLng());
                                } catch (Exception e) {
                                }

                            } else {
                                updatePolygonPoint();
                            }
                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 3 ");
                            try {
                                resetDefault(viewModel.getMarkerList().get(lastAction.getActionPosition()));
                            } catch (Exception e) {
                            }
                            // Label positions saved at drag start are restored. Which labels are
                            // restored depends on the vertex's place and matches the hiding logic
                            // in the touch handler.
                            try {
                                if (!lastAction.isMultiChange()) {
                                    if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                        LatLng[] lastUpdatedCentLatLng = lastAction.getLastUpdatedCentLatLng();
                                        if (lastUpdatedCentLatLng != null) {
                                            // In DISTANCE mode an end vertex has a single label:
                                            // label 0 for the first vertex and the last label for
                                            // the last one, hence the clamp.
                                            viewModel.getCenterMarkerList().get(Math.min(lastAction.getActionPosition(), viewModel.getCenterMarkerList().size() - 1)).setPosition(lastUpdatedCentLatLng[0]);
                                        }
                                    }
                                    // For the AREA first vertex, the labels are label 0 and the
                                    // closing label, whose index equals the vertex count minus
                                    // one.
                                    if (lastAction.getActionPosition() == 0) {
                                        if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                            LatLng[] lastUpdatedCentLatLng = lastAction.getLastUpdatedCentLatLng();
                                            if (lastUpdatedCentLatLng != null) {
                                                viewModel.getCenterMarkerList().get(0).setPosition(lastUpdatedCentLatLng[0]);
                                                viewModel.getCenterMarkerList().get(viewModel.getMarkerList().size() - 1).setPosition(lastUpdatedCentLatLng[1]);
                                            }
                                        }

                                    } else {
                                        if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                            LatLng[] lastUpdatedCentLatLng = lastAction.getLastUpdatedCentLatLng();
                                            if (lastUpdatedCentLatLng != null) {
                                                // For the AREA last vertex, the labels are the one
                                                // before it and the closing label.
                                                viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 2).setPosition(lastUpdatedCentLatLng[0]);
                                                viewModel.getCenterMarkerList().get(viewModel.getMarkerList().size() - 1).setPosition(lastUpdatedCentLatLng[1]);
                                            }
                                        }
                                    }

                                } else {
                                    LatLng[] lastUpdatedCentLatLng = lastAction.getLastUpdatedCentLatLng();
                                    if (lastUpdatedCentLatLng == null) {
                                        // Returning here leaves the whole lambda, so totals are
                                        // not recalculated and the selection stays.
                                        return;
                                    }
                                    // For a middle vertex, slot [0] holds label i and slot [1]
                                    // holds label i-1, the order they were saved in.
                                    viewModel.getCenterMarkerList().get(lastAction.getActionPosition()).setPosition(lastUpdatedCentLatLng[0]);
                                    viewModel.getCenterMarkerList().get(lastAction.getActionPosition() - 1).setPosition(lastAction.getLastUpdatedCentLatLng()[1]);
                                }

                            } catch (Exception e) {
                            }
                        }
                        case Marker_Remove -> {
                            try {
                                viewModel.getMarkerList().add(lastAction.getActionPosition(), addMark(lastAction.getLatLng(), 0));
                            } catch (Exception e) {
                            }
                            if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                addPolyline(lastAction.getActionPosition(), lastAction.getLatLng());
                            } else {
                                updatePolygonPoint();
                            }
                            // Restoring vertex 0 adds label 0 for the segment to vertex 1.
                            if (lastAction.getActionPosition() == 0) {
                                try {
                                    LatLng position = viewModel.getCenterPoint(lastAction.getLatLng(), viewModel.getMarkerList().get(lastAction.getActionPosition() + 1).getPosition());
                                    String calculateCenter = viewModel.calculateCenter(lastAction.getLatLng(), viewModel.getMarkerList().get(lastAction.getActionPosition() + 1).getPosition());
                                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 3 ");
                                    viewModel.getCenterMarkerList().add(lastAction.getActionPosition(), mMap.addMarker(new MarkerOptions().position(position).title(calculateCenter)
                                            .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(calculateCenter)))));
                                    if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                        // Back to three AREA vertices: the closing label was
                                        // removed along with the vertex, so it is created again.
                                        if (viewModel.getMarkerList().size() == 3) {
                                            LatLng positionLast = viewModel.getCenterPoint(lastAction.getLatLng(), viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition());
                                            String calculateCenterLast = viewModel.calculateCenter(lastAction.getLatLng(), viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition());
                                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 4 ");
                                            viewModel.getCenterMarkerList().add(mMap.addMarker(new MarkerOptions().position(positionLast).title(calculateCenterLast)
                                                    .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(calculateCenterLast)))));
                                        }

                                        // With four or more vertices the closing label still
                                        // exists; it only has to move between vertex 0 and the
                                        // last vertex.
                                        if (viewModel.getMarkerList().size() >= 4) {
                                            LatLng positionLast = viewModel.getCenterPoint(lastAction.getLatLng(), viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition());

                                            viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).setPosition(positionLast);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                if (lastAction.getActionPosition() == viewModel.getMarkerList().size() - 1) {
                                    if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                        LatLng position = viewModel.getCenterPoint(viewModel.getMarkerList().get(lastAction.getActionPosition() - 1).getPosition(), lastAction.getLatLng());
                                        String calculateCenter = viewModel.calculateCenter(viewModel.getMarkerList().get(lastAction.getActionPosition() - 1).getPosition(), lastAction.getLatLng());
                                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 5 ");
                                        viewModel.getCenterMarkerList().add(mMap.addMarker(new MarkerOptions().position(position).title(calculateCenter)
                                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(calculateCenter)))));
                                    } else if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                        // In AREA mode the existing last label was the closing
                                        // one. With four or more vertices it moves onto the
                                        // segment before the restored vertex, and a new closing
                                        // label is appended.
                                        LatLng position = viewModel.getCenterPoint(viewModel.getMarkerList().get(lastAction.getActionPosition() - 1).getPosition(), lastAction.getLatLng());
                                        if (viewModel.getMarkerList().size() >= 4) {
                                            viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).setPosition(position);
                                        }

                                        LatLng positionLast = viewModel.getCenterPoint(viewModel.getMarkerList().get(0).getPosition(), viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition());
                                        String calculateCenterLast = viewModel.calculateCenter(viewModel.getMarkerList().get(0).getPosition(), viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition());
                                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 6 ");
                                        viewModel.getCenterMarkerList().add(mMap.addMarker(new MarkerOptions().position(positionLast).title(calculateCenterLast)
                                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(calculateCenterLast)))));
                                    }
                                } else {
                                    try {
                                        // For a middle vertex, label i-1 is stretched back to end
                                        // at the restored vertex, and a new label i is inserted
                                        // for the segment after it.
                                        LatLng position = viewModel.getCenterPoint(viewModel.getMarkerList().get(lastAction.getActionPosition() - 1).getPosition(), lastAction.getLatLng());
                                        viewModel.getCenterMarkerList().get(lastAction.getActionPosition() - 1).setPosition(position);

                                        LatLng position1 = viewModel.getCenterPoint(lastAction.getLatLng(), viewModel.getMarkerList().get(lastAction.getActionPosition() + 1).getPosition());
                                        String cCenterTitle = viewModel.calculateCenter(lastAction.getLatLng(), viewModel.getMarkerList().get(lastAction.getActionPosition() + 1).getPosition());
                                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 7 ");
                                        viewModel.getCenterMarkerList().add(lastAction.getActionPosition(), mMap.addMarker(new MarkerOptions().position(position1).title(cCenterTitle)
                                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(cCenterTitle)))));

                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                        // Undo of a promotion removes the promoted vertex and the label after it.
                        // The label before it moves back to the recorded position and stands in
                        // for the original label.
                        case Added_A_CentMark -> {
                            try {
                                Marker ccMarker = viewModel.getCenterMarkerList().get(lastAction.getActionPosition() - 1);
                                Marker removeM = viewModel.getCenterMarkerList().get(lastAction.getActionPosition());
                                Marker mMarker = viewModel.getMarkerList().get(lastAction.getActionPosition());
                                mMarker.remove();
                                viewModel.getMarkerList().remove(mMarker);
                                removeM.remove();
                                viewModel.getCenterMarkerList().remove(removeM);
                                ccMarker.setPosition(lastAction.getLatLng());
                                if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                    refreshPolyLines();
                                } else {
                                    updatePolygonPoint();
                                    // In AREA mode two vertices need only one label.
                                    if (viewModel.getCenterMarkerList().size() == 2 && viewModel.getMarkerList().size() == 2) {
                                        viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).remove();
                                        viewModel.getCenterMarkerList().remove(viewModel.getCenterMarkerList().size() - 1);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }


                    // Distance totals are always recalculated; area only in AREA mode.
                    viewModel.calcTotal();
                    if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                        viewModel.calcTotalArea();
                    }
                    oldMarker = null;
                    binding.selectedMarkImg.setVisibility(View.GONE);
                    binding.selectedMarkCard.setVisibility(View.GONE);
                } else {
                    // With nothing to undo, the local polyline references are dropped.
                    polyline = null;
                    polylineList.clear();
                }

                Log.i("TAG12_MapsActivity", "initListener:B " + viewModel.getCenterMarkerList().size());
            }
        });

        // Drag the selected marker; the camera pans when the drag nears a screen edge
        binding.selectedMarkImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    // Start of a drag. The per-gesture flags are reset so that the first move
                    // event pushes exactly one undo entry for this gesture.
                    case MotionEvent.ACTION_DOWN:
                        centerMarkerUpdated = false;
                        stillUpdatingSame = false;
                        multipleLastCentreUpdated = false;
                        // Offset from the finger to the view's top-left corner, so the view keeps
                        // its grab point instead of jumping under the finger.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        oldY = event.getRawY();
                        oldX = event.getRawX();
                        if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                            if (polygon != null) {
                                // The fill is hidden while dragging and restored on ACTION_UP.
                                polygon.setFillColor(android.R.color.transparent);
                            }
                        }
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        newX = event.getRawX();
                        newY = event.getRawY();


                        // New top-left corner of the dragged image.
                        int leftX = (int) (event.getRawX() + dX);
                        int topY = (int) (event.getRawY() + dY);

                        // Finger travel since the previous event.
                        float oldXOff = newX - oldX;
                        float oldYOff = newY - oldY;
                        if (oldMarker == null) {
                            // Without a selection the event is not consumed.
                            return false;
                        }
                        // Map point under the horizontal middle of the image's top edge, shifted
                        // by the finger travel since the last event. Example: a 40 px wide image
                        // at leftX 100, moved 5 px right, samples x = 100 + 20 + 5 = 125.
                        LatLng latLng = mMap.getProjection().fromScreenLocation(new Point((int) (leftX + binding.selectedMarkImg.getWidth() / 2 + oldXOff), (int) (topY + oldYOff)));
                        // A single vertex has no labels to maintain.
                        if (viewModel.getMarkerList().size() == 1) {
                            viewModel.getMarkerList().get(0).setPosition(latLng);
                        } else {
                            if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                try {
                                    if (viewModel.getMarkerList().contains(oldMarker)) {
                                        int updatingMarkerIndex = viewModel.getMarkerList().indexOf(oldMarker);
                                        if (!centerMarkerUpdated) {
                                            if (updatingMarkerIndex == 0) {
                                                // Labels next to the dragged vertex are hidden while
                                                // it moves: one for an end vertex, two for a middle
                                                // one.
                                                viewModel.getCenterMarkerList().get(updatingMarkerIndex).setVisible(false);
                                            } else if (updatingMarkerIndex == viewModel.getMarkerList().size() - 1) {
                                                viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).setVisible(false);
                                            } else {
                                                viewModel.getCenterMarkerList().get(updatingMarkerIndex).setVisible(false);
                                                viewModel.getCenterMarkerList().get(updatingMarkerIndex - 1).setVisible(false);
                                                multipleLastCentreUpdated = true;
                                            }
                                            // The first move of the gesture records the vertex and
                                            // its label positions before anything moves.
                                            if (!stillUpdatingSame) {
                                                lastAction = Action.Mark_Pos_Updated;
                                                lastAction.lastActionPos = updatingMarkerIndex;
                                                lastUpdatedMarkLatLng = viewModel.getMarkerList().get(updatingMarkerIndex).getPosition();
                                                LatLng[] latLngArray = new LatLng[2];
                                                if (!multipleLastCentreUpdated) {
                                                    // An end vertex has one label, with its index
                                                    // clamped the same way as in undo.
                                                    latLngArray[0] = viewModel.getCenterMarkerList().get(Math.min(updatingMarkerIndex, viewModel.getCenterMarkerList().size() - 1)).getPosition();
                                                } else {
                                                    latLngArray[0] = viewModel.getCenterMarkerList().get(updatingMarkerIndex).getPosition();
                                                    latLngArray[1] = viewModel.getCenterMarkerList().get(updatingMarkerIndex - 1).getPosition();
                                                }
                                                lastActionList.add(new ActionModels(lastAction, updatingMarkerIndex, lastUpdatedMarkLatLng, latLngArray, multipleLastCentreUpdated, null));
                                                stillUpdatingSame = true;
                                            }
                                        }
                                        viewModel.calcTotal();
                                        oldMarker.setPosition(latLng);
                                        // selectedIndex must be the dragged vertex's index in
                                        // polyline 0.
                                        replacePoly(selectedIndex, latLng);
                                    } else if (viewModel.getCenterMarkerList().contains(oldMarker)) {
                                        // First move on a label promotes it. Center k becomes
                                        // vertex k+1 for the rest of the gesture, and the flag
                                        // makes later move events skip label hiding and the
                                        // position-update undo entry. Its two new labels are
                                        // created on ACTION_UP.
                                        centerMarkerUpdated = true;
                                        int indexOfCentMarker = viewModel.getCenterMarkerList().indexOf(oldMarker);
                                        try {
                                            viewModel.getMarkerList().add(indexOfCentMarker + 1, oldMarker);
                                            viewModel.getCenterMarkerList().remove(oldMarker);
                                        } catch (Exception e) {
                                        }
                                        if (!stillUpdatingSame) {
                                            lastActionList.add(new ActionModels(Action.Added_A_CentMark, indexOfCentMarker + 1, oldMarker.getPosition(), null, multipleLastCentreUpdated, null));
                                            stillUpdatingSame = true;
                                        }
                                        // The point count changed, so the whole polyline is
                                        // rebuilt from the vertices in order rather than one point
                                        // being replaced.
                                        List<LatLng> tempPointList = new ArrayList<>();
                                        for (Marker tempPoint : viewModel.getMarkerList()) {
                                            tempPointList.add(tempPoint.getPosition());
                                        }
                                        oldMarker.setPosition(latLng);
                                        polylineList.get(0).setPoints(tempPointList);
                                        selectedIndex = indexOfCentMarker + 1;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                if (viewModel.getMarkerList().contains(oldMarker)) {
                                    int markerPosition = viewModel.getMarkerList().indexOf(oldMarker);
                                    if (!centerMarkerUpdated) {
                                        LatLng[] latLngArray = new LatLng[2];
                                        // AREA vertex 0 with three or more vertices touches label
                                        // 0 and the closing label at index (vertex count - 1).
                                        if (markerPosition == 0) {
                                            if (viewModel.getMarkerList().size() >= 3) {
                                                viewModel.getCenterMarkerList().get(markerPosition).setVisible(false);
                                                viewModel.getCenterMarkerList().get(viewModel.getMarkerList().size() - 1).setVisible(false);
                                                latLngArray[0] = viewModel.getCenterMarkerList().get(markerPosition).getPosition();
                                                latLngArray[1] = viewModel.getCenterMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition();
                                            } else {
                                                viewModel.getCenterMarkerList().get(markerPosition).setVisible(false);
                                                viewModel.getCenterMarkerList().get(markerPosition).setVisible(false);
                                                latLngArray[0] = viewModel.getCenterMarkerList().get(markerPosition).getPosition();
                                                latLngArray[1] = viewModel.getCenterMarkerList().get(markerPosition).getPosition();
                                            }
                                        } else if (markerPosition == viewModel.getMarkerList().size() - 1) {
                                            Log.d("TAG12_MapsActivity", "onTouch:  zxc " + markerPosition);
                                            // Last vertex: the label before it and the closing
                                            // label. When only one label exists, just that one is
                                            // hidden.
                                            if (viewModel.getCenterMarkerList().size() >= 2) {
                                                viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 2).setVisible(false);
                                                viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).setVisible(false);
                                                latLngArray[0] = viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 2).getPosition();
                                                latLngArray[1] = viewModel.getCenterMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition();
                                            } else {
                                                viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).setVisible(false);
                                            }
                                        } else {
                                            viewModel.getCenterMarkerList().get(markerPosition).setVisible(false);
                                            viewModel.getCenterMarkerList().get(markerPosition - 1).setVisible(false);
                                            latLngArray[0] = viewModel.getCenterMarkerList().get(markerPosition).getPosition();
                                            latLngArray[1] = viewModel.getCenterMarkerList().get(markerPosition - 1).getPosition();
                                            // Middle vertex: labels i and i-1, saved in that order
                                            // for undo.
                                            multipleLastCentreUpdated = true;
                                        }
                                        if (!stillUpdatingSame) {
                                            lastAction = Action.Mark_Pos_Updated;
                                            lastAction.lastActionPos = markerPosition;
                                            lastUpdatedMarkLatLng = viewModel.getMarkerList().get(markerPosition).getPosition();
                                            lastActionList.add(new ActionModels(lastAction, markerPosition, lastUpdatedMarkLatLng, latLngArray, multipleLastCentreUpdated, null));
                                            stillUpdatingSame = true;
                                        }

                                    }
                                    viewModel.calcTotal();
                                    viewModel.calcTotalArea();
                                    oldMarker.setPosition(latLng);
                                    updatePolygonPoint();
                                } else if (viewModel.getCenterMarkerList().contains(oldMarker)) {
                                    try {
                                        centerMarkerUpdated = true;
                                        int indexOfCentMarker = viewModel.getCenterMarkerList().indexOf(oldMarker);
                                        // Same promotion as in DISTANCE mode; the polygon is
                                        // redrawn from the updated vertex list.
                                        viewModel.getMarkerList().add(indexOfCentMarker + 1, oldMarker);
                                        viewModel.getCenterMarkerList().remove(oldMarker);
                                        if (!stillUpdatingSame) {
                                            lastActionList.add(new ActionModels(Action.Added_A_CentMark, indexOfCentMarker + 1, oldMarker.getPosition(), null, multipleLastCentreUpdated, null));
                                            stillUpdatingSame = true;
                                        }
                                        oldMarker.setPosition(latLng);
                                        updatePolygonPoint();
                                        selectedIndex = indexOfCentMarker + 1;
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            if (viewModel.getSelectionMode() == SelectionMode.POV) {
                                oldMarker.setPosition(latLng);
                                // POV mode shows the raw coordinates of the dragged point.
                                viewModel.setTopText("Latitude:" + latLng.latitude, "Longitude:" + latLng.longitude);
                            }
                        }
                        view.setY(topY);
                        view.setX(leftX);
                        // The camera pans while the image is near an edge. The top edge uses
                        // topCamMoveLimit, the bottom a fixed 900 px, and the sides the card
                        // width. Only the first matching edge pans per event.
                        if (topY < topCamMoveLimit) {
                            moveCamera(true, getCamMoveSpeed());
                        } else if (topY > 900) {
                            moveCamera(true, -getCamMoveSpeed());
                        } else if (leftX < binding.selectedMarkCard.getWidth() / 2f) {
                            moveCamera(false, -getCamMoveSpeed());
                        } else if (leftX > displayMetrics.widthPixels - binding.selectedMarkCard.getWidth()) {
                            moveCamera(false, getCamMoveSpeed());
                        }
                        // The info card follows the image, cardMargin above it and centred on it.
                        binding.selectedMarkCard.setY(topY - cardMargin);
                        binding.selectedMarkCard.setX(leftX + selectedImgHalfWidth - binding.selectedMarkCard.getWidth() / 2F);
                        binding.selectedLat.setText(String.format(getString(R.string.latitude), latLng.latitude));
                        binding.selectedLng.setText(String.format(getString(R.string.longitude), latLng.longitude));
                        // This event's position becomes the base for the next step.
                        oldX = newX;
                        oldY = newY;
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The fill is restored from the saved preference colour.
                        if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                            if (polygon != null) {
                                polygon.setFillColor(Color.parseColor(SpManager.getPolygonColorTtt()));
                            }
                        }
                        if (viewModel.getSelectionMode() != SelectionMode.POV) {
                            Log.d("TAG12_MapsActivity", "onTouch: b " + centerMarkerUpdated);
                            // A label was promoted during this drag, so labels for its two new
                            // segments are created now, at selectedIndex - 1 and selectedIndex.
                            if (centerMarkerUpdated) {
                                if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                    LatLng centerPosition = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(),
                                            viewModel.getMarkerList().get(selectedIndex).getPosition()));
                                    String markerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(),
                                            viewModel.getMarkerList().get(selectedIndex).getPosition());
                                    LatLng markerLatLngCenter;
                                    String centerSecondMarkerTitle;
                                    if (viewModel.getSelectionMode() == SelectionMode.AREA && selectedIndex - 1 == viewModel.getCenterMarkerList().size()) {
                                        markerLatLngCenter = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex).getPosition(),
                                                viewModel.getMarkerList().get(0).getPosition()));
                                        centerSecondMarkerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex).getPosition(),
                                                viewModel.getMarkerList().get(0).getPosition());

                                    } else {
                                        markerLatLngCenter = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex).getPosition(),
                                                viewModel.getMarkerList().get(selectedIndex + 1).getPosition()));
                                        centerSecondMarkerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex).getPosition(),
                                                viewModel.getMarkerList().get(selectedIndex + 1).getPosition());

                                    }
                                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 8 ");
                                    viewModel.getCenterMarkerList().add(selectedIndex - 1, mMap.addMarker(new MarkerOptions().position(centerPosition).title(markerTitle)
                                            .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(markerTitle)))));
                                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 9 ");
                                    viewModel.getCenterMarkerList().add(selectedIndex, mMap.addMarker(new MarkerOptions().position(markerLatLngCenter).title(centerSecondMarkerTitle)
                                            .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerSecondMarkerTitle)))));

                                } else if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                    // An AREA polygon with two vertices has one label. Promoting
                                    // it leaves no labels and three vertices, so all three labels
                                    // are created, including the closing one from vertex
                                    // selectedIndex+1 back to selectedIndex-1.
                                    if (viewModel.getCenterMarkerList().isEmpty() && viewModel.getMarkerList().size() == 3) {
                                        try {
                                            LatLng centerPosition = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(), viewModel.getMarkerList().get(selectedIndex).getPosition()));
                                            String markerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(), viewModel.getMarkerList().get(selectedIndex).getPosition());
                                            LatLng markerLatLngCenter = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex).getPosition(), viewModel.getMarkerList().get(selectedIndex + 1).getPosition()));
                                            String centerSecondMarkerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex).getPosition(), viewModel.getMarkerList().get(selectedIndex + 1).getPosition());
                                            LatLng markerLatLngLast = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex + 1).getPosition(), viewModel.getMarkerList().get(selectedIndex - 1).getPosition()));
                                            String centerSecondMarkerTitleLast = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex + 1).getPosition(), viewModel.getMarkerList().get(selectedIndex - 1).getPosition());

                                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 10 ");
                                            viewModel.getCenterMarkerList().add(mMap.addMarker(new MarkerOptions().position(centerPosition).title(markerTitle)
                                                    .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(markerTitle)))));
                                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 11 ");
                                            viewModel.getCenterMarkerList().add(mMap.addMarker(new MarkerOptions().position(markerLatLngCenter).title(centerSecondMarkerTitle)
                                                    .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerSecondMarkerTitle)))));
                                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 12 ");
                                            viewModel.getCenterMarkerList().add(mMap.addMarker(new MarkerOptions().position(markerLatLngLast).title(centerSecondMarkerTitleLast)
                                                    .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerSecondMarkerTitleLast)))));
                                        } catch (Exception ignored) {
                                        }

                                    } else {
                                        LatLng centerPosition = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(), viewModel.getMarkerList().get(selectedIndex).getPosition()));
                                        String markerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(), viewModel.getMarkerList().get(selectedIndex).getPosition());
                                        LatLng markerLatLngCenter;
                                        String centerSecondMarkerTitle;
                                        // A promoted closing label has its second segment wrap to
                                        // vertex 0.
                                        if (viewModel.getSelectionMode() == SelectionMode.AREA && selectedIndex - 1 == viewModel.getCenterMarkerList().size()) {
                                            markerLatLngCenter = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex).getPosition(), viewModel.getMarkerList().get(0).getPosition()));
                                            centerSecondMarkerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex).getPosition(), viewModel.getMarkerList().get(0).getPosition());

                                        } else {
                                            markerLatLngCenter = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex).getPosition(), viewModel.getMarkerList().get(selectedIndex + 1).getPosition()));
                                            centerSecondMarkerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex).getPosition(), viewModel.getMarkerList().get(selectedIndex + 1).getPosition());

                                        }
                                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 13 ");
                                        viewModel.getCenterMarkerList().add(selectedIndex - 1, mMap.addMarker(new MarkerOptions().position(centerPosition).title(markerTitle)
                                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(markerTitle)))));
                                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 14 ");
                                        viewModel.getCenterMarkerList().add(selectedIndex, mMap.addMarker(new MarkerOptions().position(markerLatLngCenter).title(centerSecondMarkerTitle)
                                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerSecondMarkerTitle)))));
                                    }
                                }
                            } else {
                                Log.d("TAG12_MapsActivity", "initListener: fromBitmap 133 ");

                                int indexOfMarkerUpdated = viewModel.getMarkerList().indexOf(oldMarker);
                                // The selection is not a vertex, so there is nothing to refresh
                                // and the event is consumed.
                                if (indexOfMarkerUpdated == -1) {
                                    return true;
                                }
                                // Refreshes the labels hidden at drag start. Each call passes a
                                // label index and the two vertex indices of its segment.
                                if (indexOfMarkerUpdated == 0) {
                                    updateLastMark(indexOfMarkerUpdated, indexOfMarkerUpdated, indexOfMarkerUpdated + 1);
                                    if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                        if (viewModel.getMarkerList().size() >= 3) {
                                            // AREA vertex 0 also touches the closing label between
                                            // the last vertex and vertex 0.
                                            updateLastMark(viewModel.getMarkerList().size() - 1, viewModel.getMarkerList().size() - 1, 0);
                                        } else {
                                            updateLastMark(0, 0, 1);
                                        }
                                    }
                                } else if (indexOfMarkerUpdated == viewModel.getMarkerList().size() - 1) {
                                    if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                        updateLastMark(viewModel.getCenterMarkerList().size() - 1, 0, indexOfMarkerUpdated);
                                        if (viewModel.getCenterMarkerList().size() >= 2) {
                                            updateLastMark(viewModel.getCenterMarkerList().size() - 2, indexOfMarkerUpdated - 1, indexOfMarkerUpdated);
                                        }
                                    } else if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                        updateLastMark(viewModel.getCenterMarkerList().size() - 1, indexOfMarkerUpdated - 1, indexOfMarkerUpdated);
                                    }
                                } else {
                                    // Middle vertex: label i-1 between vertices i-1 and i, and
                                    // label i between vertices i+1 and i.
                                    updateLastMark(indexOfMarkerUpdated - 1, indexOfMarkerUpdated - 1, indexOfMarkerUpdated);
                                    updateLastMark(indexOfMarkerUpdated, indexOfMarkerUpdated + 1, indexOfMarkerUpdated);
                                }
                            }
                        }


                        break;
                }
                // ACTION_UP and any action not handled above return false.
                return false;
            }
        });


        // Shows or hides the three mode buttons; optionsVisible tracks the current state.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!optionsVisible) {
                    binding.fabDistance.setVisibility(View.VISIBLE);
                    binding.fabArea.setVisibility(View.VISIBLE);
                    binding.fabPov.setVisibility(View.VISIBLE);
                    binding.fab.setBackground(getResources().getDrawable(R.drawable.measure_maps_small));
                    binding.textFour.setVisibility(View.GONE);
                } else {
                    binding.fabDistance.setVisibility(View.INVISIBLE);
                    binding.fabArea.setVisibility(View.INVISIBLE);
                    binding.fabPov.setVisibility(View.INVISIBLE);
                    binding.fab.setBackground(getResources().getDrawable(R.drawable.effect_measure_maps));
                    binding.textFour.setVisibility(View.VISIBLE);
                }
                optionsVisible = !optionsVisible;
            }
        });

        binding.fabDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.icon1.setVisibility(View.VISIBLE);
                binding.icon2.setVisibility(View.VISIBLE);
                viewModel.setSelectionMode(MapViewModel.SelectionMode.DISTANCE);
                showModeDialog();
            }
        });

        binding.fabArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.icon1.setVisibility(View.VISIBLE);
                binding.icon2.setVisibility(View.VISIBLE);
                viewModel.setSelectionMode(MapViewModel.SelectionMode.AREA);
                showModeDialog();
            }
        });

        binding.fabPov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.icon1.setVisibility(View.INVISIBLE);
                binding.icon2.setVisibility(View.INVISIBLE);
                viewModel.setSelectionMode(MapViewModel.SelectionMode.POV);
                showModeDialog();
            }
        });

        binding.bottomSheet.bottomCam.setOnClickListener(view -> {
            dispatchTakePictureIntent();
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        binding.bottomSheet.bottomGal.setOnClickListener(view -> {

            // 1500 ms debounce. mLastClickTime is one field for every guarded button, so a tap on
            // any of them blocks the others for 1.5 s as well.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            LatLng position = null;
            // Only a saved item in POLY mode has a position to share; otherwise "---" is sent.
            if (viewModel.getSelectionMode() == SelectionMode.POLY) {
                if (clickedPolyLine != null) {
                    position = clickedPolyLine.getPoints().get(0);
                } else if (clickedPolygon != null) {
                    position = clickedPolygon.getPoints().get(0);
                } else if (povMarker != null) {
                    position = povMarker.getPosition();
                }
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            if (position != null) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, position.toString());
            } else {
                sendIntent.putExtra(Intent.EXTRA_TEXT, "---");
            }
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
        });

        // Export choice: 0 is KML, 1 is KMZ, 2 is GeoJSON. A selected polyline takes precedence
        // over a polygon, which takes precedence over the POV marker.
        binding.bottomSheet.exportList.setOnItemClickListener((adapterView, view, position, l) -> {
            Object povId = null;
            LatLng pointPosition = null;
            if (povMarker != null) {
                povId = povMarker.getTag();
                pointPosition = povMarker.getPosition();
            }

            final LatLng finalPositionPov = pointPosition;
            saveTypePosition = position;
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            Type type = new TypeToken<ArrayList<LatLng>>() {
            }.getType();
            final Object finalPovId = povId;
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // KML and KMZ use the same text from Util; only the suggested file name and MIME type
            // differ.
            if (position == 0 || position == 1) {
                // Lookup and JSON parsing run off the main thread, and toasts are posted back with
                // runOnUiThread.
                Executors.newCachedThreadPool().execute(() -> {
                    if (clickedPolyLine != null) {
                        DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                        if (distanceData != null) {
                            // Gson returns null for null or empty input, and that case is reported
                            // to the user.
                            List<LatLng> latLngList = gson.fromJson(distanceData.latLngList, type);
                            if (latLngList == null) {
                                runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                                return;
                            }
                            String kmlData = Util.getKmlDis(latLngList, distanceData.measureName, distanceData.measureDesc);
                            if (kmlData == null) {
                                return;
                            }
                            if (position == 0) {
                                intent.putExtra(Intent.EXTRA_TITLE, "kml_" + System.currentTimeMillis() + ".kml");
                                intent.setType("application/vnd.google-earth.kml+xml");
                            } else {
                                intent.putExtra(Intent.EXTRA_TITLE, "kmz_" + System.currentTimeMillis() + ".kmz");
                                intent.setType("application/vnd.google-earth.kmz");
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Environment.DIRECTORY_DOWNLOADS);
                            }
                            // The text is held in dataToStore across the asynchronous document
                            // picker.
                            dataToStore = kmlData;
                            createLauncher.launch(intent);

                        }
                    } else if (clickedPolygon != null) {
                        AreaData data = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                        if (data != null) {
                            List<LatLng> latLngList1 = gson.fromJson(data.latLngList, type);
                            if (latLngList1 == null) {
                                runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                                return;
                            }
                            String kmlData = Util.getKmlArea(latLngList1, data.measureName, data.measureDesc);
                            if (kmlData == null) {
                                return;
                            }
                            if (position == 0) {
                                intent.putExtra(Intent.EXTRA_TITLE, "kml_" + System.currentTimeMillis() + ".kml");
                                intent.setType("application/vnd.google-earth.kml+xml");
                            } else {
                                intent.putExtra(Intent.EXTRA_TITLE, "kmz_" + System.currentTimeMillis() + ".kmz");
                                intent.setType("application/vnd.google-earth.kmz");
                            }
                            dataToStore = kmlData;
                            createLauncher.launch(intent);
                        }
                    } else {
                        if (povMarker == null) {
                            runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                            return;
                        }
                        if (finalPovId != null) {
                            try {
                                // The POV marker's tag is parsed as a long id. A tag that is not a
                                // number shows the error toast, and a null tag exports nothing.
                                long pId = Long.parseLong(finalPovId.toString());
                                PovData povData = viewModel.getPovDataMap().get(pId);
                                if (povData != null) {
                                    String kmlData = Util.getKmlPOV(finalPositionPov, povData.measureName, povData.measureDesc);
                                    if (kmlData == null) {
                                        return;
                                    }
                                    if (position == 0) {
                                        intent.putExtra(Intent.EXTRA_TITLE, "kml_" + System.currentTimeMillis() + ".kml");
                                        intent.setType("application/vnd.google-earth.kml+xml");
                                    } else {
                                        intent.putExtra(Intent.EXTRA_TITLE, "kmz_" + System.currentTimeMillis() + ".kmz");
                                        intent.setType("application/vnd.google-earth.kmz");
                                    }
                                    dataToStore = kmlData;
                                    createLauncher.launch(intent);
                                }
                            } catch (NumberFormatException e) {
                                runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                            }
                        }
                    }
                });
            } else if (position == 2) {
                Executors.newCachedThreadPool().execute(() -> {
                    if (clickedPolyLine != null) {
                        DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                        if (distanceData != null) {
                            List<LatLng> latLngList = gson.fromJson(distanceData.latLngList, type);
                            if (latLngList == null) {
                                runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                                return;
                            }
                            String kmlData = Util.geoJsonString(distanceData.measureName, distanceData.measureDesc, "LineString", latLngList.toArray(new LatLng[0]));
                            if (kmlData == null) {
                                return;
                            }
                            intent.putExtra(Intent.EXTRA_TITLE, "Geo_" + System.currentTimeMillis() + ".geojson");
                            dataToStore = kmlData;
                            createLauncher.launch(intent);
                        }
                    } else if (clickedPolygon != null) {
                        AreaData data = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                        if (data != null) {
                            List<LatLng> latLngList1 = gson.fromJson(data.latLngList, type);
                            if (latLngList1 == null) {
                                runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                                return;
                            }
                            String kmlData = Util.geoJsonString(data.measureName, data.measureDesc, "Polygon", latLngList1.toArray(new LatLng[0]));
                            if (kmlData == null) {
                                return;
                            }
                            intent.putExtra(Intent.EXTRA_TITLE, "Geo_" + System.currentTimeMillis() + ".geojson");
                            dataToStore = kmlData;
                            createLauncher.launch(intent);
                        }
                    } else {
                        if (povMarker == null) {
                            runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                            return;
                        }
                        if (finalPovId != null) {
                            try {
                                long pId = Long.parseLong(finalPovId.toString());
                                PovData povData = viewModel.getPovDataMap().get(pId);
                                if (povData != null) {
                                    String kmlData = Util.geoJsonString(povData.measureName, povData.measureDesc, "Point", finalPositionPov);
                                    if (kmlData == null) {
                                        return;
                                    }
                                    intent.putExtra(Intent.EXTRA_TITLE, "Geo_" + System.currentTimeMillis() + ".geojson");
                                    dataToStore = kmlData;
                                    createLauncher.launch(intent);
                                }
                            } catch (NumberFormatException e) {
                                runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                            }
                        }
                    }
                });
            }
        });

        binding.searchLayout.back.setOnClickListener(view -> {
            binding.searchLayout.back.setVisibility(View.GONE);
            binding.searchLayout.resultCard.setVisibility(View.GONE);
            binding.searchLayout.searchText.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = binding.searchLayout.searchCard.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.searchLayout.searchCard.setLayoutParams(params);
            keyboardFrom(binding.searchLayout.searchText, false);
            // The root is hidden 500 ms after the card collapses.
            new Handler().postDelayed(() -> binding.searchLayout.getRoot().setVisibility(View.GONE), 500);
        });

        binding.searchLayout.list.setOnItemClickListener((adapterView, view, i, l) -> {
            // Adapter positions are read against the current LiveData list. If that list has
            // changed size, the lookup throws IndexOutOfBoundsException, which is ignored.
            List<Address> list = viewModel.getAddressLiveData().getValue();
            if (list != null) {
                try {
                    Address address = list.get(i);
                    LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                    // The search is closed first, then a marker is placed and the camera moved.
                    binding.searchLayout.back.performClick();
                    addMark(latLng, 60);
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        });

        binding.searchLayout.getRoot().setOnClickListener(view -> {
            if (binding.searchLayout.back.getVisibility() == View.VISIBLE) {
                binding.searchLayout.back.performClick();
            }
        });

        binding.gpsLayout.gpsMeasureStartStopIcon.setOnClickListener(view -> {
            // The GPS list is cleared only on the first start while that flag is set.
            if (viewModel.isGpsFirstClick()) {
                viewModel.resetGpsList();
                viewModel.setGpsFirstClick(false);
            }
            if (!viewModel.isGpsModeActive()) {
                viewModel.setGpsModeActive(true);
                binding.gpsLayout.gpsMeasureStartStop.setText(getResources().getString(R.string.stop_measuring));
                binding.gpsLayout.gpsMeasureStartStopIcon.setImageResource(R.drawable.pause);
            } else {
                viewModel.setGpsModeActive(false);
                binding.gpsLayout.gpsMeasureStartStop.setText(R.string.start_measuring);
                binding.gpsLayout.gpsMeasureStartStopIcon.setImageResource(R.drawable.play);
            }

        });

        binding.gpsLayout.gpsDone.setOnClickListener(view -> {
            viewModel.setGpsModeActive(false);
            viewModel.setGpsFirstClick(false);
            binding.gpsLayout.getRoot().setVisibility(View.GONE);
            // Tracking is stopped before the result is saved.
            saveMyResult();
        });

        binding.backMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });

        binding.currentLocation.setOnClickListener(view -> {
            if (mMap != null) {
                if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // setMyLocationEnabled requires this explicit check; the handler returns if
                    // neither location permission is granted.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mMap.setMyLocationEnabled(true);
                    // getMyLocation is null until the location layer has a fix, and
                    // getLastLocation is used in that case.
                    Location location = mMap.getMyLocation();
                    if (location != null) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        panCamera(latLng, 16.0f);
                    } else {
                        getLastLocation();
                    }
                } else {
                    try {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123456);
                    } catch (Exception ignored) {
                    }
                }
            }

        });

        binding.zoomOut.setOnClickListener(view -> {
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.zoomOut());
            }
        });

        binding.zoomIn.setOnClickListener(view -> {
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.zoomIn());
            }
        });

        binding.searchMaps.setOnClickListener(view -> {
            binding.searchLayout.getRoot().setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            // The card widens 500 ms after the layout becomes visible, and the keyboard opens 100
            // ms later, once the text field is shown.
            handler.postDelayed(() -> {
                ViewGroup.LayoutParams params = binding.searchLayout.searchCard.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.searchLayout.searchCard.setLayoutParams(params);
                binding.searchLayout.searchText.setVisibility(View.VISIBLE);
                binding.searchLayout.resultCard.setVisibility(View.VISIBLE);
                binding.searchLayout.back.setVisibility(View.VISIBLE);
                Handler handler1 = new Handler();
                handler1.postDelayed(() -> keyboardFrom(binding.searchLayout.searchText, true), 100);
            }, 500);
        });

        binding.importMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            showEditImportDialog(false);
        });

        binding.mapModeMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            openMapModeDialog();
        });

        binding.cancelMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                showShareDialog();
            } else {
                // Outside POLY mode, the dialog is shown only when the mode type is not -1.
                if (viewModel.getSelectionMode().getModeType() != -1) {
                    showAlertDialog(true);
                }
            }
        });

        binding.saveMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // A flag of "0" resets the counter on every save, so every save then goes through the
            // ad call.
            if (AdsVariable.mapFlagOnline.equalsIgnoreCase("0")) {
                save_AdFlag = 0;
            }
            // Ads are requested on even counts only: counter 0, 2 and 4 are the 1st, 3rd and 5th
            // saves. saveMyResult runs whether the ad closes or fails to load.
            if (save_AdFlag % 2 == 0) {
                adsLoadUtil.callAdMobAds(AdsVariable.full_map_screen, this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void nextActivity() {
                        saveMyResult();
                    }

                    @Override
                    public void loadToFail() {
                        saveMyResult();
                    }
                });
            } else {
                saveMyResult();
            }
            save_AdFlag++;

        });

        binding.deleteMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            showAlertDialog(false);
        });

        binding.editMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            showEditImportDialog(true);
        });

        binding.startMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            LatLng targetPosition = null;
            // The navigation target is the first point of the saved line or polygon, or the POV
            // marker.
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                if (clickedPolyLine != null) {
                    targetPosition = clickedPolyLine.getPoints().get(0);
                } else if (clickedPolygon != null) {
                    targetPosition = clickedPolygon.getPoints().get(0);
                } else if (povMarker != null) {
                    targetPosition = povMarker.getPosition();
                }
            }
            if (targetPosition != null) {
                navigationIntent(targetPosition);
            }
        });

        binding.shareMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                showShareDialog();
            }
        });
    }

    AdsLoadUtil adsLoadUtil;
    /**
     * Static, so the count carries across instances of the activity for the life of the process.
     */
    public static int save_AdFlag = 0;
    long mLastClickTime = 0;

}
