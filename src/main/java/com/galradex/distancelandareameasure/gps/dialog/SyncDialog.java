/*
 * Shows a transparent loading dialog that cannot be closed by the user while local measurement
 * records are pushed to Firestore. On create, a worker thread reads every distance, area and Pov
 * record from the local database. It then queries the three matching collections under the user's
 * document and queues only local records whose id is not already stored remotely. After a fixed
 * delay a second worker waits for those queries, then runs one ProcessAsyncTask per queued record
 * to upload its local image files over HTTP and swap in the returned URLs, and each task's
 * completion writes the record to Firestore. Two latches order this: queriesDone gates the writes
 * on the queries, and writesDone gates dismissal and the Callback result on every write.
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

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.SyncDialogBinding;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.UploadDataInStorage;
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

/**
 * Start it through show(Callback): the sync begins in onCreate when the dialog is first shown, and
 * it ends by dismissing itself and reporting through callback.
 */
public class SyncDialog extends Dialog {

    private static final String TAG = "ProgDialogGPS";
    public Activity context;
    /**
     * Local records chosen for upload; the query callbacks fill these, and the upload worker reads
     * them only after queriesDone reaches zero.
     */
    List<DistanceData> allDistanceSync = new ArrayList<>();
    List<AreaData> allAreaSync = new ArrayList<>();
    List<PovData> allPovSync = new ArrayList<>();
    /**
     * Every local row, loaded on the first worker before the queries start; the query callbacks
     * diff these against the remote ids.
     */
    List<DistanceData> allDistance = new ArrayList<>();
    List<AreaData> allArea = new ArrayList<>();
    List<PovData> allPov = new ArrayList<>();
    FirebaseFirestore dbFirebase;
    FirebaseUser currentUser;
    UploadDataInStorage uploadDataInStorage;
    private SyncDialogBinding binding;
    private MeasureDatabase db;
    public Callback callback;
    /**
     * One count per collection query; every branch of each callback counts down, so a failed query
     * still releases the upload worker.
     */
    private final CountDownLatch queriesDone = new CountDownLatch(3);
    /**
     * Sticky failure flag set by any unsuccessful write and read once when the result is built;
     * volatile so that value is visible across the threads involved.
     */
    private volatile boolean writeFailed;

