/*
 * Runs the map screen where the user measures a distance as a line or an area as a polygon, or
 * marks a single point. The same screen selects, edits, deletes and imports saved measures, and
 * exports them as KML, KMZ or GeoJSON. The shared MapViewModel holds the selection mode and its
 * mode type, the vertex and midpoint-label marker lists, and the saved records keyed by database
 * id. Taps, GPS updates and drags change those lists and the working line or polygon. Saving goes
 * through SaveActivity, whose result stores the record and redraws it as a clickable, id-tagged
 * shape. Records live in MeasureDatabase and, for subscribed signed-in users, also in Firestore.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.databinding.DeleteMeasurementDialogBinding;
import com.galradex.distancelandareameasure.databinding.EditDialogBinding;
import com.galradex.distancelandareameasure.databinding.ExitDialogLayoutBinding;
import com.galradex.distancelandareameasure.databinding.ImportDialogBinding;
import com.galradex.distancelandareameasure.databinding.MapModePopupMapsBinding;
import com.galradex.distancelandareameasure.databinding.ModeDialogBinding;
import com.galradex.distancelandareameasure.gps.adapter.PhotoAdapter;
import com.galradex.distancelandareameasure.gps.adapter.SearchListAdapter;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.common_utils.ExportDataClass;
import com.galradex.distancelandareameasure.gps.common_utils.SubMapData;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.GroupData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.fragments.SavedFragment;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.models.ActionModels;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel.SelectionMode;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the map through onMapReady once getMapAsync in onCreate completes. The layout listener
 * is added to the search text's view tree in onCreate, and its callback, onGlobalLayout, does
 * nothing.
 */
