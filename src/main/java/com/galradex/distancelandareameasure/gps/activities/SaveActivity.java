/*
 * Collects a name, description, group and photos for a distance, area or point measurement and
 * stores it through MeasureDatabase's DAOs, also writing a copy to Firestore when the subscription
 * flag is set and a user is signed in. The caller's intent supplies the mode, the purpose ("edit"
 * or a new entry), the group list, the camera position and the measured values. The activity hands
 * the outcome back with setResult and then finishes. Photos come from the camera or the gallery
 * and are recompressed into the app's files directory; for signed-in users they are also uploaded,
 * and the URL the server returns replaces the local path. The group list ends with an entry that
 * opens a dialog for creating a group, and imageList and groupNames are shared by the adapters,
 * the save paths and the returned intent.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivitySaveBinding;
import com.galradex.distancelandareameasure.databinding.CreateGroupDialogBinding;
import com.galradex.distancelandareameasure.databinding.GroupPopupLayoutBinding;
import com.galradex.distancelandareameasure.gps.adapter.GroupRVAdapter;
import com.galradex.distancelandareameasure.gps.adapter.ImageListAdapter;
import com.galradex.distancelandareameasure.gps.adapter.PhotoAdapter;
import com.galradex.distancelandareameasure.gps.ads.AdsRewardedAdLoadUtil;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.GroupData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.dialog.OptionExportDialog;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionHelp;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.GroupRVClickListener;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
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
 * Implements GroupRVClickListener so that the popup group list reports taps to onGroupClick. The
 * global layout listener that onCreate registers has an empty body.
 */
