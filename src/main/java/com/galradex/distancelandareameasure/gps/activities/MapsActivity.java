package com.galradex.distancelandareameasure.gps.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.adapter.PhotoAdapter;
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
import com.galradex.distancelandareameasure.gps.models.ActionModels;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MapsActivity extends BaseActivity implements
        OnMapReadyCallback
        , ViewTreeObserver.OnGlobalLayoutListener {
    private static final Logger log = LoggerFactory.getLogger(MapsActivity.class);
    private static final String TAG = "TAG12_MapsActivity";

    private static final String GAL = "gallery";
    private static final String SHARE = "Share";
    /**
     * These static fields are shared by every instance of the activity and keep their values after
     * it is recreated.
     */
    public static boolean start = false;
    public static boolean fromSaved = false;
    public static int save_AdFlag = 0;

    /**
     * Static, so other classes reach the map and binding through this class. Both stay null until
     * they are assigned.
     */
    public static GoogleMap mMap;
    private static final int LOCATION_PER_REQ = 1030;
    public static ActivityMapsNewBinding binding;
    AdsLoadUtil adsLoadUtil;
    private final List<Polyline> polylineList = new ArrayList<>();
    private PhotoAdapter<ImageModel> photoAdapter;
    private ReviewManager reviewManager;
    private Menu menu;
    private DisplayMetrics displayMetrics;
    private LocationManager locationManager;
    private ExportDataClass exportDataClass;
    private MeasureDatabase database;
    private SubMapData subMapData;
    private String dataToStore;
    SharedPreferences sp;
    private SharedPreferences preferences;
    private MapViewModel viewModel;
    private float topCamMoveLimit;
    private ActionBarDrawerToggle drawerToggle;
    private Animation fromBottom, toBottom, rotateOpen, rotateClose;
    private Animation slideUp, slideDown, bottomUp, bottomDown;
    private Animation slideUpPoly, slideDownPoly, bottomUpPoly, bottomDownPoly;
    private boolean optionsVisible;
    private Marker oldMarker;
    private float oldX = 0;
    private float oldY = 0;
    private float dX, dY;
    private FusedLocationProviderClient fusedLocation;
    SharedPreferences.Editor editor;
    private BottomSheetBehavior<ConstraintLayout> behavior;
    private float selectedImgHalfWidth;
    private float cardMargin;
    private Polygon polygon;
    private Polyline polyline;
    private boolean isInEditMode;
    private Polyline clickedPolyLine;
    private Polygon clickedPolygon;
    private Marker povMarker;
    private boolean centerMarkerUpdated = false;
    private boolean shouldUpdatePos;
    private final String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private Gson gson;

    private Action lastAction = Action.Added_A_Mark;
    private LatLng lastUpdatedMarkLatLng;
    private boolean multipleLastCentreUpdated;
    private boolean stillUpdatingSame;
    private Bitmap selectedMarkIc;
    private final List<ActionModels> lastActionList = new ArrayList<>();

    /**
     * Every constant starts with lastActionPos -1. The field is not final, so it is shared,
     * mutable state on each constant.
     */
    public enum Action {
        Added_A_Mark(-1), Added_A_CentMark(-1), Mark_Pos_Updated(-1), Marker_Remove(-1);

        private int lastActionPos;

        Action(int lastActionPos) {
            this.lastActionPos = lastActionPos;
        }
    }

    private final List<String> addressList = new ArrayList<>();
    long mLastClickTime = 0;

    /**
     * The mode type has to be set before the poly click state is recomputed, because the recompute
     * reads it.
     */
    private void updateSelectionModeType(int type) {
        viewModel.getSelectionMode().setModeType(type);
        viewModel.updatePolyClickState();
    }

    /**
     * Handles the result of the save/edit screen. Nothing happens unless the result is OK, has
     * data and carries "pathList". Groups are merged only when they are sent.
     */
    private final ActivityResultLauncher<Intent> saveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Log.d(TAG, "Save Checking  -----------------> ");
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent bundle = result.getData();
            String intentFor = bundle.getStringExtra("for");
            String name = bundle.getStringExtra("name");
            String desc = bundle.getStringExtra("desc");
            ArrayList<ImageModel> pathList = bundle.getParcelableArrayListExtra("pathList");
            List<GroupData> finalGroupList = bundle.getParcelableArrayListExtra("groups");
            // A missing path list ends the handling before groups are merged or anything else is
            // touched.
            if (pathList == null) {
                return;
            } else if (finalGroupList != null) {
                viewModel.addToGroupList(finalGroupList.toArray(new GroupData[0]));
                Log.i(TAG, "launcher:G " + viewModel.getGroupList());
            }
            // "edit" updates the record that is already selected and only acts in POLY mode; any
            // other value creates a new record from the measure just drawn. The "for" extra must
            // be present, or this call throws.
            if (intentFor.equals("edit")) {
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                    binding.name.setText(name);
                    binding.measureDesc.setText(desc);
                    // The checks run in this order, so a clicked polyline wins over a clicked
                    // polygon, and both win over a POV marker. Only the first non-null one is
                    // updated.
                    if (clickedPolyLine != null) {
                        DistanceData data = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                        if (data != null) {
                            data.measureDesc = desc;
                            data.measureName = name;
                            // The stored record gets its own copy of the paths, so the clear and
                            // refill of the images list below does not change it.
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
                    viewModel.getImagesList().clear();
                    viewModel.getImagesList().addAll(pathList);
                    photoAdapter.notifyDataSetChanged();
                }
            } else {
                isInEditMode = true;
                binding.measureDetail.setVisibility(View.GONE);
                // A new save leaves edit mode for POV right away, but stays in edit mode for
                // distance and area.
                closeBottomData();
                binding.saveMeasureImgLay.setVisibility(View.GONE);
                // Falls back to -1 when the extra is missing, and that id then becomes the map key
                // and the marker tag.
                long resultId = bundle.getLongExtra("resultId", -1);
                String group = bundle.getStringExtra("group");
                if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                    DistanceData data = new DistanceData();
                    data.id = resultId;
                    data.group = group;
                    data.imgPath = pathList;
                    data.latLngList = gson.toJson(viewModel.getLatLngList());
                    data.measureName = name;
                    data.measureDesc = desc;
                    data.value = viewModel.getFirstTextLive().getValue();
                    // The first point is stored as "lat,lng" text, so the point list must not be
                    // empty here, or get(0) throws.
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
                    // The POV branch needs oldMarker to be set. It is replaced by a new marker
                    // whose tag is the record id, and then the old one is removed and cleared so
                    // it is never reused.
                    data.latLng = oldMarker.getPosition().latitude + "," + oldMarker.getPosition().longitude;
                    data.images = pathList;
                    data.measureName = name;
                    data.measureDesc = desc;
                    data.group = group;
                    Marker marker = addMark(oldMarker.getPosition(), 210);
                    marker.setTag(resultId);
                    povMarker = marker;
                    oldMarker.remove();
                    oldMarker = null;
                    viewModel.addToPovList(marker);
                    // The cast to float keeps about seven significant digits, so the value may
                    // lose detail before it is rounded to five decimal places.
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
                    viewModel.setSelectedPolyId(resultId);
                    resetMeasure();
                    clickedPolyLine = null;
                    clickedPolygon = null;
                    Log.i(TAG, "launcher poly: " + viewModel.getPolygonList());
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
                viewModel.setSelectionMode(MapViewModel.SelectionMode.POLY);
                // When the map is set, clickedPolygon was cleared a few lines above, so this
                // branch always passes type 1; type 0 is only reachable when mMap is null.
                updateSelectionModeType(clickedPolygon == null ? 1 : 0);
                binding.fab.setVisibility(View.VISIBLE);
                addMenuOptions();
                // The review prompt waits 3000 ms after a save. It only runs when the remote flag
                // is "1" and the first-time flag is still set.
                new Handler().postDelayed(() -> {
                    if (AdsVariable.rattingOnMap.equals("1") && SpManager.getIsFirstTimeRatting()) {
                        com.google.android.play.core.tasks.Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                        request.addOnCompleteListener(task -> {
                            // We can get the ReviewInfo object
                            if (task.isSuccessful()) {
                                ReviewInfo reviewInfo = task.getResult();
                                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                                // The first-time flag is cleared once the flow completes, whether
                                // or not the user rated. If the request fails, the flag stays set
                                // and the prompt is tried again after a later save.
                                flow.addOnCompleteListener(task2 -> SpManager.setIsFirstTimeRatting(false));
                            } else {
                                // The cast assumes every failure from requestReviewFlow is a
                                // ReviewException.
                                @ReviewErrorCode int reviewErrorCode = ((ReviewException) task.getException()).getErrorCode();
                                Log.d(TAG, "task2 -----> " + reviewErrorCode);
                            }
                        });
                    }
                }, 3000);
            }
        }
    });
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            // The photo path is read from the "map_path" preference, which must be written before
            // the camera is launched. It falls back to an empty path.
            String imagePath = preferences.getString("map_path", "");
            viewModel.getImagesList().add(new ImageModel(imagePath, ""));
            photoAdapter.notifyItemInserted(viewModel.getImagesList().size() - 1);
            List<ImageModel> finalList = viewModel.getImagesList();
            // Without a clicked polyline the photo is always attached to the selected area record.
            // The record gets a copy of the list, while the database call receives the live images
            // list.
            if (clickedPolyLine != null) {
                DistanceData data = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                if (data != null) {
                    data.imgPath = new ArrayList<>(finalList);
                    // The database write runs on a worker thread, so the result callback on the
                    // main thread does not block.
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

    private final ActivityResultLauncher<Intent> importSelectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result != null) {
            if (result.getResultCode() == RESULT_OK) {
                Intent resultIntent = result.getData();
                if(resultIntent != null) {
                    Log.d(TAG, "KML Measure Id ----> " + Common.kmlId);
                    Log.d(TAG, "KML Measure Id ---->  LIST -- " + resultIntent);
                    List<KmlModel> selectionList = resultIntent.getParcelableArrayListExtra("list");
                    // A null or empty selection returns before any import or camera move.
                    if(selectionList == null || selectionList.isEmpty()) return;
                    // Common.kmlId picks which import routine handles the selection.
                    if(Common.kmlId != 0){
                        addDataFromImportId1(selectionList);
                    }else{
                        addDataFromImportId0(selectionList);
                    }

                    // After the import the camera moves to the last point of the last selected
                    // item and keeps the current zoom.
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
     * GetContent gives null when the picker is cancelled. The chosen uri and the current
     * saveTypePosition are handed on to the selection screen as "uri" and "pos".
     */
    private final ActivityResultLauncher<String> fileImportLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
        Log.i(TAG, "Uri received: " + result);
        if (result != null) {
            importSelectionLauncher.launch(new Intent(MapsActivity.this, ImportSelectionActivity.class)
                    .putExtra("pos", this.saveTypePosition)
                    .putExtra("uri", result.toString()));
        }
    });

    private int saveTypePosition;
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
                    // Positions 0 and 2 write dataToStore as plain bytes. Position 1 wraps it in a
                    // zip with a single "fileName.kml" entry. Any other position leaves the file
                    // empty.
                    if (saveTypePosition == 0 || saveTypePosition == 2) {
                        // getBytes() uses the platform default charset, which is UTF-8 on Android.
                        fileOutputStream.write(dataToStore.getBytes());
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } else if (saveTypePosition == 1) {
                        // Closing the zip stream at the end of try-with-resources also closes the
                        // file stream it wraps.
                        try (ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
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

    private int index = 0;
    private String[] strings = new String[]{};
    private int selectedIndex;
    private CountDownTimer countDownTimer2;
    private float newX;
    private float newY;
    FirebaseFirestore dbFirebase;
    FirebaseUser currentUser;
    public boolean clickItemForeSave = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: 111222333");
            // The intent must carry an action, or equals throws here. fromSaved is set even when
            // no LatLng arrives and the camera stays put.
            if (intent.getAction().equals("LAT_LNG_ACTION")) {
                LatLng latLng = intent.getParcelableExtra("LAT_LNG");
                binding.fragmentContainer.setVisibility(View.GONE);
                clickItemForeSave = true;
                if (latLng != null && mMap != null) {
                    // Zoom 18 is used for a location sent by broadcast, no matter what the current
                    // zoom is.
                    MapsActivity.this.panCamera(latLng, 18.0f);
                }
                fromSaved = true;
            }
        }
    };
}
