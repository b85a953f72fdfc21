package com.galradex.distancelandareameasure.gps.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.adapter.PhotoAdapter;
import com.galradex.distancelandareameasure.gps.adapter.SearchListAdapter;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.common_utils.ExportDataClass;
import com.galradex.distancelandareameasure.gps.common_utils.SubMapData;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.fragments.SavedFragment;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener{

    /**
     * Static fields are shared by every instance of this activity and outlive it. They are
     * reassigned in onCreate and in the map callback.
     */
    public static GoogleMap mMap;
    public static ActivityMapsNewBinding binding;
    public static boolean start = false;
    private Polygon polygon;
    private ReviewManager reviewManager;
    private MeasureDatabase database;
    private MapViewModel viewModel;
    private Gson gson;
    private ExportDataClass exportDataClass;
    private SubMapData subMapData;
    private PhotoAdapter<ImageModel> photoAdapter;
    private SharedPreferences preferences;
    private LocationManager locationManager;
    private FusedLocationProviderClient fusedLocation;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    AdsLoadUtil adsLoadUtil;
    /**
     * The full set requested together at startup. Network state is a normal permission and is not
     * shown to the user.
     */
    private final String[] permissions=new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private DisplayMetrics displayMetrics;
    private final List<String> addressList = new ArrayList<>();
    FirebaseFirestore dbFirebase;
    private BottomSheetBehavior<ConstraintLayout> behavior;
    FirebaseUser currentUser ;
    private String[] strings=new String[]{};



    /**
     * Imports each parsed KML shape and stores it with the id in Common.kmlId. For polygons, an
     * existing area record under that id is updated; otherwise a new one is inserted. Database
     * work runs on a background executor, and map drawing is posted back to the UI thread, which
     * is where GoogleMap must be used.
     */
    private void addDataFromImportId1(List<KmlModel> kmlModelList) {
        for(KmlModel model:kmlModelList){

            String json = gson.toJson(model.getLatLngList());
            if(model.getType().equals(Util.KMLType.Polygon.name())){

                AreaData areaData = viewModel.getAreaDataMap().get(Common.kmlId);

                if(areaData != null){

                    AreaData newData = new AreaData();
                    newData.id = Common.kmlId;
                    newData.measureName= model.getName();
                    newData.latLngList = json;
                    newData.imgPath = new ArrayList<>();
                    newData.group = "None";
                    Executors.newCachedThreadPool().execute(()->{

                        database.areaDao().update(newData);

                            // The copy to Firestore runs only when the stored subscription flag is
                            // true and a user was signed in when onCreate ran. The document is
                            // keyed by the record id as text, and set() replaces any document
                            // already stored under that key.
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

                        // After an update, the old shape is still drawn, so the map is cleared and
                        // every saved item is redrawn. The catch covers clear() throwing, for
                        // example while mMap is still null.
                        runOnUiThread(()->{
                            try {
                                mMap.clear();
                            }catch (Exception ignored){}
                            loadSavedData();
                        });
                    });
                }else {

                    AreaData newData = new AreaData();
                    newData.id = Common.kmlId;
                    newData.measureName= model.getName();
                    newData.latLngList = json;
                    newData.imgPath = new ArrayList<>();
                    newData.group = "None";
                    Executors.newCachedThreadPool().execute(()->{
                        // The id returned by the insert, not Common.kmlId, is used as the key in
                        // the view model map and as the tag on the drawn polygon.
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

                        // Drawing happens only after the insert returns, so the polygon can carry
                        // the stored row id. A null polygon is not added to the list.
                        runOnUiThread(()->{
                            Polygon polygon1 = addPolygon(model.getLatLngList(), id);
                            if(polygon1 != null){
                                viewModel.addToPolygonList(polygon1);
                            }
                        });
                    });
                }
            }else if(model.getType().equals(Util.KMLType.LineString.name())){

                // Whether this updates or inserts depends on the distance entry for
                // viewModel.getSelectedPolyId(). Either way, the record written carries
                // Common.kmlId as its id.
                DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                if(distanceData != null){

                    DistanceData newDistanceData = new DistanceData();
                    newDistanceData.id = Common.kmlId;
                    newDistanceData.measureName= model.getName();
                    newDistanceData.latLngList = json;
                    newDistanceData.imgPath = new ArrayList<>();
                    newDistanceData.group = "None";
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

                        // Same redraw as the area update: clear the stale line and reload all
                        // saved data.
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
                // A point uses only its first coordinate. An empty list throws here, and a null
                // first entry returns from the whole method, so any models after it in the list
                // are not imported.
                LatLng latLng = model.getLatLngList().get(0);
                if(latLng == null){
                    return;
                }

                // Whether this updates or inserts depends on the point entry for
                // viewModel.getSelectedPolyId(). Either way, the record written carries
                // Common.kmlId as its id.
                PovData povData = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                if(povData != null){

                    PovData newPov = new PovData();
                    newPov.id = Common.kmlId;
                    // Points are stored as one "latitude,longitude" string, for example
                    // "12.5,77.25".
                    newPov.latLng = latLng.latitude+","+latLng.longitude;
                    newPov.images = new ArrayList<>();
                    newPov.measureName = model.getName();
                    newPov.group = "None";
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

                        // Same redraw as the area update: clear the stale marker and reload all
                        // saved data.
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
                            Marker marker = addMark(latLng, 0.0F);
                            marker.setTag(id);
                        });
                    });
                }
            }
        }
    }

    /**
     * Import path that always inserts new records and never sets an id, so each shape takes the id
     * returned by its insert. Unlike the other import path, nothing here is written to Firestore.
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
                // Same rule as the other import: an empty list throws, and a null first point
                // stops importing the rest of the list.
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
                        // The marker tag holds the stored row id, which links a tapped marker back
                        // to its point record.
                        Marker marker = addMark(latLng, 0.0F);
                        marker.setTag(id);
                    });
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is set before anything that reads binding, including the static reference other
        // classes use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maps_new);
        // sendFirebase Event
        HelperResizer.sendFirebaseEvent(this,"Maps Activity");
        sp = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        editor =  sp.edit();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        adsLoadUtil = new AdsLoadUtil(this);

        // Filled once resources are available. Until then, strings is empty.
        strings=new String[]{getResources().getString(R.string.gps_67),
                getResources().getString(R.string.gps_68),
                getResources().getString(R.string.gps_69),getResources().getString(R.string.gps_70)};

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        if(mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.hide();
        }
        dbFirebase = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // When the "start" extra is true, SavedFragment is placed over the map and its container
        // is made visible. Otherwise the container stays gone.
        start = getIntent().getBooleanExtra("start",false);


        reviewManager = ReviewManagerFactory.create(MapsActivity.this);

        if(start){
            Log.d("TAG12_MapsActivity", "onCreate: start if ");
            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            transaction2.replace(R.id.fragment_container,new SavedFragment());
            transaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction2.commit();
        }

        binding.fragmentContainer.setVisibility(start? View.VISIBLE : View.GONE);
        // This activity listens for layout passes on the search field. The listener is added on
        // every create.
        binding.searchLayout.searchText.getViewTreeObserver().addOnGlobalLayoutListener(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        fusedLocation = LocationServices.getFusedLocationProviderClient(this);

        resizeBottom();

        // The view model must exist before the helpers, the binding and the adapters below that
        // take it.
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);

        subMapData = new SubMapData(this, binding, viewModel);
        // mMap is static and set asynchronously after getMapAsync, so this receives whatever mMap
        // holds at this moment. On a first launch that may be null, or a map left by an earlier
        // instance.
        exportDataClass = new ExportDataClass(this, binding, viewModel, mMap);

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.searchLayout.setModel(viewModel);

        displayMetrics = this.getResources().getDisplayMetrics();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A tapped photo opens the viewer at its position in the full list. A photo no longer in
        // the list (index -1) is ignored.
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
        // back under request code 1030.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions(this, permissions)){
                requestPermissions(permissions, 1030);
            }else {
                // A latitude and longitude of exactly 0 both mean "no location yet". The ViewModel
                // survives configuration changes, so a rotation keeps the known position and does
                // not fetch it again.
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

        // Saved items are drawn here, before the map callback may have set mMap for this instance.
        loadSavedData();

        behavior = BottomSheetBehavior.from(binding.bottomSheet.getRoot());
        // The export sheet starts hidden and is opened from elsewhere.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // While the sheet is being dragged, map gestures are turned off so the drag does not also
        // pan the map. Any state change turns them back on. Both callbacks assume mMap is already
        // set.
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

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"KML","KMZ","GeoJson"});
        binding.bottomSheet.exportList.setAdapter(arrayAdapter);

        // This is posted so it runs after measureTab has been laid out and its size is known.
        binding.measureTab.post(this::calcCamMoveSize);

        SearchListAdapter searchListAdapter = new SearchListAdapter(this, addressList);

        binding.searchLayout.list.setAdapter(searchListAdapter);

        // Queries shorter than two characters are sent as an empty query instead. A null value
        // would throw on isEmpty().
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

        // addressList is the same list object the adapter holds, so it is cleared and refilled in
        // place rather than replaced. A null result leaves it empty, and each address shows only
        // its first line.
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

        // Runs last, after the view model and location client above exist.
        requestNewLocation();
        resize();
    }
}
