package com.galradex.distancelandareameasure.gps.activities;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBinding;
import com.galradex.distancelandareameasure.gps.common_utils.ExportDataClass;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {
    public static ActivityMapsNewBinding binding;

    public static GoogleMap mMap;

    private Marker oldMarker;
    private Polygon clickedPolygon;
    private Polyline clickedPolyLine;

    private ExportDataClass exportDataClass;
    private MapViewModel viewModel;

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

    public void openBottomData(String from) {
        Log.d("TAG12_MapsActivity", "openBottomData: " + from);

        binding.bsdCall.mainRl.setVisibility(View.VISIBLE);
        binding.bsdCall.cl1.setVisibility(View.GONE);
        NewHelperResizer.setSize(binding.bsdCall.mainRl, 1080, 165, true);
        NewHelperResizer.setSize(binding.bsdCall.getRoot(), 1080, 165, true);

        switch (from) {
            case "NEW":
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-M-yyyy_hh_mm_ss", Locale.getDefault());
                String measureName = "Measure_" + dateFormat.format(new Date());
                viewModel.setDataName(measureName);

                viewModel.setGroupName("Null");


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
                String[] latLongStr = povDataSaved.latLng.split(",");
                LatLng latLng = new LatLng(Double.parseDouble(latLongStr[0]), Double.parseDouble(latLongStr[1]));
                viewModel.addLatLangToList(latLng);
                exportDataClass.openBottomDialog(viewModel, mMap, MapViewModel.SelectionMode.POV);
                break;
        }
    }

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

    public class ProcessAsyncTask extends AsyncTask<String, Void, String> {
        List<ImageModel> images;
        DeleteAllImage deleteAllImage;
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
            deleteAllImage.imgPath();
        }

        public void deleteImageFromCloud(String path, DeleteImage uploadImage) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image_name", path.replace(Common.url, ""))
                    .build();
            Request request = new Request.Builder()
                    .url("http://media.example/delete.php")
                    .method("POST", body)
                    .build();

            Response response;
            try {
                response = client.newCall(request).execute();
                uploadImage.deleteImage(true);
                Log.d("TAG12_MapsActivity", "deleteImageFromCloud:response --> " + response.body().string());
            } catch (Exception e) {
                uploadImage.deleteImage(false);
                Log.d("TAG12_MapsActivity", "deleteImageFromCloud:response --> " + e.getMessage());
            }
        }
    }

    @FunctionalInterface
    interface DeleteAllImage {
        public void imgPath();
    }

    @FunctionalInterface
    interface DeleteImage {
        public void deleteImage(boolean isDelete);
    }
}
