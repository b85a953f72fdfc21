package com.galradex.distancelandareameasure.gps.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.Toast;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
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
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;

public class MapsActivity extends BaseActivity implements
        OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {
    //region Fields
    public static ActivityMapsNewBinding binding;
    public static GoogleMap mMap;
    private final List<Polyline> polylineList = new ArrayList<>();
    private final String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private FusedLocationProviderClient fusedLocation;
    private LocationManager locationManager;
    private MapViewModel viewModel;
    private int selectedIndex;
    private Menu menu;
    private float selectedImgHalfWidth, cardMargin, topCamMoveLimit;
    private DisplayMetrics displayMetrics;
    private Marker oldMarker;
    private Bitmap selectedMarkIc;

    private Polygon polygon;
    private Polyline polyline;
    //endregion

    //region Private methods
    private Bitmap getTextBitmap(String text) {
        // The colour #97000000 is black with alpha 0x97 (151 of 255), so the label background is a
        // translucent dark box.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#97000000"));//background color at paint

        paint.setTextSize(40);
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = (fontMetrics.bottom - fontMetrics.top);

        int padding = 20;

        // The bitmap is the text size plus 20 px of padding. For text 100 px wide and 50 px tall,
        // it is 120 x 70.
        Bitmap image = Bitmap.createBitmap((int) (textWidth + padding),
                (int) (textHeight + padding), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        // The box starts at textHeight / 2, so the upper part of the bitmap stays transparent. In
        // the 120 x 70 example, the box covers y 25 to 70.
        canvas.drawRoundRect(new RectF(0, textHeight / 2, textWidth + padding, textHeight + padding), 10, 10, paint);//rectangle

        paint.setColor(Color.WHITE);//text color
        paint.setTextSize(40);//text size
        // This is the baseline, not the top of the text. In the 120 x 70 example, it sits at 35 +
        // 25 = 60.
        canvas.drawText(text, canvas.getWidth() / 2f - textWidth / 2,
                canvas.getHeight() / 2f + textHeight / 2, paint);//text position

        return image;
    }

    private void calcCamMoveSize() {
        int topSize = 0;
        TypedValue tv = new TypedValue();
        // If the theme has no action bar size, topSize stays 0 and only the two view heights
        // count.
        if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            topSize = TypedValue.complexToDimensionPixelSize(tv.data, displayMetrics);
            Log.i("TAG12_MapsActivity", "calcTopSize:A " + topSize);
        }
        // Both heights are 0 until the views are laid out, so this must run after layout.
        topCamMoveLimit = binding.measureTab.getHeight() +

                binding.selectedMarkCard.getHeight() + topSize;
    }

    /**
     * Returns a step in degrees for moveCamera, which shrinks as the zoom rises.
     */
    private float getCamMoveSpeed() {
        float zoomLevel = mMap.getCameraPosition().zoom;

        float increment = zoomLevel;
        float divider = 10000000;


        // Worked steps: zoom 13.7 gives 15.7 / 10000 = 0.00157, zoom 14.5 gives 19.5 / 100000 =
        // 0.000195, and zoom 17 gives 19 / 1000000 = 0.000019. Any zoom outside these bands,
        // including 15 to 16, uses zoom / 10000000, so 15.5 gives 0.00000155.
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
     * Relies on map_options having at least four items in this order. This does nothing until
     * onCreateOptionsMenu has stored the menu.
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
        binding.selectedMarkImg.setVisibility(View.VISIBLE);
        binding.selectedMarkCard.setVisibility(View.VISIBLE);

        //removing old changes
        if (oldMarker != null) {
            Log.d("TAG12_MapsActivity", "initListener: fromBitmap resetDefault 6 ");
            // Any failure while restoring the previous marker's icon is dropped, so a stale marker
            // cannot block the new selection.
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
            // In DISTANCE mode, the index is found by LatLng equality in the first line's points.
            // It is -1 if the marker's position is not on that line. polylineList must hold a line
            // here.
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
     * At least two animations are needed. The first goes to measureDetail and the second to
     * saveMeasureImgLay.
     */
    private void performPolyAnimation(boolean disableTouches, Animation... animation) {
        binding.measureDetail.startAnimation(animation[0]);
        binding.saveMeasureImgLay.startAnimation(animation[1]);

        binding.saveMeasureImgLay.setDisableTouches(disableTouches);
    }

    /**
     * Draws a preview of the polygon: the current markers plus the candidate point, which is not
     * stored in the marker list. Does nothing while no polygon exists.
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

    private void updatePolygonPoint() {
        if (polygon == null) {
            return;
        }
        List<LatLng> pointList = new ArrayList<>();
        for (Marker marker : viewModel.getMarkerList()) {
            pointList.add(marker.getPosition());
        }

        // With fewer than two points the polygon is removed and set to null. Later add or update
        // calls then do nothing until initPolygon runs again.
        if (pointList.size() > 1) {
            polygon.setPoints(pointList);
        } else {
            polygon.remove();
            polygon = null;
        }

    }

    private void initPolygon() {
        // The view model's LatLng list is rebuilt from the markers, replacing its previous
        // contents.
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
        binding.selectedMarkImg.setVisibility(View.VISIBLE);
        Point point = mMap.getProjection().toScreenLocation(marker.getPosition());
        cardMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics);

        // Centres the image horizontally on the marker, with its top edge at the marker's screen
        // point. selectedImgHalfWidth must already be measured.
        binding.selectedMarkImg.setX(point.x - selectedImgHalfWidth);
        binding.selectedMarkImg.setY(point.y);
        binding.selectedLat.setText(String.format(getString(R.string.latitude),
                marker.getPosition().latitude));
        binding.selectedLng.setText(String.format(getString(R.string.longitude),
                marker.getPosition().longitude));
        // The card's width is only known after the text change is laid out. It is then centred on
        // the marker, 80 dp above it.
        binding.selectedLng.post(() -> {
            binding.selectedMarkCard.setX(point.x - binding.selectedMarkCard.getWidth() / 2f);
            binding.selectedMarkCard.setY(point.y - cardMargin);
        });

        // The button offers delete for a marker already in the list, and add otherwise.
        binding.removeAdd.setImageResource(viewModel.getMarkerList().contains(marker)
                ? R.drawable.effect_delete_location_bottombar
                : R.drawable.effect_add_location_bottombar);
    }

    private void initPolyLines(List<LatLng> latLngList) {
        polyline = mMap.addPolyline(new PolylineOptions()
                .width(getResources().getDimension(R.dimen.poly_width))
                .color(Color.parseColor(SpManager.getPolyLineColor()))
                .addAll(latLngList));

        // polylineList.get(0) is treated as the current line by the add, replace and remove
        // helpers below.
        polylineList.add(polyline);
    }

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
        if (polylineList.isEmpty()) return;

        //get all points from Current line.
        List<LatLng> pointList = polylineList.get(0).getPoints();
        // An actionAt of -1 appends the point. Any other value inserts it at that index and must
        // be between 0 and the point count.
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
        // An empty line list or an out-of-range index is swallowed, leaving the line unchanged.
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
        if (polylineList.isEmpty()) return;

        //get all points from Current line and remove selected.
        List<LatLng> pointList = polylineList.get(0).getPoints();
        // Removes only the first point equal to latLng.
        pointList.remove(latLng);

        //again set new points for polyLineList
        polylineList.get(0).setPoints(pointList);
    }

    //return bitmap from drawable
    private Bitmap getBitmapFromDrawable(@NonNull Context context, @DrawableRes int drawableId) {
        final Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        // A BitmapDrawable returns its own bitmap. A vector is rasterised at its intrinsic size,
        // and any other type throws.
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
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng1);
        builder.include(latLng2);
        LatLngBounds bounds = builder.build();

        return bounds.getCenter();
    }

    private void panCamera(LatLng latLng, float padding) {
        if (mMap == null) return;
        // The second argument is used as the zoom level.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, padding);
        mMap.animateCamera(update);
    }

    //Move Camera vertically (latitude) or horizontally (longitude) by the given offset
    private void moveCamera(boolean isVertical, double speed) {
        if (mMap == null) return;

        LatLng latLng = mMap.getCameraPosition().target;

        // Adds speed in degrees to latitude or longitude, and a negative speed moves south or
        // west. moveCamera jumps without animation.
        CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(
                latLng.latitude + (isVertical ? speed : 0),
                latLng.longitude + (isVertical ? 0 : speed)
        ));

        mMap.moveCamera(update);
    }
    //endregion

    //region Permission
    private boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array counts as granted, and so does an empty array.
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
        try {
            // Proceeds only when both location permissions are held. The inner request fires only
            // when both are denied.
            if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (checkLocationEnable()) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1030 is handled in onRequestPermissionsResult, which
                        // retries getLastLocation.
                        ActivityCompat.requestPermissions(this, permissions, 1030);
                        return;
                    }

                    fusedLocation.getLastLocation().addOnCompleteListener(task -> {
                        Location location = task.getResult();
                        // With no cached fix, fresh updates are requested instead.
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
        Toast.makeText(this, getResources().getString(R.string.toast_g), Toast.LENGTH_SHORT).show();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Always shows the settings dialog rather than letting the user skip it.
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(builder.build());
        result.addOnCompleteListener(task -> {
            try {
                LocationSettingsResponse response = task.getResult(ApiException.class);
            } catch (ApiException exception) {
                // Only a resolvable settings failure prompts the user, with request code 100.
                // Other failures are ignored.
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
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for a fix every 1000 ms but accepts one as often as every 1 ms.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1);
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Callbacks run on the calling thread's looper.
            fusedLocation.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    super.onLocationResult(locationResult);

                    Location location = locationResult.getLastLocation();

                    viewModel.setLatitude(location.getLatitude());
                    viewModel.setLongitude(location.getLongitude());

                    // Only mode type 0 with GPS mode active records the track. Other modes just
                    // update the stored position.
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

    private boolean checkLocationEnable() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123456) {
            // Only the first grant result is checked for this request code.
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
        if (requestCode == 1030) {
            // Here permissions is the callback parameter, not the field, so every permission
            // actually requested must be granted. If any is denied, nothing happens.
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
        getMenuInflater().inflate(R.menu.map_options, menu);
        MenuCompat.setGroupDividerEnabled(menu, true);
        // Kept so addMenuOptions can change item visibility and icons later.
        this.menu = menu;
        return true;
    }
}
