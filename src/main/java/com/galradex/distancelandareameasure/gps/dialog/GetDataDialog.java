/*
 * Downloads the signed-in user's distance, area and point records from Firestore into the local
 * database, then uploads back each local record whose id is not yet stored remotely. The first
 * pass runs three Firestore queries and inserts every returned document through the DAOs. 9000 ms
 * later, initUISync takes a snapshot of the local tables, queries the same three collections again
 * and fills the three *Sync lists. Two latches order the rest: queriesDone holds back the upload
 * step, and writesDone holds back the dismissal until each queued record's images have gone
 * through ProcessAsyncTask and its document has been written. The dialog consumes every key and
 * outside touch, so only that final dismiss closes it, and Callback then receives the outcome.
 */
package com.galradex.distancelandareameasure.gps.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.SyncDialogBinding;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class GetDataDialog extends Dialog {

    private static final String TAG = "ProgDialogGPS";
    private SyncDialogBinding binding;
    /**
     * Must be an Activity, because the final dismiss and callback are posted with runOnUiThread.
     */
    public Activity context;
    /**
     * Set by show(Callback) and invoked once, on the UI thread, when the upload phase ends.
     */
    public Callback callback;
    /**
     * Obtained in onCreate and again before the upload phase; the DAOs read and write through it
     * only on worker threads.
     */
    private MeasureDatabase db;
    FirebaseFirestore dbFirebase;
    /**
     * Its uid is the root of every Firestore path used here, User/{uid}/<collection>. getUid is
     * called on it with no null check, so a signed-in user is required.
     */
    FirebaseUser currentUser;

    /**
     * Records picked for upload. Firestore callbacks fill these lists, and the upload step posted
     * 4000 ms later reads them once queriesDone shows that all three queries have completed.
     */
    List<DistanceData> allDistanceSync = new ArrayList<>();
    List<AreaData> allAreaSync = new ArrayList<>();
    List<PovData> allPovSync = new ArrayList<>();

    /**
     * Snapshots of the three local tables. They are replaced on a worker thread at the start of
     * initUISync and compared with the remote ids in the query callbacks.
     */
    List<DistanceData> allDistance = new ArrayList<>();
    List<AreaData> allArea = new ArrayList<>();
    List<PovData> allPov = new ArrayList<>();
    /**
     * One count per Firestore query in initUISync. Each callback counts down whether or not its
     * query succeeded, so a failed query queues nothing but still lets the upload step start.
     */
    private final CountDownLatch queriesDone = new CountDownLatch(3);
    /**
     * Set by any write callback whose task failed, and never cleared, so one failed write makes
     * the final result false.
     */
    private volatile boolean writeFailed;


    /**
     * Receives true only when at least one record was queued and none of the queued writes failed.
     */
    public interface Callback {
        void syncResult(boolean result);
    }

    /**
     * currentUser must be non-null, because initUI and initUISync both call getUid on it.
     */
    public GetDataDialog(Activity context, FirebaseUser currentUser) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
        this.currentUser = currentUser;
    }

    /**
     * The callback is stored before show(), since the first show() triggers onCreate and, with it,
     * the whole sync.
     */
    public void show(Callback callback) {
        this.callback = callback;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = SyncDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, Back included, so the user cannot close the
        // dialog while the sync runs.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // The database and Firestore handles must exist before initUI, which starts querying at
        // once.
        db = MeasureDatabase.getInstance(context);
        dbFirebase = FirebaseFirestore.getInstance();
        initUI();
    }


    private void initUI() {
        NewHelperResizer.setSize(binding.mainRl, 860, 591, true);
        NewHelperResizer.setSize(binding.loading, 230, 230, true);

        // Download pass: every document in User/{uid}/DistanceData becomes a DistanceData and is
        // inserted locally. If the query fails, nothing is inserted and nothing is reported.
        dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Map<String, Object> map = document.getData();
                                DistanceData distanceData = new DistanceData();
                                // The casts expect id to be stored as an integer, which Firestore
                                // returns as Long, and the other fields as strings; a field stored
                                // with another type throws ClassCastException inside this
                                // callback.
                                distanceData.id = (Long) map.get("id");
                                distanceData.measureName = (String) map.get("measure_name");
                                distanceData.measureDesc = (String) map.get("measure_desc");
                                distanceData.group = (String) map.get("group");
                                distanceData.value = (String) map.get("value");
                                distanceData.position = (String) map.get("cam_position");
                                // Image lists are converted by SyncDialog.toImageModels. Distance
                                // and area documents keep them under "path", and point documents
                                // keep them under "images".
                                distanceData.imgPath = SyncDialog.toImageModels(map.get("path"));
                                distanceData.latLngList = (String) map.get("lat_lng_list");
                                // Firestore delivers this callback on the main thread, so each
                                // insert is handed to a worker; a new cached pool is created for
                                // every document.
                                Executors.newCachedThreadPool().execute(() -> db.distanceDao().insertDistanceData(distanceData));
                            }
                        }
                    }
                });

        dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Map<String, Object> map = document.getData();
                                AreaData areaData = new AreaData();
                                areaData.id = (Long) map.get("id");
                                areaData.measureName = (String) map.get("measure_name");
                                areaData.measureDesc = (String) map.get("measure_desc");
                                areaData.group = (String) map.get("group");
                                areaData.value = (String) map.get("value");
                                areaData.position = (String) map.get("cam_position");
                                areaData.imgPath = SyncDialog.toImageModels(map.get("path"));
                                areaData.latLngList = (String) map.get("lat_lng_list");
                                Executors.newCachedThreadPool().execute(() -> db.areaDao().insertAreaData(areaData));
                            }
                        }
                    }
                });
        // Point documents use "location" and "images" in place of value, cam_position, path and
        // lat_lng_list.
        dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Map<String, Object> map = document.getData();
                                PovData povData = new PovData();
                                povData.id = (Long) map.get("id");
                                povData.measureName = (String) map.get("measure_name");
                                povData.measureDesc = (String) map.get("measure_desc");
                                povData.group = (String) map.get("group");
                                povData.latLng = (String) map.get("location");
                                povData.images = SyncDialog.toImageModels(map.get("images"));
                                Executors.newCachedThreadPool().execute(() -> db.povDao().insertPov(povData));
                            }
                        }
                    }
                });

        // The upload phase starts after a fixed 9000 ms. That delay is not tied to the three
        // downloads above or their inserts having finished.
        new Handler().postDelayed(() -> {

            db = MeasureDatabase.getInstance(context);
            dbFirebase = FirebaseFirestore.getInstance();
            initUISync();
        }, 9000);

    }

    /**
     * Upload phase, timed from its start: queries at 0 ms, uploads at 4000 ms, dismiss once every
     * upload and write has finished. The dialog therefore closes 13 s or more after initUI.
     */
    private void initUISync() {

        NewHelperResizer.setSize(binding.mainRl, 860, 591, true);
        NewHelperResizer.setSize(binding.loading, 230, 230, true);


        // Reads the local tables off the main thread, then starts the three queries. Their
        // callbacks run on the main thread and fill the *Sync lists.
        Executors.newCachedThreadPool().execute(() -> {

            allDistance = db.distanceDao().getAllDistance();
            allArea = db.areaDao().getAllArea();
            allPov = db.povDao().getAllPov();

            dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                // If the remote collection is empty, every local record is queued.
                                if (task.getResult().isEmpty()) {
                                    if (!allDistance.isEmpty()) {
                                        allDistanceSync.addAll(allDistance);
                                    }
                                } else {
                                    // Each remote document is parsed in full, but only its id goes
                                    // into remoteIds. Example: local ids 1, 2, 3 against remote
                                    // ids 2 and 5 queue records 1 and 3.
                                    Set<Long> remoteIds = new HashSet<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        Map<String, Object> map = document.getData();
                                        DistanceData distanceData = new DistanceData();
                                        distanceData.id = (Long) map.get("id");
                                        distanceData.measureName = (String) map.get("measure_name");
                                        distanceData.measureDesc = (String) map.get("measure_desc");
                                        distanceData.group = (String) map.get("group");
                                        distanceData.value = (String) map.get("value");
                                        distanceData.position = (String) map.get("cam_position");
                                        distanceData.imgPath = SyncDialog.toImageModels(map.get("path"));
                                        distanceData.latLngList = (String) map.get("lat_lng_list");
                                        remoteIds.add(distanceData.id);
                                    }
                                    // Only local records whose id is absent from the remote
                                    // collection are queued.
                                    if (!allDistance.isEmpty()) {
                                        for (DistanceData distance : allDistance) {
                                            if (!remoteIds.contains(distance.id)) {
                                                allDistanceSync.add(distance);
                                            }
                                        }
                                    }
                                }


                            } else {
                                // A failed query is only logged, and the latch below is still
                                // released.
                                Log.d(TAG, "onComplete: ELSE");
                            }
                            queriesDone.countDown();
                        }
                    });

            // Area records are filtered the same way, except that a failed query is not logged.
            dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                if (task.getResult().isEmpty()) {
                                    if (!allArea.isEmpty()) {
                                        allAreaSync.addAll(allArea);
                                    }
                                } else {
                                    Set<Long> remoteIds = new HashSet<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        Map<String, Object> map = document.getData();
                                        AreaData areaData = new AreaData();
                                        areaData.id = (Long) map.get("id");
                                        areaData.measureName = (String) map.get("measure_name");
                                        areaData.measureDesc = (String) map.get("measure_desc");
                                        areaData.group = (String) map.get("group");
                                        areaData.value = (String) map.get("value");
                                        areaData.position = (String) map.get("cam_position");
                                        areaData.imgPath = SyncDialog.toImageModels(map.get("path"));
                                        areaData.latLngList = (String) map.get("lat_lng_list");
                                        remoteIds.add(areaData.id);
                                    }
                                    if (!allArea.isEmpty()) {
                                        for (AreaData area : allArea) {
                                            if (!remoteIds.contains(area.id)) {
                                                allAreaSync.add(area);
                                            }
                                        }
                                    }
                                }


                            }
                            queriesDone.countDown();
                        }
                    });
            // Point records are filtered on id in the same way; only the id of each remote
            // document is compared.
            dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                if (task.getResult().isEmpty()) {
                                    if (!allPov.isEmpty()) {
                                        allPovSync.addAll(allPov);
                                    }
                                } else {
                                    Set<Long> remoteIds = new HashSet<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        Map<String, Object> map = document.getData();
                                        PovData povData = new PovData();
                                        povData.id = (Long) map.get("id");
                                        povData.measureName = (String) map.get("measure_name");
                                        povData.measureDesc = (String) map.get("measure_desc");
                                        povData.group = (String) map.get("group");
                                        povData.latLng = (String) map.get("location");
                                        povData.images = SyncDialog.toImageModels(map.get("images"));
                                        remoteIds.add(povData.id);
                                    }
                                    if (!allPov.isEmpty()) {
                                        for (PovData pov : allPov) {
                                            if (!remoteIds.contains(pov.id)) {
                                                allPovSync.add(pov);
                                            }
                                        }
                                    }
                                }

                            }
                            queriesDone.countDown();
                        }
                    });
        });


        // The uploads start once all three queries have completed.
        new Handler().postDelayed(() -> {

            Executors.newCachedThreadPool().execute(() -> {
                try {
                    // Blocks this worker, not the UI, until all three query callbacks have counted
                    // down. An interrupt ends the phase without dismissing the dialog or calling
                    // back.
                    queriesDone.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                // One count per record to send, released when its Firestore write completes.
                CountDownLatch writesDone = new CountDownLatch(allDistanceSync.size() + allAreaSync.size() + allPovSync.size());
                if (!allDistanceSync.isEmpty()) {

                    for (int i = 0; i < allDistanceSync.size(); i++) {
                        // get(i) is safe to use here because all three query callbacks have
                        // already counted down, so nothing else adds to these lists any more.
                        DistanceData distanceData = allDistanceSync.get(i);

                        // ProcessAsyncTask uploads the record's images and then, on the main
                        // thread, hands back the list with server URLs swapped in; only at that
                        // point is the document written.
                        ProcessAsyncTask processAsyncTask = new ProcessAsyncTask(distanceData.imgPath, new UploadAllImage() {
                            @Override
                            public void imgPath(List<ImageModel> ServerImages) {

                                // Replaces the image list so that "path" is written with the
                                // uploaded URLs. An image whose upload failed keeps its local
                                // path.
                                distanceData.imgPath = ServerImages;

                                Map<String, Object> dataDistance = new HashMap<>();
                                dataDistance.put("id", distanceData.id);
                                dataDistance.put("measure_name", distanceData.measureName);
                                dataDistance.put("measure_desc", distanceData.measureDesc);
                                dataDistance.put("group", distanceData.group);
                                dataDistance.put("value", distanceData.value);
                                dataDistance.put("cam_position", distanceData.position);
                                dataDistance.put("path", distanceData.imgPath);
                                dataDistance.put("lat_lng_list", distanceData.latLngList);

                                // The document id is the record id as text, so set() replaces any
                                // document already stored under that id.
                                dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData").document(String.valueOf(distanceData.id)).set(dataDistance).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // Every completion, successful or not, releases one count,
                                        // so a failed write does not hold the dialog open.
                                        writeFailed |= !task.isSuccessful();
                                        writesDone.countDown();
                                    }
                                });
                            }
                        });
                        // execute() queues the task on AsyncTask's default serial executor, so the
                        // image uploads for different records run one after another.
                        processAsyncTask.execute();
                    }

                }

                if (!allAreaSync.isEmpty()) {
                    for (int i = 0; i < allAreaSync.size(); i++) {
                        AreaData areaData = allAreaSync.get(i);

                        // Area records go through the same upload-then-write steps into AreaData.
                        ProcessAsyncTask processAsyncTask = new ProcessAsyncTask(areaData.imgPath, new UploadAllImage() {
                            @Override
                            public void imgPath(List<ImageModel> ServerImages) {
                                areaData.imgPath = ServerImages;

                                Map<String, Object> dataArea = new HashMap<>();
                                dataArea.put("id", areaData.id);
                                dataArea.put("measure_name", areaData.measureName);
                                dataArea.put("measure_desc", areaData.measureDesc);
                                dataArea.put("group", areaData.group);
                                dataArea.put("value", areaData.value);
                                dataArea.put("cam_position", areaData.position);
                                dataArea.put("path", areaData.imgPath);
                                dataArea.put("lat_lng_list", areaData.latLngList);

                                dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData").document(String.valueOf(areaData.id)).set(dataArea).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        writeFailed |= !task.isSuccessful();
                                        writesDone.countDown();
                                    }
                                });
                            }
                        });
                        processAsyncTask.execute();
                    }

                }

                if (!allPovSync.isEmpty()) {
                    for (int i = 0; i < allPovSync.size(); i++) {
                        PovData povData = allPovSync.get(i);

                        // Point records upload their "images" list and write it back under the
                        // same key, with "location" in place of the distance fields.
                        ProcessAsyncTask processAsyncTask = new ProcessAsyncTask(povData.images, new UploadAllImage() {
                            @Override
                            public void imgPath(List<ImageModel> ServerImages) {

                                povData.images = ServerImages;

                                Map<String, Object> dataPov = new HashMap<>();
                                dataPov.put("id", povData.id);
                                dataPov.put("measure_name", povData.measureName);
                                dataPov.put("measure_desc", povData.measureDesc);
                                dataPov.put("group", povData.group);
                                dataPov.put("location", povData.latLng);
                                dataPov.put("images", povData.images);

                                dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData").document(String.valueOf(povData.id)).set(dataPov).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        writeFailed |= !task.isSuccessful();
                                        writesDone.countDown();
                                    }
                                });

                            }
                        });
                        processAsyncTask.execute();
                    }

                }
                // The dialog closes only once every upload and write has finished.
                try {
                    // Returns at once when nothing was queued, because the latch then starts at
                    // zero.
                    writesDone.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                // Example: two records queued and both written successfully gives true; nothing
                // queued gives false, even though no write failed.
                context.runOnUiThread(() -> {
                    dismiss();
                    callback.syncResult(!writeFailed && (!allDistanceSync.isEmpty() || !allAreaSync.isEmpty() || !allPovSync.isEmpty()));
                });
            });

        }, 4000);
    }

    /**
     * Uploads one record's images, one at a time, on AsyncTask's worker thread and rewrites each
     * path in place. It then returns that same list through UploadAllImage on the main thread.
     */
    public class ProcessAsyncTask extends AsyncTask<String, Void, String> {
        List<ImageModel> images;
        /**
         * Index of the next image to handle. The loop and the UploadImage callback share it, and
         * the callback is what advances it after an upload.
         */
        int i = 0;
        UploadAllImage uploadAllImage;

        public ProcessAsyncTask(List<ImageModel> images, UploadAllImage uploadAllImage) {
            this.images = images;
            this.uploadAllImage = uploadAllImage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Resets the index so that the loop starts from the first image.
            i = 0;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The do-while body runs once before the size check, so an empty list throws from
                // get(0). The empty catch swallows that, and onPostExecute still passes on the
                // empty list, so the record is still written.
                do {
                    // Images already hosted on the server are not uploaded again
                    if (images.get(i).getPath().contains(Common.url)) {
                        i++;
                    } else {
                        uploadImage(images.get(i).getPath(), new UploadImage() {
                            @Override
                            public void imgPath(String imagePath) {
                                // uploadImage blocks, so this runs on this worker thread before
                                // the loop goes on to the next image.
                                images.get(i).setPath(imagePath);
                                i++;
                            }
                        });
                    }

                }
                while (i < images.size());
            } catch (Exception e) {
            }
            // Any exception inside the loop ends it early; the images after it keep their original
            // paths, and the list is passed on unchanged from there.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread, where the caller builds and writes the Firestore document.
            uploadAllImage.imgPath(images);
        }

        /**
         * Posts the file at path as multipart field "image" to Common.server + "upload2.php" and
         * reports the "imageUrl" value from the JSON reply. It blocks the calling thread and calls
         * uploadImage exactly once.
         */
        public void uploadImage(String path, UploadImage uploadImage) {
            // A new client is built for each image, with 30-second limits on connect, write and
            // read.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image", path,
                            RequestBody.create(MediaType.parse("application/octet-stream"), new File(path)))
                    .build();
            Request request = new Request.Builder()
                    .url(Common.server + "upload2.php")
                    .method("POST", body)
                    .build();
            try {
                // Any reply whose body parses as JSON with an imageUrl key counts as success,
                // whatever its status code.
                Response response = client.newCall(request).execute();
                JSONObject jsObject = new JSONObject(response.body().string());
                String imageUrl = jsObject.getString("imageUrl");
                uploadImage.imgPath(imageUrl);
            } catch (Exception e) {
                // Example: a missing file, a timeout or a non-JSON reply all hand back the
                // original local path, and the record is written with it.
                uploadImage.imgPath(path);
            }

        }
    }

    /**
     * Delivers a record's image list once every image has been tried.
     */
    interface UploadAllImage {
        public void imgPath(List<ImageModel> ServerImages);
    }

    /**
     * Delivers one image's server URL, or its original path when the upload failed.
     */
    interface UploadImage {
        public void imgPath(String imagePath);
    }
}