public class MapsActivity extends BaseActivity implements
        OnMapReadyCallback
        , ViewTreeObserver.OnGlobalLayoutListener {
    private static final Logger log = LoggerFactory.getLogger(MapsActivity.class);
    private static final String TAG = "TAG12_MapsActivity";

    private static final String GAL = "gallery";
    private static final String SHARE = "Share";
    /**
     * Read from the "start" intent extra in onCreate. When true, the saved-measures list fragment
     * covers the map at launch. The back button then either shows that list again after a jump to
     * a saved item or finishes the screen.
     */
    public static boolean start = false;
    /**
     * Set by the broadcast receiver after it pans to a saved item. While no measure mode is
     * active, the next back press shows the saved list again and clears this flag instead of
     * leaving the screen.
     */
    public static boolean fromSaved = false;
    /**
     * Counts save-button presses across all instances, being static. A full-screen ad is tried
     * when the count is even, so presses 0, 2 and 4 try one while 1 and 3 do not. When
     * AdsVariable.mapFlagOnline is "0", the count is reset to 0 before the check, so every press
     * tries an ad. Saving runs whether the ad shows or fails to load.
     */
    public static int save_AdFlag = 0;

    /**
     * Set in onMapReady and static, so every instance reads the map delivered most recently. Many
     * handlers check it for null because taps, results and broadcasts can arrive before any map is
     * ready.
     */
    public static GoogleMap mMap;
    /**
     * Request code for the full permissions array. When it comes back with every name granted,
     * onRequestPermissionsResult fetches the last location and turns on the location layer.
     */
    private static final int LOCATION_PER_REQ = 1030;
    /**
     * Static, and replaced each time onCreate inflates the layout; timer callbacks, the receiver
     * and the launchers write to whichever binding it holds at that moment.
     */
    public static ActivityMapsNewBinding binding;
    AdsLoadUtil adsLoadUtil;
    /**
     * Holds the line being drawn or edited at index 0. addPolyline, replacePoly, removePolyline
     * and refreshPolyLines work only on that first entry, and do nothing when the list is empty.
     */
    private final List<Polyline> polylineList = new ArrayList<>();
    /**
     * Shows viewModel.getImagesList() directly, so every change to that list is followed by a
     * notify call to keep the photo row in step.
     */
    private PhotoAdapter<ImageModel> photoAdapter;
    private ReviewManager reviewManager;
    private Menu menu;
    private DisplayMetrics displayMetrics;
    private LocationManager locationManager;
    private ExportDataClass exportDataClass;
    /**
     * Set in loadSavedData. Every DAO call in this class runs on a background executor, never on
     * the main thread.
     */
    private MeasureDatabase database;
    private SubMapData subMapData;
    private String dataToStore;
    SharedPreferences sp;
    private SharedPreferences preferences;
    private MapViewModel viewModel;
    /**
     * Screen y, in pixels. When the drag handle's top goes above it, the camera pans north. Set by
     * calcCamMoveSize once the measure tab has been laid out; zero until then.
     */
    private float topCamMoveLimit;
    private ActionBarDrawerToggle drawerToggle;
    private Animation fromBottom, toBottom, rotateOpen, rotateClose;
    private Animation slideUp, slideDown, bottomUp, bottomDown;
    private Animation slideUpPoly, slideDownPoly, bottomUpPoly, bottomDownPoly;
    /**
     * True while the distance, area and point sub-buttons are shown. The fab click toggles it, and
     * clicking a saved line or polygon forces it back to false.
     */
    private boolean optionsVisible;
    /**
     * The currently selected marker: a vertex, a midpoint label, or the point marker being placed
     * or edited in POV mode. Null when nothing is selected; forward, backward and the add/remove
     * button then only show a toast.
     */
    private Marker oldMarker;
    /**
     * Raw touch coordinates of the previous drag event. The movement since that event is added
     * when the handle position is turned into a map point.
     */
    private float oldX = 0;
    private float oldY = 0;
    /**
     * Offset from the touch point to the handle's top-left corner, taken on ACTION_DOWN, so the
     * handle keeps its place relative to the finger instead of jumping to it.
     */
    private float dX, dY;
    private FusedLocationProviderClient fusedLocation;
    /**
     * The one location callback registered at a time; requestNewLocation replaces it.
     */
    private LocationCallback locationCallback;
    /**
     * The map tap handler, also run for each GPS fix so a walk adds points the way taps do.
     */
    private GoogleMap.OnMapClickListener mapClickListener;
    SharedPreferences.Editor editor;
    private BottomSheetBehavior<ConstraintLayout> behavior;
    /**
     * Half the drag handle's width, measured in a posted runnable after the handle becomes visible
     * so the width is non-zero. updateMarkerImg subtracts it to centre the handle on the marker.
     */
    private float selectedImgHalfWidth;
    /**
     * 80dp converted to pixels in updateMarkerImg. The coordinate card is drawn that far above the
     * handle, both there and while dragging.
     */
    private float cardMargin;
    /**
     * The polygon being drawn or edited in AREA mode. The tap handler creates it through
     * initPolygon at the second vertex. updatePolygonPoint removes it and sets it to null when one
     * vertex or fewer remain, and resetMeasure removes it.
     */
    private Polygon polygon;
    /**
     * The line being drawn or edited in DISTANCE mode. initPolyLines creates it at the second
     * vertex, or convertForEdit sets it to the clicked saved line; resetMeasure removes it.
     */
    private Polyline polyline;
    /**
     * True while a saved measure is being edited. Saving then updates the stored record in place
     * instead of opening SaveActivity. resetMeasure, seeing it, redraws the stored shape as a
     * clickable one before removing the working shape.
     */
    private boolean isInEditMode;
    /**
     * The saved line, polygon or point chosen in POLY mode. Handlers that act on the selection
     * test them in the order line, polygon, point, and use the first that is not null.
     */
    private Polyline clickedPolyLine;
    private Polygon clickedPolygon;
    private Marker povMarker;
    /**
     * True once the current drag began on a midpoint label, which is promoted to a vertex on the
     * first move. ACTION_UP then adds a new label on each side of that vertex instead of
     * re-placing existing labels.
     */
    private boolean centerMarkerUpdated = false;
    /**
     * Set from the reason a camera move started. While true, each camera move puts the drag handle
     * back over the selected marker.
     */
    private boolean shouldUpdatePos;
    /**
     * Index 0 is coarse and index 1 fine location; onMapReady refers to them by those indices. The
     * whole array, storage included, is requested with LOCATION_PER_REQ from onCreate.
     */
    private final String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Created in loadSavedData. It turns point lists into JSON arrays for storage and back again
     * when shapes are drawn, exported or reset.
     */
    private Gson gson;

    /**
     * Kind of the latest undo entry built by a tap or drag. The enum's lastActionPos is written on
     * the constant itself, so it holds the last index written for that constant anywhere in the
     * program.
     */
    private Action lastAction = Action.Added_A_Mark;
    /**
     * Position of a vertex before the current drag moved it. It is recorded in the undo entry so
     * revert can put the vertex back.
     */
    private LatLng lastUpdatedMarkLatLng;
    /**
     * True when the dragged vertex sits between two others. Then two labels are hidden and both
     * their positions go into the undo entry; revert restores labels at the vertex index and the
     * one before it.
     */
    private boolean multipleLastCentreUpdated;
    /**
     * Keeps one undo entry per drag gesture. It is set after the first move records its entry, and
     * cleared on ACTION_DOWN.
     */
    private boolean stillUpdatingSame;
    /**
     * Circle bitmap given to the selected marker. Forward and backward reuse it when they move the
     * selection to another marker.
     */
    private Bitmap selectedMarkIc;
    /**
     * Undo stack read by the revert button, newest entry last. Each tap, removal, promotion and
     * the first move of each drag pushes one entry; resetMeasure clears it.
     */
    private final List<ActionModels> lastActionList = new ArrayList<>();

    /**
     * Kinds of undo entry. Added_A_Mark undoes a tapped vertex, Added_A_CentMark a label promoted
     * to a vertex, Mark_Pos_Updated a vertex drag, and Marker_Remove a vertex removal.
     */
    public enum Action {
        Added_A_Mark(-1),
        Added_A_CentMark(-1),
        Mark_Pos_Updated(-1),
        Marker_Remove(-1);

        private int lastActionPos;

        Action(int lastActionPos) {
            this.lastActionPos = lastActionPos;
        }
    }

    /**
     * First address lines of the geocoder results, in the same order as the view model's address
     * list, so a tapped row index selects the matching Address.
     */
    private final List<String> addressList = new ArrayList<>();
    /**
     * Last accepted press time for the debounced buttons. All of them share it, so a press within
     * 1500 ms of an accepted press on any of them is dropped.
     */
    long mLastClickTime = 0;

    /**
     * Sets the mode type on the current selection mode, then asks the view model to refresh shape
     * click state. Callers set the mode first. In drawing modes 1 means taps add points and 0
     * means GPS tracking; in POLY mode 1, 0 and -1 mark a selected line, area or point.
     */
    private void updateSelectionModeType(int type) {
        viewModel.getSelectionMode().setModeType(type);
        viewModel.updatePolyClickState();
    }

    /**
     * Handles SaveActivity's result for both of its uses. "edit" changes the name, description and
     * photos of the selected saved measure; any other value stores a newly drawn measure under the
     * id SaveActivity returns. A cancelled result, or a result without a photo list, changes
     * nothing, not even the groups.
     */
    private final ActivityResultLauncher<Intent> saveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Log.d(TAG, "Save Checking  -----------------> ");
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent resultIntent = result.getData();
            String intentFor = resultIntent.getStringExtra("for");
            String name = resultIntent.getStringExtra("name");
            String desc = resultIntent.getStringExtra("desc");
            ArrayList<ImageModel> pathList = resultIntent.getParcelableArrayListExtra("pathList");
            List<GroupData> finalGroupList = resultIntent.getParcelableArrayListExtra("groups");
            if (pathList == null) {
                return;
            } else if (finalGroupList != null) {
                // Groups come back as a parcelable list and are added to the view model, so groups
                // created inside SaveActivity are offered on the next save.
                viewModel.addToGroupList(finalGroupList.toArray(new GroupData[0]));
                Log.i(TAG, "launcher:G " + viewModel.getGroupList());
            }
            if (intentFor.equals("edit")) {
                // The edit is applied only while the screen is still in POLY mode. The record is
                // looked up by the selected id, changed, and written back into the map under the
                // same key.
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                    binding.name.setText(name);
                    binding.measureDesc.setText(desc);
                    if (clickedPolyLine != null) {
                        DistanceData data = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                        if (data != null) {
                            data.measureDesc = desc;
                            data.measureName = name;
                            data.imgPath = new ArrayList<>(pathList);
                            viewModel.addToDistanceMap(data.id, data );
                        }
                    } else if (clickedPolygon != null) {
                        AreaData data = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                        if (data != null) {
                            data.measureDesc = desc;
                            data.measureName = name;
                            data.imgPath = new ArrayList<>(pathList);
                            viewModel.addToAreaMap(data.id, data );
                        }
                    } else if (povMarker != null) {
                        PovData data = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                        if (data != null) {
                            data.measureDesc = desc;
                            data.measureName = name;
                            data.images = new ArrayList<>(pathList);
                            viewModel.addToPovMap(data.id, data);
                        }
                    }
                    // The photo row shows the returned list whichever kind of measure was edited.
                    viewModel.getImagesList().clear();
                    viewModel.getImagesList().addAll(pathList);
                    photoAdapter.notifyDataSetChanged();
                }
            } else {
                // Set so that resetMeasure, called further down, redraws the just-stored shape
                // from its record as a clickable shape tagged with resultId, before removing the
                // working line or polygon.
                isInEditMode = true;
                binding.measureDetail.setVisibility(View.GONE);
                closeBottomData();
                binding.saveMeasureImgLay.setVisibility(View.GONE);
                // Id of the row SaveActivity wrote; -1 if the extra is absent.
                long resultId = resultIntent.getLongExtra("resultId", -1);
                String group = resultIntent.getStringExtra("group");
                // The saved shape's type for POLY mode, as the shape click handlers set it: 1 for
                // a line, 0 for an area, -1 for a point. Read before resetMeasure clears the mode.
                int savedModeType = viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE ? 1
                        : viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA ? 0 : -1;
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                    DistanceData data = new DistanceData();
                    data.id = resultId;
                    data.group = group;
                    data.imgPath = pathList;
                    data.latLngList = gson.toJson(viewModel.getLatLngList());
                    data.measureName = name;
                    data.measureDesc = desc;
                    // A line stores the first live text as its value and an area the second, the
                    // same texts saveMyResult sent as "value".
                    data.value = viewModel.getFirstTextLive().getValue();
                    // Stored as "lat,lng" of the first point. getLatLngList was refilled from the
                    // vertex markers by saveMyResult just before SaveActivity opened, so it
                    // matches what was saved.
                    data.position = viewModel.getLatLngList().get(0).latitude + "," + viewModel.getLatLngList().get(0).longitude;
                    viewModel.addToDistanceMap(resultId, data );
                    binding.measureValue.setText(viewModel.getFirstTextLive().getValue());
                } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    AreaData data = new AreaData();
                    data.id = resultId;
                    data.group = group;
                    data.imgPath = pathList;
                    data.latLngList = gson.toJson(viewModel.getLatLngList());
                    data.measureName = name;
                    data.measureDesc = desc;
                    data.value = viewModel.getSecTextLive().getValue();
                    data.position = viewModel.getLatLngList().get(0).latitude + "," + viewModel.getLatLngList().get(0).longitude;
                    viewModel.addToAreaMap(resultId, data );
                    binding.measureValue.setText(viewModel.getSecTextLive().getValue());
                } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POV) {
                    PovData data = new PovData();
                    data.id = resultId;
                    data.latLng = oldMarker.getPosition().latitude + "," + oldMarker.getPosition().longitude;
                    data.images = pathList;
                    data.measureName = name;
                    data.measureDesc = desc;
                    data.group = group;
                    Marker marker = addMark(oldMarker.getPosition(), BitmapDescriptorFactory.HUE_AZURE);
                    marker.setTag(resultId);
                    povMarker = marker;
                    oldMarker.remove();
                    oldMarker = null;
                    viewModel.addToPovList(marker);
                    binding.measureValue.setText(String.format("Coordinate(%s,%s)", viewModel.round((float) marker.getPosition().latitude, 5), viewModel.round((float) marker.getPosition().longitude, 5)));
                    viewModel.addToPovMap(resultId, data);
                    isInEditMode = false;
                }
                binding.name.setText(name);
                binding.measureDesc.setText(desc);
                viewModel.getImagesList().clear();
                viewModel.getImagesList().addAll(pathList);
                photoAdapter.notifyDataSetChanged();
                if (mMap != null) {
                    // The selected id must be set before resetMeasure, which looks the record up
                    // by it when redrawing the stored shape.
                    viewModel.setSelectedPolyId(resultId);
                    resetMeasure();
                    clickedPolyLine = null;
                    clickedPolygon = null;
                    Log.i(TAG, "launcher poly: " + viewModel.getPolygonList());
                    // The toolbar goes back to browsing: item actions hidden, search, import and
                    // the top text shown.
                    binding.editMaps.setVisibility(View.GONE);
                    binding.startMaps.setVisibility(View.GONE);
                    binding.deleteMaps.setVisibility(View.GONE);
                    binding.shareMaps.setVisibility(View.GONE);
                    binding.searchMaps.setVisibility(View.VISIBLE);
                    binding.importMaps.setVisibility(View.VISIBLE);
                    binding.gpsMapTxTopbar.setVisibility(View.VISIBLE);
                    bottomUpPoly.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            viewModel.getSelectionMode();
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }
                    });
                }
                // The screen ends in POLY mode with the saved kind as its mode type, so the detail
                // panel now describes the new record the same way it does for a clicked saved
                // shape.
                viewModel.setSelectionMode(MapViewModel.SelectionMode.POLY);
                updateSelectionModeType(savedModeType);
                binding.fab.setVisibility(View.VISIBLE);
                addMenuOptions();
                // Three seconds after a save, the in-app rating flow is requested when the remote
                // flag is "1" and no rating prompt has been shown yet. The flag is cleared once
                // the flow completes, and a failed request only logs its error code.
                new Handler().postDelayed(() -> {
                    if (AdsVariable.rattingOnMap.equals("1") && SpManager.getIsFirstTimeRatting()) {
                        com.google.android.play.core.tasks.Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                        request.addOnCompleteListener(task -> {
                            // We can get the ReviewInfo object
                            if (task.isSuccessful()) {
                                ReviewInfo reviewInfo = task.getResult();
                                com.google.android.play.core.tasks.Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                                flow.addOnCompleteListener(task2 -> SpManager.setIsFirstTimeRatting(false));
                            } else {
                                @ReviewErrorCode int reviewErrorCode = ((ReviewException) task.getException()).getErrorCode();
                                Log.d(TAG, "task2 -----> " + reviewErrorCode);
                            }
                        });
                    }
                }, 3000);
            }
        }
    });
    /**
     * Receives the camera's result. The image path is read from preferences, where
     * dispatchTakePictureIntent stored it under "map_path" before launching, rather than from the
     * result. The path is appended with an empty description and the list is saved to the selected
     * record.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            String imagePath = preferences.getString("map_path", "");
            viewModel.getImagesList().add(new ImageModel(imagePath, ""));
            photoAdapter.notifyItemInserted(viewModel.getImagesList().size() - 1);
            List<ImageModel> finalList = viewModel.getImagesList();
            // With a selected line the distance record is updated. Otherwise the area record with
            // the selected id is, and if no area record has that id nothing is stored. The
            // database write runs off the main thread and receives the live images list.
            if (clickedPolyLine != null) {
                DistanceData data = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                if (data != null) {
                    data.imgPath = new ArrayList<>(finalList);
                    Executors.newCachedThreadPool().execute(() -> database.distanceDao().update(finalList, viewModel.getSelectedPolyId()));
                }
            } else {
                AreaData data = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                if (data != null) {
                    data.imgPath = new ArrayList<>(finalList);
                    Executors.newCachedThreadPool().execute(() -> database.areaDao().updateImages(finalList, viewModel.getSelectedPolyId()));
                }
            }
        }
    });

    /**
     * Receives the shapes chosen in ImportSelectionActivity. A non-zero Common.kmlId imports into
     * that record id; zero inserts each shape as a new record. An empty or absent list ends here.
     */
    private final ActivityResultLauncher<Intent> importSelectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result != null) {
            if (result.getResultCode() == RESULT_OK) {
                Intent resultIntent = result.getData();
                if(resultIntent != null) {
                    Log.d(TAG, "KML Measure Id ----> " + Common.kmlId);
                    Log.d(TAG, "KML Measure Id ---->  LIST -- " + resultIntent);
                    List<KmlModel> selectionList = resultIntent.getParcelableArrayListExtra("list");
                    if(selectionList == null || selectionList.isEmpty()) return;
                    if(Common.kmlId != 0){
                        addDataFromImportId1(selectionList);
                    }else{
                        addDataFromImportId0(selectionList);
                    }

                    // The camera moves, at its current zoom, to the last point of the last shape
                    // in the list; a shape without points only logs.
                    List<LatLng> latLngList1 = selectionList.get(selectionList.size() - 1).getLatLngList();
                    if (latLngList1 != null && !latLngList1.isEmpty()) {
                        panCamera(latLngList1.get(latLngList1.size() - 1), mMap.getCameraPosition().zoom);
                    } else {
                        Log.d(TAG, "Result latLngList: ");
                    }
                }else{
                    Log.d(TAG, "Result resultIntent: ");
                }
            } else {
                Log.d(TAG, "Result CANCEL: ");
            }
        }else{
            Log.d(TAG, "Result Null: ");
        }
    });

    /**
     * Receives the picked file. saveTypePosition, set to 0 for KML or 1 for KMZ by the import
     * dialog, tells ImportSelectionActivity how to read it. A cancelled pick gives null and
     * nothing happens.
     */
    private final ActivityResultLauncher<String> fileImportLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        Log.i(TAG, "Uri received: " + result);
        if (result != null) {
            importSelectionLauncher.launch(new Intent(MapsActivity.this, ImportSelectionActivity.class)
                    .putExtra("pos", this.saveTypePosition)
                    .putExtra("uri", result.toString()));
        }
    });

    /**
     * Shared by import and export. The import dialog sets 0 for KML and 1 for KMZ; the export list
     * sets its position, 0 KML, 1 KMZ, 2 GeoJSON. createLauncher reads it to decide how to write
     * dataToStore.
     */
    private int saveTypePosition;
    /**
     * Writes dataToStore to the document the user created in the system picker. Positions 0 and 2
     * write the text bytes as they are; position 1 writes them as the single entry of a zip, which
     * is the KMZ form of KML. Any failure is printed and nothing else happens.
     */
    private final ActivityResultLauncher<Intent> createLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result == null) {
            Log.i(TAG, ": result null");
            return;
        }
        if (result.getResultCode() == RESULT_OK) {
            try {
                Intent resultIntent = result.getData();
                if (resultIntent != null) {
                    Uri uri = resultIntent.getData();
                    ParcelFileDescriptor pfd = getContentResolver().
                            openFileDescriptor(uri, "w");
                    FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                    Log.i(TAG, "position: " + saveTypePosition);
                    // getBytes uses the platform default charset.
                    if (saveTypePosition == 0 || saveTypePosition == 2) {
                        fileOutputStream.write(dataToStore.getBytes());
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } else if (saveTypePosition == 1) {
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
                            // The entry name is fixed, so every KMZ written here holds a file with
                            // the same name.
                            zipOutputStream.putNextEntry(new ZipEntry("fileName.kml"));
                            zipOutputStream.write(dataToStore.getBytes());
                            zipOutputStream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i(TAG, "this is bad: ");
        }
    });

    /**
     * Premium row shown on the next tick, cycling 0, 1, 2, 3 and back to 0.
     */
    private int index = 0;
    /**
     * The four map type names, filled in onCreate once resources can be read; empty until then.
     */
    private String[] mapTypeNames = new String[]{};
    /**
     * Index of the selected vertex in the point list. For DISTANCE it is the position in the
     * working line's points, for AREA the position in the vertex list. Drag, promotion and label
     * code read it.
     */
    private int selectedIndex;
    /**
     * Endless timer cycling the premium rows for users without a subscription; cancelled in
     * onDestroy.
     */
    private CountDownTimer premiumRowTimer;
    /**
     * Raw touch coordinates of the current move event; copied into oldX and oldY at the end of
     * each move.
     */
    private float newX;
    private float newY;
    FirebaseFirestore dbFirebase;
    FirebaseUser currentUser;
    /**
     * Set when the receiver jumps to a saved item. With start true, the next back press shows the
     * saved list again and clears this flag instead of finishing.
     */
    public boolean clickItemForeSave = false;

    /**
     * Handles "LAT_LNG_ACTION" broadcasts that carry a LAT_LNG extra. It hides the saved list,
     * marks that back should return to it, and pans to the point at zoom 18 if a map is ready.
     * Registered in onResume and unregistered in onDestroy.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: 111222333");
            if (intent.getAction().equals("LAT_LNG_ACTION")) {
                LatLng latLng = intent.getParcelableExtra("LAT_LNG");
                binding.fragmentContainer.setVisibility(View.GONE);
                clickItemForeSave = true;
                if (latLng != null && mMap != null) {
                    MapsActivity.this.panCamera(latLng, 18.0f);
                }
                fromSaved = true;
            }
        }
    };



    /**
     * Imports each parsed KML shape and stores it with the id in Common.kmlId. An existing record
     * of the same kind under that id is updated; otherwise a new one is inserted. Database
     * work runs on a background executor, and map drawing is posted back to the UI thread, which
     * is where GoogleMap must be used.
     */
    private void addDataFromImportId1(List<KmlModel> kmlModelList) {
        // Each shape is handled by its type name; types other than Polygon, LineString and Point
        // are passed over.
        for(KmlModel model:kmlModelList){

            // The points are stored as a Gson JSON array of LatLng, the form loadSavedData and the
            // export code read back.
            String json = gson.toJson(model.getLatLngList());
            if(model.getType().equals(Util.KMLType.Polygon.name())){

                AreaData areaData = viewModel.getAreaDataMap().get(Common.kmlId);

                // An area record under Common.kmlId is already in the map, so its row is updated
                // rather than a second row being inserted with the same id.
                if(areaData != null){

                    AreaData newData = new AreaData();
                    newData.id = Common.kmlId;
                    newData.measureName= model.getName();
                    newData.latLngList = json;
                    // The file brings the name and the points; the rest is kept from the record.
                    newData.measureDesc = areaData.measureDesc;
                    newData.value = areaData.value;
                    newData.position = areaData.position;
                    newData.imgPath = areaData.imgPath;
                    newData.group = areaData.group;
                    // A new cached pool runs each write, so the database update never runs on the
                    // main thread.
                    Executors.newCachedThreadPool().execute(()->{

                        database.areaDao().update(newData);

                            // Only subscribed users with a signed-in account get a Firestore copy,
                            // at User/{uid}/AreaData/{id}. set replaces any existing document with
                            // this map, and the completion listener does nothing.
                            if(InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey",false) && currentUser != null){

                                    Map<String, Object> modelMap = new HashMap<>();

                                    modelMap.put("id",newData.id);
                                    modelMap.put("measure_name",newData.measureName);
                                    modelMap.put("measure_desc",newData.measureDesc);
                                    modelMap.put("group",newData.group);
                                    modelMap.put("value",newData.value);
                                    modelMap.put("cam_position",newData.position);
                                    modelMap.put("path",newData.imgPath);
                                    modelMap.put("lat_lng_list",newData.latLngList);

                                    dbFirebase.collection("User")
                                            .document(currentUser.getUid())
                                            .collection("AreaData")
                                            .document(newData.id + "")
                                            .set(modelMap)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull  Task<Void> task) {
                                                }
                                            });
                            }

                        // Clearing the map removes every drawn shape, and loadSavedData reads all
                        // records again and draws them, so the updated shape appears with its new
                        // points. mMap is touched only on the main thread.
                        runOnUiThread(()->{
                            try {
                                mMap.clear();
                            }catch (Exception ignored){}
                            loadSavedData();
                        });
                    });
                }else {

                    // With no area record under Common.kmlId, a row is inserted carrying that id,
                    // group "None" and no photos.
                    AreaData newData = new AreaData();
                    newData.id = Common.kmlId;
                    newData.measureName= model.getName();
                    newData.latLngList = json;
                    newData.imgPath = new ArrayList<>();
                    newData.group = "None";
                    Executors.newCachedThreadPool().execute(()->{
                        // The id returned by the insert keys the view model map and tags the drawn
                        // polygon, so a click on it finds this record.
                        long id = database.areaDao().insertAreaData(newData);
                        viewModel.addToAreaMap(id, newData);

                        if(InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey",false) && currentUser != null){

                            Map<String, Object> modelMap = new HashMap<>();

                            modelMap.put("id",newData.id);
                            modelMap.put("measure_name",newData.measureName);
                            modelMap.put("measure_desc",newData.measureDesc);
                            modelMap.put("group",newData.group);
                            modelMap.put("value",newData.value);
                            modelMap.put("cam_position",newData.position);
                            modelMap.put("path",newData.imgPath);
                            modelMap.put("lat_lng_list",newData.latLngList);

                            dbFirebase.collection("User")
                                    .document(currentUser.getUid())
                                    .collection("AreaData")
                                    .document(newData.id + "")
                                    .set(modelMap)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull  Task<Void> task) {
                                        }
                                    });
                        }

                        runOnUiThread(()->{
                            // addPolygon returns null if drawing fails, and then nothing is added
                            // to the view model's polygon list.
                            Polygon polygon1 = addPolygon(model.getLatLngList(), id);
                            if(polygon1 != null){
                                viewModel.addToPolygonList(polygon1);
                            }
                        });
                    });
                }
            }else if(model.getType().equals(Util.KMLType.LineString.name())){

                // Whether this updates or inserts depends on the distance entry for
                // Common.kmlId, the id the record written carries.
                DistanceData distanceData = viewModel.getDistanceDataMap().get(Common.kmlId);
                if(distanceData != null){

                    DistanceData newDistanceData = new DistanceData();
                    newDistanceData.id = Common.kmlId;
                    newDistanceData.measureName= model.getName();
                    newDistanceData.latLngList = json;
                    // The file brings the name and the points; the rest is kept from the record.
                    newDistanceData.measureDesc = distanceData.measureDesc;
                    newDistanceData.value = distanceData.value;
                    newDistanceData.position = distanceData.position;
                    newDistanceData.imgPath = distanceData.imgPath;
                    newDistanceData.group = distanceData.group;
                    Executors.newCachedThreadPool().execute(()->{

                        database.distanceDao().update(newDistanceData);
                            if(InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey",false) && currentUser != null){

                                    Map<String, Object> modelMap = new HashMap<>();

                                    modelMap.put("id",newDistanceData.id);
                                    modelMap.put("measure_name",newDistanceData.measureName);
                                    modelMap.put("measure_desc",newDistanceData.measureDesc);
                                    modelMap.put("group",newDistanceData.group);
                                    modelMap.put("value",newDistanceData.value);
                                    modelMap.put("cam_position",newDistanceData.position);
                                    modelMap.put("path",newDistanceData.imgPath);
                                    modelMap.put("lat_lng_list",newDistanceData.latLngList);

                                    dbFirebase.collection("User")
                                            .document(currentUser.getUid())
                                            .collection("DistanceData")
                                            .document(newDistanceData.id + "")
                                            .set(modelMap)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull  Task<Void> task) {
                                                }
                                            });
                        }

                        runOnUiThread(()->{
                            try {
                                mMap.clear();
                            }catch (Exception ignored){}
                            loadSavedData();
                        });
                    });
                }else {

                    DistanceData newDistanceData = new DistanceData();
                    newDistanceData.id = Common.kmlId;
                    newDistanceData.measureName= model.getName();
                    newDistanceData.latLngList = json;
                    newDistanceData.imgPath = new ArrayList<>();
                    newDistanceData.group = "None";
                    Executors.newCachedThreadPool().execute(()->{
                        long id = database.distanceDao().insertDistanceData(newDistanceData);
                        viewModel.addToDistanceMap(id, newDistanceData);

                        if(InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey",false) && currentUser != null){

                            Map<String, Object> modelMap = new HashMap<>();

                            modelMap.put("id",newDistanceData.id);
                            modelMap.put("measure_name",newDistanceData.measureName);
                            modelMap.put("measure_desc",newDistanceData.measureDesc);
                            modelMap.put("group",newDistanceData.group);
                            modelMap.put("value",newDistanceData.value);
                            modelMap.put("cam_position",newDistanceData.position);
                            modelMap.put("path",newDistanceData.imgPath);
                            modelMap.put("lat_lng_list",newDistanceData.latLngList);

                            dbFirebase.collection("User")
                                    .document(currentUser.getUid())
                                    .collection("DistanceData")
                                    .document(newDistanceData.id + "")
                                    .set(modelMap)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull  Task<Void> task) {
                                        }
                                    });
                        }

                        runOnUiThread(()->{
                            viewModel.addToPolyLine(addPolyline(model.getLatLngList(), id));
                        });
                    });
                }
            }else if(model.getType().equals(Util.KMLType.Point.name())){
                // A point shape uses its first coordinate. A null one returns from the whole
                // method, so shapes later in the list are not imported.
                LatLng latLng = model.getLatLngList().get(0);
                if(latLng == null){
                    return;
                }

                // Whether this updates or inserts depends on the point entry for
                // Common.kmlId, the id the record written carries.
                PovData povData = viewModel.getPovDataMap().get(Common.kmlId);
                if(povData != null){

                    PovData newPov = new PovData();
                    newPov.id = Common.kmlId;
                    newPov.latLng = latLng.latitude+","+latLng.longitude;
                    // The file brings the name and the point; the rest is kept from the record.
                    newPov.images = povData.images;
                    newPov.measureName = model.getName();
                    newPov.measureDesc = povData.measureDesc;
                    newPov.group = povData.group;
                    Executors.newCachedThreadPool().execute(()->{

                        database.povDao().update(newPov);

                            if(InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey",false) && currentUser != null){

                                    Map<String, Object> modelMap = new HashMap<>();

                                    modelMap.put("id",newPov.id);
                                    modelMap.put("measure_name",newPov.measureName);
                                    modelMap.put("measure_desc",newPov.measureDesc);
                                    modelMap.put("group",newPov.group);
                                    modelMap.put("location",newPov.latLng);
                                    modelMap.put("images",newPov.images);

                                    dbFirebase.collection("User")
                                            .document(currentUser.getUid())
                                            .collection("PovData")
                                            .document(newPov.id + "")
                                            .set(modelMap)
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull  Task<Void> task) {
                                                }
                                            });
                        }

                        // As for areas, the whole map is cleared and every record redrawn, so the
                        // moved point shows at its new place.
                        runOnUiThread(()->{
                            try {
                                mMap.clear();
                            }catch (Exception ignored){}
                            loadSavedData();
                        });
                    });
                }else {

                    PovData newPov = new PovData();
                    newPov.id = Common.kmlId;
                    newPov.latLng = latLng.latitude+","+latLng.longitude;
                    newPov.images = new ArrayList<>();
                    newPov.measureName = model.getName();
                    newPov.group = "None";
                    Executors.newCachedThreadPool().execute(()->{
                        long id = database.povDao().insertPov(newPov);
                        viewModel.addToPovMap(id, newPov);

                        if(InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey",false) && currentUser != null){

                            Map<String, Object> modelMap = new HashMap<>();

                            modelMap.put("id",newPov.id);
                            modelMap.put("measure_name",newPov.measureName);
                            modelMap.put("measure_desc",newPov.measureDesc);
                            modelMap.put("group",newPov.group);
                            modelMap.put("location",newPov.latLng);
                            modelMap.put("images",newPov.images);

                            dbFirebase.collection("User")
                                    .document(currentUser.getUid())
                                    .collection("PovData")
                                    .document(newPov.id + "")
                                    .set(modelMap)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull  Task<Void> task) {
                                        }
                                    });
                        }

                        runOnUiThread(()->{
                            // Imported points are drawn red, while loadSavedData draws saved
                            // points azure. The tag is the id the insert returned.
                            Marker marker = addMark(latLng, BitmapDescriptorFactory.HUE_RED);
                            marker.setTag(id);
                        });
                    });
                }
            }
        }
    }

    /**
     * Imports each parsed shape as a new record with group "None" and no photos, leaving the id to
     * the insert. Each insert runs on its own background thread; its returned id keys the view
     * model map and tags the shape, and drawing is posted to the main thread. Nothing is written
     * to Firestore here.
     */
    private void addDataFromImportId0(List<KmlModel> kmlModelList) {
        for(KmlModel model:kmlModelList){
            String json = gson.toJson(model.getLatLngList());
            if(model.getType().equals(Util.KMLType.Polygon.name())){
                AreaData areaData = new AreaData();
                areaData.measureName = model.getName();
                areaData.latLngList = json;
                areaData.imgPath = new ArrayList<>();
                areaData.group = "None";
                Executors.newCachedThreadPool().execute(()->{
                    long id = database.areaDao().insertAreaData(areaData);
                    viewModel.addToAreaMap(id, areaData);

                    runOnUiThread(()->{
                        Polygon polygon1 = addPolygon(model.getLatLngList(), id);
                        if(polygon1 != null){
                            viewModel.addToPolygonList(polygon1);
                        }
                    });
                });
            }else if(model.getType().equals(Util.KMLType.LineString.name())){
                DistanceData distanceData = new DistanceData();
                distanceData.measureName = model.getName();
                distanceData.latLngList = json;
                distanceData.imgPath = new ArrayList<>();
                distanceData.group = "None";

                Executors.newCachedThreadPool().execute(()->{
                    long id = database.distanceDao().insertDistanceData(distanceData);
                    viewModel.addToDistanceMap(id, distanceData);

                    runOnUiThread(()->{
                        viewModel.addToPolyLine(addPolyline(model.getLatLngList(), id));
                    });
                });
            }else if(model.getType().equals(Util.KMLType.Point.name())){
                // A null first point returns from the method, so later shapes in the list are not
                // imported.
                LatLng latLng = model.getLatLngList().get(0);
                if(latLng == null){
                    return;
                }
                PovData povData = new PovData();
                povData.latLng = latLng.latitude+","+latLng.longitude;
                povData.images = new ArrayList<>();
                povData.measureName = model.getName();
                povData.group = "None";
                Executors.newCachedThreadPool().execute(()->{
                    long id = database.povDao().insertPov(povData);
                    viewModel.addToPovMap(id, povData);

                    runOnUiThread(()->{
                        Marker marker = addMark(latLng, BitmapDescriptorFactory.HUE_RED);
                        marker.setTag(id);
                    });
                });
            }
        }
    }

    /**
     * Sets the screen up in order: binding and view model, the photo adapter, permissions or the
     * first location, listeners and animations, saved records, the export sheet, search observers
     * and location updates. The map itself arrives later through onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding goes into the static field used throughout the class.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maps_new);
        // sendFirebase Event
        HelperResizer.sendFirebaseEvent(this,"Maps Activity");
        sp = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        editor =  sp.edit();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        adsLoadUtil = new AdsLoadUtil(this);

        // Filled once resources are available. Until then, mapTypeNames is empty.
        mapTypeNames=new String[]{getResources().getString(R.string.gps_67),
                getResources().getString(R.string.gps_68),
                getResources().getString(R.string.gps_69),getResources().getString(R.string.gps_70)};

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        if(mapFragment != null) {
            // onMapReady runs once the map is available. The getMapAsync callbacks queued later by
            // loadSavedData run after it, so they draw on this map.
            mapFragment.getMapAsync(this);
        }

        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.hide();
        }
        dbFirebase = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // True when the screen should open on the saved-measures list.
        start = getIntent().getBooleanExtra("start",false);


        reviewManager = ReviewManagerFactory.create(MapsActivity.this);

        // The saved list fragment is placed in the container that covers the map.
        if(start){
            Log.d("TAG12_MapsActivity", "onCreate: start if ");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container,new SavedFragment());
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }

        binding.fragmentContainer.setVisibility(start? View.VISIBLE : View.GONE);
        binding.searchLayout.searchText.getViewTreeObserver().addOnGlobalLayoutListener(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        fusedLocation = LocationServices.getFusedLocationProviderClient(this);

        resizeBottom();

        // The view model is kept across configuration changes, so its lists, records and last
        // location survive a rotation.
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);

        // SubMapData gets the binding and view model. ExportDataClass also gets mMap as it is at
        // this moment, and later openBottomDialog calls pass the current map explicitly.
        subMapData = new SubMapData(this, binding, viewModel);
        exportDataClass = new ExportDataClass(this, binding, viewModel, mMap);

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.searchLayout.setModel(viewModel);

        displayMetrics = this.getResources().getDisplayMetrics();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Tapping a photo opens ImageViewer at that photo's index with the whole list; a photo no
        // longer in the list does nothing.
        photoAdapter = new PhotoAdapter<>(viewModel.getImagesList(), String.class.getName(), model -> {
            final int index = viewModel.getImagesList().indexOf(model);
            if(index != -1){
                startActivity(new Intent(MapsActivity.this, ImageViewer.class)
                        .putExtra("position", index)
                        .putParcelableArrayListExtra("list", (ArrayList) viewModel.getImagesList())
                );
            }
        });
        binding.photoRecycle.setAdapter(photoAdapter);

        // From API 23, location and storage access must be granted at runtime. The result comes
        // back under request code LOCATION_PER_REQ.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions(this, permissions)){
                requestPermissions(permissions, LOCATION_PER_REQ);
            }else {
                // Zero latitude and longitude mean the view model has no location yet, so the last
                // known one is fetched. After a rotation the kept value skips this.
                if(viewModel.getLatitude() == 0 && viewModel.getLongitude() == 0){
                    getLastLocation();
                }
            }
        } else {
            if(viewModel.getLatitude() == 0 && viewModel.getLongitude() == 0){
                getLastLocation();
            }
        }

        initListener();
        initAnim();

        binding.editMaps.setVisibility(View.GONE);
        binding.startMaps.setVisibility(View.GONE);
        binding.deleteMaps.setVisibility(View.GONE);
        binding.shareMaps.setVisibility(View.GONE);

        binding.searchMaps.setVisibility(View.VISIBLE);
        binding.importMaps.setVisibility(View.VISIBLE);
        binding.gpsMapTxTopbar.setVisibility(View.VISIBLE);

        // Saved items are read here, before the map callback may have set mMap for this instance;
        // they are drawn once this instance's map is ready.
        loadSavedData();

        // The export sheet starts hidden. Map gestures are turned off while it slides and turned
        // back on at each state change.
        behavior = BottomSheetBehavior.from((ConstraintLayout) binding.bottomSheet.getRoot());
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull  View bottomSheet, int newState) {
                mMap.getUiSettings().setAllGesturesEnabled(true);
            }

            @Override
            public void onSlide(@NonNull  View bottomSheet, float slideOffset) {
                mMap.getUiSettings().setAllGesturesEnabled(false);
            }
        });

        // List positions 0, 1 and 2 are KML, KMZ and GeoJSON, matching the export click handler
        // and createLauncher.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"KML","KMZ","GeoJson"});
        binding.bottomSheet.exportList.setAdapter(arrayAdapter);

        // Posted so the tab and card heights are read after layout, when they are no longer zero.
        binding.measureTab.post(this::calcCamMoveSize);

        SearchListAdapter searchListAdapter = new SearchListAdapter(this, addressList);

        binding.searchLayout.list.setAdapter(searchListAdapter);

        // Queries shorter than two characters are sent as an empty query: "a" clears the results
        // while "ab" searches.
        viewModel.getEditSearchLive().observe(this, s -> {
            if(s.isEmpty()){
                viewModel.getLocationFromAddress("");
            }else {
                if(s.length() < 2){
                    viewModel.getLocationFromAddress("");
                    return;
                }
                viewModel.getLocationFromAddress(s);
            }
        });

        // The raw list goes to the layout and its first address lines to the list adapter; a null
        // list leaves the rows empty.
        viewModel.getAddressLiveData().observe(this, addresses -> {

            binding.searchLayout.setAddressList(addresses);

            addressList.clear();
            if(addresses != null){
                for(Address address : addresses){
                    addressList.add(address.getAddressLine(0));
                }
            }
            searchListAdapter.notifyDataSetChanged();
        });

        // GPS walk mode: the newest fix is added as a point through the map tap handler.
        viewModel.getGpsLive().observe(this, gpsList -> {
            if (mapClickListener != null && !gpsList.isEmpty()) {
                mapClickListener.onMapClick(gpsList.get(gpsList.size() - 1));
            }
        });

        // Starts continuous updates if a location permission is already held; otherwise
        // onRequestPermissionsResult starts them once one is granted.
        requestNewLocation();
        resize();
    }


    /**
     * Sizes and spaces the toolbar, buttons and premium views through NewHelperResizer, then sets
     * up the offer banner and premium rows for users without a subscription.
     */
    private void resize() {

        NewHelperResizer.getheightandwidth(MapsActivity.this);

        NewHelperResizer.setSize(binding.backMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.mapModeMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.searchMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.importMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.saveMaps, 65, 65, true);
        NewHelperResizer.setSize(binding.cancelMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.editMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.startMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.deleteMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.shareMaps, 72, 72, true);
        NewHelperResizer.setSize(binding.icon1, 66, 66, true);
        NewHelperResizer.setSize(binding.icon2, 66, 66, true);
        NewHelperResizer.setSize(binding.topBarMaps, 1080, 153, true);

        NewHelperResizer.setSize(binding.fab, 492, 216, true);
        NewHelperResizer.setSize(binding.fabPov, 312, 162, true);
        NewHelperResizer.setSize(binding.fabDistance, 420, 162, true);
        NewHelperResizer.setSize(binding.fabArea, 525, 162, true);
        NewHelperResizer.setSize(binding.currentLocation, 162, 162, true);
        NewHelperResizer.setSize(binding.zoomOut, 162, 162, true);
        NewHelperResizer.setSize(binding.zoomIn, 162, 162, true);

        NewHelperResizer.setSize(binding.backward, 126, 126, true);
        NewHelperResizer.setSize(binding.forward, 126, 126, true);
        NewHelperResizer.setSize(binding.revert, 126, 126, true);
        NewHelperResizer.setSize(binding.removeAdd, 126, 126, true);


        NewHelperResizer.setSize(binding.gpsLayout.gpsMeasureStartStopIcon, 126, 126, true);
        NewHelperResizer.setSize(binding.gpsLayout.gpsDone, 207, 120, true);

        NewHelperResizer.setSize(binding.bottomSheet.bottomCam, 468, 210, true);
        NewHelperResizer.setSize(binding.bottomSheet.bottomGal, 468, 210, true);

        NewHelperResizer.setSize(binding.searchLayout.back, 72, 72, true);
        NewHelperResizer.setSize(binding.searchLayout.search, 120, 120, true);
        NewHelperResizer.setSize(binding.searchLayout.noSearchResult, 480, 294, true);


        NewHelperResizer.setSize(binding.offerGif, 180, 180, true);
        NewHelperResizer.setSize(binding.preSwitch, 90, 55, true);
        NewHelperResizer.setSize(binding.preIcon1, 80, 80, true);
        NewHelperResizer.setSize(binding.preIcon2, 80, 80, true);
        NewHelperResizer.setSize(binding.preIcon3, 80, 80, true);
        NewHelperResizer.setSize(binding.preIcon4, 80, 80, true);
        NewHelperResizer.setSize(binding.gotoPrem, 512, 119, true);

        NewHelperResizer.setMargins(binding.textOne, 150, 0, 20, 0);
        NewHelperResizer.setMargins(binding.textTwo, 150, 0, 20, 0);
        NewHelperResizer.setMargins(binding.textThree, 150, 0, 20, 0);
        NewHelperResizer.setMargins(binding.textFour, 150, 0, 60, 0);
        NewHelperResizer.setMargins(binding.preIcon1, 0, 0, 10, 0);
        NewHelperResizer.setMargins(binding.preIcon2, 0, 0, 10, 0);
        NewHelperResizer.setMargins(binding.preIcon3, 0, 0, 10, 0);
        NewHelperResizer.setMargins(binding.preIcon4, 0, 0, 10, 0);

        // The shimmer background is loaded through Glide.
        Glide.with(MapsActivity.this).load(R.drawable.shimmer_bg).into(binding.shimmerBg);


        InAppSubscriptionHelp inAppSubscriptionHelp = InAppSubscriptionHelp.getInstance(MapsActivity.this);

        // Subscribed users see neither the offer banner nor the premium button, and no timers
        // start for them.
        if (Objects.requireNonNull(inAppSubscriptionHelp).getBooleanFromSp("subscriptionkey", false)) {

            binding.offerRl.setVisibility(View.GONE);
            binding.gotoPrem.setVisibility(View.GONE);

        } else {


            // The offer countdown lives in StartActivity's static fields, so one timer serves the
            // whole process. isTimerStart stops a second timer from starting, and isTimerFinish
            // keeps the banner hidden once the time has run out.
            if (AdsVariable.isOfferShow) {
                if (StartActivity.isTimerFinish) {
                    binding.offerRl.setVisibility(View.GONE);
                } else {
                    if (!StartActivity.isTimerStart) {
                        StartActivity.isTimerStart = true;

                        binding.offerRl.setVisibility(View.VISIBLE);

                        // Counts down AdsVariable.offerCountdown seconds, ticking each second; for
                        // example 90 gives 90,000 ms, and the text starts near 00:01:30. onFinish
                        // hides the banner and marks the offer as finished.
                        StartActivity.countDownTimer = new CountDownTimer(AdsVariable.offerCountdown * 1000L, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                binding.countdown.setText(timeConversion(millisUntilFinished));
                            }


                            @Override
                            public void onFinish() {
                                binding.offerRl.setVisibility(View.GONE);
                                StartActivity.isTimerFinish = true;
                            }
                        };

                        StartActivity.countDownTimer.start();

                        binding.offerRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(MapsActivity.this, AppSubscriptionOfferActivity.class));
                            }
                        });

                    } else {
                        // The timer is already running from an earlier screen; the banner is shown
                        // and its click handler set here as well.
                        binding.offerRl.setVisibility(View.VISIBLE);
                        binding.offerRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(MapsActivity.this, AppSubscriptionOfferActivity.class));
                            }
                        });
                    }
                }
            } else {
                binding.offerRl.setVisibility(View.GONE);
            }

            // Cycles the four premium feature rows every three seconds
            premiumRowTimer = new CountDownTimer(Long.MAX_VALUE, 3000) {

                @Override
                public void onTick(long l) {
                    binding.preLl1.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                    binding.preLl2.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                    binding.preLl3.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
                    binding.preLl4.setVisibility(index == 3 ? View.VISIBLE : View.GONE);

                    // Wraps 3 back to 0, so the four rows repeat in order every 12 seconds.
                    if (index == 3) {
                        index = 0;
                    } else index++;
                }

                @Override
                public void onFinish() {

                }
            };
            premiumRowTimer.start();

            // The switch shows its on image, and a second later the subscription screen opens;
            // onResume puts the off image back for users without a subscription.
            binding.preSwitch.setOnClickListener(view -> {

                binding.preSwitch.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(MapsActivity.this, AppSubscriptionActivity.class));
                    }
                }, 1000);
            });

        }


    }

    /**
     * Formats a duration as HH:MM:SS with hours kept below 24. Each part subtracts the larger
     * whole units already counted: 3,723,000 ms gives 01:02:03, while 90,000,000 ms, which is 25
     * hours, gives 01:00:00.
     */
    public static String timeConversion(long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis) -
                        TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis)),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

    }


    /**
     * Reads every saved line, area, point and group from the database, registers them in the view
     * model, and draws each shape once the map is ready. It also creates the Gson and database
     * instances that other methods use, so it must run before any of them.
     */
    private void loadSavedData() {
        gson = new Gson();
        database = MeasureDatabase.getInstance(this);
        // Four tasks share three threads. shutdown below only stops new tasks from being accepted,
        // so all four still run.
        ExecutorService executorService = Executors.newFixedThreadPool(3);
        Type type = new TypeToken<ArrayList<LatLng>>() {
        }.getType();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);


        // Database reads run on pool threads. Map shapes are always added through runOnUiThread
        // because the map must be changed on the main thread, and then through getMapAsync,
        // because a read can finish before the map is ready. Its callbacks run after the one
        // registered in onCreate, so mMap is this instance's map by then.
        executorService.execute(() -> {
            for (DistanceData data : database.distanceDao().getAllDistance()) {
                // Records go into the view model maps at once, before drawing, so clicks and edits
                // can find them by id.
                viewModel.addToDistanceMap(data.id, data);
                // latLngList is a Gson JSON array. A null result skips drawing but keeps the
                // record in the map.
                List<LatLng> latLngList = gson.fromJson(data.latLngList, type);
                Log.i("TAG12_MapsActivity", "loadSavedData:Path " + data.imgPath);
                runOnUiThread(() -> mapFragment.getMapAsync(googleMap -> {
                    if (latLngList != null) {
                        viewModel.addToPolyLine(addPolyline(latLngList, data.id));
                    }
                    Log.i("TAG12_MapsActivity", "loadSavedData: " + viewModel.getPolylineList());

                }));
            }
        });

        executorService.execute(() -> {
            for (AreaData data : database.areaDao().getAllArea()) {
                viewModel.addToAreaMap(data.id, data);
                List<LatLng> latLngList = gson.fromJson(data.latLngList, type);
                runOnUiThread(() -> mapFragment.getMapAsync(googleMap -> {
                    if (latLngList != null) {
                        Polygon polygon = addPolygon(latLngList, data.id);
                        if (polygon != null)
                            viewModel.addToPolygonList(polygon);
                    }
                }));
            }
        });


        executorService.execute(() -> {
            for (PovData data : database.povDao().getAllPov()) {
                viewModel.addToPovMap(data.id, data);

                runOnUiThread(() -> mapFragment.getMapAsync(googleMap -> {
                    // Point positions are stored as "lat,lng" text and split back into two
                    // doubles.
                    String[] latLong = data.latLng.split(",");
                    Marker marker = addMark(new LatLng(Double.parseDouble(latLong[0]), Double.parseDouble(latLong[1])), BitmapDescriptorFactory.HUE_AZURE);
                    // Saved points are tagged with their id, which the marker click handler parses
                    // to find the record.
                    marker.setTag(data.id);

                    viewModel.addToPovList(marker);
                }));
            }
        });

        executorService.execute(() -> {

            // Groups are loaded so SaveActivity can offer them. When none are stored, a default
            // group named "None" is inserted and used.
            List<GroupData> groupDataList = database.groupDao().getAllGroups();
            if (groupDataList != null && !groupDataList.isEmpty()) {
                viewModel.addToGroupList(groupDataList.toArray(new GroupData[0]));
            } else {
                // First run: create the default group
                GroupData groupData = new GroupData();
                groupData.groupName = "None";
                database.groupDao().insertGroupData(groupData);
                viewModel.addToGroupList(groupData);
            }
        });

        executorService.shutdown();
    }


    /**
     * Loads the animations once. The Poly variants are separate instances of the same resources,
     * so listeners set on bottomDownPoly and bottomUpPoly never fire for bottomUp and bottomDown.
     */
    private void initAnim() {


        rotateOpen = AnimationUtils.loadAnimation(this, R.anim.rotate_oprn);
        rotateClose = AnimationUtils.loadAnimation(this, R.anim.rotate_close);
        //Load from bottom anim
        toBottom = AnimationUtils.loadAnimation(this, R.anim.to_bottom);
        fromBottom = AnimationUtils.loadAnimation(this, R.anim.from_bottom);

        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);

        slideDownPoly = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slideUpPoly = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        bottomDownPoly = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        bottomUpPoly = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
    }

    /**
     * Installs the click and touch handlers. The marker buttons work on oldMarker against the
     * shared lists, where label i sits between vertex i and vertex i+1. In AREA mode with three or
     * more vertices, one more label at the end joins the last vertex to vertex 0.
     */
    private void initListener() {
        // Moves the selection one step along the path, alternating vertex and label: vertex i goes
        // to label i, and label i to vertex i+1. Example: vertex 1, then label 1 between vertices
        // 1 and 2, then vertex 2. The last vertex has no next step, and index errors are caught.
        binding.forward.setOnClickListener(view -> {
            if (oldMarker == null) {
                Toast.makeText(this, getResources().getString(R.string.toast_c), Toast.LENGTH_SHORT).show();
            } else {
                Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 1 ");
                // The old selection gets its normal icon back first; any error there is ignored.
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
                                // In DISTANCE mode the index is found among the working line's
                                // points, matched by position.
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

        // Moves the selection one step back: vertex i goes to label i-1, and label i to vertex i.
        // Vertex 0 has no earlier step. Unlike forward, this path has no try around its list
        // reads.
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

        // Removes the selected vertex, or promotes the selected label to a new vertex. Each branch
        // keeps label i between vertices i and i+1, and in AREA mode keeps a closing label only
        // while three or more vertices remain.
        binding.removeAdd.setOnClickListener(view -> {
            if (oldMarker == null) {
                Toast.makeText(this, getResources().getString(R.string.toast_c), Toast.LENGTH_SHORT).show();
                return;
            }
            if (viewModel.getMarkerList().contains(oldMarker)) {
                int indexOfRemovedMarker = viewModel.getMarkerList().indexOf(oldMarker);
                // First vertex: it and label 0 are removed. Example, AREA with 4 vertices and
                // labels [01, 12, 23, 30]: 3 vertices remain, the labels become [12, 23, 30], and
                // the closing label moves between the new vertex 0 and the last one. With 3
                // vertices, [01, 12, 20] becomes [12, 20], and since only 2 vertices remain, the
                // closing label goes as well.
                if (indexOfRemovedMarker == 0) {
                    Marker mark = this.viewModel.getMarkerList().remove(0);
                    mark.remove();
                    // Removing the only vertex ends here; there is no label or shape left to
                    // adjust.
                    if (this.viewModel.getMarkerList().isEmpty()) return;
                    if (this.viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                        // The line loses its point by matching position, while the polygon is
                        // rebuilt from the remaining vertices.
                        removePolyline(mark.getPosition());
                    } else if (this.viewModel.getSelectionMode() == SelectionMode.AREA) {
                        updatePolygonPoint();
                    }
                    Marker mark1 = this.viewModel.getCenterMarkerList().get(0);
                    mark1.remove();
                    viewModel.getCenterMarkerList().remove(mark1);
                    if (this.viewModel.getSelectionMode() == SelectionMode.AREA) {
                        try {
                            if (this.viewModel.getMarkerList().size() == 2) {
                                Marker mark2 = this.viewModel.getCenterMarkerList().get(1);
                                mark2.remove();
                                this.viewModel.getCenterMarkerList().remove(mark2);
                            }
                            // With three or more vertices left, the closing label moves to the
                            // midpoint of the new first vertex and the last one, and shows their
                            // distance.
                            if (this.viewModel.getMarkerList().size() >= 3) {
                                updateLastMark(this.viewModel.getCenterMarkerList().size() - 1, 0, this.viewModel.getMarkerList().size() - 1);
                            }
                        } catch (Exception e) {
                        }
                    }

                } else if (indexOfRemovedMarker == this.viewModel.getMarkerList().size() - 1) {
                    Marker mark = this.viewModel.getMarkerList().remove(indexOfRemovedMarker);
                    mark.remove();
                    Marker mark1 = this.viewModel.getCenterMarkerList().get(this.viewModel.getCenterMarkerList().size() - 1);
                    mark1.remove();
                    viewModel.getCenterMarkerList().remove(mark1);
                    Log.i("TAG12_MapsActivity", "initListener:C1 " + viewModel.getCenterMarkerList().size());
                    Log.i("TAG12_MapsActivity", "initListener:C " + viewModel.getCenterMarkerList());

                    if (this.viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                        removePolyline(mark.getPosition());
                    } else if (this.viewModel.getSelectionMode() == SelectionMode.AREA) {
                        updatePolygonPoint();
                        // With two vertices left, the remaining last label, which had become the
                        // closing one, is dropped as well.
                        if (this.viewModel.getMarkerList().size() == 2) {
                            this.viewModel.getCenterMarkerList().get(this.viewModel.getCenterMarkerList().size() - 1).remove();
                            this.viewModel.getCenterMarkerList().remove(this.viewModel.getCenterMarkerList().size() - 1);
                        }
                        // Example: with 4 vertices, after vertex 3 and its closing label go, the
                        // label that sat on 2-3 becomes the new closing label between vertex 0 and
                        // vertex 2, with their distance.
                        if (this.viewModel.getMarkerList().size() >= 3) {
                            updateLastMark(this.viewModel.getCenterMarkerList().size() - 1, 0, this.viewModel.getMarkerList().size() - 1);
                        }
                    }

                } else {
                    Marker mark = this.viewModel.getMarkerList().remove(indexOfRemovedMarker);
                    mark.remove();
                    if (this.viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                        removePolyline(mark.getPosition());
                    } else if (this.viewModel.getSelectionMode() == SelectionMode.AREA) {
                        updatePolygonPoint();
                    }
                    // Vertex i's following label is removed. Label i-1 is then moved to span
                    // vertex i-1 and the former vertex i+1, which now has index i, and shows
                    // their distance.
                    Marker marker = this.viewModel.getCenterMarkerList().get(indexOfRemovedMarker);
                    marker.remove();
                    this.viewModel.getCenterMarkerList().remove(marker);
                    updateLastMark(indexOfRemovedMarker - 1, indexOfRemovedMarker - 1, indexOfRemovedMarker);
                }
                // The undo entry keeps the index and position so revert can reinsert the vertex at
                // the same place.
                lastActionList.add(new ActionModels(Action.Marker_Remove, indexOfRemovedMarker, oldMarker.getPosition(), null, multipleLastCentreUpdated, ""));
                // The total is recomputed from the vertices now left.
                viewModel.calcTotal();
                Log.i("TAG12_MapsActivity", "initListener:4 " + viewModel.getCenterMarkerList().size());
                oldMarker = null;
                binding.selectedMarkImg.setVisibility(View.INVISIBLE);
                binding.selectedMarkCard.setVisibility(View.INVISIBLE);

            } else if (viewModel.getCenterMarkerList().contains(oldMarker)) {
                // A selected label becomes vertex i+1, inserted between vertices i and i+1, and
                // two new labels replace it, one on each side. Point mode has no labels, so
                // nothing happens there.
                if (viewModel.getSelectionMode() != SelectionMode.POV) {
                    int indexOfPromotedCentMarker = viewModel.getCenterMarkerList().indexOf(oldMarker);
                    viewModel.getMarkerList().add(indexOfPromotedCentMarker + 1, oldMarker);
                    viewModel.getCenterMarkerList().remove(oldMarker);
                    LatLng markerLatLngCenter;
                    String centerMarkerTitle;
                    selectedIndex = indexOfPromotedCentMarker + 1;

                    LatLng centerPosition = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(),
                            viewModel.getMarkerList().get(selectedIndex).getPosition()));
                    String centerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(indexOfPromotedCentMarker).getPosition(),
                            oldMarker.getPosition());
                    // After the label is removed the list holds one label fewer, so in AREA mode
                    // an index equal to the new size means the closing label was promoted. Its
                    // second label then joins the new vertex to vertex 0. Example: labels [01, 12,
                    // 23, 30], promote index 3; the list becomes [01, 12, 23] of size 3, and the
                    // new vertex 4 gets labels 34 and 40.
                    if (viewModel.getSelectionMode() == SelectionMode.AREA && indexOfPromotedCentMarker == viewModel.getCenterMarkerList().size()) {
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
                        viewModel.getCenterMarkerList().add(selectedIndex - 1, mMap.addMarker(new MarkerOptions().position(centerPosition).title(centerTitle)
                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerTitle)))));
                        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 2 ");
                        viewModel.getCenterMarkerList().add(selectedIndex, mMap.addMarker(new MarkerOptions().position(markerLatLngCenter).title(centerMarkerTitle)
                                .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centerMarkerTitle)))));

                        // The line is rebuilt from all vertex positions because the new point lies
                        // in the middle, not at the end.
                        if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                            refreshPolyLines();
                        } else {
                            updatePolygonPoint();
                        }
                        // Undoing this entry removes vertex i+1 and the label after it, and moves
                        // the label before it back to this position.
                        lastActionList.add(new ActionModels(Action.Added_A_CentMark, indexOfPromotedCentMarker + 1, oldMarker.getPosition(), null, multipleLastCentreUpdated, null));
                        Log.i("TAG12_MapsActivity", "initListener:MR_1 " + viewModel.getMarkerList().size());
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Undo the most recently recorded action
        binding.revert.setOnClickListener(view -> {
            // Undo works only in a drawing mode; mode type -1 has nothing recorded to undo.
            if (viewModel.getSelectionMode().getModeType() != -1) {
                Log.i("TAG12_MapsActivity", "initListener:A " + viewModel.getCenterMarkerList().size());
                if (!lastActionList.isEmpty()) {
                    ActionModels lastAction = lastActionList.get(lastActionList.size() - 1);
                    lastActionList.remove(lastAction);
                    Log.i("TAG12_MapsActivity", "initListener: " + lastAction);
                    switch (lastAction.getAction()) {
                        // Undoes a tapped vertex: it and the last label are removed. In AREA mode
                        // the new last label is moved to close the shape between vertex 0 and the
                        // last vertex, and if only two labels then remain, the extra one goes.
                        // Example: 4 vertices with labels [01, 12, 23, 30] become 3 vertices with
                        // [01, 12, 20].
                        case Added_A_Mark -> {
                            if (!viewModel.getMarkerList().isEmpty()) {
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
                                    // With no labels only one vertex existed, so no line was
                                    // built; the reference to the line and the list are dropped.
                                    polyline = null;
                                    polylineList.clear();
                                }
                            }
                        }
                        // Undoes a drag. The vertex goes back to its recorded place, the line
                        // point or polygon follows, and its icon is reset. The labels that were
                        // hidden during the drag are moved back to their recorded positions.
                        case Mark_Pos_Updated -> {
                            try {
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
                            try {
                                if (!lastAction.isMultiChange()) {
                                    // One label position was recorded. In DISTANCE it is label i,
                                    // clamped to the last label, so the last vertex uses the last
                                    // label. In AREA, vertex 0 recorded label 0 and the closing
                                    // label, and the last vertex the label before it and the
                                    // closing label.
                                    if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                        LatLng[] lastUpdatedCentLatLng = lastAction.getLastUpdatedCentLatLng();
                                        if (lastUpdatedCentLatLng != null) {
                                            viewModel.getCenterMarkerList().get(Math.min(lastAction.getActionPosition(), viewModel.getCenterMarkerList().size() - 1)).setPosition(lastUpdatedCentLatLng[0]);
                                        }
                                    }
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
                                                viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 2).setPosition(lastUpdatedCentLatLng[0]);
                                                viewModel.getCenterMarkerList().get(viewModel.getMarkerList().size() - 1).setPosition(lastUpdatedCentLatLng[1]);
                                            }
                                        }
                                    }

                                } else {
                                    // A middle vertex recorded label i first and label i-1 second.
                                    // With no recorded array the whole handler ends here, skipping
                                    // the totals below.
                                    LatLng[] lastUpdatedCentLatLng = lastAction.getLastUpdatedCentLatLng();
                                    if (lastUpdatedCentLatLng == null) {
                                        return;
                                    }
                                    viewModel.getCenterMarkerList().get(lastAction.getActionPosition()).setPosition(lastUpdatedCentLatLng[0]);
                                    viewModel.getCenterMarkerList().get(lastAction.getActionPosition() - 1).setPosition(lastAction.getLastUpdatedCentLatLng()[1]);
                                }

                            } catch (Exception e) {
                            }
                        }
                        // Undoes a removal: a red vertex is inserted at the recorded index, the
                        // line point or polygon is restored, and the labels around it are rebuilt.
                        case Marker_Remove -> {
                            try {
                                viewModel.getMarkerList().add(lastAction.getActionPosition(), addMark(lastAction.getLatLng(), BitmapDescriptorFactory.HUE_RED));
                            } catch (Exception e) {
                            }
                            if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                addPolyline(lastAction.getActionPosition(), lastAction.getLatLng());
                            } else {
                                updatePolygonPoint();
                            }
                            // A restored first vertex gets a label inserted at 0 toward vertex 1.
                            // In AREA mode with 3 vertices, a closing label is appended because
                            // the removal had deleted it; with 4 or more, the existing closing
                            // label is moved back.
                            if (lastAction.getActionPosition() == 0) {
                                try {
                                    LatLng position = viewModel.getCenterPoint(lastAction.getLatLng(), viewModel.getMarkerList().get(lastAction.getActionPosition() + 1).getPosition());
                                    String calculateCenter = viewModel.calculateCenter(lastAction.getLatLng(), viewModel.getMarkerList().get(lastAction.getActionPosition() + 1).getPosition());
                                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 3 ");
                                    viewModel.getCenterMarkerList().add(lastAction.getActionPosition(), mMap.addMarker(new MarkerOptions().position(position).title(calculateCenter)
                                            .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(calculateCenter)))));
                                    if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                        if (viewModel.getMarkerList().size() == 3) {
                                            LatLng positionLast = viewModel.getCenterPoint(lastAction.getLatLng(), viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition());
                                            String calculateCenterLast = viewModel.calculateCenter(lastAction.getLatLng(), viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 1).getPosition());
                                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 4 ");
                                            viewModel.getCenterMarkerList().add(mMap.addMarker(new MarkerOptions().position(positionLast).title(calculateCenterLast)
                                                    .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(calculateCenterLast)))));
                                        }

                                        // With four or more vertices the closing label still
                                        // exists; it moves between vertex 0 and the last vertex
                                        // and shows their distance again.
                                        if (viewModel.getMarkerList().size() >= 4) {
                                            updateLastMark(viewModel.getCenterMarkerList().size() - 1, 0, viewModel.getMarkerList().size() - 1);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                // A restored last vertex in DISTANCE gets a label appended between
                                // it and the vertex before it.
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
                                        // segment before the restored vertex, showing that
                                        // segment's length, and a new closing label is appended.
                                        if (viewModel.getMarkerList().size() >= 4) {
                                            updateLastMark(viewModel.getCenterMarkerList().size() - 1, lastAction.getActionPosition() - 1, lastAction.getActionPosition());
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
                                        // at the restored vertex and shows that segment's length,
                                        // and a new label i is inserted for the segment after it.
                                        updateLastMark(lastAction.getActionPosition() - 1, lastAction.getActionPosition() - 1, lastAction.getActionPosition());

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
                        // Undoes a label promotion: vertex i is removed along with the label after
                        // it, and the label before it is moved back to where the promoted label
                        // stood. In AREA mode, when two vertices and two labels remain, the extra
                        // label goes.
                        case Added_A_CentMark -> {
                            try {
                                Marker labelBefore = viewModel.getCenterMarkerList().get(lastAction.getActionPosition() - 1);
                                Marker labelAfter = viewModel.getCenterMarkerList().get(lastAction.getActionPosition());
                                Marker promotedVertex = viewModel.getMarkerList().get(lastAction.getActionPosition());
                                promotedVertex.remove();
                                viewModel.getMarkerList().remove(promotedVertex);
                                labelAfter.remove();
                                viewModel.getCenterMarkerList().remove(labelAfter);
                                labelBefore.setPosition(lastAction.getLatLng());
                                if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                    refreshPolyLines();
                                } else {
                                    updatePolygonPoint();
                                    if (viewModel.getCenterMarkerList().size() == 2 && viewModel.getMarkerList().size() == 2) {
                                        viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).remove();
                                        viewModel.getCenterMarkerList().remove(viewModel.getCenterMarkerList().size() - 1);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }


                    // Totals are recomputed after any undo, and the selection is cleared because
                    // the selected marker may have been removed.
                    viewModel.calcTotal();
                    if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                        viewModel.calcTotalArea();
                    }
                    oldMarker = null;
                    binding.selectedMarkImg.setVisibility(View.GONE);
                    binding.selectedMarkCard.setVisibility(View.GONE);
                } else {
                    // With an empty stack the line reference is forgotten, so the next second
                    // vertex starts a new line.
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
                    // Starts a gesture. The flags are cleared so the first move records exactly
                    // one undo entry, and dX, dY keep the handle's offset from the finger. In AREA
                    // mode the polygon fill is changed for the drag; ACTION_UP sets it back from
                    // SpManager.
                    case MotionEvent.ACTION_DOWN:
                        centerMarkerUpdated = false;
                        stillUpdatingSame = false;
                        multipleLastCentreUpdated = false;
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        oldY = event.getRawY();
                        oldX = event.getRawX();
                        if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                            if (polygon != null) {
                                polygon.setFillColor(android.R.color.transparent);
                            }
                        }
                        return true;

                    // leftX, topY are the handle's new top-left. The map point used is the
                    // handle's horizontal centre and top edge, plus the movement since the last
                    // event: with leftX 300, a 60 px handle and 5 px moved right, x is 335.
                    case MotionEvent.ACTION_MOVE:
                        newX = event.getRawX();
                        newY = event.getRawY();


                        int leftX = (int) (event.getRawX() + dX);
                        int topY = (int) (event.getRawY() + dY);

                        float oldXOff = newX - oldX;
                        float oldYOff = newY - oldY;
                        // Without a selection the event is not consumed.
                        if (oldMarker == null) {
                            return false;
                        }
                        LatLng latLng = mMap.getProjection().fromScreenLocation(new Point((int) (leftX + binding.selectedMarkImg.getWidth() / 2 + oldXOff), (int) (topY + oldYOff)));
                        // With a single vertex there are no labels or shape, so only that vertex
                        // moves.
                        if (viewModel.getMarkerList().size() == 1) {
                            viewModel.getMarkerList().get(0).setPosition(latLng);
                        } else {
                            if (viewModel.getSelectionMode() == SelectionMode.DISTANCE) {
                                try {
                                    // Dragging a vertex: the labels touching it are hidden until
                                    // ACTION_UP places them again. On the gesture's first move, an
                                    // undo entry records the vertex position and those label
                                    // positions.
                                    if (viewModel.getMarkerList().contains(oldMarker)) {
                                        int updatingMarkerIndex = viewModel.getMarkerList().indexOf(oldMarker);
                                        if (!centerMarkerUpdated) {
                                            if (updatingMarkerIndex == 0) {
                                                viewModel.getCenterMarkerList().get(updatingMarkerIndex).setVisible(false);
                                            } else if (updatingMarkerIndex == viewModel.getMarkerList().size() - 1) {
                                                viewModel.getCenterMarkerList().get(viewModel.getCenterMarkerList().size() - 1).setVisible(false);
                                            } else {
                                                viewModel.getCenterMarkerList().get(updatingMarkerIndex).setVisible(false);
                                                viewModel.getCenterMarkerList().get(updatingMarkerIndex - 1).setVisible(false);
                                                multipleLastCentreUpdated = true;
                                            }
                                            if (!stillUpdatingSame) {
                                                lastAction = Action.Mark_Pos_Updated;
                                                lastAction.lastActionPos = updatingMarkerIndex;
                                                lastUpdatedMarkLatLng = viewModel.getMarkerList().get(updatingMarkerIndex).getPosition();
                                                LatLng[] latLngArray = new LatLng[2];
                                                if (!multipleLastCentreUpdated) {
                                                    latLngArray[0] = viewModel.getCenterMarkerList().get(Math.min(updatingMarkerIndex, viewModel.getCenterMarkerList().size() - 1)).getPosition();
                                                } else {
                                                    latLngArray[0] = viewModel.getCenterMarkerList().get(updatingMarkerIndex).getPosition();
                                                    latLngArray[1] = viewModel.getCenterMarkerList().get(updatingMarkerIndex - 1).getPosition();
                                                }
                                                lastActionList.add(new ActionModels(lastAction, updatingMarkerIndex, lastUpdatedMarkLatLng, latLngArray, multipleLastCentreUpdated, null));
                                                stillUpdatingSame = true;
                                            }
                                        }
                                        // The vertex, the total and the line point at
                                        // selectedIndex follow the drag on every move.
                                        oldMarker.setPosition(latLng);
                                        viewModel.calcTotal();
                                        replacePoly(selectedIndex, latLng);
                                    } else if (viewModel.getCenterMarkerList().contains(oldMarker)) {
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
                                        // The line is rebuilt from all the vertices because the
                                        // promoted vertex lies in the middle of it.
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
                            // AREA mode follows the same scheme, with the closing label counted as
                            // touching both vertex 0 and the last vertex.
                            if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                if (viewModel.getMarkerList().contains(oldMarker)) {
                                    int markerPosition = viewModel.getMarkerList().indexOf(oldMarker);
                                    if (!centerMarkerUpdated) {
                                        LatLng[] latLngArray = new LatLng[2];
                                        // Vertex 0 touches label 0 and, with three or more
                                        // vertices, the closing label at index vertex-count minus
                                        // 1; with two vertices only label 0 exists.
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
                                    // The area, the total and the polygon outline follow the drag
                                    // on every move.
                                    oldMarker.setPosition(latLng);
                                    viewModel.calcTotal();
                                    viewModel.calcTotalArea();
                                    updatePolygonPoint();
                                } else if (viewModel.getCenterMarkerList().contains(oldMarker)) {
                                    try {
                                        centerMarkerUpdated = true;
                                        int indexOfCentMarker = viewModel.getCenterMarkerList().indexOf(oldMarker);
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
                            // A point being placed simply moves, and the top text shows its
                            // coordinates.
                            if (viewModel.getSelectionMode() == SelectionMode.POV) {
                                oldMarker.setPosition(latLng);
                                viewModel.setTopText("Latitude:" + latLng.latitude, "Longitude:" + latLng.longitude);
                            }
                        }
                        // Near an edge, the camera pans one step per event in one direction at
                        // most. A handle top above topCamMoveLimit pans north and one below y 900
                        // pans south; near the left edge it pans west, near the right edge east.
                        // getCamMoveSpeed sets the step.
                        view.setY(topY);
                        view.setX(leftX);
                        if (topY < topCamMoveLimit) {
                            moveCamera(true, getCamMoveSpeed());
                        } else if (topY > 900) {
                            moveCamera(true, -getCamMoveSpeed());
                        } else if (leftX < binding.selectedMarkCard.getWidth() / 2f) {
                            moveCamera(false, -getCamMoveSpeed());
                        } else if (leftX > displayMetrics.widthPixels - binding.selectedMarkCard.getWidth()) {
                            moveCamera(false, getCamMoveSpeed());
                        }
                        // The coordinate card rides cardMargin above the handle, centred on it.
                        binding.selectedMarkCard.setY(topY - cardMargin);
                        binding.selectedMarkCard.setX(leftX + selectedImgHalfWidth - binding.selectedMarkCard.getWidth() / 2F);
                        binding.selectedLat.setText(String.format(getString(R.string.latitude), latLng.latitude));
                        binding.selectedLng.setText(String.format(getString(R.string.longitude), latLng.longitude));
                        oldX = newX;
                        oldY = newY;
                        return true;
                    // Ends the gesture: the fill comes back, and the labels around the moved
                    // vertex are placed again and shown.
                    case MotionEvent.ACTION_UP:
                        if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                            if (polygon != null) {
                                polygon.setFillColor(Color.parseColor(SpManager.getPolygonColorTtt()));
                            }
                        }
                        if (viewModel.getSelectionMode() != SelectionMode.POV) {
                            Log.d("TAG12_MapsActivity", "onTouch: b " + centerMarkerUpdated);
                            // A promoted label gets two new labels, at selectedIndex-1 and
                            // selectedIndex, on either side of the new vertex.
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
                                    // AREA after promoting the only label of a two-vertex shape:
                                    // no labels remain, so all three labels of the new triangle
                                    // are added. Example: selectedIndex 1 gives labels 01, 12 and
                                    // 20.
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
                                        // Otherwise, as in removeAdd's promotion: when the closing
                                        // label was promoted, the second label joins the new
                                        // vertex to vertex 0.
                                        LatLng centerPosition = (getCenterPoint(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(), viewModel.getMarkerList().get(selectedIndex).getPosition()));
                                        String markerTitle = viewModel.calculateCenter(viewModel.getMarkerList().get(selectedIndex - 1).getPosition(), viewModel.getMarkerList().get(selectedIndex).getPosition());
                                        LatLng markerLatLngCenter;
                                        String centerSecondMarkerTitle;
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

                                // A moved vertex has its neighbouring labels moved to the new
                                // midpoints, retitled and shown. An index of -1 means the
                                // selection is not a vertex, and nothing is done.
                                int indexOfMarkerUpdated = viewModel.getMarkerList().indexOf(oldMarker);
                                if (indexOfMarkerUpdated == -1) {
                                    return true;
                                }
                                // Vertex 0 updates label 0 and, in AREA mode, the closing label
                                // between the last vertex and vertex 0; with fewer than 3
                                // vertices, label 0 is updated again instead.
                                if (indexOfMarkerUpdated == 0) {
                                    updateLastMark(indexOfMarkerUpdated, indexOfMarkerUpdated, indexOfMarkerUpdated + 1);
                                    if (viewModel.getSelectionMode() == SelectionMode.AREA) {
                                        if (viewModel.getMarkerList().size() >= 3) {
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
                                    // A middle vertex updates labels i-1 and i.
                                    updateLastMark(indexOfMarkerUpdated - 1, indexOfMarkerUpdated - 1, indexOfMarkerUpdated);
                                    updateLastMark(indexOfMarkerUpdated, indexOfMarkerUpdated + 1, indexOfMarkerUpdated);
                                }
                            }
                        }


                        break;
                }
                // ACTION_UP and other actions report the event as not consumed.
                return false;
            }
        });


        // Shows or hides the three measure choices and swaps the fab's background and hint.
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

        // Each choice sets the selection mode before the mode dialog opens; the dialog then sets
        // the mode type on it.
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

        // Takes a photo for the selected measure; the result goes to cameraLauncher.
        binding.bottomSheet.bottomCam.setOnClickListener(view -> {
            dispatchTakePictureIntent();
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        // Shares the selected measure's first point, or the selected point's position, as plain
        // text through a chooser; with nothing selected the text is "---".
        binding.bottomSheet.bottomGal.setOnClickListener(view -> {

            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            LatLng position = null;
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

        // Exports the selected measure: position 0 KML, 1 KMZ, 2 GeoJSON. The text is built on a
        // background thread, and dataToStore is set before createLauncher opens the
        // create-document picker; its result writes the data. KMZ uses the same KML text, which
        // createLauncher zips.
        binding.bottomSheet.exportList.setOnItemClickListener((adapterView, view, position, l) -> {
            Object povId = null;
            LatLng pointPosition = null;
            // A point's id and position are read here, on the main thread, before the work moves
            // to another thread.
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
            // KML and KMZ differ only in the file name and MIME type given to the picker.
            if (position == 0 || position == 1) {
                Executors.newCachedThreadPool().execute(() -> {
                    if (clickedPolyLine != null) {
                        DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                        if (distanceData != null) {
                            List<LatLng> latLngList = gson.fromJson(distanceData.latLngList, type);
                            // A record whose points can't be parsed shows a toast; a null KML
                            // result ends quietly.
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
                        // Point ids come from the marker tag; a tag that is not a number shows a
                        // toast.
                        if (finalPovId != null) {
                            try {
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
                // GeoJSON is built with the geometry type, LineString, Polygon or Point, and the
                // points as an array.
                Executors.newCachedThreadPool().execute(() -> {
                    if (clickedPolyLine != null) {
                        DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                        if (distanceData != null) {
                            List<LatLng> latLngList = gson.fromJson(distanceData.latLngList, type);
                            if (latLngList == null) {
                                runOnUiThread(() -> Toast.makeText(MapsActivity.this, getResources().getString(R.string.toast_d), Toast.LENGTH_SHORT).show());
                                return;
                            }
                            String geoJsonData = Util.geoJsonString(distanceData.measureName, distanceData.measureDesc, "LineString", latLngList.toArray(new LatLng[0]));
                            if (geoJsonData == null) {
                                return;
                            }
                            intent.putExtra(Intent.EXTRA_TITLE, "Geo_" + System.currentTimeMillis() + ".geojson");
                            dataToStore = geoJsonData;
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
                            String geoJsonData = Util.geoJsonString(data.measureName, data.measureDesc, "Polygon", latLngList1.toArray(new LatLng[0]));
                            if (geoJsonData == null) {
                                return;
                            }
                            intent.putExtra(Intent.EXTRA_TITLE, "Geo_" + System.currentTimeMillis() + ".geojson");
                            dataToStore = geoJsonData;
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
                                    String geoJsonData = Util.geoJsonString(povData.measureName, povData.measureDesc, "Point", finalPositionPov);
                                    if (geoJsonData == null) {
                                        return;
                                    }
                                    intent.putExtra(Intent.EXTRA_TITLE, "Geo_" + System.currentTimeMillis() + ".geojson");
                                    dataToStore = geoJsonData;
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

        // Closes search: the card shrinks back, the keyboard hides, and the search layout itself
        // is hidden after 500 ms.
        binding.searchLayout.back.setOnClickListener(view -> {
            binding.searchLayout.back.setVisibility(View.GONE);
            binding.searchLayout.resultCard.setVisibility(View.GONE);
            binding.searchLayout.searchText.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = binding.searchLayout.searchCard.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.searchLayout.searchCard.setLayoutParams(params);
            keyboardFrom(binding.searchLayout.searchText, false);
            new Handler().postDelayed(() -> binding.searchLayout.getRoot().setVisibility(View.GONE), 500);
        });

        // The tapped row index selects the same Address from the live results. Search closes, a
        // yellow untagged marker is dropped there, and the camera jumps to it. An index past the
        // list is ignored.
        binding.searchLayout.list.setOnItemClickListener((adapterView, view, i, l) -> {
            List<Address> list = viewModel.getAddressLiveData().getValue();
            if (list != null) {
                try {
                    Address address = list.get(i);
                    LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                    binding.searchLayout.back.performClick();
                    addMark(latLng, BitmapDescriptorFactory.HUE_YELLOW);
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                } catch (IndexOutOfBoundsException ignored) {
                }
            }
        });

        // Tapping outside the card while search is open closes it.
        binding.searchLayout.getRoot().setOnClickListener(view -> {
            if (binding.searchLayout.back.getVisibility() == View.VISIBLE) {
                binding.searchLayout.back.performClick();
            }
        });

        // Starts or pauses GPS measuring. While isGpsFirstClick is true, the press first clears
        // earlier GPS points. Points are recorded only while active, and the gpsLive observer
        // passes each one to the map tap handler.
        binding.gpsLayout.gpsMeasureStartStopIcon.setOnClickListener(view -> {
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

        // Ends GPS measuring and saves the same way the save button does, but without an ad.
        binding.gpsLayout.gpsDone.setOnClickListener(view -> {
            viewModel.setGpsModeActive(false);
            viewModel.setGpsFirstClick(false);
            binding.gpsLayout.getRoot().setVisibility(View.GONE);
            saveMyResult();
        });

        binding.backMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });

        // Pans to the map's own location at zoom 16, or falls back to the last known one at zoom
        // 17. Without both location permissions it asks for them with request code 123456.
        binding.currentLocation.setOnClickListener(view -> {
            if (mMap != null) {
                if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mMap.setMyLocationEnabled(true);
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

        // Zooms out one level; nothing happens before the map exists.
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

        // Opens search: the layout shows at once, the card widens after 500 ms, and the keyboard
        // opens 100 ms after that.
        binding.searchMaps.setOnClickListener(view -> {
            binding.searchLayout.getRoot().setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                ViewGroup.LayoutParams params = binding.searchLayout.searchCard.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.searchLayout.searchCard.setLayoutParams(params);
                binding.searchLayout.searchText.setVisibility(View.VISIBLE);
                binding.searchLayout.resultCard.setVisibility(View.VISIBLE);
                binding.searchLayout.back.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> keyboardFrom(binding.searchLayout.searchText, true), 100);
            }, 500);
        });

        // Opens the KML/KMZ import choice.
        binding.importMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            showEditImportDialog(false);
        });

        // Opens the popup for map type and for showing or hiding saved lines, areas and points.
        binding.mapModeMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            openMapModeDialog();
        });

        // In POLY mode this opens the share sheet; while drawing it asks whether to discard the
        // measure.
        binding.cancelMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                showShareDialog();
            } else {
                if (viewModel.getSelectionMode().getModeType() != -1) {
                    showAlertDialog(true);
                }
            }
        });

        // Saves after the ad, tried on even presses, closes or fails to load, or at once on odd
        // presses.
        binding.saveMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (AdsVariable.mapFlagOnline.equalsIgnoreCase("0")) {
                save_AdFlag = 0;
            }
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

        // Offers editing either the details or the shape of the selected measure.
        binding.editMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            showEditImportDialog(true);
        });

        // Starts navigation to the first point of the selected line or polygon, or to the selected
        // point.
        binding.startMaps.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            LatLng targetPosition = null;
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

    /**
     * Saves the current measure. In edit mode it writes the changed shape or point into the stored
     * record, the database and, for subscribers, Firestore, then resets. Otherwise it opens
     * SaveActivity, whose result saveLauncher handles.
     */
    private void saveMyResult() {
        // Nothing is saved while the mode type is -1, as with no active measure or a selected
        // saved point.
        if (viewModel.getSelectionMode().getModeType() == -1) return;

        if (isInEditMode) {
            // An edited point keeps its record; only its position changes, stored as "lat,lng".
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POV) {
                if (povMarker != null) {
                    PovData povData = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                    if (povData != null) {
                        povData.latLng = povMarker.getPosition().latitude + "," + povMarker.getPosition().longitude;
                        viewModel.addToPovMap(povData.id, povData);

                        Executors.newCachedThreadPool().execute(() -> {
                            database.povDao().update(povData);

                            InAppSubscriptionHelp instance = InAppSubscriptionHelp.getInstance(this);
                            Objects.requireNonNull(instance);
                            boolean userActive = instance.getBooleanFromSp("subscriptionkey", false);
                            if (userActive && currentUser != null) {
                                Map<String, Object> modelMap = new HashMap<>();
                                modelMap.put("id", povData.id);
                                modelMap.put("measure_name", povData.measureName);
                                modelMap.put("measure_desc", povData.measureDesc);
                                modelMap.put("group", povData.group);
                                modelMap.put("location", povData.latLng);
                                modelMap.put("images", povData.images);

                                dbFirebase.collection("User")
                                        .document(currentUser.getUid())
                                        .collection("PovData")
                                        .document("" + povData.id)
                                        .set(modelMap)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                            }
                                        });
                            }
                        });
                    }
                    // The marker was hidden while the drag handle stood in for it.
                    povMarker.setVisible(true);
                }
            } else {
                // A line needs 2 vertices and an area 3; fewer shows a toast and editing goes on.
                int minMarkerCount = (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) ? 2 : 3;
                String measure;
                if (viewModel.getMarkerList().size() < minMarkerCount) {
                    Toast.makeText(this, getResources().getString(R.string.toast_e), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                    if (polyline != null) {
                        measure = (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE)
                                ? viewModel.getFirstTextLive().getValue()
                                : viewModel.getSecTextLive().getValue();

                        // The working line is the saved line itself, set in convertForEdit, so its
                        // points are the edited ones.
                        List<LatLng> edits = polyline.getPoints();
                        String polylineString = gson.toJson(edits);

                        DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                        if (distanceData != null) {
                            // The position comes from the first entry of the view model's point
                            // list; if that list is empty the throw is ignored and the old
                            // position stays.
                            try {
                                distanceData.latLngList = polylineString;
                                distanceData.value = measure;
                                distanceData.position = viewModel.getLatLngList().get(0).latitude + "," + viewModel.getLatLngList().get(0).longitude;
                            } catch (Exception ignored) {
                            }
                            // The redrawn line is tagged with the record id and added to the view
                            // model's list.
                            viewModel.addToPolyLine(addPolyline(edits, distanceData.id));
                            viewModel.addToDistanceMap(distanceData.id, distanceData);

                            Executors.newCachedThreadPool().execute(() -> {
                                database.distanceDao().update(distanceData);

                                InAppSubscriptionHelp instance = InAppSubscriptionHelp.getInstance(this);
                                Objects.requireNonNull(instance);
                                boolean userActive = instance.getBooleanFromSp("subscriptionkey", false);

                                if (userActive && currentUser != null) {
                                    Map<String, Object> modelMap = new HashMap<>();
                                    modelMap.put("id", distanceData.id);
                                    modelMap.put("measure_name", distanceData.measureName);
                                    modelMap.put("measure_desc", distanceData.measureDesc);
                                    modelMap.put("group", distanceData.group);
                                    modelMap.put("value", distanceData.value);
                                    modelMap.put("cam_position", distanceData.position);
                                    modelMap.put("path", distanceData.imgPath);
                                    modelMap.put("lat_lng_list", distanceData.latLngList);

                                    dbFirebase.collection("User")
                                            .document(currentUser.getUid())
                                            .collection("DistanceData")
                                            .document("" + distanceData.id)
                                            .set(modelMap)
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
                        measure = (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE)
                                ? viewModel.getFirstTextLive().getValue()
                                : viewModel.getSecTextLive().getValue();

                        // As for lines: the edited polygon's points replace the stored ones, and a
                        // fresh clickable polygon tagged with the id is drawn.
                        List<LatLng> edits = polygon.getPoints();
                        String latLngListJson = gson.toJson(edits);

                        AreaData areaData = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                        if (areaData != null) {
                            try {
                                areaData.latLngList = latLngListJson;
                                areaData.value = measure;
                                areaData.position = viewModel.getLatLngList().get(0).latitude + "," + viewModel.getLatLngList().get(0).longitude;
                            } catch (Exception ignored) {
                            }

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
                                    Map<String, Object> modelMap = new HashMap<>();
                                    modelMap.put("id", areaData.id);
                                    modelMap.put("measure_name", areaData.measureName);
                                    modelMap.put("measure_desc", areaData.measureDesc);
                                    modelMap.put("group", areaData.group);
                                    modelMap.put("value", areaData.value);
                                    modelMap.put("cam_position", areaData.position);
                                    modelMap.put("path", areaData.imgPath);
                                    modelMap.put("lat_lng_list", areaData.latLngList);

                                    dbFirebase.collection("User")
                                            .document(currentUser.getUid())
                                            .collection("AreaData")
                                            .document("" + areaData.id)
                                            .set(modelMap)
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
            // Edit mode ends before resetMeasure, so resetMeasure removes the working shape
            // without drawing the stored one again; the fresh shape above is already on the map.
            isInEditMode = false;
            resetMeasure();
        } else {
            if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
                int minMarkerCount;
                String measure;
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                    minMarkerCount = 2;
                    measure = viewModel.getFirstTextLive().getValue();
                } else {
                    minMarkerCount = 3;
                    measure = viewModel.getSecTextLive().getValue();
                }

                if (viewModel.getMarkerList().size() < minMarkerCount) {
                    Toast.makeText(this, getResources().getString(R.string.toast_e), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The point list is rebuilt from the vertex markers, which may have been moved or
                // removed since they were tapped.
                viewModel.getLatLngList().clear();
                for (Marker marker : viewModel.getMarkerList()) {
                    viewModel.getLatLngList().add(marker.getPosition());
                }
                String latLngListString = gson.toJson(viewModel.getLatLngList());

                // SaveActivity receives the mode name, the value text, the first point as camera
                // position, the points as JSON and the groups.
                saveLauncher.launch(new Intent(this, SaveActivity.class)
                        .putExtra("for", "dataSave")
                        .putExtra("mode", viewModel.getSelectionMode().name())
                        .putExtra("value", measure)
                        .putExtra("camLat", viewModel.getLatLngList().get(0).latitude)
                        .putExtra("camLng", viewModel.getLatLngList().get(0).longitude)
                        .putExtra("list", latLngListString)
                        .putParcelableArrayListExtra("groups", new ArrayList<>(viewModel.getGroupList())));

            } else {
                // A new point needs a placed marker; its position is sent as the camera position.
                if (oldMarker == null) {
                    Toast.makeText(this, getResources().getString(R.string.toast_f), Toast.LENGTH_SHORT).show();
                    return;
                }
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
     * Shows a popup under the map type button for choosing the map type and for showing or hiding
     * saved lines, areas and points.
     */
    private void openMapModeDialog() {
        MapModePopupMapsBinding bindingMapModePopUp = MapModePopupMapsBinding.inflate(getLayoutInflater());
        PopupWindow popup = new PopupWindow(bindingMapModePopUp.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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

        // The tile of the current map type is shown pressed and the others unpressed.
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

        // A switch is checked when checkPolyVisible returns false for its type. The states are set
        // before the listeners are attached, so setting them does not change visibility.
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

        // Tapping a row flips its switch, which runs that switch's listener.
        bindingMapModePopUp.distanceLayout.setOnClickListener(v -> bindingMapModePopUp.distanceSwitch.setChecked(!bindingMapModePopUp.distanceSwitch.isChecked()));
        bindingMapModePopUp.areaLayout.setOnClickListener(v -> bindingMapModePopUp.areaSwitch.setChecked(!bindingMapModePopUp.areaSwitch.isChecked()));
        bindingMapModePopUp.poiLayout.setOnClickListener(v -> bindingMapModePopUp.poiSwitch.setChecked(!bindingMapModePopUp.poiSwitch.isChecked()));

        // Both branches call handlePolyVisibility with the same type; only the icon depends on the
        // new state. Setting the switch to the value it already holds fires no second change.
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
        popup.showAsDropDown(binding.mapModeMaps);
    }

    /**
     * Shows the keyboard for the view after focusing it and waiting 100 ms, or hides it using the
     * view's window token.
     */
    private void keyboardFrom(View view, boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            view.postDelayed(() -> inputMethodManager.showSoftInput(view, 0), 100);
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows either the import choice or the edit choice in one dialog. Both layouts are inflated
     * and sized, and the flag picks which one becomes the content.
     */
    private void showEditImportDialog(boolean isForEdit) {
        ImportDialogBinding importBinding = ImportDialogBinding.inflate(getLayoutInflater());
        EditDialogBinding editBinding = EditDialogBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(importBinding.importMeasuementDialogBg, 984, 657, true);
        NewHelperResizer.setSize(importBinding.kmlImp, 819, 180, true);
        NewHelperResizer.setSize(importBinding.kmzImp, 819, 180, true);
        NewHelperResizer.setMargins(importBinding.textOne, 150, 0, 150, 0);
        NewHelperResizer.setMargins(importBinding.textTwo, 150, 0, 150, 0);

        NewHelperResizer.setSize(editBinding.editMeasuementDialogBg, 984, 657, true);
        NewHelperResizer.setSize(editBinding.editInfo, 831, 192, true);
        NewHelperResizer.setSize(editBinding.editForm, 831, 192, true);
        NewHelperResizer.setMargins(editBinding.textOne, 50, 0, 150, 0);
        NewHelperResizer.setMargins(editBinding.textTwo, 50, 0, 150, 0);

        if (!isForEdit) dialog.setContentView(importBinding.getRoot());
        else dialog.setContentView(editBinding.getRoot());

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The MIME type filters the picker, and saveTypePosition tells the import screen how to
        // read the file.
        importBinding.kmlImp.setOnClickListener(view -> {
            saveTypePosition = 0;
            fileImportLauncher.launch("application/vnd.google-earth.kml+xml");
            dialog.dismiss();
        });
        importBinding.kmzImp.setOnClickListener(view -> {
            saveTypePosition = 1;
            fileImportLauncher.launch("application/vnd.google-earth.kmz");
            dialog.dismiss();
        });
        // Opens SaveActivity in edit mode with the record's id, name, description and photos;
        // saveLauncher applies the result. The lookup follows the selection order line, polygon,
        // point.
        editBinding.editInfo.setOnClickListener(view -> {
            Intent intent = new Intent(MapsActivity.this, SaveActivity.class)
                    .putExtra("for", "edit")
                    .putExtra("Id", viewModel.getSelectedPolyId())
                    .putParcelableArrayListExtra("groups", new ArrayList<>(viewModel.getGroupList()));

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
        // Turns the selected saved measure back into an editable one.
        editBinding.editForm.setOnClickListener(view -> {
            convertForEdit();
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Turns the saved measure selected in POLY mode into the working measure; the mode type tells
     * which kind, -1 point, 0 area, 1 line. It switches to that mode with type 1, so taps add
     * points, marks edit mode, and rebuilds vertex and label markers from the shape's points.
     */
    private void convertForEdit() {
        // Menu items are addressed by position: the first two hide, and the third and fourth
        // become close and save.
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
            switch (viewModel.getSelectionMode().getModeType()) {
                case -1:
                    // A point is edited through the drag handle: the marker is hidden and the
                    // handle drawn over it once the handle's width is known.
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
                        new Handler().postDelayed(() -> openBottomData("POI_Edit"), 500);
                        binding.measureTab.startAnimation(slideDown);
                        oldMarker.setVisible(false);
                        binding.selectedMarkImg.setVisibility(View.VISIBLE);
                        binding.selectedMarkCard.setVisibility(View.VISIBLE);
                        try {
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
                        // The saved polygon becomes the working one, so edits reshape it directly.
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
                        viewModel.getMarkerList().clear();
                        viewModel.getLatLngList().clear();
                        viewModel.getCenterMarkerList().clear();
                        // Because the repeated first point comes last, the loop places one label
                        // per side, the last being the closing label: points A, B, C, D, A give
                        // labels AB, BC, CD and DA before the extra A vertex is removed below.
                        List<LatLng> latLngList = clickedPolygon.getPoints();
                        for (int i = 0; i < latLngList.size(); i++) {
                            LatLng latLng = latLngList.get(i);
                            Marker marker = addMark(latLng, BitmapDescriptorFactory.HUE_RED);
                            viewModel.addMarkerToList(marker);
                            viewModel.addLatLangToList(latLng);
                            // center markers only exist between two points
                            if (viewModel.getMarkerList().size() < 2) continue;
                            LatLng midPoint = viewModel.calCenterPoint(latLng);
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
                        // The saved line becomes the working line: its normal width and colour are
                        // restored, and it is added to polylineList so the line helpers edit it.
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
                        clickedPolyLine.setWidth(getResources().getDimension(R.dimen.poly_width));
                        clickedPolyLine.setColor(Color.parseColor(SpManager.getPolyLineColor()));
                        polylineList.add(clickedPolyLine);
                        viewModel.getMarkerList().clear();
                        viewModel.getLatLngList().clear();
                        viewModel.getCenterMarkerList().clear();
                        // A line of n points gets n vertices and n-1 labels.
                        for (int i = 0; i < latLngList.size(); i++) {
                            LatLng latLng = latLngList.get(i);
                            Marker marker = addMark(latLng, BitmapDescriptorFactory.HUE_RED);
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
     * Opens the camera to write a new JPEG in the app's Photos folder, named by the current time
     * in milliseconds. The FileProvider URI lets the camera app write the file, and the path is
     * kept under "map_path" for cameraLauncher. Failures are printed or ignored.
     */
    private void dispatchTakePictureIntent() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing happens when no camera app can handle the intent.
            if (intent.resolveActivity(getPackageManager()) != null) {
                File imagePath = new File(MapsActivity.this.getFilesDir(), "Photos");
                if (!imagePath.exists()) {
                    imagePath.mkdirs();
                }
                File newFile = new File(imagePath, System.currentTimeMillis() + ".jpg");
                try {
                    if (newFile.createNewFile()) {
                        Uri photoUri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", newFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        cameraLauncher.launch(intent);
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
     * Sets the working line's points to the vertex positions in order; nothing happens when there
     * is no working line.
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
     * Moves label markToChangePos to the midpoint of vertices startPos and endPos, gives it the
     * text calculateCenter returns for them, and shows it. Example: updateLastMark(3, 0, 3) places
     * label 3 between vertex 0 and vertex 3. With fewer than two vertices nothing changes.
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
            mark.setVisible(true);
        }
    }

    /**
     * Gives a deselected marker its normal look: a red pin for a vertex, or, for a label, its
     * bitmap rebuilt from its title. Markers in neither list are left alone.
     */
    private void resetDefault(Marker oldMarker) {
        Log.d("TAG12_MapsActivity", "initListener: fromBitmap 17 ");
        if (viewModel.getMarkerList().contains(oldMarker)) oldMarker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        else if (viewModel.getCenterMarkerList().contains(oldMarker)) oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(oldMarker.getTitle())));
    }

    /**
     * Keeps the map, sets hybrid tiles and hides the built-in zoom and location buttons. It turns
     * on the location layer when allowed, and installs the map's click, marker, camera, line and
     * polygon listeners. Everything is inside one try, so a failure stops the remaining setup
     * silently.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        try {
            Log.d("TAG12_MapsActivity", "onMapReady:---> "+googleMap);
            // Stored before anything else, so helpers called below can draw.
            mMap = googleMap;
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            // With both location permissions, the blue dot is shown and the camera moves to it at
            // zoom 16, or to the last known location; otherwise both are requested with code
            // 123456.
            if (hasPermissions(this, permissions[1], permissions[0])) {
                if (ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mMap.setMyLocationEnabled(true);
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

            // Handles map taps, and the GPS points the gpsLive observer passes in. In POLY mode it
            // resets the selected shape's style and closes the detail panel. With a drag handle
            // showing it only deselects. In DISTANCE or AREA it adds a vertex with its labels and
            // extends the shape, and in POV it places or moves the point.
            mMap.setOnMapClickListener(mapClickListener = latLng -> {
                Log.i("TAG12_MapsActivity", "onMapReady: clicked");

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

                    // The detail panel slides away; the listener below returns the screen to NONE
                    // mode with the browsing toolbar when the animation starts.
                    performPolyAnimation(true, slideUpPoly, bottomDownPoly);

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

                // A tap while a marker is selected only clears the selection. A point being placed
                // keeps its marker, shown again in edit mode, with its rose icon.
                if (binding.selectedMarkImg.getVisibility() == View.VISIBLE) {
                    binding.selectedMarkImg.setVisibility(View.GONE);
                    binding.selectedMarkCard.setVisibility(View.GONE);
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
                            oldMarker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                        }
                    }
                    return;
                }

                Log.d("TAG12_MapsActivity", "onMapReady:viewModel.getSelectionMode() " + viewModel.getSelectionMode());
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE ||
                viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    // In GPS mode (type 0) only location fixes add points; a tap adds nothing.
                    boolean gpsFix = viewModel.getGpsLatLngList().contains(latLng);
                    if (viewModel.getSelectionMode().getModeType() == 0 && !gpsFix) return;
                    // Mode type 1 adds a tapped point and GPS mode a fix. Other types still open
                    // the bottom sheet for the current mode.
                    if (viewModel.getSelectionMode().getModeType() == 1 || gpsFix) {
                        viewModel.addMarkerToList(addMark(latLng, BitmapDescriptorFactory.HUE_RED));
                        viewModel.addLatLangToList(latLng);

                        // Each added vertex pushes an undo entry with its index and position.
                        lastAction = Action.Added_A_Mark;
                        lastAction.lastActionPos = viewModel.getMarkerList().size() - 1;
                        lastActionList.add(
                                new ActionModels(lastAction,
                                        lastAction.lastActionPos,
                                        latLng, null,
                                        multipleLastCentreUpdated,
                                        null)
                        );
                    }
                    // The coordinate panel is filled for the current mode.
                    openBottomData("NEW");
                } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POV) {
                    // The first tap in POV mode creates a rose marker; later taps move it.
                    if (oldMarker == null) {
                        oldMarker = addMark(latLng, BitmapDescriptorFactory.HUE_ROSE);
                    }
                    oldMarker.setPosition(latLng);
                    viewModel.setTopText("Latitude: " + latLng.latitude, " Longitude:" + latLng.longitude);
                    openBottomData("NEW");
                }

                Log.i("TAG12_MapsActivity", "onMapReady:MS " + viewModel.getMarkerList().size());
                // From the second vertex on, the total is recalculated and a label is appended
                // between the previous vertex and the new one.
                if (viewModel.getMarkerList().size() >= 2) {
                    LatLng center = viewModel.calCenterPoint(latLng);
                    String centText = viewModel.calculateCenter(viewModel.getMarkerList().get(viewModel.getMarkerList().size() - 2).getPosition(), latLng);
                    viewModel.calcTotal();

                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 18 ");
                    viewModel.addCenterMarkerToList(-1, mMap.addMarker(
                            new MarkerOptions()
                                    .position(center)
                                    .title(centText)
                                    .icon(BitmapDescriptorFactory.fromBitmap(getTextBitmap(centText)))));
                }

                // The line is created at the second vertex from all vertex positions, and each
                // later vertex is appended to it.
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE && viewModel.getMarkerList().size() >= 2) {
                    if (polyline == null) {
                        viewModel.getLatLngList().clear();
                        for (Marker marker : viewModel.getMarkerList()) {
                            viewModel.getLatLngList().add(marker.getPosition());
                        }
                        initPolyLines(viewModel.getLatLngList());
                    } else {
                        addPolyline(-1, latLng);
                    }
                }

                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                    try {

                        // From the third vertex on, the label list keeps a closing label last.
                        // With four or more, the old closing label at index count-2 is removed
                        // before the new one is added. Example: after the fourth tap, labels [01,
                        // 12, 20, 23] lose 20 and gain 30, giving [01, 12, 23, 30]. The distance
                        // from vertex 0 to the new point is then added to the total.
                        if (viewModel.getMarkerList().size() >= 3) {
                            viewModel.calcTotalArea();
                            addPolygonPoint(latLng);
                            if (viewModel.getMarkerList().size() >= 4) {
                                int prevIndex = viewModel.getMarkerList().size() - 2;
                                viewModel.getCenterMarkerList().get(prevIndex).remove();
                                viewModel.getCenterMarkerList().remove(prevIndex);
                            }

                            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 19 ");
                            try {
                                viewModel.addCenterMarkerToList(viewModel.getMarkerList().size() - 1, mMap.addMarker(
                                        new MarkerOptions()
                                                .position(
                                                        viewModel.getCenterPoint(
                                                                latLng, viewModel
                                                                        .getMarkerList()
                                                                        .get(0)
                                                                        .getPosition()
                                                        )
                                                )
                                                .title(
                                                        viewModel.calculateCenter(
                                                                latLng,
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
                                                                                        .calculateCenter(latLng,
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
                            float dis = viewModel.calcDistance(
                                    viewModel.getMarkerList().get(0).getPosition().latitude,
                                    viewModel.getMarkerList().get(0).getPosition().longitude,
                                    latLng.latitude,
                                    latLng.longitude);
                            viewModel.addToTotal(dis);
                        } else if (viewModel.getMarkerList().size() == 2 && polygon == null) {
                            initPolygon();
                        }
                    } catch (Exception ignore) {
                    }
                }
            });

            // Handles marker taps and returns true on every path, so the map's default marker
            // behaviour does not run. Untagged markers are vertices, labels or the point being
            // placed, and they become the drag selection. Numeric tags mark saved points or other
            // tagged markers.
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
                // Any selected saved line or polygon is reset first.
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
                    // The selected marker shows the circle icon. For lines its index is found
                    // among the working line's points, for areas in the vertex list.
                    selectedMarkIc = getBitmapFromDrawable(this, R.drawable.ic_baseline_circle_24);
                    Log.d("TAG12_MapsActivity", "initListener: fromBitmap 24 ");
                    oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkIc));
                    if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                        if (!polylineList.isEmpty()) {
                            selectedIndex = polylineList.get(0).getPoints().indexOf(oldMarker.getPosition());
                        }
                    } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                        selectedIndex = viewModel.getMarkerList().indexOf(oldMarker);
                    }
                    binding.selectedMarkImg.post(() -> {
                        selectedImgHalfWidth = binding.selectedMarkImg.getWidth() / 2f;
                        // set initial pos
                        updateMarkerImg(marker);
                        Log.i("TAG12_MapsActivity", "onMapReadyE: " + binding.selectedMarkImg.getWidth() / 2f);
                    });
                } else {
                    try {
                        long id = Long.parseLong(marker.getTag().toString());
                        // not a saved POV marker
                        if (!viewModel.getPovDataMap().containsKey(id)) {
                            // A numeric tag with no saved point behind it is selected for dragging
                            // like an untagged marker.
                            markerClickHandle(marker);
                            return true;
                        }
                        // While a measure is being drawn, saved points can't be selected.
                        if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE ||
                                viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                            if (viewModel.getSelectionMode().getModeType() != -1)
                                return true;
                        }

                        // is Edit mode
                        if (isInEditMode) {
                            // In edit mode the tapped saved point becomes the one to drag: it is
                            // hidden and replaced by the handle.
                            binding.selectedMarkImg.setVisibility(View.VISIBLE);
                            binding.selectedMarkCard.setVisibility(View.VISIBLE);
                            oldMarker = marker;
                            povMarker = oldMarker;
                            oldMarker.setVisible(false);

                            binding.selectedMarkImg.post(() -> {
                                selectedImgHalfWidth = binding.selectedMarkImg.getWidth() / 2f;
                                updateMarkerImg(marker);
                            });
                        } else {
                            // saved Marker clicked
                            viewModel.setSelectionMode(MapViewModel.SelectionMode.POLY);
                            // Otherwise the saved point is shown: POLY mode with type -1, item
                            // actions in the toolbar, and the detail panel filled from its record.
                            updateSelectionModeType(-1);

                            addMenuOptions();

                            povMarker = marker;

                            binding.fab.setVisibility(View.GONE);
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
                            viewModel.setSelectedPolyId(id);
                            PovData povData = viewModel.getPovDataMap().get(id);
                            openBottomData("POI_Saved");

                            if (povData != null) {
                                viewModel.getImagesList().clear();
                                viewModel.getImagesList().addAll(povData.images);
                                photoAdapter.notifyDataSetChanged();

                                binding.name.setText(povData.measureName);
                                binding.measureValue.setText(String.format("Coordinate(%s,%s)", viewModel.round((float) marker.getPosition().latitude, 5), viewModel.round((float) marker.getPosition().longitude, 5)));
                                binding.measureDesc.setText(povData.measureDesc);
                                // The zoom is cut to a whole number, so 15.7 pans at 15.
                                panCamera(marker.getPosition(), (int) mMap.getCameraPosition().zoom);
                            }
                        }
                    } catch (NumberFormatException ignore) {
                        // tag is not a numeric id
                    }
                }
                return true;
            });

            // Keeps the handle over the selected marker while the camera moves.
            mMap.setOnCameraMoveListener(() -> {
                if (shouldUpdatePos) {
                    if (oldMarker != null) {
                        updateMarkerImg(oldMarker);
                    }
                }
            });

            // shouldUpdatePos is true when the move was started by a gesture or an animation, one
            // of the three reasons listed.
            mMap.setOnCameraMoveStartedListener(i -> {
                shouldUpdatePos = (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE || i == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION
                        || i == GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            });

            // Selects a saved line unless a measure is being drawn; POLY mode type 1 marks it as a
            // line. The previous selection is reset, this line is widened, and the detail panel is
            // filled from the record found through its tag.
            mMap.setOnPolylineClickListener(polyline -> {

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
                polyline.setColor(Color.parseColor(SpManager.getPolyLineColor()));
                polyline.setWidth(getResources().getDimension(R.dimen.poly_width_enlarge));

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

                // The tag is the record id set by addPolyline; the working line carries no tag.
                long id = Long.parseLong(polyline.getTag().toString());
                viewModel.setSelectedPolyId(id);
                DistanceData distanceData = viewModel.getDistanceDataMap().get(id);

                openBottomData("PolylineSaved");

                if (distanceData != null) {
                    viewModel.getImagesList().clear();
                    viewModel.getImagesList().addAll(distanceData.imgPath);
                    photoAdapter.notifyDataSetChanged();
                    if (viewModel.getImagesList().isEmpty()) {
                        binding.saveMeasureImgLay.setVisibility(View.GONE);
                    } else {
                        binding.saveMeasureImgLay.setVisibility(View.VISIBLE);
                    }

                    binding.name.setText(distanceData.measureName);
                    binding.measureValue.setText(distanceData.value);
                    binding.measureDesc.setText(distanceData.measureDesc);
                    // The camera centres on the line's bounds at the current zoom.
                    panCamera(Util.getPolyCenterPoint(polyline.getPoints()).getCenter(), mMap.getCameraPosition().zoom);
                }
            });

            // Selects a saved polygon the same way, with POLY mode type 0 and a wider stroke.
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

            // Without either location permission, the full list is requested with
            // LOCATION_PER_REQ, and the location layer waits for the result.
            if (ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, LOCATION_PER_REQ);
                return;
            }
            googleMap.setMyLocationEnabled(true);
        } catch (Exception ignore) {
        }
    }

    //region Private methods
    private Bitmap getTextBitmap(String text) {
        // Draws the label for a midpoint marker: white 40 px text on a rounded box, with 20 px
        // added to both text sizes. The box starts half the text height down, leaving the band
        // above it transparent. Example: text measuring 100 by 40 px gives a 120 by 60 bitmap, a
        // box from y 20 to 60, and a baseline at y 50.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#97000000"));//background color at paint

        paint.setTextSize(40);
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = (fontMetrics.bottom - fontMetrics.top);

        int padding = 20;

        Bitmap image = Bitmap.createBitmap((int) (textWidth + padding),
                (int) (textHeight + padding), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        canvas.drawRoundRect(new RectF(0, textHeight / 2, textWidth + padding, textHeight + padding), 10, 10, paint);//rectangle

        paint.setColor(Color.WHITE);//text color
        paint.setTextSize(40);//text size
        canvas.drawText(text, canvas.getWidth() / 2f - textWidth / 2,
                canvas.getHeight() / 2f + textHeight / 2, paint);//text position

        return image;
    }

    /**
     * Sets topCamMoveLimit to the tab height plus the card height plus the theme's action bar
     * size, for example 150 + 120 + 147 = 417 px. If the attribute can't be resolved, its part is
     * 0.
     */
    private void calcCamMoveSize() {
        int topSize = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            topSize = TypedValue.complexToDimensionPixelSize(tv.data, displayMetrics);
            Log.i("TAG12_MapsActivity", "calcTopSize:A " + topSize);
        }
        topCamMoveLimit = binding.measureTab.getHeight() +

                binding.selectedMarkCard.getHeight() + topSize;
    }

    /**
     * Returns the camera step, in degrees, for edge panning, chosen by zoom. Between 13.5 and 14
     * it is (zoom + 2) / 10,000; from 14 up to 15 it is (zoom + 5) / 100,000; from 16 up to 19 it
     * is (zoom + 2) / 1,000,000. Any other zoom gives zoom / 10,000,000. Example: zoom 14.5 gives
     * 19.5 / 100,000 = 0.000195.
     */
    private float getCamMoveSpeed() {
        float zoomLevel = mMap.getCameraPosition().zoom;

        float increment = zoomLevel;
        float divider = 10000000;


        if (zoomLevel > 13.5f && zoomLevel < 14f) {
            increment = zoomLevel + 2;
            divider = 10000;
        } else if (zoomLevel >= 14f && zoomLevel < 15f) {
            increment = zoomLevel + 5;
            divider = 100000;
        } else if (zoomLevel >= 16f && zoomLevel < 19f) {
            increment = zoomLevel + 2;
            divider = 1000000;
        }

        return increment / divider;
    }

    /**
     * Shows the first three menu items and sets the third and fourth to share and delete, for a
     * selected saved measure. The menu may be null before onCreateOptionsMenu runs.
     */
    private void addMenuOptions() {
        if (menu != null) {
            menu.getItem(0).setVisible(true);
            menu.getItem(1).setVisible(true);
            menu.getItem(2).setVisible(true);
            menu.getItem(2).setIcon(R.drawable.ic_baseline_share_24);
            menu.getItem(3).setIcon(R.drawable.ic_baseline_delete_24);
        }
    }

    //Marker click...Show selected marker data
    private void markerClickHandle(Marker marker) {
        // Selects a marker for dragging: the old selection gets its normal look back, this marker
        // gets the circle icon, its index is found, and the handle is placed over it once the
        // handle's width is measured.
        binding.selectedMarkImg.setVisibility(View.VISIBLE);
        binding.selectedMarkCard.setVisibility(View.VISIBLE);

        //removing old changes
        if (oldMarker != null) {
            Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 6 ");
            try {
                resetDefault(oldMarker);
            } catch (Exception ignored) {
            }
        }

        oldMarker = marker;

        selectedMarkIc=getBitmapFromDrawable(this, R.drawable.ic_baseline_circle_24);
        //adding new changes
        if (oldMarker != null) {
            Log.d("TAG12_MapsActivity", "initListener: fromBitmap 25 ");
            oldMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkIc));
        }

        //get selected index
        if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
            // DISTANCE mode reads the index from the line at index 0 of polylineList.
            selectedIndex = polylineList.get(0).getPoints().indexOf(oldMarker.getPosition());
        } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
            selectedIndex = viewModel.getMarkerList().indexOf(oldMarker);
        }


        //get half width of image.
        binding.selectedMarkImg.post(() -> {
            selectedImgHalfWidth = binding.selectedMarkImg.getWidth() / 2f;
            updateMarkerImg(marker);
            Log.i("TAG12_MapsActivity", "onMapReady: " + binding.selectedMarkImg.getWidth() / 2f);
        });
    }

    /**
     * Runs animation[0] on the detail panel and animation[1] on the photo row, and sets whether
     * that row ignores touches; callers pass a slide animation and a bottom animation.
     */
    private void performPolyAnimation(boolean disableTouches, Animation... animation) {
        binding.measureDetail.startAnimation(animation[0]);
        binding.saveMeasureImgLay.startAnimation(animation[1]);

        binding.saveMeasureImgLay.setDisableTouches(disableTouches);
    }

    /**
     * Sets the polygon to the vertex positions followed by latLng; nothing happens before
     * initPolygon has run.
     */
    private void addPolygonPoint(LatLng latLng) {
        if (polygon == null) {
            return;
        }
        List<LatLng> pointList = new ArrayList<>();
        for (Marker marker : viewModel.getMarkerList()) {
            pointList.add(marker.getPosition());
        }
        pointList.add(latLng);
        polygon.setPoints(pointList);
    }

    /**
     * Rebuilds the polygon from the vertex positions. With one vertex or none it is removed and
     * set to null, so the tap handler creates a new one at the second vertex.
     */
    private void updatePolygonPoint() {
        if (polygon == null) {
            return;
        }
        List<LatLng> pointList = new ArrayList<>();
        for (Marker marker : viewModel.getMarkerList()) {
            pointList.add(marker.getPosition());
        }

        if (pointList.size() > 1) {
            polygon.setPoints(pointList);
        } else {
            polygon.remove();
            polygon = null;
        }

    }

    /**
     * Creates the working polygon from the current vertices, with an 8 px stroke and the colours
     * stored in SpManager, after refreshing the view model's point list from the markers.
     */
    private void initPolygon() {
        viewModel.getLatLngList().clear();
        for (Marker marker : viewModel.getMarkerList()) {
            viewModel.getLatLngList().add(marker.getPosition());
        }

        polygon = mMap.addPolygon(new PolygonOptions().addAll(viewModel.getLatLngList())
                .strokeWidth(8).strokeColor(Color.parseColor(SpManager.getPolygonColor()))
                .fillColor(Color.parseColor(SpManager.getPolygonColorTtt())));
    }

    //Update SelectedMarkerImage
    private void updateMarkerImg(Marker marker) {
        // Puts the drag handle with its top at the marker's screen point, centred horizontally,
        // and the coordinate card 80dp above it. The card moves in a posted runnable so its width
        // reflects the new text. The add/remove button shows delete for a vertex and add for
        // anything else.
        binding.selectedMarkImg.setVisibility(View.VISIBLE);
        Point point = mMap.getProjection().toScreenLocation(marker.getPosition());
        cardMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics);

        binding.selectedMarkImg.setX(point.x - selectedImgHalfWidth);
        binding.selectedMarkImg.setY(point.y);
        binding.selectedLat.setText(String.format(getString(R.string.latitude),
                marker.getPosition().latitude));
        binding.selectedLng.setText(String.format(getString(R.string.longitude),
                marker.getPosition().longitude));
        binding.selectedLng.post(() -> {
            binding.selectedMarkCard.setX(point.x - binding.selectedMarkCard.getWidth() / 2f);
            binding.selectedMarkCard.setY(point.y - cardMargin);
        });

        binding.removeAdd.setImageResource(viewModel.getMarkerList().contains(marker)
                ? R.drawable.effect_delete_location_bottombar
                : R.drawable.effect_add_location_bottombar);
    }

    /**
     * Creates the working line, not clickable and untagged, and appends it to polylineList, whose
     * first entry the line helpers edit.
     */
    private void initPolyLines(List<LatLng> latLngList) {
        polyline = mMap.addPolyline(new PolylineOptions()
                .width(getResources().getDimension(R.dimen.poly_width))
                .color(Color.parseColor(SpManager.getPolyLineColor()))
                .addAll(latLngList));

        polylineList.add(polyline);
    }

    /**
     * Draws a saved line: clickable, with round ends, and tagged with its record id so the click
     * listener can find the record.
     */
    private Polyline addPolyline(List<LatLng> latLngList, long id) {
        Polyline poly = mMap.addPolyline(new PolylineOptions()
                .width(getResources().getDimension(R.dimen.poly_width))
                .color(Color.parseColor(SpManager.getPolyLineColor()))
                .endCap(new RoundCap())
                .startCap(new RoundCap())
                .clickable(true)
                .addAll(latLngList));
        poly.setTag(id);
        return poly;
    }

    /**
     * Draws a saved polygon, clickable and tagged with its id; returns null when drawing throws,
     * for example before the map exists.
     */
    private Polygon addPolygon(List<LatLng> latLngList, long id) {
        try {
            final Polygon poly = mMap.addPolygon(new PolygonOptions()
                    .addAll(latLngList)
                    .strokeWidth(getResources().getDimension(R.dimen.poly_width))
                    .clickable(true)
                    .strokeColor(Color.parseColor(SpManager.getPolygonColor()))
                    .fillColor(Color.parseColor(SpManager.getPolygonColorTtt())));
            poly.setTag(id);
            return poly;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds a default pin in the given hue. Markers are not draggable, because moving is done with
     * the overlay handle.
     */
    private Marker addMark(LatLng latLng, float markerColor) {
        return mMap.addMarker(
                new MarkerOptions()
                        .position(latLng)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.defaultMarker(markerColor))
        );
    }

    //Add a point to the current line when a marker is added
    private void addPolyline(int actionAt, LatLng latLng) {
        // -1 appends latLng to the working line, and any other value inserts it at that index, as
        // revert does when restoring a removed vertex.
        if (polylineList.isEmpty()) return;

        //get all points from Current line.
        List<LatLng> pointList = polylineList.get(0).getPoints();
        if (actionAt == -1) {
            pointList.add(latLng);
        } else {
            pointList.add(actionAt, latLng);
        }

        //again set new points for polyLineList
        polylineList.get(0).setPoints(pointList);
    }

    //Replace Points from list of polyline.
    private void replacePoly(int updatePosIndex, LatLng alterLatLan) {
        // Replaces point updatePosIndex of the working line; an index out of range, or no working
        // line, is ignored.
        try {
            List<LatLng> replaceList = polylineList.get(0).getPoints();
            replaceList.set(updatePosIndex, alterLatLan);
            //again set new points for poly line list
            polylineList.get(0).setPoints(replaceList);
        } catch (Exception ignored) {
        }
    }

    //Remove Polyline
    private void removePolyline(LatLng latLng) {
        // Removes the first point equal to latLng, as List.remove(Object) does, so of two vertices
        // at the same place the earlier one goes.
        if (polylineList.isEmpty()) return;

        //get all points from Current line and remove selected.
        List<LatLng> pointList = polylineList.get(0).getPoints();
        pointList.remove(latLng);

        //again set new points for polyLineList
        polylineList.get(0).setPoints(pointList);
    }

    //return bitmap from drawable
    private Bitmap getBitmapFromDrawable(@NonNull Context context, @DrawableRes int drawableId) {
        // Bitmap drawables are returned as they are; vector drawables are drawn into a new bitmap
        // at their intrinsic size. Anything else, including a null drawable, throws
        // IllegalArgumentException.
        final Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawableCompat || drawable instanceof VectorDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    //return Center point between two points
    private LatLng getCenterPoint(LatLng latLng1, LatLng latLng2) {
        // Returns the centre of the bounds around the two points: (10, 20) and (12, 24) give (11,
        // 22).
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng1);
        builder.include(latLng2);
        LatLngBounds bounds = builder.build();

        return bounds.getCenter();
    }

    private void panCamera(LatLng latLng, float zoom) {
        // Animates the camera to latLng at the given zoom; nothing happens before the map exists.
        if (mMap == null) return;
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    //Move Camera vertically (latitude) or horizontally (longitude) by the given offset
    private void moveCamera(boolean isVertical, double speed) {
        // Shifts the camera target by speed degrees of latitude, or of longitude when isVertical
        // is false, without animation. Example: target (20.0, 30.0) with a 0.0002 vertical step
        // moves to (20.0002, 30.0).
        if (mMap == null) return;

        LatLng latLng = mMap.getCameraPosition().target;

        CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(
                latLng.latitude + (isVertical ? speed : 0),
                latLng.longitude + (isVertical ? 0 : speed)
        ));

        mMap.moveCamera(update);
    }
    //endregion

    //region Permission
    private boolean hasPermissions(Context context, String... permissions) {
        // True only when every named permission is granted; a null context or array, or no names
        // at all, also give true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // Moves the camera to the last known location at zoom 17 and stores it in the view model.
        // With location turned off it asks for the GPS setting, and with no stored location it
        // starts updates instead. Without both location permissions nothing happens, and errors
        // are ignored.
        try {
            if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (checkLocationEnable()) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Request code LOCATION_PER_REQ is handled in
                        // onRequestPermissionsResult, which retries getLastLocation.
                        ActivityCompat.requestPermissions(this, permissions, LOCATION_PER_REQ);
                        return;
                    }

                    fusedLocation.getLastLocation().addOnCompleteListener(task -> {
                        Location location = task.getResult();
                        if (location == null) {
                            requestNewLocation();
                        } else {
                            viewModel.setLatitude(location.getLatitude());
                            viewModel.setLongitude(location.getLongitude());

                            if (mMap != null) {
                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
                            }
                        }
                    });
                } else {
                    requestGps();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void requestGps() {
        // Asks the system to turn on high-accuracy location; when the check needs the user's
        // consent, the resolution dialog starts with request code 100.
        Toast.makeText(this, getResources().getString(R.string.toast_g), Toast.LENGTH_SHORT).show();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(builder.build());
        result.addOnCompleteListener(task -> {
            try {
                task.getResult(ApiException.class);
            } catch (ApiException exception) {
                if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        resolvable.startResolutionForResult(this, 100);
                    } catch (IntentSender.SendIntentException | ClassCastException ignored) {
                    }
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void requestNewLocation() {
        // Requests high-accuracy updates about every second. Any earlier callback is removed
        // first, so one is registered at a time. Each update sets the view model's location and,
        // in GPS mode while active, is added to the GPS list.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1);
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            if (locationCallback != null) {
                fusedLocation.removeLocationUpdates(locationCallback);
            }
            // Looper.myLooper makes callbacks arrive on the calling thread's looper; the callers
            // shown run on the main thread.
            fusedLocation.requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    super.onLocationResult(locationResult);

                    Location location = locationResult.getLastLocation();

                    viewModel.setLatitude(location.getLatitude());
                    viewModel.setLongitude(location.getLongitude());

                    if (viewModel.getSelectionMode().getModeType() == 0) {
                        //Update GPS list
                        if (viewModel.isGpsModeActive()) {
                            viewModel.addToGpsList(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                    }
                }
            }, Looper.myLooper());
        }
    }

    /**
     * True when either the GPS or the network provider is on.
     */
    private boolean checkLocationEnable() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Handles both location request codes. 123456 comes from the map and the location button and
     * needs only the first result granted; LOCATION_PER_REQ needs every name in the result
     * granted.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location updates start once a location permission is granted; without one this does
        // nothing.
        requestNewLocation();
        if (requestCode == 123456) {
            if ((grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
                if (mMap != null) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mMap.setMyLocationEnabled(true);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.toast_m), Toast.LENGTH_SHORT).show();
            }
        }
        // permissions here is the parameter holding the names just requested, which hides the
        // field of the same name.
        if (requestCode == LOCATION_PER_REQ) {
            if (hasPermissions(this, permissions)) {
                getLastLocation();
                if (mMap != null) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mMap.setMyLocationEnabled(true);
                }
            }
        }
    }
    //endregion

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so other methods can show, hide and change items by position.
        getMenuInflater().inflate(R.menu.map_options, menu);
        MenuCompat.setGroupDividerEnabled(menu, true);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // The first four items set the map type once the map exists.
        if (item.getItemId() == R.id.normal_type) {
            if(mMap!=null)mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            return true;
        } else if (item.getItemId() == R.id.satellite_type) {
            if(mMap!=null) mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            return true;
        } else if (item.getItemId() == R.id.terrain_type) {
            if(mMap!=null) mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            return true;
        } else if (item.getItemId() == R.id.hybrid_type) {
            if(mMap!=null) mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            return true;
        } else if (item.getItemId() == R.id.search_save_delete) {
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                showAlertDialog(false);
            } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.NONE) {
                item.setVisible(false);
                if (binding.searchLayout.getRoot().getVisibility() == View.GONE) {
                    binding.searchLayout.getRoot().setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> {
                        ViewGroup.LayoutParams layoutParams = binding.searchLayout.searchCard.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        binding.searchLayout.searchCard.setLayoutParams(layoutParams);
                        binding.searchLayout.searchText.setVisibility(View.VISIBLE);
                        binding.searchLayout.resultCard.setVisibility(View.VISIBLE);
                        binding.searchLayout.back.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(() -> keyboardFrom(binding.searchLayout.searchText, true), 100);
                    }, 500);
                }
            } else if (viewModel.getSelectionMode().getModeType() != -1) {
                // Saving from the menu follows saveMyResult but writes only to the local database,
                // without Firestore and without updating the value or position text.
                if (isInEditMode) {
                    if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POV) {
                        if (povMarker != null) {
                            PovData povData = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                            if (povData != null) {
                                povData.latLng = povMarker.getPosition().latitude + "," + povMarker.getPosition().longitude;
                                viewModel.addToPovMap(povData.id, povData);
                                Executors.newCachedThreadPool().execute(() -> database.povDao().update(povData));
                            }
                            povMarker.setVisible(true);
                        }
                    } else {
                        int limit = viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE ? 2 : 3;
                        if (viewModel.getMarkerList().size() >= limit) {
                            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                                if (polyline != null) {
                                    List<LatLng> latLngList = polyline.getPoints();
                                    String latLngListJson = gson.toJson(latLngList);

                                    DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                                    if (distanceData != null) {
                                        distanceData.latLngList = latLngListJson;
                                        viewModel.addToPolyLine(addPolyline(latLngList, distanceData.id));
                                        viewModel.addToDistanceMap(distanceData.id, distanceData);
                                        Executors.newCachedThreadPool().execute(() -> database.distanceDao().update(distanceData));
                                    }
                                }
                            } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA) {
                                if (polygon != null) {
                                    List<LatLng> latLngList = polygon.getPoints();
                                    String latLngListJson = gson.toJson(latLngList);

                                    AreaData areaData = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                                    if (areaData != null) {
                                        areaData.latLngList = latLngListJson;
                                        Polygon polygon1 = addPolygon(latLngList, areaData.id);
                                        if (polygon1 != null) viewModel.addToPolygonList(polygon1);
                                        viewModel.addToAreaMap(areaData.id, areaData);
                                        Executors.newCachedThreadPool().execute(() -> database.areaDao().update(areaData));
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.toast_e), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                    isInEditMode = false;
                    resetMeasure();
                } else {
                    if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
                        String measure;
                        int limit;
                        if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                            measure = viewModel.getFirstTextLive().getValue();
                            limit = 2;
                        } else {
                            measure = viewModel.getSecTextLive().getValue();
                            limit = 3;
                        }
                        if (viewModel.getMarkerList().size() >= limit) {
                            viewModel.getLatLngList().clear();
                            for (Marker marker : viewModel.getMarkerList()) viewModel.getLatLngList().add(marker.getPosition());
                            String latLngListJson = gson.toJson(viewModel.getLatLngList());

                            saveLauncher.launch(new Intent(this, SaveActivity.class)
                                    .putExtra("for", "dataSave")
                                    .putExtra("mode", viewModel.getSelectionMode().name())
                                    .putExtra("value", measure)
                                    .putExtra("camLat", viewModel.getLatLngList().get(0).latitude)
                                    .putExtra("camLng", viewModel.getLatLngList().get(0).longitude)
                                    .putExtra("list", latLngListJson)
                                    .putParcelableArrayListExtra("groups", new ArrayList<>(viewModel.getGroupList())));
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.toast_e), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else {
                        if (oldMarker != null) {
                            saveLauncher.launch(new Intent(this, SaveActivity.class)
                                    .putExtra("for", "dataSave")
                                    .putExtra("mode", viewModel.getSelectionMode().name())
                                    .putExtra("camLat", oldMarker.getPosition().latitude)
                                    .putExtra("camLng", oldMarker.getPosition().longitude)
                                    .putParcelableArrayListExtra("groups", new ArrayList<>(viewModel.getGroupList())));
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.toast_f), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                }
            }
            return true;
        } else if (item.getItemId() == R.id.close_share) {
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                showShareDialog();
            } else if (viewModel.getSelectionMode().getModeType() != -1) {
                showAlertDialog(true);
            }
        } else if (item.getItemId() == R.id.navigation) {
            LatLng latLng = null;
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                if (clickedPolyLine != null) {
                    latLng = clickedPolyLine.getPoints().get(0);
                } else if (clickedPolygon != null) {
                    latLng = clickedPolygon.getPoints().get(0);
                }
            }
            if (latLng != null) {
                navigationIntent(latLng);
            }
        } else if (item.getItemId() == R.id.edit) {
            showEditImportDialog(true);
        } else if (item.getItemId() == R.id.distance_visible) {
            viewModel.handlePolyVisibility(Util.KMLType.LineString);
        } else if (item.getItemId() == R.id.area_visible) {
            viewModel.handlePolyVisibility(Util.KMLType.Polygon);
        } else if (item.getItemId() == R.id.pov_visible) {
            viewModel.handlePolyVisibility(Util.KMLType.Point);
        }
        // The later items fall through to false even after acting.
        return false;
    }

    /**
     * Builds a google.navigation URI for the point, such as "google.navigation:q=12.5,77.6", and
     * opens it in the package set on the intent, then in a second package; if neither resolves, a
     * toast is shown.
     */
    private void navigationIntent(LatLng latLng){
        Uri gmmIntentUri = Uri.parse(String.format("google.navigation:q=%s,%s", latLng.latitude, latLng.longitude));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            mapIntent.setPackage("com.google.android.apps.mapslite");
            if(mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(mapIntent);
            } else {
                Toast.makeText(this, getResources().getString(R.string.toast_i), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reuses the bottom sheet for sharing: the export list and camera button are hidden, the
     * gallery button is relabelled to share, and the sheet opens.
     */
    private void showShareDialog() {
        binding.bottomSheet.exportList.setVisibility(View.GONE);
        binding.bottomSheet.bottomCam.setVisibility(View.VISIBLE);
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.bottomSheet.bottomCam.setVisibility(View.GONE);
        binding.bottomSheet.bottomCam.setBackground(getResources().getDrawable(R.drawable.effect_save_to_device_bottomsheet));
        binding.bottomSheet.textOne.setText(getResources().getString(R.string.save_to_device));
        binding.bottomSheet.bottomGal.setBackground(getResources().getDrawable(R.drawable.effect_share_now_bottomsheet));
        binding.bottomSheet.textTwo.setText(getResources().getString(R.string.share_now));
        binding.bottomSheet.bottomGal.setTag("Share");
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Asks for manual or GPS measuring after a mode has been chosen. Either choice sets the mode
     * type, clicks the fab to fold the choices, and hides it. A new measure is never in edit mode.
     */
    private void showModeDialog() {
        Dialog dialog = new Dialog(this);
        ModeDialogBinding dialogBinding = ModeDialogBinding.inflate(getLayoutInflater());
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(dialogBinding.measuementOptionsDialogBg, 984, 657, true);
        NewHelperResizer.setSize(dialogBinding.manualModeLay, 819, 180, true);
        NewHelperResizer.setSize(dialogBinding.gpsModeLay, 819, 180, true);
        NewHelperResizer.setMargins(dialogBinding.one, 150, 0, 150, 0);
        NewHelperResizer.setMargins(dialogBinding.two, 150, 0, 150, 0);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        isInEditMode = false;

        // Manual mode, type 1: taps add points, and the toolbar switches to cancel and save. The
        // bottom panel and the zero total apply only to lines and areas.
        dialogBinding.manualModeLay.setOnClickListener(v -> {
            updateSelectionModeType(1);
            binding.fab.performClick();
            binding.fab.setVisibility(View.GONE);
            if (menu != null) {
                menu.getItem(3).setIcon(R.drawable.ic_baseline_save_24);
                menu.getItem(2).setVisible(true);
            }
            binding.cancelMaps.setVisibility(View.VISIBLE);
            binding.saveMaps.setVisibility(View.VISIBLE);
            binding.searchMaps.setVisibility(View.GONE);
            binding.importMaps.setVisibility(View.GONE);
            binding.measureTab.setVisibility(View.VISIBLE);
            binding.measureDetail.setVisibility(View.GONE);
            binding.measureTab.startAnimation(slideDown);
            if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
                binding.bottomLay.setVisibility(View.VISIBLE);
                bottomLayAnim(bottomUp, false);
                viewModel.addToTotal(0f);
            }
            dialog.dismiss();
        });

        // GPS mode, type 0: taps add nothing, and points come from location updates started in the
        // GPS panel.
        dialogBinding.gpsModeLay.setOnClickListener(v -> {
            updateSelectionModeType(0);
            binding.gpsLayout.getRoot().setVisibility(View.VISIBLE);
            binding.fab.performClick();
            binding.fab.setVisibility(View.GONE);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On API 33 and above the exported flag is mandatory, and the receiver is registered as
        // not exported, so it receives only broadcasts sent within the app. Older versions have no
        // such flag (the AndroidX core in use predates ContextCompat's).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter("LAT_LNG_ACTION"),  RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter("LAT_LNG_ACTION"));
        }
        // Subscribers lose the offer banner and premium button; others get the switch image reset
        // to off.
        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)){
            binding.offerRl.setVisibility(View.GONE);
            binding.gotoPrem.setVisibility(View.GONE);
        }else {
            binding.preSwitch.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // The location updates requested in onCreate end with the screen.
        if (locationCallback != null) {
            fusedLocation.removeLocationUpdates(locationCallback);
        }
        try {
            if (premiumRowTimer != null) {
                // Stops the timer's ticks. Any exception is logged so destruction carries on.
                premiumRowTimer.cancel();
            }
        } catch (Exception e) {
            Log.d("TAG12_MapsActivity", "onDestroy: " + e.getMessage());
        }
    }

    /**
     * Back first closes search. When opened from the saved list, it returns to that list after a
     * jump or leaves. While drawing it asks whether to discard, with a saved measure selected it
     * deselects, and otherwise it returns to the saved list or leaves.
     */
    @Override
    public void onBackPressed() {
        if (binding.searchLayout.getRoot().getVisibility() == View.VISIBLE) {
            binding.searchLayout.back.setVisibility(View.GONE);
            binding.searchLayout.resultCard.setVisibility(View.GONE);
            binding.searchLayout.searchText.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = binding.searchLayout.searchCard.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.searchLayout.searchCard.setLayoutParams(layoutParams);
            keyboardFrom(binding.searchLayout.searchText, false);
            new Handler().postDelayed(() -> binding.searchLayout.getRoot().setVisibility(View.GONE), 500);
        } else if (start) {
            if (clickItemForeSave) {
                binding.fragmentContainer.setVisibility(View.VISIBLE);
                clickItemForeSave = false;
            } else {
                finish();
            }
        } else {
            Log.d("TAG12_MapsActivity", "onBackPressed: ac 1 ");
            if (viewModel != null) {
                Log.d("TAG12_MapsActivity", "onBackPressed: ac 2 ");
                if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.NONE) {
                    if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POLY) {
                        showAlertDialog(true);
                    } else {
                        // Deselecting runs the panel animation, whose start returns the screen to
                        // NONE mode.
                        performPolyAnimation(true, slideUpPoly, bottomDownPoly);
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
                        binding.fab.setVisibility(View.VISIBLE);
                        closeBottomData();
                        if (clickedPolyLine != null) {
                            clickedPolyLine.setWidth(getResources().getDimension(R.dimen.poly_width));
                            clickedPolyLine.setColor(Color.parseColor(SpManager.getPolyLineColor()));
                            clickedPolyLine = null;
                        }
                        if (clickedPolygon != null) {
                            clickedPolygon.setStrokeWidth(getResources().getDimension(R.dimen.polygon_width));
                            clickedPolygon.setStrokeColor(Color.parseColor(SpManager.getPolygonColor()));
                        }
                        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        if (menu != null) {
                            menu.getItem(0).setVisible(false);
                            menu.getItem(1).setVisible(false);
                            menu.getItem(2).setVisible(false);
                            menu.getItem(3).setIcon(R.drawable.ic_baseline_search_24);
                        }
                        binding.cancelMaps.setVisibility(View.GONE);
                        binding.saveMaps.setVisibility(View.GONE);
                        binding.searchMaps.setVisibility(View.VISIBLE);
                        binding.importMaps.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fromSaved) {
                        binding.fragmentContainer.setVisibility(View.VISIBLE);
                        fromSaved = false;
                    } else {
                        super.onBackPressed();
                    }
                }
            } else {
                if (fromSaved) {
                    Log.d("TAG12_MapsActivity", "onBackPressed: ac 3 ");
                    binding.fragmentContainer.setVisibility(View.VISIBLE);
                    fromSaved = false;
                } else {
                    Log.d("TAG12_MapsActivity", "onBackPressed: ac 4 ");
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Called once the cloud images of a deleted measure are gone, so the Firestore document can
     * then be deleted.
     */
    interface DeleteAllImage {
        void onImagesDeleted();
    }

    /**
     * Shows the discard dialog when isForMeasures is true, or the delete dialog otherwise; both
     * layouts are built and the flag picks the content. Discarding resets the measure, and
     * deleting removes the selected saved one. Either choice also hides the GPS panel.
     */
    private void showAlertDialog(boolean isForMeasures) {
        Dialog dialog = new Dialog(this);
        ExitDialogLayoutBinding exitDialogBinding = ExitDialogLayoutBinding.inflate(getLayoutInflater());
        DeleteMeasurementDialogBinding deleteMeasurementDialogBinding = DeleteMeasurementDialogBinding.inflate(getLayoutInflater());
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize( exitDialogBinding.exitDialogPopupBg,984,660, true);
        NewHelperResizer.setSize( exitDialogBinding.exitDialogIcon,72,72, true);
        NewHelperResizer.setSize( exitDialogBinding.continueWithoutSaving,574,124, true);
        NewHelperResizer.setSize( exitDialogBinding.noExitDialog,162,120, true);
        NewHelperResizer.setSize( exitDialogBinding.cancel,80,80, true);
        NewHelperResizer.setSize( deleteMeasurementDialogBinding.deleteDialogPopupBg,984,660, true);
        NewHelperResizer.setSize( deleteMeasurementDialogBinding.deleteDialogIcon,72,72, true);
        NewHelperResizer.setSize( deleteMeasurementDialogBinding.deleteMeasurement,574,124, true);
        NewHelperResizer.setSize( deleteMeasurementDialogBinding.noDeleteDialog,162,120, true);
        NewHelperResizer.setSize( deleteMeasurementDialogBinding.cancel,80,80, true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setContentView(isForMeasures ?exitDialogBinding.getRoot():deleteMeasurementDialogBinding.getRoot());
        exitDialogBinding.continueWithoutSaving.setOnClickListener(v -> {
            resetMeasure();
            binding.gpsLayout.getRoot().setVisibility(View.GONE);
            dialog.dismiss();
            viewModel.updatePolyClickState();
        });
        exitDialogBinding.noExitDialog.setOnClickListener(v -> dialog.dismiss());
        exitDialogBinding.cancel.setOnClickListener(v -> dialog.dismiss());

        deleteMeasurementDialogBinding.deleteMeasurement.setOnClickListener(v -> {
            deleteMeasurement();
            binding.gpsLayout.getRoot().setVisibility(View.GONE);
            dialog.dismiss();
        });
        deleteMeasurementDialogBinding.noDeleteDialog.setOnClickListener(v -> dialog.dismiss());
        deleteMeasurementDialogBinding.cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Deletes the selected saved measure. The mode type picks the kind, 0 area, 1 line, -1 point,
     * as the click handlers set it. The shape leaves the map and the view model, the record leaves
     * the database on a background thread, and for subscribers the Firestore document and its
     * cloud images go too. The toolbar returns to browsing.
     */
    private void deleteMeasurement() {
        isInEditMode = false;
        performPolyAnimation(true, slideUpPoly, bottomDownPoly);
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
        // The id is read now because the background work runs after the selection may have
        // changed.
        long idForDelete = viewModel.getSelectedPolyId();
        if (viewModel.getSelectionMode().getModeType() == 0) {
            if (clickedPolygon != null) {
                viewModel.removeFromPolygonList(clickedPolygon);
                clickedPolygon.remove();
            }
            Executors.newCachedThreadPool().execute(() -> {
                try {
                    database.areaDao().delete(viewModel.getAreaDataMap().get(idForDelete));
                    viewModel.removeFromAreaMap();
                    InAppSubscriptionHelp inAppSubscriptionHelp = InAppSubscriptionHelp.getInstance(MapsActivity.this);
                    if (inAppSubscriptionHelp.getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        // The whole collection is fetched and the document whose id matches is
                        // handled. Its "images" list is deleted on the server first, then the
                        // document; with no images, or on any error, the document is deleted at
                        // once.
                        dbFirebase.collection("User").document(currentUser.getUid())
                                .collection("AreaData").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            for (QueryDocumentSnapshot document : task.getResult()) {
                                                if (document.getId().equals("" + idForDelete)) {
                                                    List<HashMap<String, String>> imagePath = (List<HashMap<String, String>>) document.get("images");
                                                    List<ImageModel> cloudImages = new ArrayList<>();
                                                    try {
                                                        if (imagePath != null && !imagePath.isEmpty()) {
                                                            for (HashMap<String, String> map : imagePath) {
                                                                String path = map.get("path");
                                                                String description = map.get("description");
                                                                cloudImages.add(new ImageModel(path, description));
                                                            }
                                                            new ProcessAsyncTask(cloudImages, new DeleteAllImage() {
                                                                @Override
                                                                public void onImagesDeleted() {
                                                                    document.getReference().delete();
                                                                }
                                                            }).execute();
                                                        } else {
                                                            document.getReference().delete();
                                                        }

                                                    } catch (Exception e) {
                                                        document.getReference().delete();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                }
            });
        } else if (viewModel.getSelectionMode().getModeType() == 1) {
            if (clickedPolyLine != null) {
                viewModel.removeFromPolyline(clickedPolyLine);
                clickedPolyLine.remove();
            }
            Executors.newCachedThreadPool().execute(() -> {
                try {
                    database.distanceDao().delete(viewModel.getDistanceDataMap().get(idForDelete));
                    viewModel.removeFromDistanceMap();
                    InAppSubscriptionHelp inAppSubscriptionHelp = InAppSubscriptionHelp.getInstance(MapsActivity.this);
                    if (inAppSubscriptionHelp.getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        dbFirebase.collection("User").document(currentUser.getUid())
                                .collection("DistanceData").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            for (QueryDocumentSnapshot document : task.getResult()) {
                                                if (document.getId().equals("" + idForDelete)) {
                                                    List<HashMap<String, String>> imagePath = (List<HashMap<String, String>>) document.get("images");
                                                    List<ImageModel> cloudImages = new ArrayList<>();
                                                    try {
                                                        if (imagePath != null && !imagePath.isEmpty()) {
                                                            for (HashMap<String, String> map : imagePath) {
                                                                String path = map.get("path");
                                                                String description = map.get("description");
                                                                cloudImages.add(new ImageModel(path, description));
                                                            }
                                                            new ProcessAsyncTask(cloudImages, new DeleteAllImage() {
                                                                @Override
                                                                public void onImagesDeleted() {
                                                                    document.getReference().delete();
                                                                }
                                                            }).execute();
                                                        } else {
                                                            document.getReference().delete();
                                                        }
                                                    } catch (Exception e) {
                                                        document.getReference().delete();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                }
            });
        } else if (viewModel.getSelectionMode().getModeType() == -1) {
            if (povMarker != null) {
                viewModel.removeFromPovList(povMarker);
                povMarker.remove();
            }
            Executors.newCachedThreadPool().execute(() -> {
                try {
                    database.povDao().delete(viewModel.getPovDataMap().get(idForDelete));
                    viewModel.removeFromPovMap();
                    InAppSubscriptionHelp inAppSubscriptionHelp = InAppSubscriptionHelp.getInstance(MapsActivity.this);
                    if (inAppSubscriptionHelp.getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        dbFirebase.collection("User").document(currentUser.getUid())
                                .collection("PovData").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            for (QueryDocumentSnapshot document : task.getResult()) {
                                                if (document.getId().equals("" + idForDelete)) {
                                                    List<HashMap<String, String>> imagePath = (List<HashMap<String, String>>) document.get("images");
                                                    List<ImageModel> cloudImages = new ArrayList<>();
                                                    try {
                                                        if (imagePath != null && !imagePath.isEmpty()) {
                                                            for (HashMap<String, String> map : imagePath) {
                                                                String path = map.get("path");
                                                                String description = map.get("description");
                                                                cloudImages.add(new ImageModel(path, description));
                                                            }
                                                            new ProcessAsyncTask(cloudImages, new DeleteAllImage() {
                                                                @Override
                                                                public void onImagesDeleted() {
                                                                    document.getReference().delete();
                                                                }
                                                            }).execute();
                                                        } else {
                                                            document.getReference().delete();
                                                        }
                                                    } catch (Exception e) {
                                                        document.getReference().delete();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                }
            });
        }

        Log.i("TAG12_MapsActivity", "deleteMeasurement: "
                + viewModel.getPolylineList());
        if (menu != null) {
            Log.i("TAG12_MapsActivity", "deleteMeasurement: menu not null");
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(false);
            menu.getItem(2).setVisible(false);
            menu.getItem(3).setIcon(R.drawable.ic_baseline_search_24);
        }
        binding.cancelMaps.setVisibility(View.GONE);
        binding.saveMaps.setVisibility(View.GONE);
        binding.searchMaps.setVisibility(View.VISIBLE);
        binding.importMaps.setVisibility(View.VISIBLE);
    }

    //To hide the layout menu and other data of map
    private void resetMeasure() {
        // Ends the current measure and returns to browsing: panels close, totals and selection are
        // cleared, and in edit mode the stored shape is drawn again from its record as a clickable
        // one. The working line or polygon is then removed.
        binding.measureTab.startAnimation(slideUp);
        binding.measureTab.setVisibility(View.GONE);
        binding.measureDetail.setVisibility(View.GONE);
        closeBottomData();
        if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
            bottomLayAnim(bottomDown, true);
        }
        viewModel.setTotal(0);
        viewModel.setSecText(null);
        if (binding.selectedMarkImg.getVisibility() == View.VISIBLE) {
            binding.selectedMarkImg.setVisibility(View.GONE);
            binding.selectedMarkCard.setVisibility(View.GONE);
            Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 7 ");
            try {
                resetDefault(oldMarker);
            } catch (Exception e) {
            }
            oldMarker = null;
        }
        Type listType = new TypeToken<ArrayList<LatLng>>() {
        }.getType();

        // In edit mode the working shape is the saved shape itself, so it is redrawn from the
        // record before the removal below; saveLauncher sets edit mode so that a new record
        // appears this way too.
        switch (viewModel.getSelectionMode()) {
            case AREA:
                if (isInEditMode) {
                    long polygonId = viewModel.getSelectedPolyId();
                    AreaData areaData = viewModel.getAreaDataMap().get(polygonId);
                    if (areaData != null) {
                        List<LatLng> storedLatLngList = gson.fromJson(areaData.latLngList, listType);
                        if (storedLatLngList != null) {
                            PolygonOptions polygonOptions = new PolygonOptions().addAll(storedLatLngList)
                                    .strokeWidth(getResources().getDimension(R.dimen.poly_width))
                                    .clickable(true)
                                    .strokeColor(Color.parseColor(SpManager.getPolygonColor()))
                                    .fillColor(Color.parseColor(SpManager.getPolygonColorTtt()));
                            Polygon polygon = mMap.addPolygon(polygonOptions);
                            polygon.setTag(areaData.id);
                        }
                    }
                }
                if (polygon != null) {
                    polygon.remove();
                    polygon = null;
                }
                break;
            case DISTANCE:
                if (isInEditMode) {
                    long distanceId = viewModel.getSelectedPolyId();
                    DistanceData distanceData = viewModel.getDistanceDataMap().get(distanceId);
                    if (distanceData != null) {
                        List<LatLng> storedLatLngList = gson.fromJson(distanceData.latLngList, listType);
                        viewModel.addToPolyLine(addPolyline(storedLatLngList, distanceId));
                    }
                }
                if (polyline != null) {
                    polyline.remove();
                    polyline = null;
                    polylineList.clear();
                }
                break;
            case NONE:
            case POV:
                break;
        }
        isInEditMode = false;
        // Edit markers and centre markers are removed from the map and their lists, and the
        // collected points and the undo stack are dropped, so the next measure starts empty.
        clearMarkList(viewModel.getMarkerList());
        clearMarkList(viewModel.getCenterMarkerList());
        viewModel.getLatLngList().clear();
        lastActionList.clear();
        viewModel.setSelectionMode(MapViewModel.SelectionMode.NONE);
        binding.fab.setVisibility(View.VISIBLE);
        closeBottomData();
        binding.cancelMaps.setVisibility(View.GONE);
        binding.saveMaps.setVisibility(View.GONE);
        binding.searchMaps.setVisibility(View.VISIBLE);
        binding.importMaps.setVisibility(View.VISIBLE);
        if (menu != null) {
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(false);
            menu.getItem(2).setVisible(false);
            menu.getItem(3).setIcon(R.drawable.ic_baseline_search_24);
        }
    }

    /**
     * Removes each marker from the map and from the list; the iterator's remove avoids a
     * concurrent modification error during the loop.
     */
    private void clearMarkList(List<Marker> markers) {
        for (Iterator<Marker> iterator = markers.iterator(); iterator.hasNext(); ) {
            Marker mark = iterator.next();
            mark.remove();
            iterator.remove();
        }
    }


    /**
     * Runs the animation on the bottom panel.
     */
    private void bottomLayAnim(Animation animation, boolean isExpanded) {
        binding.bottomLay.startAnimation(animation);

                                }

    /**
     * Sizes and spaces the coordinate sheet's rows, icons and export buttons through
     * NewHelperResizer.
     */
    public void resizeBottom()
    {
        NewHelperResizer.getheightandwidth(MapsActivity.this);

        NewHelperResizer.setSize(binding.bsdCall.getRoot(),1080,165,true);
        NewHelperResizer.setSize(binding.bsdCall.cl1,965,1538,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRl1,910,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRl2,910,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRl3,910,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRl4,910,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRl5,910,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRl6,910,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRl7,910,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRlLeft1,150,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRlLeft2,150,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRlLeft3,150,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRlLeft4,150,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRlLeft5,150,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRlLeft6,150,180,true);
        NewHelperResizer.setSize(binding.bsdCall.infoRlLeft7,150,180,true);
        NewHelperResizer.setSize(binding.bsdCall.loc1,60,79,true);
        NewHelperResizer.setSize(binding.bsdCall.loc2,60,60,true);
        NewHelperResizer.setSize(binding.bsdCall.loc3,60,60,true);
        NewHelperResizer.setSize(binding.bsdCall.loc4,60,60,true);
        NewHelperResizer.setSize(binding.bsdCall.loc5,70,70,true);
        NewHelperResizer.setSize(binding.bsdCall.loc6,60,60,true);
        NewHelperResizer.setSize(binding.bsdCall.loc7,40,67,true);
        NewHelperResizer.setSize(binding.bsdCall.copy1,85,85,true);
        NewHelperResizer.setSize(binding.bsdCall.copy2,85,85,true);
        NewHelperResizer.setSize(binding.bsdCall.copy3,85,85,true);
        NewHelperResizer.setSize(binding.bsdCall.copy4,85,85,true);
        NewHelperResizer.setSize(binding.bsdCall.copy5,85,85,true);
        NewHelperResizer.setSize(binding.bsdCall.copy6,85,85,true);
        NewHelperResizer.setSize(binding.bsdCall.copy7,85,85,true);
        NewHelperResizer.setSize(binding.bsdCall.mainRl,1080,165,true);
        NewHelperResizer.setSize(binding.bsdCall.image2,51,60,true);
        NewHelperResizer.setSize(binding.bsdCall.image3,51,60,true);
        NewHelperResizer.setSize(binding.bsdCall.image4,51,60,true);
        NewHelperResizer.setSize(binding.bsdCall.image5,51,60,true);
        NewHelperResizer.setSize(binding.bsdCall.image12,51,60,true);
        NewHelperResizer.setSize(binding.bsdCall.exportXLS,208,160,true);
        NewHelperResizer.setSize(binding.bsdCall.exportPDF,208,160,true);
        NewHelperResizer.setSize(binding.bsdCall.exportKML,208,160,true);
        NewHelperResizer.setSize(binding.bsdCall.exportJSON,208,160,true);
        NewHelperResizer.setSize(binding.bsdCall.blanck,208,160,true);

        NewHelperResizer.setMargins(binding.bsdCall.address, 0, 10, 0, 10);
    }

    /**
     * Resets every coordinate text to its placeholder and collapses the sheet to its header size,
     * hiding both of its parts.
     */
    public void closeBottomData() {
        binding.bsdCall.address.setText("Find location....");
        binding.bsdCall.geo.setText("");
        binding.bsdCall.geoDms.setText("");
        binding.bsdCall.geoUtm.setText("");
        binding.bsdCall.mgrs.setText("");
        binding.bsdCall.geohash.setText("");
        binding.bsdCall.olc.setText("");

        binding.bsdCall.mainRl.setVisibility(View.GONE);
        binding.bsdCall.cl1.setVisibility(View.GONE);
        NewHelperResizer.setSize(binding.bsdCall.getRoot(), 1080, 165, true);
        NewHelperResizer.setSize(binding.bsdCall.mainRl, 1080, 165, true);
    }

    @Override
    public void onGlobalLayout() {
    }

    /**
     * Shows the coordinate sheet's header and fills the view model for ExportDataClass's dialog,
     * by caller tag: NEW for a measure in progress, the Edit tags for a saved one being edited,
     * and the Saved tags for a selected saved one. The Edit and Saved cases need a record under
     * the selected id.
     */
    public void openBottomData(String from) {
        Log.d("TAG12_MapsActivity", "openBottomData: " + from);

        binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
        binding.bsdCall.cl1.setVisibility(View.GONE);
        NewHelperResizer.setSize(binding.bsdCall.mainRl, 1080, 165, true);
        NewHelperResizer.setSize(binding.bsdCall.getRoot(), 1080, 165, true);

        switch (from) {
            case "NEW":
                // A new measure is named "Measure_" plus day-month-year and 12-hour time with
                // seconds, joined by underscores; its group starts as "Null".
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-M-yyyy_hh_mm_ss", Locale.getDefault());
                String measureName = "Measure_" + dateFormat.format(new Date());
                viewModel.setDataName(measureName);

                viewModel.setGroupName("Null");


                // The dialog opens only once there are points, or a placed marker in POV mode,
                // whose position then becomes the only point.
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.AREA && !viewModel.getLatLngList().isEmpty()) {
                    exportDataClass.openBottomDialog(viewModel, mMap, viewModel.getSelectionMode());
                } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE && !viewModel.getLatLngList().isEmpty()) {
                    exportDataClass.openBottomDialog(viewModel, mMap, viewModel.getSelectionMode());
                } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POV && oldMarker != null) {
                    viewModel.getLatLngList().clear();
                    viewModel.addLatLangToList(oldMarker.getPosition());
                    exportDataClass.openBottomDialog(viewModel, mMap, viewModel.getSelectionMode());
                }
                break;

            case "PolygonEdit":
                AreaData areaData = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                viewModel.setDataName(areaData.measureName);
                viewModel.setGroupName(areaData.group);
                exportDataClass.openBottomDialog(viewModel, mMap, MapViewModel.SelectionMode.AREA);
                break;
            case "PolylineEdit":
                DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                viewModel.setDataName(distanceData.measureName);
                viewModel.setGroupName(distanceData.group);
                exportDataClass.openBottomDialog(viewModel, mMap, MapViewModel.SelectionMode.DISTANCE);

                break;
            case "POI_Edit":
                PovData povData = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                viewModel.setDataName(povData.measureName);
                viewModel.setGroupName(povData.group);
                exportDataClass.openBottomDialog(viewModel, mMap, MapViewModel.SelectionMode.POV);
                break;
            case "PolygonSaved":
                // The point list is refilled from the selected shape.
                viewModel.getLatLngList().clear();
                AreaData areaDataSaved = viewModel.getAreaDataMap().get(viewModel.getSelectedPolyId());
                viewModel.setDataName(areaDataSaved.measureName);
                viewModel.setGroupName(areaDataSaved.group);
                List<LatLng> points1 = clickedPolygon.getPoints();
                // The last polygon point repeats the first one, so it is skipped
                for (int i = 0; i < points1.size() - 1; i++) {
                    LatLng point = points1.get(i);
                    viewModel.addLatLangToList(point);
                }
                exportDataClass.openBottomDialog(viewModel, mMap, MapViewModel.SelectionMode.AREA);
                break;
            case "PolylineSaved":
                viewModel.getLatLngList().clear();
                DistanceData distanceDataSaved = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                viewModel.setDataName(distanceDataSaved.measureName);
                viewModel.setGroupName(distanceDataSaved.group);
                List<LatLng> points = clickedPolyLine.getPoints();
                for (int i = 0; i < points.size(); i++) {
                    LatLng point = points.get(i);
                    viewModel.addLatLangToList(point);
                }
                exportDataClass.openBottomDialog(viewModel, mMap, MapViewModel.SelectionMode.DISTANCE);
                break;
            case "POI_Saved":
                viewModel.getLatLngList().clear();
                PovData povDataSaved = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                viewModel.setDataName(povDataSaved.measureName);
                viewModel.setGroupName(povDataSaved.group);
                // Saved points hold "lat,lng" text, which is split back into a LatLng.
                String[] latLongStr = povDataSaved.latLng.split(",");
                LatLng latLng = new LatLng(Double.parseDouble(latLongStr[0]), Double.parseDouble(latLongStr[1]));
                viewModel.addLatLangToList(latLng);
                exportDataClass.openBottomDialog(viewModel, mMap, MapViewModel.SelectionMode.POV);
                break;
        }
    }

    /**
     * Deletes each image of a removed measure from the server in the background, then runs the
     * callback on the main thread. The callers shown pass a non-empty list.
     */
    public class ProcessAsyncTask extends AsyncTask<String, Void, String> {
        List<ImageModel> images;
        DeleteAllImage deleteAllImage;
        /**
         * Index of the next image. The per-image callback advances it, and deleteImageFromCloud
         * calls that callback before returning, on success or failure.
         */
        int i = 0;

        public ProcessAsyncTask(List<ImageModel> images, DeleteAllImage deleteAllImage) {
            this.images = images;
            this.deleteAllImage = deleteAllImage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            i = 0;
        }

        @Override
        protected String doInBackground(String[] args) {
            try {
                // The loop ends once every image has been sent. An exception stops it, and
                // onPostExecute still runs.
                do {
                    Log.d("TAG12_MapsActivity", "doInBackground: " + images.get(i).getPath());
                    deleteImageFromCloud(images.get(i).getPath(), new DeleteImage() {
                        @Override
                        public void deleteImage(boolean isDelete) {
                            i++;
                        }
                    });
                } while (i < images.size());
            } catch (Exception e) {
                Log.d("TAG12_MapsActivity", "deleteImageFromCloud: " + e.getMessage());
            }
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            deleteAllImage.onImagesDeleted();
        }

        /**
         * Posts the image name, which is the path without Common.url, as form field "image_name"
         * to Common.server's delete.php. The call blocks, so it has to stay off the main thread.
         * Any response counts as done and calls back with true; only a thrown error gives false.
         */
        public void deleteImageFromCloud(String path, DeleteImage onDeleted) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image_name", path.replace(Common.url, ""))
                    .build();
            Request request = new Request.Builder()
                    .url(Common.server + "delete.php")
                    .method("POST", body)
                    .build();

            Response response;
            try {
                response = client.newCall(request).execute();
                onDeleted.deleteImage(true);
                Log.d("TAG12_MapsActivity", "deleteImageFromCloud:response --> " + response.body().string());
            } catch (Exception e) {
                onDeleted.deleteImage(false);
                Log.d("TAG12_MapsActivity", "deleteImageFromCloud:response --> " + e.getMessage());
            }
        }
    }

    /**
     * Reports one image's deletion attempt; the flag is true when the server answered.
     */
    @FunctionalInterface
    interface DeleteImage {
        public void deleteImage(boolean isDelete);
    }
}
