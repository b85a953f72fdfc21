/*
 * Collects a name, description, group and attached photos for a measurement, stores them through
 * MeasureDatabase and hands the saved details back to the calling screen. onCreate reads the
 * intent extras, builds the group name list and the photo path list, and wires the buttons. The
 * save button or the save menu item then either updates an existing record (edit mode) or inserts
 * a new distance, area or POV result. New records and new groups go through one single-thread
 * executor, and each insert of a new record ends in returnResult, which fills the result intent
 * and finishes. Picking an image and taking a photo both append to pathList, which the adapter,
 * the database writes and the result intent all share.
 */
package com.galradex.distancelandareameasure.activities.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.activities.database.MeasureDatabase;

import d4.g_2;
import d4.i_2;

import adapters.ColorAdapter;
import adapters.GroupPopupAdapter;
import adapters.PathAdapter;

import ads.AdRequests;

import analytics.Analytics;

import models.AreaResult;
import models.DistanceResult;
import models.GroupItem;
import models.PathItem;
import models.PovResult;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.BaseActivity;
import common.GroupSelectListener;
import common.ImageUtils;
import common.UriUtils;

import measurement.Measurements;

import databinding.ActivitySaveBinding;
import databinding.DialogNewGroupBinding;
import databinding.PopupGroupsBinding;

/**
 * Listens for group picks from the popup adapter and for global layout changes of the text inputs,
 * which drive whether the ad area is shown.
 */