    /**
     * Needs a signed-in user, since its uid names the document under User for every read and
     * write.
     */
    public SyncDialog(Activity context, FirebaseUser currentUser) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
        this.currentUser = currentUser;
        uploadDataInStorage = new UploadDataInStorage(context, currentUser.getUid());
    }

    /**
     * Stores the callback before showing, because the sync started from onCreate finishes by
     * calling callback.syncResult and needs it set by then.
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
        // With this and the key listener consuming every key, the dismiss at the end of the upload
        // flow is the only way the dialog closes.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Consume every key, including back, so the dialog cannot be closed by the user
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    return true;
                } else {
                    return true;
                }
            }
        });
        // Both handles must be assigned before initUI, whose worker uses db and dbFirebase at
        // once.
        db = MeasureDatabase.getInstance(context);
        dbFirebase = FirebaseFirestore.getInstance();
        initUI();
    }

    private void initUI() {

        NewHelperResizer.setSize(binding.mainRl, 860, 591, true);
        NewHelperResizer.setSize(binding.loading, 230, 230, true);
        // Local reads run here, off the UI thread; the three queries are only started from this
        // thread, and their callbacks run when Firestore completes them.
        Executors.newCachedThreadPool().execute(() -> {
            allDistance = db.distanceDao().getAllDistance();
            allArea = db.areaDao().getAllArea();
            allPov = db.povDao().getAllPov();
            dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            // A failed query queues nothing of this type for this run, but the
                            // latch still counts down below.
                            if (task.isSuccessful()) {
                                // Empty remote collection means every local row is new, so all are
                                // queued.
                                if (task.getResult().isEmpty()) {
                                    if (!allDistance.isEmpty()) {
                                        allDistanceSync.addAll(allDistance);
                                    }
                                } else {
                                    // Only ids matter for the diff: a local row is queued when no
                                    // remote document has the same id. Example: local ids 1, 2, 3
                                    // against remote id 2 queue rows 1 and 3.
                                    Set<Long> remoteIds = new HashSet<>();
                                    for (QueryDocumentSnapshot doc : task.getResult()) {
                                        Map data = doc.getData();
                                        DistanceData distanceData = new DistanceData();
                                        // Firestore returns stored whole numbers as Long, so this
                                        // cast unboxes the id written by the upload step.
                                        distanceData.id = (long) data.get("id");
                                        distanceData.measureName = (String) data.get("measure_name");
                                        distanceData.measureDesc = (String) data.get("measure_desc");
                                        distanceData.group = (String) data.get("group");
                                        distanceData.value = (String) data.get("value");
                                        distanceData.position = (String) data.get("cam_position");
                                        distanceData.imgPath = toImageModels(data.get("path"));
                                        distanceData.latLngList = (String) data.get("lat_lng_list");
                                        remoteIds.add(distanceData.id);
                                    }
                                    if (!allDistance.isEmpty()) {
                                        for (DistanceData localDistance : allDistance) {
                                            if (!remoteIds.contains(localDistance.id)) {
                                                allDistanceSync.add(localDistance);
                                            }
                                        }
                                    }
                                }
                            } else {
                                Log.d(TAG, "onComplete: ELSE");
                            }
                            queriesDone.countDown();
                        }
                    });
            dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            // Same diff as the distance query, this time against allArea.
                            if (task.isSuccessful()) {
                                if (task.getResult().isEmpty()) {
                                    if (!allArea.isEmpty()) {
                                        allAreaSync.addAll(allArea);
                                    }
                                } else {
                                    Set<Long> remoteIds = new HashSet<>();
                                    for (QueryDocumentSnapshot doc : task.getResult()) {
                                        Map data = doc.getData();
                                        AreaData areaData = new AreaData();
                                        areaData.id = (long) data.get("id");
                                        areaData.measureName = (String) data.get("measure_name");
                                        areaData.measureDesc = (String) data.get("measure_desc");
                                        areaData.group = (String) data.get("group");
                                        areaData.value = (String) data.get("value");
                                        areaData.position = (String) data.get("cam_position");
                                        areaData.imgPath = toImageModels(data.get("path"));
                                        areaData.latLngList = (String) data.get("lat_lng_list");
                                        remoteIds.add(areaData.id);
                                    }
                                    if (!allArea.isEmpty()) {
                                        for (AreaData localArea : allArea) {
                                            if (!remoteIds.contains(localArea.id)) {
                                                allAreaSync.add(localArea);
                                            }
                                        }
                                    }
                                }
                            }
                            queriesDone.countDown();
                        }
                    });
            dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            // Same diff again; Pov documents carry location and images in place of
                            // value, cam_position, path and lat_lng_list.
                            if (task.isSuccessful()) {
                                if (task.getResult().isEmpty()) {
                                    if (!allPov.isEmpty()) {
                                        allPovSync.addAll(allPov);
                                    }
                                } else {
                                    Set<Long> remoteIds = new HashSet<>();
                                    for (QueryDocumentSnapshot doc : task.getResult()) {
                                        Map data = doc.getData();
                                        PovData povData = new PovData();
                                        povData.id = (long) data.get("id");
                                        povData.measureName = (String) data.get("measure_name");
                                        povData.measureDesc = (String) data.get("measure_desc");
                                        povData.group = (String) data.get("group");
                                        povData.latLng = (String) data.get("location");
                                        povData.images = toImageModels(data.get("images"));
                                        remoteIds.add(povData.id);
                                    }
                                    if (!allPov.isEmpty()) {
                                        for (PovData localPov : allPov) {
                                            if (!remoteIds.contains(localPov.id)) {
                                                allPovSync.add(localPov);
                                            }
                                        }
                                    }
                                }
                            }
                            queriesDone.countDown();
                        }
                    });
        });
        // The Handler is created on the UI thread inside onCreate; the 4000 ms delay only
        // postpones the worker, while the wait on queriesDone is what guarantees the sync lists
        // are complete.
        new Handler().postDelayed(() -> {
            Executors.newCachedThreadPool().execute(() -> {
                try {
                    // Blocks this pool thread until all three query callbacks have counted down.
                    queriesDone.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops, so nothing uploads, the dialog stays
                    // up and the callback is never called.
                    Thread.currentThread().interrupt();
                    return;
                }
                // One count per record to send, released when its Firestore write completes.
                CountDownLatch writesDone = new CountDownLatch(allDistanceSync.size() + allAreaSync.size() + allPovSync.size());
                // The isEmpty check guarantees index 0 exists before the do-while reads it.
                if (!allDistanceSync.isEmpty()) {
                    int i = 0;
                    do {
                        // A fresh local on each pass, so each anonymous callback captures its own
                        // record.
                        DistanceData distanceData = allDistanceSync.get(i);
                        ProcessAsyncTask processAsyncTask = new ProcessAsyncTask(distanceData.imgPath, new UploadAllImage() {
                            @Override
                            public void imgPath(List<ImageModel> ServerImages) {
                                // ServerImages is the same list object the task was built with,
                                // its paths now rewritten, so the record keeps pointing at the
                                // uploaded URLs.
                                distanceData.imgPath = ServerImages;
                                // Keys mirror those read in the DistanceData query callback; the
                                // id key decides whether the next sync sees this record as already
                                // uploaded.
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", distanceData.id);
                                map.put("measure_name", distanceData.measureName);
                                map.put("measure_desc", distanceData.measureDesc);
                                map.put("group", distanceData.group);
                                map.put("value", distanceData.value);
                                map.put("cam_position", distanceData.position);
                                map.put("path", distanceData.imgPath);
                                map.put("lat_lng_list", distanceData.latLngList);
                                // Document id is the numeric id as text, and set replaces any
                                // document already under that id.
                                dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData").document(String.valueOf(distanceData.id))
                                        .set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                                // OR-assignment keeps the flag set once any write
                                                // fails; the count drops on success and failure
                                                // alike, so writesDone reaches zero once every write
                                                // has completed.
                                                writeFailed |= !task.isSuccessful();
                                                writesDone.countDown();
                                            }
                                        });
                            }
                        });
                        // Starts the image upload; the Firestore write happens only inside the
                        // task's completion callback.
                        processAsyncTask.execute();
                        i++;
                    } while (i < allDistanceSync.size());
                }
                // Same flow for area records, written to AreaData with the same keys as distance
                // records.
                if (!allAreaSync.isEmpty()) {
                    int i = 0;
                    do {
                        AreaData areaData = allAreaSync.get(i);
                        ProcessAsyncTask processAsyncTask = new ProcessAsyncTask(areaData.imgPath, new UploadAllImage() {
                            @Override
                            public void imgPath(List<ImageModel> ServerImages) {
                                areaData.imgPath = ServerImages;
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", areaData.id);
                                map.put("measure_name", areaData.measureName);
                                map.put("measure_desc", areaData.measureDesc);
                                map.put("group", areaData.group);
                                map.put("value", areaData.value);
                                map.put("cam_position", areaData.position);
                                map.put("path", areaData.imgPath);
                                map.put("lat_lng_list", areaData.latLngList);
                                dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData").document(String.valueOf(areaData.id))
                                        .set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                                writeFailed |= !task.isSuccessful();
                                                writesDone.countDown();
                                            }
                                        });
                            }
                        });
                        processAsyncTask.execute();
                        i++;
                    } while (i < allAreaSync.size());
                }
                // Pov records upload their images list and are written with location and images
                // keys.
                if (!allPovSync.isEmpty()) {
                    int i = 0;
                    do {
                        PovData povData = allPovSync.get(i);
                        ProcessAsyncTask processAsyncTask = new ProcessAsyncTask(povData.images, new UploadAllImage() {
                            @Override
                            public void imgPath(List<ImageModel> ServerImages) {
                                povData.images = ServerImages;
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", povData.id);
                                map.put("measure_name", povData.measureName);
                                map.put("measure_desc", povData.measureDesc);
                                map.put("group", povData.group);
                                map.put("location", povData.latLng);
                                map.put("images", povData.images);
                                dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData").document(String.valueOf(povData.id))
                                        .set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                                writeFailed |= !task.isSuccessful();
                                                writesDone.countDown();
                                            }
                                        });
                            }
                        });
                        processAsyncTask.execute();
                        i++;
                    } while (i < allPovSync.size());
                }
                // The dialog closes only once every upload and write has finished.
                try {
                    // With no queued records the count starts at zero, so this returns at once and
                    // the result is false.
                    writesDone.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                // Dismissal and the callback are posted to the activity's UI thread, since this
                // code runs on a pool thread.
                context.runOnUiThread(() -> {
                    dismiss();
                    // true when there were rows to send and every write succeeded, false when
                    // there was nothing to sync or a write failed.
                    callback.syncResult(!writeFailed && (!allDistanceSync.isEmpty() || !allAreaSync.isEmpty() || !allPovSync.isEmpty()));
                });
            });

        }, 4000);
    }

    /**
     * Firestore hands a stored list of ImageModel back as a list of maps ("path", "description").
     */
    static List<ImageModel> toImageModels(Object value) {
        // A missing field stays null rather than becoming an empty list.
        if (value == null) {
            return null;
        }
        List<ImageModel> images = new ArrayList<>();
        for (Object item : (List<?>) value) {
            // Items may already be ImageModel objects; any other item is read as a map with path
            // and description keys.
            if (item instanceof ImageModel) {
                images.add((ImageModel) item);
            } else {
                Map<?, ?> map = (Map<?, ?>) item;
                images.add(new ImageModel((String) map.get("path"), (String) map.get("description")));
            }
        }
        return images;
    }

    /**
     * Receives one image's final path: the server URL on success or the unchanged local path on
     * failure.
     */
    interface UploadImage {
        void imgPath(String imagePath);
    }

    /**
     * Receives a record's whole image list once each image has been handled.
     */
    interface UploadAllImage {
        void imgPath(List<ImageModel> ServerImages);
    }

    /**
     * Uploads a record's images one at a time on the AsyncTask background thread, then hands the
     * list to its callback on the UI thread through onPostExecute.
     */
    public class ProcessAsyncTask extends AsyncTask<String, Void, String> {
        List<ImageModel> images;
        UploadAllImage uploadAllImage;
        /**
         * Index shared by the loop in doInBackground and the upload callback, which advances it
         * after rewriting the current entry.
         */
        int i = 0;

        public ProcessAsyncTask(List<ImageModel> images, UploadAllImage uploadAllImage) {
            this.images = images;
            this.uploadAllImage = uploadAllImage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts again at the first image each time the task runs.
            i = 0;
        }

        @Override
        protected String doInBackground(String... strings) {
            // An empty list fails on the first get and a null list on the first call; both
            // exceptions are caught, and the list is passed on as it is.
            try {
                // uploadImage completes the HTTP call and invokes its callback before returning,
                // so i has already moved on when the loop condition is checked. Example: three
                // images with the second already hosted give an upload, a skip and an upload, and
                // i ends at 3.
                do {
                    // Images already hosted on the server are skipped
                    if (images.get(i).getPath().contains(Common.url)) {
                        i++;
                    } else {
                        uploadImage(images.get(i).getPath(), new UploadImage() {
                            @Override
                            public void imgPath(String imagePath) {
                                // Writes the returned path into the current entry before
                                // advancing; on a failed upload that path is the original local
                                // one.
                                images.get(i).setPath(imagePath);
                                i++;
                            }
                        });
                    }
                } while (i < images.size());
            } catch (Exception e) {
            }
            // Results travel back through the images list, not through this return value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            uploadAllImage.imgPath(images);
        }

        public void uploadImage(String imagePath, UploadImage uploadImage) {
            // Builds a new client for each image, with 30-second connect, write and read timeouts.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // A multipart form with a single part named image, carrying the raw file bytes and the
            // full local path as its file name.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image", imagePath,
                            RequestBody.create(MediaType.parse("application/octet-stream"),
                                    new File(imagePath)))
                    .build();
            // POST to upload2.php under Common.server; the reply is parsed as JSON holding an
            // imageUrl field.
            Request request = new Request.Builder()
                    .url(Common.server + "upload2.php")
                    .method("POST", body)
                    .build();
            try {
                // execute blocks until the response arrives, which is why this runs inside
                // doInBackground rather than on the UI thread.
                Response response = client.newCall(request).execute();
                JSONObject jsonObject = new JSONObject(response.body().string());
                String path = jsonObject.getString("imageUrl");
                uploadImage.imgPath(path);
            } catch (Exception e) {
                // On failure the local path is kept
                uploadImage.imgPath(imagePath);
            }
        }
    }

    /**
     * Receives the sync outcome on the UI thread, after the dialog has been dismissed.
     */
    public interface Callback {
        void syncResult(boolean value);
    }
}