public class SaveActivity extends BaseActivity implements GroupRVClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Binding of the group popup. Each tap on groupSpinLayout inflates a new one.
     */
    GroupPopupLayoutBinding popupBinding;
    private ActivitySaveBinding binding;
    private SharedPreferences preferences;
    private MeasureDatabase db;
    /**
     * Stays "None" until the user picks or creates a group. New records store it, and returnIntent
     * sends it back as "group".
     */
    private String selectedGroup = "None";
    /**
     * Holds the group names in intent order, followed by one trailing "Create New Group" entry.
     * The last index therefore always means "open the create dialog", both in the spinner and in
     * the popup. With groups A and B the list is ["A","B","Create New Group"], and position 2
     * opens the dialog.
     */
    private final List<String> groupNames = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Color resource ids that initColor fills and the create-group dialog offers. The tapped id is
     * stored as the new GroupData's color.
     */
    private final List<Integer> colorList = new ArrayList<>();
    /**
     * Comes from the "groups" extra. If it is null, onCreate stops early. Groups created here are
     * appended to it, and returnIntent sends it back.
     */
    private List<GroupData> groupDataList;
    private ImageListAdapter adapter;
    /**
     * Photos shown by ImageListAdapter, stored with saved or edited records and returned as
     * "pathList". Every change is made on the UI thread and followed by a notify call so the
     * adapter stays in step.
     */
    private final List<ImageModel> imageList = new ArrayList<>();
    /**
     * The "for" extra. "edit" updates the record named by the "Id" extra, and any other value
     * creates a new record. It is dereferenced without a null check, so callers must always supply
     * it.
     */
    private String purposeFor;
    /**
     * Runtime permissions needed before the camera or the gallery opens. onCreate picks them by
     * SDK level.
     */
    private String[] permissions;
    //firebase
    FirebaseFirestore dbFirebase;
    GroupRVAdapter groupRVAdapter;
    /**
     * Read once in onCreate. When non-null, picked photos go through ProcessAsyncTask's upload,
     * and saved records may be copied to Firestore.
     */
    FirebaseUser currentUser;
    /**
     * The group popup currently shown, if any. Choosing a group or closing the create dialog
     * dismisses it.
     */
    PopupWindow popupWindow;
    //double click
    long mLastClickTime = 0;
    /**
     * Handles the gallery result. The returned Uri is turned into a file path. Signed-in users get
     * the upload task; everyone else gets a local compressed copy added straight to the list.
     */
    ActivityResultLauncher<Intent> imgLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK is processed; a cancelled pick leaves the list unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri uri = result.getData().getData();
                        try {
                            // Util.getPath may throw URISyntaxException, which is caught below
                            // with a toast. It may also yield null, which only the offline branch
                            // checks.
                            String path = Util.getPath(SaveActivity.this, uri);
                            // Signed-in users get compression, a size check and an upload behind a
                            // progress dialog. The server URL or the local path is added once the
                            // task finishes.
                            if (currentUser != null) {
                                new ProcessAsyncTask(path).execute();
                            } else {
                                // adapter is null when onCreate returned early because the
                                // "groups" extra was missing; the picked image is then dropped.
                                if (adapter != null) {
                                    if (path != null && !path.trim().isEmpty()) {
                                        // Compression runs off the UI thread, and the list change
                                        // is posted back with runOnUiThread.
                                        Executors.newCachedThreadPool().execute(() -> {
                                            // Compresses at quality 70 in WEBP. saveImage then
                                            // rewrites the bitmap into the files directory under
                                            // the source file's name, so picking the same file
                                            // twice overwrites one copy.
                                            Compressor compressor = new Compressor(SaveActivity.this);
                                            try {
                                                compressor.setQuality(70);
                                                compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
                                                Bitmap bitmap = compressor.compressToBitmap(new File(path));
                                                // saveImage returns null when writing fails. new
                                                // File(null) then throws NullPointerException, which
                                                // the catch below turns into adding the original
                                                // path.
                                                File file = new File(saveImage(SaveActivity.this, bitmap, getFilesDir().getAbsolutePath(), new File(path).getName()));
                                                long fileSize = getFileSizeWithUnit(file.getAbsolutePath());
                                                Log.d("TAG", "doInBackground: 3 " + "1 --> " + getFileSizeWithUnit1(file.getAbsolutePath()));
                                                // 2097152 is 2 × 1024 × 1024 bytes. A larger copy
                                                // only produces a toast, and nothing is added to the
                                                // list.
                                                if (fileSize > 2097152) {
                                                    runOnUiThread(() -> Toast.makeText(SaveActivity.this, "File is to large", Toast.LENGTH_SHORT).show());
                                                } else {
                                                    Log.d("TAG", "doInBackground: 3 2 --> " + file.getAbsolutePath());
                                                    runOnUiThread(() -> {
                                                        imageList.add(new ImageModel(file.getAbsolutePath(), ""));
                                                        adapter.notifyItemInserted(imageList.size() - 1);
                                                    });
                                                }
                                            } catch (Exception e) {
                                                // Any failure in compressing or writing falls back
                                                // to listing the original file path, so the picked
                                                // image still appears.
                                                Log.d("TAG", "doInBackground: 3 3 --> " + e.getMessage());
                                                runOnUiThread(() -> {
                                                    imageList.add(new ImageModel(path, ""));
                                                    adapter.notifyItemInserted(imageList.size() - 1);
                                                });
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                            Toast.makeText(SaveActivity.this, "Something is wrong please select another picture", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
    /**
     * Handles the camera result with the same signed-in versus offline split as the gallery
     * launcher. Here the offline compression runs inside the callback on the main thread, so the
     * runOnUiThread toast runs at once.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // dispatchTakePictureIntent stored this path just after launching the camera. The
            // default "" fails the blank check below, so nothing is added if no path was stored.
            String path = preferences.getString("path", "");
            if (currentUser != null) {
                new ProcessAsyncTask(path).execute();
            } else {
                if (adapter != null) {
                    if (path != null && !path.trim().isEmpty()) {
                        Compressor compressor = new Compressor(SaveActivity.this);
                        try {
                            compressor.setQuality(70);
                            compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
                            Bitmap bitmap = compressor.compressToBitmap(new File(path));
                            File file = new File(saveImage(SaveActivity.this, bitmap, getFilesDir().getAbsolutePath(), new File(path).getName()));

                            long fileSize = getFileSizeWithUnit(file.getAbsolutePath());
                            Log.d("TAG", "doInBackground: 3 " + "3 --> " + getFileSizeWithUnit1(file.getAbsolutePath()));
                            if (fileSize > 2097152) {
                                runOnUiThread(() -> Toast.makeText(SaveActivity.this, "File is to large", Toast.LENGTH_SHORT).show());
                            } else {
                                imageList.add(new ImageModel(file.getAbsolutePath(), ""));
                                adapter.notifyItemInserted(imageList.size() - 1);
                            }
                        } catch (Exception e) {
                            // On any compression or write failure, the untouched camera file is
                            // listed instead.
                            imageList.add(new ImageModel(path, ""));
                            adapter.notifyItemInserted(imageList.size() - 1);
                        }
                    }
                }
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save);
        HelperResizer.sendFirebaseEvent(this, "Save Activity");
        // Registers this activity as a global layout listener. onGlobalLayout is empty, so layout
        // passes trigger nothing.
        binding.mainRl.getViewTreeObserver().addOnGlobalLayoutListener(this);
        dbFirebase = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Android 13 (TIRAMISU) and later use the media read permissions; older versions use the
        // storage permissions. CAMERA comes first in both arrays, which is what
        // onRequestPermissionsResult relies on when it checks only index 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        ActionBar supportActionBar = getSupportActionBar();
        // Throws if the theme gives no action bar. The bar is hidden because the layout supplies
        // its own back and done buttons.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.hide();

        binding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Camera capture needs the stored subscription flag. Without it the subscription
                // screen opens instead.
                if (InAppSubscriptionHelp.getInstance(SaveActivity.this).getBooleanFromSp("subscriptionkey", false)) {
                    // Every listed permission must already be granted. Otherwise request code 123
                    // asks for them, and onRequestPermissionsResult opens the camera on success.
                    if (checkPermission(permissions)) {
                        try {
                            ((InputMethodManager) getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.camera.getWindowToken(), 0);
                        } catch (Exception ignored) {

                        }
                        dispatchTakePictureIntent();
                    } else {
                        callPermission(123, permissions);
                    }
                } else {
                    startActivity(new Intent(SaveActivity.this, AppSubscriptionActivity.class));
                }

            }
        });
        binding.gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (InAppSubscriptionHelp.getInstance(SaveActivity.this).getBooleanFromSp("subscriptionkey", false)) {
                    if (checkPermission(permissions)) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        imgLauncher.launch(intent);
                    } else {

                        callPermission(456, permissions);
                    }
                } else {
                    startActivity(new Intent(SaveActivity.this, AppSubscriptionActivity.class));
                }
            }
        });

        db = MeasureDatabase.getInstance(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read before the "groups" check, but not used until later in this method and in the save
        // paths.
        purposeFor = getIntent().getStringExtra("for");
        groupDataList = getIntent().getParcelableArrayListExtra("groups");
        if (groupDataList == null) {
            return;
        }

        // The adapter shares imageList, so the later add-and-notify calls update this
        // RecyclerView.
        adapter = new ImageListAdapter(imageList, this);
        binding.imageRecycle.setAdapter(adapter);
        binding.groupName.setText(selectedGroup);
        for (GroupData data : groupDataList) {
            groupNames.add(data.groupName);
        }

        // The sentinel always goes last. The spinner, the popup and showDialog all treat index
        // size-1 as "create a group".
        groupNames.add("Create New Group");
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, groupNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.groupSpin.setAdapter(arrayAdapter);

        binding.groupSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner reports its starting position once as soon as its listener is set.
            // Skipping that first call keeps it from overwriting selectedGroup. It also keeps it
            // from opening the dialog when there are no groups and position 0 is the sentinel.
            private boolean initialSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialSelection) {
                    initialSelection = false;
                    return;
                }
                // Any real group becomes the selection; the trailing entry opens the create dialog
                // instead.
                if (position != groupNames.size() - 1) {
                    selectedGroup = groupNames.get(position);
                } else {
                    showDialog();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        initColor();
        // Edit mode fills the fields from the "name" and "des" extras and loads the existing
        // photos from "list". A new entry gets a generated name and an empty description.
        if (purposeFor.equals("edit")) {
            binding.measureName.setText(getIntent().getStringExtra("name"));
            binding.measureDesc.setText(getIntent().getStringExtra("des"));
            ArrayList<ImageModel> list = getIntent().getParcelableArrayListExtra("list");
            if (list != null) {
                imageList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // The pattern gives a two-digit day, an unpadded month, a four-digit year and a
            // 12-hour hour with minutes and seconds, joined by dashes and underscores. It has no
            // AM/PM marker, so morning and evening times at the same clock reading produce the
            // same text.
            SimpleDateFormat format = new SimpleDateFormat("dd-M-yyyy_hh_mm_ss", Locale.getDefault());
            binding.measureName.setText("Measure_" + format.format(new Date()));
            binding.measureDesc.setText("");
        }

        binding.backSave.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 1500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Leaves without setting a result, so the caller receives RESULT_CANCELED.
            finish();
        });

        binding.doneSave.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 1500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Uses the same shared debounce, so a double tap cannot start two saves.
            saveMeasurement();
        });

        binding.cancelMeasureName.setOnClickListener(view -> {
            // Clearing focus as well as text lets the field drop its cursor after the cancel icon
            // is tapped.
            binding.measureName.setText("");
            binding.measureName.clearFocus();
        });

        binding.cancelMeasureDesc.setOnClickListener(view -> {
            binding.measureDesc.setText("");
            binding.measureDesc.clearFocus();
        });

        binding.groupSpinLayout.setOnClickListener(view -> {
            // A new popup and adapter are built on every tap. They list groupNames and send taps
            // to onGroupClick, and the popup hangs below the groupName text.
            popupWindow = new PopupWindow(SaveActivity.this);
            popupBinding = GroupPopupLayoutBinding.inflate(getLayoutInflater());
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setContentView(popupBinding.getRoot());
            groupRVAdapter = new GroupRVAdapter(groupNames, SaveActivity.this, this);
            popupBinding.groupRv.setLayoutManager(new LinearLayoutManager(SaveActivity.this));
            popupBinding.groupRv.setHasFixedSize(true);
            popupBinding.groupRv.setAdapter(groupRVAdapter);
            popupWindow.showAsDropDown(binding.groupName);
        });

        // Runs last, and only when the "groups" extra was present.
        resize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
            binding.preicon.setVisibility(View.GONE);
            binding.preicon2.setVisibility(View.GONE);
        } else {
            binding.preicon.setVisibility(View.VISIBLE);
            binding.preicon2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGlobalLayout() {

    }

    /**
     * Returns false at the first permission not granted. It returns true only when every entry is
     * granted, and an empty array also yields true.
     */
    public boolean checkPermission(String[] perm) {
        for (String permission : perm) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;

    }

    public void callPermission(int requestCode, String[] perm) {
        // The answer arrives in onRequestPermissionsResult with the same request code.
        ActivityCompat.requestPermissions(this, perm, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    ((InputMethodManager) getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.camera.getWindowToken(), 0);
                } catch (Exception ignored) {

                }
                dispatchTakePictureIntent();
            } else {
                Toast.makeText(this, getResources().getString(R.string.toast_m), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                imgLauncher.launch(intent);
            } else {
                Toast.makeText(this, getResources().getString(R.string.toast_m), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Gives each view a fixed width and height pair through NewHelperResizer. getheightandwidth is
     * called before any setSize call, here and in showDialog.
     */
    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.topBarSave, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.doneSave, 72, 72, true);
        NewHelperResizer.setSize(binding.cancelMeasureName, 72, 72, true);
        NewHelperResizer.setSize(binding.cancelMeasureDesc, 72, 72, true);
        NewHelperResizer.setSize(binding.groupDropdownArrow, 72, 72, true);
        NewHelperResizer.setSize(binding.addGroupIcon, 120, 120, true);
        NewHelperResizer.setSize(binding.camera, 468, 210, true);
        NewHelperResizer.setSize(binding.gallery, 468, 210, true);
        NewHelperResizer.setSize(binding.preicon, 63, 63, true);
        NewHelperResizer.setSize(binding.preicon2, 63, 63, true);
    }

    /**
     * Shows a non-cancellable-by-outside-touch dialog with a name field, a color list and ok and
     * cancel buttons. On ok it writes the new name into the last groupNames slot and stores a
     * GroupData row in the background. The local binding shadows the activity's own binding, so
     * this.binding reaches the activity's views.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(this);
        CreateGroupDialogBinding binding = CreateGroupDialogBinding.inflate(getLayoutInflater());
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.cancel, 244, 124, true);
        NewHelperResizer.setSize(binding.ok, 240, 120, true);
        NewHelperResizer.setSize(binding.groupNameLay, 840, 168, true);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        binding.groupNameLay.setError(null);
        // A one-element array lets the color lambda write the choice. If the user never taps a
        // color, R.color.test2 is stored.
        int[] value = new int[]{R.color.test2};
        PhotoAdapter<Integer> colorAdapter = new PhotoAdapter<>(colorList, Integer.class.getName(), color -> value[0] = color);
        binding.colorRecycle.setAdapter(colorAdapter);

        binding.groupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Error display is enabled only while the field holds non-blank text, both before
                // and during each edit.
                binding.groupNameLay.setErrorEnabled(!charSequence.toString().trim().isEmpty());
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.groupNameLay.setErrorEnabled(!charSequence.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ok.setOnClickListener(view -> {
            String name = Objects.requireNonNull(binding.groupName.getText()).toString();
            // A blank name shows the error and keeps the dialog open.
            if (name.trim().isEmpty()) {
                binding.groupNameLay.setError("Name Can't be empty");
            } else {
                // the "Create New Group" entry becomes the new group and is appended again at the end
                groupNames.set(groupNames.size() - 1, name);
                // this.binding is the activity binding, so the label beside the spinner shows the
                // new group.
                this.binding.groupName.setText(name);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Example: ["A","Create New Group"] becomes ["A","C"] after the set above, and
                // then ["A","C","Create New Group"] after this add, so the sentinel stays last.
                groupNames.add("Create New Group");
                arrayAdapter.notifyDataSetChanged();
                selectedGroup = name;
                dialog.dismiss();
                // The row is built and inserted on a single-thread executor. It is also appended
                // to groupDataList there, which returnIntent later sends back.
                Executors.newSingleThreadExecutor().execute(() -> {
                    GroupData data = new GroupData();
                    data.groupName = name;
                    data.color = value[0];
                    groupDataList.add(data);
                    db.groupDao().insertGroupData(data);
                });
            }
        });

        binding.cancel.setOnClickListener(view -> {
            // Closes both the dialog and any open popup; groupNames is left unchanged.
            dialog.dismiss();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });

        // Runs after both ok and cancel. It selects index size-2, the entry just before the
        // sentinel. After ok that is the new group; after cancel it is the last existing group.
        dialog.setOnDismissListener(dialogInterface -> this.binding.groupSpin.setSelection(groupNames.size() - 2));

        dialog.show();
    }

    /**
     * Appends the palette ids in a fixed order that the dialog's color list shows. onCreate calls
     * it once.
     */
    private void initColor() {
        colorList.add(R.color.sky_blue);
        colorList.add(R.color.washout_sky_blue);
        colorList.add(R.color.accent);
        colorList.add(R.color.purple_200);
        colorList.add(R.color.purple_500);
        colorList.add(R.color.color_1);
        colorList.add(R.color.color_2);
        colorList.add(R.color.color_3);
        colorList.add(R.color.color_4);
        colorList.add(R.color.color_5);
        colorList.add(R.color.color_6);
        colorList.add(R.color.color_7);
        colorList.add(R.color.color_8);
        colorList.add(R.color.color_9);
        colorList.add(R.color.color_10);
        colorList.add(R.color.color_11);
        colorList.add(R.color.color_12);
        colorList.add(R.color.color_13);
        colorList.add(R.color.color_14);
        colorList.add(R.color.color_15);
        colorList.add(R.color.color_16);
        colorList.add(R.color.color_bg1);
        colorList.add(R.color.color_bg2);

    }

    /**
     * Saves from the done button. It needs the "mode" extra and a non-blank name, while the
     * description may be empty. Edit mode updates the row in the background and returns at once;
     * new entries may first pass the free-save limit.
     */
    private void saveMeasurement() {
        String mode = getIntent().getStringExtra("mode");
        if (mode == null) {
            return;
        }

        Editable measureNameEd = binding.measureName.getText();
        Objects.requireNonNull(measureNameEd);
        String name = measureNameEd.toString();

        Editable measureDescEd = binding.measureDesc.getText();
        Objects.requireNonNull(measureDescEd);
        String desc = measureDescEd.toString();

        // Unlike the menu save, only the name is required here.
        if (name.trim().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.toast_k), Toast.LENGTH_SHORT).show();
            return;
        }

        if (purposeFor.equals("edit")) {
            // -1 means no "Id" extra, so nothing is updated and the activity stays open.
            long id = getIntent().getLongExtra("Id", -1);
            if (id == -1) {
                return;
            }

            // Modes are matched against MapViewModel.SelectionMode names. An unmatched mode skips
            // the update but still returns a result.
            if (mode.equals(MapViewModel.SelectionMode.DISTANCE.name())) {
                // Updates the name, description and photo list, then re-reads the row. If
                // subscribed and signed in, it replaces User/{uid}/DistanceData/{id} in Firestore
                // with the full field map. The completion result is ignored.
                Executors.newCachedThreadPool().execute(() -> {
                    db.distanceDao().update(name, desc, id);
                    db.distanceDao().update(imageList, id);
                    if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        DistanceData data = db.distanceDao().getById(id);
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", data.id);
                        map.put("measure_name", data.measureName);
                        map.put("measure_desc", data.measureDesc);
                        map.put("group", data.group);
                        map.put("value", data.value);
                        map.put("cam_position", data.position);
                        map.put("path", data.imgPath);
                        map.put("lat_lng_list", data.latLngList);
                        dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData")
                                .document(id + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {

                                    }
                                });
                    }
                });
            } else if (mode.equals(MapViewModel.SelectionMode.AREA.name())) {
                Executors.newCachedThreadPool().execute(() -> {
                    // Same sequence for area rows, written to the "AreaData" collection.
                    db.areaDao().update(name, desc, id);
                    db.areaDao().updateImages(imageList, id);
                    if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        AreaData data = db.areaDao().getById(id);
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", data.id);
                        map.put("measure_name", data.measureName);
                        map.put("measure_desc", data.measureDesc);
                        map.put("group", data.group);
                        map.put("value", data.value);
                        map.put("cam_position", data.position);
                        map.put("path", data.imgPath);
                        map.put("lat_lng_list", data.latLngList);
                        dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData")
                                .document(id + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {

                                    }
                                });
                    }
                });
            } else if (mode.equals(MapViewModel.SelectionMode.POV.name())) {
                Executors.newCachedThreadPool().execute(() -> {
                    // POV rows carry "location" and "images" in the Firestore map instead of a
                    // value, a camera position and a point list.
                    db.povDao().update(name, desc, id);
                    db.povDao().updateImages(imageList, id);
                    if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        PovData data = db.povDao().getById(id);
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", data.id);
                        map.put("measure_name", data.measureName);
                        map.put("measure_desc", data.measureDesc);
                        map.put("group", data.group);
                        map.put("location", data.latLng);
                        map.put("images", data.images);
                        dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData")
                                .document(id + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {

                                    }
                                });
                    }
                });
            }
            // Returns on the UI thread right away, while the background update may still be
            // running; the result carries the edited id.
            returnIntent(name, desc, id);
        } else {
            if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
                // Subscribers save without the free-save count check.
                saveNewEntry(mode, name, desc);
            } else {

                Executors.newCachedThreadPool().execute(() -> {
                    // The limit counts saved distances, areas and POVs together. With a limit of
                    // 3, two distances and one area give 3 ≥ 3, so the gate applies.
                    int totalView = db.distanceDao().getAllDistance().size() + db.areaDao().getAllArea().size() + db.povDao().getAllPov().size();
                    if (totalView >= AdsVariable.freeSaveCount) {
                        // The gate shows either the premium-or-ad dialog or goes straight to the
                        // subscription screen, depending on
                        // AdsVariable.isSaveTimePremiumDialogShow.
                        if (AdsVariable.isSaveTimePremiumDialogShow) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final OptionExportDialog dialog = new OptionExportDialog(SaveActivity.this, 4);
                                    dialog.show(new OptionExportDialog.Callback() {
                                        @Override
                                        public void clickPremium() {
                                            startActivity(new Intent(SaveActivity.this, AppSubscriptionActivity.class));
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void clickWatchAds() {
                                            dialog.dismiss();
                                            // Both a finished ad and a failed ad load lead to
                                            // saving, so a failed load never blocks the save.
                                            new AdsRewardedAdLoadUtil(SaveActivity.this).callAdMobAds(AdsVariable.saveRewardedAd, SaveActivity.this, new AdsRewardedAdLoadUtil.FullscreenAds() {
                                                @Override
                                                public void nextActivity() {
                                                    saveNewEntry(mode, name, desc);
                                                }

                                                @Override
                                                public void loadToFail() {
                                                    saveNewEntry(mode, name, desc);
                                                }
                                            });
                                        }
                                    });
                                }
                            });

                        } else {
                            startActivity(new Intent(SaveActivity.this, AppSubscriptionActivity.class));
                        }
                    } else {
                        // Under the limit it saves straight away. saveNewEntry is called from this
                        // worker thread and starts its own executor for the insert.
                        saveNewEntry(mode, name, desc);
                    }
                });
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflates R.menu.map_save, whose R.id.save item onOptionsItemSelected handles.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.map_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.save) {
            String mode = getIntent().getStringExtra("mode");
            if (mode == null) {
                return true;
            }

            Editable measureNameEd = binding.measureName.getText();
            Objects.requireNonNull(measureNameEd);
            String name = measureNameEd.toString();

            Editable measureDescEd = binding.measureDesc.getText();
            Objects.requireNonNull(measureDescEd);
            String desc = measureDescEd.toString();

            if (name.trim().isEmpty() || desc.trim().isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.toast_l), Toast.LENGTH_SHORT).show();
                return true;
            }

            if (purposeFor.equals("edit")) {
                // -1 means no "Id" extra, so the item is consumed and nothing is updated.
                long resultId = getIntent().getLongExtra("Id", -1);
                if (resultId == -1) {
                    return true;
                }

                if (mode.equals(MapViewModel.SelectionMode.DISTANCE.name())) {
                    // Same background update and Firestore copy as the done-button path, keyed by
                    // resultId.
                    Executors.newCachedThreadPool().execute(() -> {
                        db.distanceDao().update(name, desc, resultId);
                        db.distanceDao().update(imageList, resultId);
                        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                            DistanceData data = db.distanceDao().getById(resultId);
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", data.id);
                            map.put("measure_name", data.measureName);
                            map.put("measure_desc", data.measureDesc);
                            map.put("group", data.group);
                            map.put("value", data.value);
                            map.put("cam_position", data.position);
                            map.put("path", data.imgPath);
                            map.put("lat_lng_list", data.latLngList);
                            dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData")
                                    .document(resultId + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {

                                        }
                                    });
                        }
                    });
                } else if (mode.equals(MapViewModel.SelectionMode.AREA.name())) {
                    Executors.newCachedThreadPool().execute(() -> {
                        db.areaDao().update(name, desc, resultId);
                        db.areaDao().updateImages(imageList, resultId);
                        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                            AreaData data = db.areaDao().getById(resultId);
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", data.id);
                            map.put("measure_name", data.measureName);
                            map.put("measure_desc", data.measureDesc);
                            map.put("group", data.group);
                            map.put("value", data.value);
                            map.put("cam_position", data.position);
                            map.put("path", data.imgPath);
                            map.put("lat_lng_list", data.latLngList);
                            dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData")
                                    .document(resultId + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {

                                        }
                                    });
                        }
                    });
                } else if (mode.equals(MapViewModel.SelectionMode.POV.name())) {
                    Executors.newCachedThreadPool().execute(() -> {
                        db.povDao().update(name, desc, resultId);
                        db.povDao().updateImages(imageList, resultId);
                        if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                            PovData data = db.povDao().getById(resultId);
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", data.id);
                            map.put("measure_name", data.measureName);
                            map.put("measure_desc", data.measureDesc);
                            map.put("group", data.group);
                            map.put("location", data.latLng);
                            map.put("images", data.images);
                            dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData")
                                    .document(resultId + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {

                                        }
                                    });
                        }
                    });
                }
                returnIntent(name, desc, resultId);
            } else {
                if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false)) {
                    // true from saveNewEntry means a required extra was missing. The item is then
                    // consumed without a result.
                    if (saveNewEntry(mode, name, desc)) return true;
                } else {

                    Executors.newCachedThreadPool().execute(() -> {
                        int totalView = db.distanceDao().getAllDistance().size() + db.areaDao().getAllArea().size() + db.povDao().getAllPov().size();
                        // Same free-save gate as saveMeasurement: over the limit it shows the
                        // dialog or the subscription screen, otherwise it saves.
                        if (totalView >= AdsVariable.freeSaveCount) {
                            if (AdsVariable.isSaveTimePremiumDialogShow) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final OptionExportDialog dialog = new OptionExportDialog(SaveActivity.this, 4);
                                        dialog.show(new OptionExportDialog.Callback() {
                                            @Override
                                            public void clickPremium() {
                                                startActivity(new Intent(SaveActivity.this, AppSubscriptionActivity.class));
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void clickWatchAds() {
                                                dialog.dismiss();
                                                new AdsRewardedAdLoadUtil(SaveActivity.this).callAdMobAds(AdsVariable.saveRewardedAd, SaveActivity.this, new AdsRewardedAdLoadUtil.FullscreenAds() {
                                                    @Override
                                                    public void nextActivity() {
                                                        saveNewEntry(mode, name, desc);
                                                    }

                                                    @Override
                                                    public void loadToFail() {
                                                        saveNewEntry(mode, name, desc);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });

                            } else {
                                startActivity(new Intent(SaveActivity.this, AppSubscriptionActivity.class));
                            }
                        } else {
                            saveNewEntry(mode, name, desc);
                        }
                    });
                }

            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new record from the intent extras and the form, inserts it on a single-thread
     * executor, copies it to Firestore when allowed and then returns the result. It returns true
     * when a required extra is missing, and false once a save has been queued.
     */
    private boolean saveNewEntry(String mode, String name, String desc) {
        double lat = getIntent().getDoubleExtra("camLat", -1.0);
        double lng = getIntent().getDoubleExtra("camLng", -1.0);
        // -1.0 is the default for both coordinates, so either one equal to -1.0 counts as missing.
        if (lat == -1.0 || lng == -1.0) {
            return true;
        }

        if (mode.equals(MapViewModel.SelectionMode.POV.name())) {
            PovData data = new PovData();
            // Milliseconds since the epoch serve as the id, so two saves in the same millisecond
            // would get the same id.
            data.id = System.currentTimeMillis();
            data.group = selectedGroup;
            data.measureName = name;
            data.measureDesc = desc;
            // Stored as "lat,lng"; for example, 12.5 and 77.25 give "12.5,77.25".
            data.latLng = lat + "," + lng;
            data.images = imageList;
            Executors.newSingleThreadExecutor().execute(() -> {
                // The row id that the insert returns names the Firestore document and goes back
                // through returnIntent. The map's "id" field holds data.id.
                long res = db.povDao().insertPov(data);
                if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", data.id);
                    map.put("measure_name", data.measureName);
                    map.put("measure_desc", data.measureDesc);
                    map.put("group", data.group);
                    map.put("location", data.latLng);
                    map.put("images", data.images);
                    dbFirebase.collection("User").document(currentUser.getUid()).collection("PovData")
                            .document(res + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                }
                            });
                }
                // Called on the executor thread once the insert has finished, so the caller sees
                // the stored id.
                returnIntent(name, desc, res);
            });
        } else {
            String listString = getIntent().getStringExtra("list");
            String measuredValue = getIntent().getStringExtra("value");
            // Distance and area entries also need the point list and the measured value. Without
            // them nothing is saved.
            if (listString == null || measuredValue == null) {
                return true;
            }

            // Any mode other than POV or DISTANCE takes the area branch below.
            if (mode.equals(MapViewModel.SelectionMode.DISTANCE.name())) {
                DistanceData data = new DistanceData();
                data.id = System.currentTimeMillis();
                data.group = selectedGroup;
                data.imgPath = imageList;
                data.latLngList = listString;
                data.measureName = name;
                data.measureDesc = desc;
                data.value = measuredValue;
                // The camera position is stored in the same "lat,lng" form as a POV location.
                data.position = lat + "," + lng;
                Executors.newSingleThreadExecutor().execute(() -> {
                    // As with POVs, the returned row id names the Firestore document and is what
                    // the caller receives.
                    long res = db.distanceDao().insertDistanceData(data);
                    if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", data.id);
                        map.put("measure_name", data.measureName);
                        map.put("measure_desc", data.measureDesc);
                        map.put("group", data.group);
                        map.put("value", data.value);
                        map.put("cam_position", data.position);
                        map.put("path", data.imgPath);
                        map.put("lat_lng_list", data.latLngList);
                        dbFirebase.collection("User").document(currentUser.getUid()).collection("DistanceData")
                                .document(res + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                    }
                                });
                    }
                    returnIntent(name, desc, res);
                });
            } else {
                AreaData data = new AreaData();
                data.id = System.currentTimeMillis();
                data.group = selectedGroup;
                data.imgPath = imageList;
                data.latLngList = listString;
                data.measureName = name;
                data.measureDesc = desc;
                data.value = measuredValue;
                data.position = lat + "," + lng;
                Executors.newSingleThreadExecutor().execute(() -> {
                    // The area insert follows the same steps, writing to the "AreaData"
                    // collection.
                    long res = db.areaDao().insertAreaData(data);
                    if (InAppSubscriptionHelp.getInstance(this).getBooleanFromSp("subscriptionkey", false) && currentUser != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", data.id);
                        map.put("measure_name", data.measureName);
                        map.put("measure_desc", data.measureDesc);
                        map.put("group", data.group);
                        map.put("value", data.value);
                        map.put("cam_position", data.position);
                        map.put("path", data.imgPath);
                        map.put("lat_lng_list", data.latLngList);
                        dbFirebase.collection("User").document(currentUser.getUid()).collection("AreaData")
                                .document(res + "").set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                    }
                                });
                    }
                    returnIntent(name, desc, res);
                });
            }
        }
        // The save now runs in the background; returnIntent there will finish the activity.
        return false;
    }

    /**
     * Packs the purpose, id, group, name, description, photos and group list under fixed keys,
     * sets RESULT_OK and finishes. Callers pass the row id for both edits and new entries.
     */
    private void returnIntent(String name, String desc, long id) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("for", purposeFor);
        resultIntent.putExtra("resultId", id);
        resultIntent.putExtra("group", selectedGroup);
        resultIntent.putExtra("name", name);
        resultIntent.putExtra("desc", desc);
        // Both casts hold because imageList is built as an ArrayList here and groupDataList is the
        // list delivered by getParcelableArrayListExtra.
        resultIntent.putParcelableArrayListExtra("pathList", (ArrayList<? extends Parcelable>) imageList);
        resultIntent.putParcelableArrayListExtra("groups", (ArrayList<? extends Parcelable>) groupDataList);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void dispatchTakePictureIntent() {
        // Only launches when some app can handle image capture; otherwise the tap does nothing.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile;
            // Photos go under the private files directory, in a "Photos" folder created on first
            // use.
            File storageDir = new File(getFilesDir(), "Photos");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            // Named by the current milliseconds with a ".jpg" suffix, giving one file per capture.
            photoFile = new File(storageDir, System.currentTimeMillis() + ".jpg");
            // Continue only if the File was successfully created
            try {
                // createNewFile returns false if the name already exists, and then nothing is
                // launched. An IOException is only printed.
                if (photoFile.createNewFile()) {
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared with that authority. The camera app writes the photo
                    // through this Uri.
                    Uri photoURI = FileProvider.getUriForFile(this, this.getApplication().getPackageName() + ".provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    cameraLauncher.launch(takePictureIntent);
                    // The path is saved only after launch. The result arrives later, and
                    // cameraLauncher reads it back from the "path" key.
                    String picturePath = photoFile.getAbsolutePath();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("path", picturePath);
                    editor.apply();
                }
            } catch (IOException x) {
                x.printStackTrace();
            }
        }
    }

    @Override
    public void onGroupClick(int position) {
        if (position != groupNames.size() - 1) {
            selectedGroup = groupNames.get(position);
            binding.groupName.setText(selectedGroup);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

        } else {
            showDialog();
        }
    }

    /**
     * Returns the raw length in bytes, which is 0 for a file that does not exist. The callers
     * compare it with 2097152.
     */
    public long getFileSizeWithUnit(String path) {
        File file = new File(path);
        return file.length();
    }

    /**
     * Formats the same byte length for logging through folderSize.
     */
    public String getFileSizeWithUnit1(String path) {
        File file = new File(path);
        return folderSize(file.length());
    }

    /**
     * Picks the largest unit below the next power of 1024 and keeps up to two decimals. For
     * example, 500 gives "500 B", 1536 gives "1.5 KB" and 3500000 gives 3.3379 MB, shown as "3.34
     * MB".
     */
    public String folderSize(double directorySize) {
        String hrSize;
        if (directorySize < 1024) {
            hrSize = new DecimalFormat("##.##").format(directorySize) + " B";
        } else if (directorySize >= 1024 && directorySize < 1048576) {
            hrSize = new DecimalFormat("##.##").format(directorySize / 1024) + " KB";
        } else if (directorySize >= 1048576 && directorySize < 1073741824) {
            hrSize = new DecimalFormat("##.##").format(directorySize / 1024 / 1024) + " MB";
        } else {
            hrSize = new DecimalFormat("##.##").format(directorySize / 1024 / 1024 / 1024) + " GB";
        }
        return hrSize;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to imageFolder/fileName, creating the folder and
     * replacing any file of that name. It tells the media scanner about the file. It returns the
     * absolute path, or null if any step throws.
     */
    public String saveImage(Context context, Bitmap finalBitmap, String imageFolder, String fileName) {
        String photoFile = null;
        try {
            File myDir = new File(imageFolder);
            if (!myDir.exists())
                myDir.mkdirs();

            File file = new File(myDir, fileName);

            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            photoFile = file.getAbsolutePath();
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(context, new String[]{
                            file.getPath()}, null,
                    null);
        } catch (Exception e) {
            Log.d("TAG", "saveimage: " + e);
        }
        return photoFile;
    }

    /**
     * Receives the final image path after an upload attempt: the server URL on success, or the
     * local path on failure.
     */
    interface UploadImage {
        void imgPath(String path);
    }

    /**
     * onPreExecute shows a progress dialog on the UI thread. doInBackground compresses, checks the
     * size and uploads synchronously on a worker thread. onPostExecute closes the dialog. The path
     * comes from the constructor; execute is called with no arguments.
     */
    public class ProcessAsyncTask extends AsyncTask<String, Void, String> {

        ProgressDialog progressDialog;
        String path;

        public ProcessAsyncTask(String path) {
            this.path = path;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(SaveActivity.this, "ProgressDialog", "Wait!");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Same settings as the offline path: WEBP at quality 70, written back through
            // saveImage under the source file's name.
            Compressor compressor = new Compressor(SaveActivity.this);
            try {
                compressor.setQuality(70);
                compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
                Bitmap bitmap = compressor.compressToBitmap(new File(path));
                // A null from saveImage makes new File throw, which ends in the catch below with a
                // toast.
                File file = new File(saveImage(SaveActivity.this, bitmap, getFilesDir().getAbsolutePath(), new File(path).getName()));
                long fileSize = getFileSizeWithUnit(file.getAbsolutePath());
                Log.d("TAG", "doInBackground: 3 " + "3 --> " + getFileSizeWithUnit1(file.getAbsolutePath()));
                // Copies over 2 MiB are rejected with a toast and are neither uploaded nor listed.
                if (fileSize > 2097152) {
                    runOnUiThread(() -> Toast.makeText(SaveActivity.this, "File is to large", Toast.LENGTH_SHORT).show());
                } else {
                    // uploadImage blocks until the request ends, so this callback runs on the
                    // worker thread before onPostExecute.
                    uploadImage(file.getAbsolutePath(), new UploadImage() {
                        @Override
                        public void imgPath(String imgPath) {
                            Log.d("TAG", "doInBackground: 3 " + imgPath);
                            try {
                                // The compressed copy is deleted once the upload returns another
                                // path. On failure it is kept, as it is then the added path.
                                if (!file.getAbsolutePath().equals(imgPath)) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                            }
                            // The list changes are posted to the UI thread, since the callback
                            // runs in the background.
                            runOnUiThread(() -> {
                                if (adapter != null) {
                                    // The server may return an empty "imageUrl", in which case
                                    // nothing is added.
                                    if (imgPath != null && !imgPath.trim().isEmpty()) {
                                        imageList.add(new ImageModel(imgPath, ""));
                                        adapter.notifyItemInserted(imageList.size() - 1);
                                    }
                                }
                            });
                        }
                    });
                }
            } catch (Exception e) {
                // Any compression, write or callback failure only shows this toast, and no image
                // is added.
                runOnUiThread(() -> Toast.makeText(SaveActivity.this, "Something is wrong please select another picture", Toast.LENGTH_SHORT).show());
            }


            // The return value is not read; onPostExecute only closes the dialog.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs after doInBackground returns, and therefore after any upload callback has
            // posted its list update.
            progressDialog.dismiss();
        }

        /**
         * Sends the file in a synchronous OkHttp request, so it must not run on the main thread.
         * The callback always fires exactly once, with either the returned URL or the local path.
         */
        public void uploadImage(String path, final UploadImage uploadImage) {
            // Connecting, writing and reading may each take up to 30 seconds before the call fails
            // and falls back to the local path.
            OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            // Sends one form field named "image". Its filename is the full local path and its
            // content type is octet-stream.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image", path,
                            RequestBody.create(MediaType.parse("application/octet-stream"),
                                    new File(path)))
                    .build();
            // Posts to "upload2.php" under Common.server.
            Request request = new Request.Builder()
                    .url(Common.server + "upload2.php")
                    .method("POST", body)
                    .build();
            try {
                Response response = client.newCall(request).execute();
                // The body must be JSON with an "imageUrl" string. A network error, a timeout, a
                // non-JSON body or a missing key all fall through to the catch, which reports the
                // local path instead.
                JSONObject jsonObject = new JSONObject(response.body().string());
                String imgPath = jsonObject.getString("imageUrl");
                uploadImage.imgPath(imgPath);
            } catch (Exception e) {
                uploadImage.imgPath(path);
            }
        }
    }

}