public class SaveActivity extends BaseActivity implements GroupSelectListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * popupAdapter, popupWindow and popupBinding are rebuilt on every click of the group popup
     * button, so they always refer to the most recently shown popup, or stay null until the first
     * one.
     */
    GroupPopupAdapter popupAdapter;
    PopupWindow popupWindow;
    PopupGroupsBinding popupBinding;
    i_2 adView;
    private ActivitySaveBinding binding;
    private MeasureDatabase database;
    private String forKey;
    /**
     * Used as the saved group when the user never picks one.
     */
    private String groupName = "None";
    /**
     * Comes from the "groups" intent extra and can be null, in which case onCreate stops early.
     * New groups are appended here so the caller gets them back in the result.
     */
    private List<GroupItem> groups;
    private ArrayAdapter<String> groupSpinnerAdapter;
    /**
     * Holds every group name followed by one trailing "Create New Group" entry, so its last index
     * is always that entry. Both the spinner and the popup read this same list.
     */
    private final List<String> groupNames = new ArrayList<>();
    /**
     * Holds color resource ids, not resolved color values. It is filled by populateColors in
     * onCreate, and the new-group dialog uses index 0 as its default.
     */
    private final List<Integer> colors = new ArrayList<>();
    private PathAdapter pathAdapter;
    /**
     * Photo paths for this measurement. The same list object is shown by pathAdapter, written to
     * the database and returned in the result intent, so any change here shows up in all three.
     */
    private final List<PathItem> pathList = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * Shared by the close, save, camera and pick-image buttons, so a click on any of them blocks
     * clicks on all four for 1500 ms.
     */
    long lastClickTime = 0;
    /**
     * Result launchers must be registered before the activity starts, so they are created as field
     * initializers. Results arrive in onImagePicked and onCameraResult.
     */
    private final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(
            new e.b_2(), this::onImagePicked
    );

    private final ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new e.d_2(), this::onCameraResult
    );

    private FrameLayout adContainer;

    /**
     * A single thread runs group inserts and new-record inserts in the order they are submitted. A
     * group created just before saving is therefore written before the measurement that names it.
     */
    private final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
    private boolean groupSpinnerReady = false;

    private void onCloseClick(View v) {
        // Example: a click at 10000 ms, then one at 11000 ms is ignored (1000 < 1500), while one
        // at 11500 ms goes through (1500 is not < 1500).
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        finish();
    }
    private void onSaveClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        saveMeasurement();
    }
    private void clearNameField(View v) {
        binding.nameInput.setText("");
        binding.nameInput.clearFocus();
    }
    private void clearDescriptionField(View v) {
        binding.descriptionInput.setText("");
        binding.descriptionInput.clearFocus();
    }
    /**
     * A new popup is built on each click and bound to the shared groupNames list, with this
     * activity as the selection listener.
     */
    private void showGroupPopup(View v) {
        popupWindow = new PopupWindow(this);
        popupBinding = PopupGroupsBinding.inflate(getLayoutInflater());

        // A focusable window with a background drawable can take input and close when the user
        // touches outside it. The drawable is transparent so it does not hide the layout's own
        // look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popupBinding.getRoot());

        popupAdapter = new GroupPopupAdapter(groupNames, this, this);
        popupBinding.groupList.setLayoutManager(new LinearLayoutManager(this));
        popupBinding.groupList.setHasFixedSize(true);
        popupBinding.groupList.setAdapter(popupAdapter);

        // Show popup below anchor view
        popupWindow.showAsDropDown(binding.groupSelector);
    }

    @Override
    public void onGroupSelected(int pos) {
        // Picking the trailing entry leaves the popup open and opens the dialog instead. Any other
        // pick sets groupName and the label, then closes the popup.
        if (pos == groupNames.size() - 1) showCreateGroupDialog();  // very last position ("Create New Group")
        else {
            groupName = groupNames.get(pos);
            binding.groupSelector.setText(groupName);
            if (popupWindow != null) popupWindow.dismiss();
        }
    }

    //Distance
    private void saveDistanceEdit(String name, String description, long id) {
        database.distanceDao().updateInfo(name, description, id);
        database.distanceDao().updatePaths(pathList, id);
    }

    //Area
    private void saveAreaEdit(String name, String description, long id) {
        database.areaDao().updateInfo(name, description, id);
        database.areaDao().updatePaths(pathList, id);
    }

    //Pov
    private void savePovEdit(String name, String description, long id) {
        database.povDao().updateInfo(name, description, id);
        database.povDao().updatePaths(pathList, id);
    }

    /**
     * Same two writes as saveDistanceEdit. This copy and its area and POV siblings are called from
     * saveMeasurement rather than from the menu handler.
     */
    private void updateDistance(String name, String description, long id) {
        database.distanceDao().updateInfo(name, description, id);
        database.distanceDao().updatePaths(pathList, id);
    }

    private void updateArea(String name, String description, long id) {
        database.areaDao().updateInfo(name, description, id);
        database.areaDao().updatePaths(pathList, id);
    }

    private void updatePov(String name, String description, long id) {
        database.povDao().updateInfo(name, description, id);
        database.povDao().updatePaths(pathList, id);
    }

    private void finishDistanceSave(DistanceResult result, String name, String description) {
        // The insert returns the new row id, and that id goes back to the caller. This runs on
        // saveExecutor, so returnResult and finish are reached from that thread.
        long id = database.distanceDao().insert(result);
        returnResult(name, description, id);
    }
    private void finishAreaSave(AreaResult result, String name, String description) {
        long id = database.areaDao().insert(result);
        returnResult(name, description, id);
    }
    private void finishPovSave(PovResult result, String name, String description) {
        long id = database.povDao().insert(result);
        returnResult(name, description, id);
    }
    /**
     * The one-element array lets the color adapter's callback change the choice that
     * confirmNewGroup reads later.
     */
    private static void setIntegerAt(int[] arr, Integer color) {
        arr[0] = color;
    }

    private void addGroup(String name, int[] colorRef) {
        GroupItem newGroup = new GroupItem();
        newGroup.name = name;
        newGroup.color = colorRef[0];

        // The item is added to the in-memory list at once, so a following returnResult already
        // includes it even if the database insert has not run yet.
        groups.add(newGroup);

        saveExecutor.execute(() -> database.groupDao().insert(newGroup));
    }

    private void confirmNewGroup(DialogNewGroupBinding dialogBinding, Dialog dialog, int[] colorRef, View view) {
        Editable name = dialogBinding.nameInput.getText();
        String nName = Objects.requireNonNull(name).toString();

        // A blank or whitespace-only name shows an error under the field and keeps the dialog
        // open.
        if (nName.trim().isEmpty()) {
            dialogBinding.nameLayout.setError("Name Can't be empty");
            return;
        }

        // Replaces the trailing "Create New Group" entry with the new name and then appends it
        // again, so the entry stays last. For example, ["Home", "Create New Group"] becomes
        // ["Home", "Park", "Create New Group"].
        groupNames.set(groupNames.size() - 1, nName);
        dialogBinding.nameInput.setText(nName);
        if (popupWindow != null) popupWindow.dismiss();
        groupNames.add("Create New Group");

        // The spinner adapter wraps the same groupNames list, so this refresh is enough for it to
        // show the new entry.
        groupSpinnerAdapter.notifyDataSetChanged();

        groupName = nName;
        binding.groupSelector.setText(groupName);

        // Dismissing fires onGroupDialogDismissed, which moves the spinner to index size - 2, the
        // group just added.
        dialog.dismiss();

        // The group is inserted into the database on a worker thread. The in-memory lists are
        // updated here, so the UI does not wait for it.
        addGroup(nName, colorRef);
    }

    /**
     * After a cancel, the dismiss listener still moves the spinner to the last real group, so it
     * does not stay on the "Create New Group" entry.
     */
    private void cancelNewGroup(Dialog dialog, View view) {
        dialog.dismiss();
        if (popupWindow != null) popupWindow.dismiss();
    }

    private void onGroupDialogDismissed(DialogInterface dialogInterface) {
        // Select the last real group, right before the "Create New Group" entry
        binding.groupSpinner.setSelection(groupNames.size() - 2);
    }

    private void setupAdView() {
        adView = new i_2(getApplicationContext());
        // The unit id is read from a static field on SplashActivity, and the view is added to the
        // container before its size and request are set.
        adView.setAdUnitId(SplashActivity.saveBannerId);
        adContainer.addView(adView);
        g_2 adSize = buildAdSize();
        adView.setAdSize(adSize);
        adView.b(AdRequests.create(getApplicationContext()));
    }

    private void setupImageSizes() {
        // setup(this) is called before any resize here, the same order used in
        // showCreateGroupDialog.
        ImageUtils.setup(this);
        ImageUtils.resize(binding.headerImage, 1080, 153, true);
        ImageUtils.resize(binding.closeButton, 72, 72, true);
        ImageUtils.resize(binding.saveButton, 72, 72, true);
        ImageUtils.resize(binding.clearNameButton, 72, 72, true);
        ImageUtils.resize(binding.clearDescriptionButton, 72, 72, true);
        ImageUtils.resize(binding.menuIcon, 72, 72, true);
        ImageUtils.resize(binding.previewImage, 120, 120, true);
        ImageUtils.resize(binding.cameraButton, 468, 210, true);
        ImageUtils.resize(binding.pickImageButton, 468, 210, true);
    }

    private void returnResult(String name, String description, long id) {
        Intent returnIntent = new Intent();
        // The caller gets back the mode key ("for"), the record id (-1 if the Id extra was
        // missing), the chosen group, the name, the description ("desc"), the photo paths and the
        // full group list.
        returnIntent.putExtra("for", forKey);
        returnIntent.putExtra("resultId", id);
        returnIntent.putExtra("group", groupName);
        returnIntent.putExtra("name", name);
        returnIntent.putExtra("desc", description);

        // These casts assume pathList is an ArrayList, which its initializer guarantees, and that
        // groups came from getParcelableArrayListExtra, which returns an ArrayList.
        returnIntent.putParcelableArrayListExtra("pathList", (ArrayList<? extends Parcelable>) pathList);
        returnIntent.putParcelableArrayListExtra("groups", (ArrayList<? extends Parcelable>) groups);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void saveMeasurement() {
        Intent intent = getIntent();
        String mode = intent.getStringExtra("mode");
        // With no "mode" extra the click does nothing, with no message to the user.
        if (mode == null) return;

        String name = Objects.requireNonNull(binding.nameInput.getText()).toString();
        String desc = Objects.requireNonNull(binding.descriptionInput.getText()).toString();

        // Only the name is required here. The menu save path also requires a description.
        if (name.trim().isEmpty()) {
            String toast = getResources().getString(R.string.toast_k);
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
            return;
        }

        if (forKey.equals("edit")) {
            //Edit
            long id = getIntent().getLongExtra("Id", -1);
            // In edit mode the record id must come in as the "Id" extra, and -1 marks that it is
            // missing.
            if (id == -1) return;
            // Each update runs on a thread from a newly created cached pool. A mode other than the
            // three known types updates nothing but still returns a result.
            if (mode.equals(Measurements.Type.DISTANCE.name()))
                Executors.newCachedThreadPool().execute(() -> updateDistance(name, desc, id));

            else if (mode.equals(Measurements.Type.AREA.name()))
                Executors.newCachedThreadPool().execute(() -> updateArea(name, desc, id));

            else if (mode.equals(Measurements.Type.POV.name()))
                Executors.newCachedThreadPool().execute(() -> updatePov(name, desc, id));

            // The result is sent and the activity finishes at once, without waiting for the
            // background update.
            returnResult(name, desc, getIntent().getLongExtra("Id", -1));

        } else {
            //New
            boolean isReturn = saveNewMeasurement(mode, name, desc);
            // When saveNewMeasurement returns false, the insert is already queued and its own
            // returnResult will finish the activity, so nothing more is done here.
            if (isReturn) return;

        }

    }

    /**
     * Returns true when required extras are missing and nothing was saved. Returns false once an
     * insert has been queued on saveExecutor.
     */
    private boolean saveNewMeasurement(String mode, String name, String desc) {
        double lat = getIntent().getDoubleExtra("camLat", -1);
        double lng = getIntent().getDoubleExtra("camLng", -1);
        // -1 is the default for a missing camera coordinate, so a real value of exactly -1 is also
        // treated as missing.
        if (lat == -1 || lng == -1) return true;
        // Any mode other than POV is saved as a distance if it equals DISTANCE, and as an area
        // otherwise.
        if (!mode.equals(Measurements.Type.POV.name())) {

            //Distance or Area

            String list = getIntent().getStringExtra("list");
            String value = getIntent().getStringExtra("value");
            if (list == null || value == null) return true;

            if (mode.equals(Measurements.Type.DISTANCE.name())) {
                DistanceResult result = new DistanceResult();
                result.group = groupName;

                result.paths = pathList;

                result.list = list;
                result.name = name;
                result.description = desc;

                result.value = value;
                // Stored as "lat,lng" text, so lat 12.5 and lng 77.25 become "12.5,77.25".
                result.location = lat + "," + lng;

                // Uses the same single-thread executor as addGroup, so a group created earlier is
                // inserted before this record.
                saveExecutor.execute(() -> finishDistanceSave(result, name, desc));

            } else {
                AreaResult result = new AreaResult();
                result.group = groupName;

                result.paths = pathList;

                result.list = list;
                result.name = name;
                result.description = desc;

                result.value = value;
                result.location = lat + "," + lng;

                saveExecutor.execute(() -> finishAreaSave(result, name, desc));
            }

        } else {
            //POV
            PovResult result = new PovResult();
            result.group = groupName;
            result.name = name;
            result.description = desc;
            result.location = lat + "," + lng;
            result.paths = pathList;

            saveExecutor.execute(() -> finishPovSave(result, name, desc));
        }
        return false;
    }

    private void showCreateGroupDialog() {
        Dialog d = new Dialog(this);
        DialogNewGroupBinding dialogBinding = DialogNewGroupBinding.inflate(getLayoutInflater());

        ImageUtils.setup(this);
        ImageUtils.resize(dialogBinding.cancelButton, 244, 124, true);
        ImageUtils.resize(dialogBinding.confirmButton, 240, 120, true);
        ImageUtils.resize(dialogBinding.nameLayout, 840, 168, true);

        d.setContentView(dialogBinding.getRoot());
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Touches outside do not close the dialog, so it ends only through confirm, cancel or
        // back, and each of these leads to onGroupDialogDismissed.
        d.setCanceledOnTouchOutside(false);
        dialogBinding.nameLayout.setError(null);
        // The default color is the first resource id in colors, so populateColors must already
        // have run. onCreate does that before the dialog can be opened.
        final int[] color = {colors.get(0)}; // Default color
        ColorAdapter<Integer> adapter = new ColorAdapter<>(colors, Integer.class.getName(), integer -> setIntegerAt(color, integer));
        dialogBinding.colorList.setAdapter(adapter);
        dialogBinding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Error display is switched on while the field holds non-blank text and off while
                // it is blank, checked both before and during each edit.
                dialogBinding.nameLayout.setErrorEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dialogBinding.nameLayout.setErrorEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialogBinding.confirmButton.setOnClickListener(view -> confirmNewGroup(dialogBinding, d, color, view));
        dialogBinding.cancelButton.setOnClickListener(view -> cancelNewGroup(d, view));
        // Runs on every dismiss, whether from confirm, cancel or back.
        d.setOnDismissListener(this::onGroupDialogDismissed);
        d.show();
    }

    private void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // Photos go to a "Photos" folder under app-private storage, named by the current time
            // in milliseconds with a ".jpg" suffix.
            File file = new File(getFilesDir(), "Photos");
            if (!file.exists()) file.mkdirs();
            File image = new File(file, System.currentTimeMillis() + ".jpg");

            try {
                // The camera is launched only if a new empty file was created. If the file already
                // exists, nothing is launched.
                if (image.createNewFile()) {
                    // The authority must match a FileProvider declared as the package name plus
                    // ".provider", or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".provider", image);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    captureLauncher.launch(cameraIntent);
                    String pathname = image.getAbsolutePath();

                    // The target path is stored in preferences rather than in a field, so
                    // onCameraResult can still read it if the activity was recreated while the
                    // camera was open.
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("path", pathname);
                    edit.apply();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private g_2 buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
        // 392.7, which the cast cuts to 392.
        int adWidth = (int) (outMetrics.widthPixels / density);
        return g_2.a(getApplicationContext(), adWidth);
    }

    private void populateColors() {
        colors.add(R.color.sky_blue);
        colors.add(R.color.washout_sky_blue);
        colors.add(R.color.accent);
        colors.add(R.color.purple_200);
        colors.add(R.color.purple_500);
        colors.add(R.color.color_1);
        colors.add(R.color.color_2);
        colors.add(R.color.color_3);
        colors.add(R.color.color_4);
        colors.add(R.color.color_5);
        colors.add(R.color.color_6);
        colors.add(R.color.color_7);
        colors.add(R.color.color_8);
        colors.add(R.color.color_9);
        colors.add(R.color.color_10);
        colors.add(R.color.color_11);
        colors.add(R.color.color_12);
        colors.add(R.color.color_13);
        colors.add(R.color.color_14);
        colors.add(R.color.color_15);
        colors.add(R.color.color_16);
        colors.add(R.color.color_bg1);
        colors.add(R.color.color_bg2);
    }

    private void onImagePicked(Uri pickedUri) {
        // A null Uri adds nothing.
        if (pickedUri != null) {
            String path = UriUtils.getPathFromUri(this, pickedUri);
            Log.i("TAG1234", "onActivityResult: " + path);

            // pathAdapter stays null when onCreate returned early because the "groups" extra was
            // missing. A null or blank resolved path is skipped as well.
            if (pathAdapter != null && path != null && !path.trim().isEmpty()) {
                pathList.add(new PathItem(path, ""));
                // The adapter is given the index of the item just added, size - 1.
                pathAdapter.i(pathList.size() - 1);
            }
        }
    }

    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Reads the path stored by launchCamera. An empty default means no photo is added if
            // nothing was stored.
            String path = prefs.getString("path", "");
            if (pathAdapter != null && path != null && !path.trim().isEmpty()) {
                pathList.add(new PathItem(path, ""));
                pathAdapter.i(pathList.size() - 1);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_save);
        Analytics.logScreen(this, "Save Activity");
        adContainer = findViewById(R.id.ad_view_container);
        setupAdView();
        // Uses requireNonNull, so a theme without a support action bar throws here.
        Objects.requireNonNull(getSupportActionBar()).k();

        binding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                launchCamera();
            }
        });

        // Both inputs share one view tree, and each layout pass rechecks the keyboard state
        // through onGlobalLayout.
        binding.nameInput.getViewTreeObserver().addOnGlobalLayoutListener(this);
        binding.descriptionInput.getViewTreeObserver().addOnGlobalLayoutListener(this);

        binding.pickImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                pickImageLauncher.launch("image/*"); // any image type
            }
        });

        database = MeasureDatabase.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        Intent intent = getIntent();
        forKey = intent.getStringExtra("for");
        groups = getIntent().getParcelableArrayListExtra("groups");
        // Without groups, the adapter, the spinner, the colors and the button handlers other than
        // camera and pick-image are never set up.
        if (groups == null) return;

        pathAdapter = new PathAdapter(pathList);
        binding.pathRecycler.setAdapter(pathAdapter);

        binding.groupSelector.setText(groupName);

        for (GroupItem g : groups)
            groupNames.add(g.name);

        // The trailing entry that every index check against size - 1 relies on.
        groupNames.add("Create New Group");

        groupSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, groupNames);
        groupSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.groupSpinner.setAdapter(groupSpinnerAdapter);
        binding.groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first call comes from the spinner's initial selection, not from the user.
                boolean firstCall = !groupSpinnerReady;
                groupSpinnerReady = true;
                if (position == groupNames.size() - 1) {  // very last position ("Create New Group")
                    if (!firstCall) showCreateGroupDialog();
                }
                else groupName = groupNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        populateColors();

        // Edit mode prefills the fields from the "name" and "des" extras and loads the existing
        // photo paths.
        if (forKey.equals("edit")) {
            binding.nameInput.setText(intent.getStringExtra("name"));
            binding.descriptionInput.setText(intent.getStringExtra("des"));
            List<PathItem> paths = intent.getParcelableArrayListExtra("list");
            if (paths != null) {
                pathList.addAll(paths);
                pathAdapter.notifyDataSetChanged();
            }
        } else {
            // The default name uses a month with no zero padding and a 12-hour clock with no AM/PM
            // marker, so morning and evening times look the same.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy_hh_mm_ss", Locale.getDefault());
            binding.nameInput.setText("Measure_" + sdf.format(new Date()));
            binding.descriptionInput.setText("");
        }


        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.clearNameButton.setOnClickListener(this::clearNameField);
        binding.clearDescriptionButton.setOnClickListener(this::clearDescriptionField);
        binding.groupPopupButton.setOnClickListener(this::showGroupPopup);
        setupImageSizes();

    }

    @Override
    protected void onDestroy() {
        // shutdown still lets queued group and measurement inserts finish, but any task submitted
        // after this point is rejected.
        saveExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.map_save, menu);
        return true;
    }

    @Override
    public void onGlobalLayout() {
        // The ad area is hidden while the keyboard is up and shown again once it closes.
        if (isKeyboardOpen()) binding.adLayout.setVisibility(View.GONE);
        else binding.adLayout.setVisibility(View.VISIBLE);
    }

    // The keyboard counts as open when more than a third of the root view is hidden
    public boolean isKeyboardOpen() {
        Rect r = new Rect();
        View contentView = findViewById(android.R.id.content);
        View rootView = contentView.getRootView();
        int screenHeight = rootView.getHeight();

        // Example: a root height of 2400 gives a threshold of 800. A visible frame of 1400 means
        // 1000 px are covered, which is more than 800, so the keyboard counts as open.
        int keypadHeight = screenHeight / 3;
        rootView.getWindowVisibleDisplayFrame(r);
        return screenHeight - r.height() > keypadHeight;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.save) {
            Intent intent = getIntent();
            String mode = intent.getStringExtra("mode");
            if (mode == null) return true;

            String name = Objects.requireNonNull(binding.nameInput.getText()).toString();
            String desc = Objects.requireNonNull(binding.descriptionInput.getText()).toString();

            // Unlike saveMeasurement, this path needs both a name and a description, and it shows
            // the toast_l message when either is blank.
            if (name.trim().isEmpty() || desc.trim().isEmpty()) {
                String toast = getResources().getString(R.string.toast_l);
                Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
                return true;
            }

            if (forKey.equals("edit")) {
                //Edit
                long id1 = getIntent().getLongExtra("Id", -1);
                if (id1 == -1) return true;
                // Same per-mode dispatch as saveMeasurement, but through the saveXEdit helpers,
                // each on a thread from a new cached pool.
                if (mode.equals(Measurements.Type.DISTANCE.name()))
                    Executors.newCachedThreadPool().execute(() -> saveDistanceEdit(name, desc, id1));

                else if (mode.equals(Measurements.Type.AREA.name()))
                    Executors.newCachedThreadPool().execute(() -> saveAreaEdit(name, desc, id1));

                else if (mode.equals(Measurements.Type.POV.name()))
                    Executors.newCachedThreadPool().execute(() -> savePovEdit(name, desc, id1));

                returnResult(name, desc, getIntent().getLongExtra("Id", -1));

            } else {
                //New
                boolean isReturn = saveNewMeasurement(mode, name, desc);
                if (isReturn) return true;
            }
        }

        // Menu items other than R.id.save, and a save that falls through after queuing an insert,
        // go to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
