package com.galradex.distancelandareameasure.gps.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import androidx.annotation.NonNull;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.databinding.DeleteMeasurementDialogBinding;
import com.galradex.distancelandareameasure.databinding.ExitDialogLayoutBinding;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback,
        ViewTreeObserver.OnGlobalLayoutListener {

    public static ActivityMapsNewBinding binding;
    public static GoogleMap mMap;
    FirebaseUser currentUser;
    FirebaseFirestore dbFirebase;
    private Menu menu;
    private Gson gson;
    private MeasureDatabase database;
    private final List<Polyline> polylineList = new ArrayList<>();
    private Polyline polyline;
    private Polygon polygon, clickedPolygon;
    private Polyline clickedPolyLine;
    private Marker oldMarker, povMarker;
    private boolean isInEditMode;
    private Animation slideUp, slideUpPoly, bottomDown, bottomDownPoly;
    private MapViewModel viewModel;

    /**
     * Callback run once image processing for a cloud document has finished. Here it deletes that
     * document.
     */
    interface DeleteAllImage {
        void imgPath();
    }

    /**
     * Both dialog layouts are inflated and sized, but only one becomes the content. True shows the
     * exit dialog, which discards the current measure. False shows the delete confirmation.
     * Listeners on the other layout never fire.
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
        // The title feature must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own popup background show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setContentView(isForMeasures ?exitDialogBinding.getRoot():deleteMeasurementDialogBinding.getRoot());
        exitDialogBinding.continueWithoutSaving.setOnClickListener(v -> {
            // Reset runs before the view model's click state is updated, so that update sees
            // selection mode NONE.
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

    private void deleteMeasurement() {
        isInEditMode = false;
        performPolyAnimation(true, slideUpPoly, bottomDownPoly);
        // This replaces any listener from an earlier delete. It fires on the next frame, after the
        // deletes below have been dispatched.
        bottomDownPoly.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Only POLY mode restores the default top bar and fab here. In other modes those
                // views are left as they are.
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
        // Read into a local so the worker lambdas and Firestore callbacks below can capture it,
        // and so they keep this id even after the selection is cleared.
        long idForDelete = viewModel.getSelectedPolyId();
        // Mode type picks the store: 0 deletes from areaDao and "AreaData", 1 from distanceDao and
        // "DistanceData", -1 from povDao and "PovData". Any other type deletes nothing but still
        // resets the toolbar below.
        if (viewModel.getSelectionMode().getModeType() == 0) {
            // The shape leaves the map and the view model list on the UI thread now. The row
            // delete runs later on a worker thread.
            if (clickedPolygon != null) {
                viewModel.removeFromPolygonList(clickedPolygon);
                clickedPolygon.remove();
            }
            Executors.newCachedThreadPool().execute(() -> {
                try {
                    database.areaDao().delete(viewModel.getAreaDataMap().get(idForDelete));
                    viewModel.removeFromAreaMap();
                    InAppSubscriptionHelp inAppSubscriptionHelp = InAppSubscriptionHelp.getInstance(MapsActivity.this);
                    // The cloud copy is touched only when the subscription flag is set and a user
                    // is signed in. Otherwise only the local row is deleted.
                    if (inAppSubscriptionHelp.getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        // The whole collection is fetched and matched by document id. Ids are the
                        // local row id as decimal text, so row 42 matches document "42".
                        dbFirebase.collection("User").document(currentUser.getUid())
                                .collection("AreaData").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            for (QueryDocumentSnapshot document : task.getResult()) {
                                                if (document.getId().equals("" + idForDelete)) {
                                                    // "images" is read as a list of maps with "path" and
                                                    // "description" keys. The cast is unchecked, so a
                                                    // differently shaped field fails inside the try
                                                    // below.
                                                    List<HashMap<String, String>> imagePath = (List<HashMap<String, String>>) document.get("images");
                                                    List<ImageModel> cloudImages = new ArrayList<>();
                                                    try {
                                                        if (imagePath != null && !imagePath.isEmpty()) {
                                                            for (HashMap<String, String> map : imagePath) {
                                                                String path = map.get("path");
                                                                String description = map.get("description");
                                                                cloudImages.add(new ImageModel(path, description));
                                                            }
                                                            // The document is deleted only from the
                                                            // DeleteAllImage callback, so its image entries are
                                                            // processed first. A document with no images is
                                                            // deleted at once.
                                                            new ProcessAsyncTask(cloudImages, new DeleteAllImage() {
                                                                @Override
                                                                public void imgPath() {
                                                                    document.getReference().delete();
                                                                }
                                                            }).execute();
                                                        } else {
                                                            document.getReference().delete();
                                                        }

                                                    } catch (Exception e) {
                                                        // If reading the image list throws, the document is
                                                        // still deleted, without the image step.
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
                                                // Same matching and image-first ordering as the area
                                                // branch, for distance documents.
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
                                                                public void imgPath() {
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
                                                // Same matching and image-first ordering as the area
                                                // branch, for POV documents.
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
                                                                public void imgPath() {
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
        // The menu is null until the options menu has been created. Items 0 to 2 and the icon of
        // item 3 are addressed by position, so the order of the menu resource matters.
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
        binding.measureTab.startAnimation(slideUp);
        binding.measureTab.setVisibility(View.GONE);
        binding.measureDetail.setVisibility(View.GONE);
        closeBottomData();
        // POV mode does not run the bottom layout animation.
        if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
            bottomLayAnim(bottomDown, true);
        }
        // Clears the running total and the secondary text shown for the measure being discarded.
        viewModel.setTotal(0);
        viewModel.setSecText(null);
        // A selected marker image is shown only while a marker is highlighted. The highlight is
        // reset and oldMarker cleared so a later selection does not restore a stale marker.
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
        // A TypeToken is needed because generic types are erased at runtime. Gson needs the full
        // ArrayList<LatLng> type to build LatLng elements from the stored JSON.
        Type listType = new TypeToken<ArrayList<LatLng>>() {
        }.getType();

        switch (viewModel.getSelectionMode()) {
            case AREA:
                // When an edit is cancelled, the saved shape is drawn again from its stored points
                // so the map shows the last saved version.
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
                            // The restored polygon is held in a local variable, so the polygon
                            // field still refers to the working shape removed below.
                            Polygon polygon = mMap.addPolygon(polygonOptions);
                            // The tag carries the row id, the same key used by getAreaDataMap, so
                            // a later click can find this area.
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
                        // The restored line is added to the view model's polyline list, so it is
                        // tracked like the other saved lines.
                        viewModel.addToPolyLine(addPolyline(storedLatLngList, distanceId));
                    }
                }
                // The working polyline and its segment list are cleared together.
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
        // Cleared only after the switch, because the restore branches above read it.
        isInEditMode = false;
        // Edit markers and centre markers are removed from the map and their lists, and the
        // collected points are dropped, so the next measure starts empty.
        clearMarkList(viewModel.getMarkerList());
        clearMarkList(viewModel.getCenterMarkerList());
        viewModel.getLatLngList().clear();
        // Set last because the switch above and the POV check earlier read the current mode.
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
     * Removes each marker from the map and from the list in one pass. Removal goes through the
     * iterator, because removing from the list directly inside a for-each loop throws
     * ConcurrentModificationException. An empty list is a no-op.
     */
    private void clearMarkList(List<Marker> markers) {
        for (Iterator<Marker> iterator = markers.iterator(); iterator.hasNext(); ) {
            Marker mark = iterator.next();
            mark.remove();
            iterator.remove();
        }
    }


    private void bottomLayAnim(Animation animation, boolean isExpanded) {
        binding.bottomLay.startAnimation(animation);

                                }

    /**
     * Sizes the bottom sheet views from the current screen dimensions. It should be called again
     * if the bsdCall layout is re-inflated.
     */
    public void resizeBottom()
    {
        // Reads the screen size first, as showAlertDialog does before its own setSize calls.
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

        // Sets a 10 top and bottom margin on the address view, with no left or right margin.
        NewHelperResizer.setMargins(binding.bsdCall.address, 0, 10, 0, 10);
    }

}
