package com.galradex.distancelandareameasure.gps.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Toast;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.databinding.ModeDialogBinding;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class MapsActivity extends BaseActivity implements
        OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * These are static, so they are shared with code outside this instance and outlive it.
     * fromSaved and start steer onBackPressed.
     */
    public static ActivityMapsNewBinding binding;
    public static GoogleMap mMap;
    public static boolean fromSaved = false;
    public static boolean start = false;
    private Polyline polyline;
    private Polygon polygon;
    private ActionBarDrawerToggle drawerToggle;
    private boolean isInEditMode = false;
    private Polyline clickedPolyLine;
    private Polygon clickedPolygon;
    private Marker povMarker;
    private MapViewModel viewModel;
    private Animation slideDown, bottomUp;
    private Gson gson;
    private BottomSheetBehavior<ConstraintLayout> behavior;
    private Menu menu;
    public boolean clickItemForeSave = false;
    private Animation slideUpPoly, bottomDownPoly;
    private Marker oldMarker;
    private MeasureDatabase database;
    private CountDownTimer countDownTimer2;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the event first so the home button opens the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.normal_type) {
            // mMap is null until the map is ready; map type taps before that are ignored.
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
            // This one menu item changes role with the mode: delete in POLY, search in NONE, and
            // save in every mode whose type is not -1.
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                showAlertDialog(false);
            } else if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.NONE) {
                // The item hides itself while search is open.
                item.setVisible(false);
                if (binding.searchLayout.getRoot().getVisibility() == View.GONE) {
                    binding.searchLayout.getRoot().setVisibility(View.VISIBLE);
                    // The card widens after 500 ms and the keyboard opens 100 ms after that.
                    // onBackPressed reverses this, hiding the root 500 ms after the card shrinks.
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
                if (isInEditMode) {
                    if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POV) {
                        if (povMarker != null) {
                            PovData povData = viewModel.getPovDataMap().get(viewModel.getSelectedPolyId());
                            if (povData != null) {
                                // The position is stored as a single "lat,lng" string, e.g.
                                // "28.61,77.2".
                                povData.latLng = povMarker.getPosition().latitude + "," + povMarker.getPosition().longitude;
                                viewModel.addToPovMap(povData.id, povData);
                                // The view model map is updated first so the screen shows the new
                                // point at once. The database write runs off the main thread and
                                // may finish later.
                                Executors.newCachedThreadPool().execute(() -> database.povDao().update(povData));
                            }
                            povMarker.setVisible(true);
                        }
                    } else {
                        // Distance needs at least two markers and area at least three. Below that
                        // the save is refused with a toast, and edit mode stays on so the user can
                        // keep adding points.
                        int limit = viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE ? 2 : 3;
                        if (viewModel.getMarkerList().size() >= limit) {
                            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                                if (polyline != null) {
                                    List<LatLng> latLngList = polyline.getPoints();
                                    String latLngListJson = gson.toJson(latLngList);

                                    DistanceData distanceData = viewModel.getDistanceDataMap().get(viewModel.getSelectedPolyId());
                                    if (distanceData != null) {
                                        distanceData.latLngList = latLngListJson;
                                        // The edited points are drawn as a new polyline and
                                        // registered with the view model.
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
                                        // addPolygon may return null. Only a non-null polygon is
                                        // registered, but the area data is still stored and
                                        // written.
                                        if (polygon1 != null) viewModel.addToPolygonList(polygon1);
                                        viewModel.addToAreaMap(areaData.id, areaData);
                                        Executors.newCachedThreadPool().execute(() -> database.areaDao().update(areaData));
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.toast_e), Toast.LENGTH_SHORT).show();
                            // Returning here skips the isInEditMode reset and resetMeasure below,
                            // so the edit session stays open.
                            return true;
                        }
                    }
                    // Edit mode ends and the measure resets only after the save branch above has
                    // run. For POV this happens even when povMarker is null.
                    isInEditMode = false;
                    resetMeasure();
                } else {
                    if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
                        String measure;
                        int limit;
                        if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.DISTANCE) {
                            // Distance saves the first live text and area the second. Either value
                            // is null if its LiveData has not been set.
                            measure = viewModel.getFirstTextLive().getValue();
                            limit = 2;
                        } else {
                            measure = viewModel.getSecTextLive().getValue();
                            limit = 3;
                        }
                        if (viewModel.getMarkerList().size() >= limit) {
                            // The list is rebuilt from the markers' current positions, so markers
                            // moved since placement are saved where they now are. The first point
                            // becomes the camera centre in SaveActivity.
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
                        // POV save needs a placed marker. Without one, a different toast is shown.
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
            // Every branch of the save/delete/search item consumes the event.
            return true;
        } else if (item.getItemId() == R.id.close_share) {
            if (viewModel.getSelectionMode() == MapViewModel.SelectionMode.POLY) {
                showShareDialog();
            } else if (viewModel.getSelectionMode().getModeType() != -1) {
                showAlertDialog(true);
            }
        } else if (item.getItemId() == R.id.navigation) {
            // Navigation only works in POLY mode and goes to the first vertex of the clicked line,
            // or else of the clicked polygon.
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
        // The items from close_share onward also end here after being handled, as do unknown
        // items.
        return false;
    }

    private void navigationIntent(LatLng latLng){
        // %s formats each double with Double.toString, so the decimal separator is always '.'
        // whatever the locale, e.g. "google.navigation:q=28.61,77.2".
        Uri gmmIntentUri = Uri.parse(String.format("google.navigation:q=%s,%s", latLng.latitude, latLng.longitude));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Tries the full Google Maps package, then the lite package, and shows a toast only when
        // neither can handle the intent.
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
     * The bottom sheet is reused. It is hidden if expanded, its two buttons are relabelled as save
     * to device and share, and then it is expanded again.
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
        // The "Share" tag marks the second button for the share action.
        binding.bottomSheet.bottomGal.setTag("Share");
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Sizes and margins are fixed numbers passed to NewHelperResizer after getheightandwidth runs.
     * Keep that call first.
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
        // The user must pick a mode. Tapping outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // Opening the mode picker always leaves edit mode.
        isInEditMode = false;

        dialogBinding.manualModeLay.setOnClickListener(v -> {
            // Manual mode is type 1 and GPS mode is type 0.
            updateSelectionModeType(1);
            // The fab's own click handler runs before the fab is hidden.
            binding.fab.performClick();
            binding.fab.setVisibility(View.GONE);
            if (menu != null) {
                // Menu items are addressed by position (2 and 3 here, 0 to 3 in onBackPressed).
                // Reordering the menu resource changes which items these calls touch.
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
            // POV has no running total. The other modes show the bottom bar and start the total at
            // zero.
            if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POV) {
                binding.bottomLay.setVisibility(View.VISIBLE);
                bottomLayAnim(bottomUp, false);
                viewModel.addToTotal(0f);
            }
            dialog.dismiss();
        });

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
        // On API 33 and above the exported flag is mandatory. Both paths register the receiver as
        // not exported, so it receives only broadcasts sent within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter("LAT_LNG_ACTION"),  RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("LAT_LNG_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Subscribed users never see the offer views. Other users see the premium switch drawn as
        // off.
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
        // This pairs with the registration in onResume.
        unregisterReceiver(receiver);
        try {
            if (countDownTimer2 != null) {
                // Runs the timer's finish callback now. Any exception is logged so destruction
                // carries on.
                countDownTimer2.onFinish();
            }
        } catch (Exception e) {
            Log.d("TAG12_MapsActivity", "onDestroy: " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: close search, then the start flag, then the current
        // mode.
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
            // When an item was opened for saving, back shows the fragment container again instead
            // of finishing.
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
                // Drawing modes ask for confirmation before leaving. POLY mode leaves at once with
                // an animation.
                if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.NONE) {
                    if (viewModel.getSelectionMode() != MapViewModel.SelectionMode.POLY) {
                        showAlertDialog(true);
                    } else {
                        performPolyAnimation(true, slideUpPoly, bottomDownPoly);
                        bottomDownPoly.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // The mode is checked again because it may have changed before the
                                // animation starts.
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
                            // Restores the default width and colour from SpManager so the line no
                            // longer looks selected.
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
                    // When opened from the saved list, back shows that list again instead of
                    // leaving the activity.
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
}
