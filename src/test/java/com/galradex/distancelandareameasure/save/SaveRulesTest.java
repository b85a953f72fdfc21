/*
 * Robolectric tests for the rules behind saving a measurement. They cover distance, area, point
 * and group DAO writes, creating or cancelling a group from the save screen, the free-save limit
 * and uploading a photo. Each test gets a fresh process, re-initialised preferences, reset static
 * ad flags and the MeasureDatabase instance in setUp, and tearDown closes that database. Database
 * reads and writes go through SaveTest.query, and screen waits go through await and
 * AppDriver.idle. The openSave and openCreateGroup helpers build the save screen and its group
 * dialog for the UI tests.
 */
package com.galradex.distancelandareameasure.save;

import static com.galradex.distancelandareameasure.save.SaveTest.await;
import static com.galradex.distancelandareameasure.save.SaveTest.click;
import static com.galradex.distancelandareameasure.save.SaveTest.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.AppSubscriptionActivity;
import com.galradex.distancelandareameasure.gps.activities.SaveActivity;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.GroupData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.MeasureDatabase;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ImageServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules that saving rests on: the DAO queries and updates, groups, the free-save count, deleting by table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SaveRulesTest {

    /**
     * Taken again in every setUp and closed in tearDown, so no test reuses another test's handle.
     */
    private MeasureDatabase db;

    @Before
    public void setUp() throws Exception {
        // Preferences are initialised and the database fetched only after this call, and tearDown
        // repeats it after closing db.
        AppDriver.freshProcess();
        SpManager.initializePreference(AppDriver.app());
        // These are static fields that outlive a test, so they are reset each time. A limit of 5
        // is what the free-save test counts against: four stored rows still allow a save, five do
        // not.
        AdsVariable.freeSaveCount = 5;
        AdsVariable.isSaveTimePremiumDialogShow = false;
        db = MeasureDatabase.getInstance(AppDriver.app());
    }

    @After
    public void tearDown() throws Exception {
        // The database is closed before the process is reset, so the next setUp opens a new
        // instance.
        db.close();
        AppDriver.freshProcess();
    }

    /**
     * Builds a minimal distance row with a group and an empty point list, which later assertions
     * read back unchanged. An id of 0 lets the database assign one.
     */
    private static DistanceData line(long id, String name) {
        DistanceData data = new DistanceData();
        data.id = id;
        data.measureName = name;
        data.group = "None";
        data.latLngList = "[]";
        return data;
    }

    @Test
    public void daoQueriesAndUpdatesKeepTheirRows() throws Exception {
        query(() -> {
            // Insert returns the row id. A second insert with id 11 replaces the row rather than
            // failing, so one row named "replaced" remains; group inserts behave the other way.
            assertEquals(11, db.distanceDao().insertDistanceData(line(11, "first")));
            db.distanceDao().insertDistanceData(line(11, "replaced"));
            assertEquals(1, db.distanceDao().getAllDistance().size());
            assertEquals("replaced", db.distanceDao().getById(11).measureName);
            // With id 0 the database picks the next id, which must be above 11, the largest id
            // already stored.
            long fresh = db.distanceDao().insertDistanceData(line(0, "new id"));
            assertTrue(fresh > 11);

            // The name and description update and the image update change only their own columns,
            // since latLngList still reads "[]". An update for id 999 matches no row and must not
            // throw.
            db.distanceDao().update("renamed", "described", 11);
            db.distanceDao().update(Arrays.asList(new ImageModel("/a.jpg", "front"), new ImageModel("/b.jpg", "")), 11);
            db.distanceDao().update("ghost", "", 999);
            DistanceData row = db.distanceDao().getById(11);
            assertEquals("renamed", row.measureName);
            assertEquals("described", row.measureDesc);
            assertEquals("[]", row.latLngList);
            // The image list reads back in insertion order, keeping each path and description,
            // including an empty description.
            assertEquals("/b.jpg", row.imgPath.get(1).getPath());
            assertEquals("front", row.imgPath.get(0).getDescription());
            // An unknown id reads back null.
            assertNull(db.distanceDao().getById(999));

            // The area and point rows reuse id 11, the same id as the distance row, so the delete
            // below shows that tables are kept apart.
            AreaData area = new AreaData();
            area.id = 11;
            area.measureName = "plot";
            db.areaDao().insertAreaData(area);
            db.areaDao().updateImages(Collections.singletonList(new ImageModel("/c.jpg", "")), 11);
            assertEquals("/c.jpg", db.areaDao().getById(11).imgPath.get(0).getPath());
            PovData pov = new PovData();
            pov.id = 11;
            pov.latLng = "13.75,100.5";
            db.povDao().insertPov(pov);
            db.povDao().update("well", "deep", 11);
            assertEquals("deep", db.povDao().getById(11).measureDesc);

            // Deleting by id touches only its own table.
            db.areaDao().delete(11);
            assertNull(db.areaDao().getById(11));
            assertNotNull(db.distanceDao().getById(11));
            assertNotNull(db.povDao().getById(11));
            return null;
        });
    }

    @Test
    public void groupIdsAreNeverReplaced() throws Exception {
        // Unlike distance rows, a group insert that reuses an existing id throws
        // SQLiteConstraintException instead of replacing the row.
        query(() -> {
            GroupData group = new GroupData();
            group.groupName = "None";
            long id = db.groupDao().insertGroupData(group);
            // Insert returns a long while the group id is an int, hence the cast.
            group.id = (int) id;
            group.groupName = "Other";
            try {
                db.groupDao().insertGroupData(group);
                fail("a group id was replaced");
            } catch (SQLiteConstraintException expected) {
            }
            // After the failed insert the first name is kept and there is still only one group.
            assertEquals("None", db.groupDao().getAllGroups().get(0).groupName);
            assertEquals(1, db.groupDao().getAllGroups().size());
            return null;
        });
    }

    /** The save screen as the map opens it for a new two-point line, with the group None. */
    private SaveActivity openSave() {
        // The None group is passed only through the "groups" extra and is never inserted into the
        // group table, as the cancel test shows.
        GroupData none = new GroupData();
        none.groupName = "None";
        Intent intent = new Intent(AppDriver.app(), SaveActivity.class)
                .putExtra("for", "dataSave").putExtra("mode", "DISTANCE").putExtra("value", "120 m")
                .putExtra("camLat", 13.75).putExtra("camLng", 100.5)
                .putExtra("list", "[{\"latitude\":13.75,\"longitude\":100.5},{\"latitude\":13.751,\"longitude\":100.5}]")
                .putParcelableArrayListExtra("groups", new ArrayList<>(Collections.singletonList(none)));
        // setup() takes the activity through create, start and resume, and the idle lets posted
        // work run before the test touches views.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        AppDriver.idle(300);
        return save;
    }

    /**
     * The last spinner entry is "Create New Group", and selecting it opens the dialog that this
     * method returns.
     */
    private static Dialog openCreateGroup(SaveActivity save) {
        Spinner groups = save.findViewById(R.id.group_spin);
        groups.setSelection(groups.getCount() - 1);
        AppDriver.idle(300);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewGroupIsStoredWithItsColourAndReturned() throws Exception {
        SaveActivity save = openSave();
        Dialog dialog = openCreateGroup(save);
        // Pressing OK with an empty name sets an error on the name field and leaves the dialog
        // open.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Name Can't be empty", ((TextInputLayout) dialog.findViewById(R.id.group_name_lay)).getError().toString());
        assertTrue(dialog.isShowing());
        ((RecyclerView) dialog.findViewById(R.id.color_recycle)).getChildAt(2).performClick();
        ((EditText) dialog.findViewById(R.id.group_name)).setText("Orchard");
        // The third colour swatch was picked before this OK, and the test expects it to be stored
        // as R.color.accent.
        dialog.findViewById(R.id.ok).performClick();
        AppDriver.idle(300);

        Spinner groups = save.findViewById(R.id.group_spin);
        assertEquals("Orchard", groups.getSelectedItem());
        assertEquals("Create New Group", groups.getItemAtPosition(groups.getCount() - 1));
        assertEquals("Orchard", ((TextView) save.findViewById(R.id.group_name)).getText().toString());
        // The group row is written asynchronously, so the test waits for it before reading its
        // colour.
        await(() -> query(() -> db.groupDao().getAllGroups()).size() == 1);
        assertEquals(R.color.accent, query(() -> db.groupDao().getAllGroups()).get(0).color);

        // The result intent carries the chosen group name and the group list with Orchard at index
        // 1 after None. The stored distance row names Orchard as its group.
        click(save, R.id.done_save);
        await(save::isFinishing);
        Intent result = shadowOf(save).getResultIntent();
        assertEquals("Orchard", result.getStringExtra("group"));
        List<GroupData> returned = result.getParcelableArrayListExtra("groups");
        assertEquals("Orchard", returned.get(1).groupName);
        assertEquals("Orchard", query(() -> db.distanceDao().getAllDistance()).get(0).group);
    }

    @Test
    public void cancellingANewGroupKeepsTheLastGroupAndStoresNone() throws Exception {
        SaveActivity save = openSave();
        // Cancelling returns the spinner to None, and the group table stays empty.
        openCreateGroup(save).findViewById(R.id.cancel).performClick();
        AppDriver.idle(300);
        assertEquals("None", ((Spinner) save.findViewById(R.id.group_spin)).getSelectedItem());
        click(save, R.id.done_save);
        await(save::isFinishing);
        assertEquals("None", shadowOf(save).getResultIntent().getStringExtra("group"));
        assertTrue(query(() -> db.groupDao().getAllGroups()).isEmpty());
    }

    /**
     * Alternates tables: odd ids go to distance rows and even ids to point rows. With count 4 that
     * gives distance rows 1 and 3 and point rows 2 and 4.
     */
    private void storeRows(int count) throws Exception {
        query(() -> {
            for (int i = 1; i <= count; i++) {
                if (i % 2 == 0) {
                    PovData pov = new PovData();
                    pov.id = i;
                    pov.latLng = "1,2";
                    db.povDao().insertPov(pov);
                } else {
                    db.distanceDao().insertDistanceData(line(i, "row " + i));
                }
            }
            return null;
        });
    }

    @Test
    public void theFreeSaveCountCountsEveryTableAndSparesSubscribers() throws Exception {
        // Four rows: the fifth save is still free.
        storeRows(4);
        // Two distance and two point rows make four, below the limit of 5, so the save goes
        // through and the distance table grows from 2 to 3.
        SaveActivity save = openSave();
        click(save, R.id.done_save);
        await(save::isFinishing);
        assertEquals(3, query(() -> db.distanceDao().getAllDistance()).size());

        // Five rows: a free user is sent to the subscription screen and nothing is stored.
        save = openSave();
        // There are now five rows, equal to the limit, so a free user is sent to
        // AppSubscriptionActivity, the screen stays open and no row is added.
        click(save, R.id.done_save);
        // A one-element array lets the lambda hand back the intent it polled.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = AppDriver.nextStarted()) != null);
        assertEquals(AppSubscriptionActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(save.isFinishing());
        assertEquals(3, query(() -> db.distanceDao().getAllDistance()).size());

        // A subscriber saves past the count.
        AppDriver.app().getSharedPreferences("inAppSubscription", Context.MODE_PRIVATE).edit().putBoolean("subscriptionkey", true).commit();
        // With the subscription preference set to true, the same screen's save button now stores
        // the row: 4 distance rows, 6 in all.
        click(save, R.id.done_save);
        await(save::isFinishing);
        assertEquals(4, query(() -> db.distanceDao().getAllDistance()).size());
    }

    @Test
    public void aSignedInSubscribersPhotoGoesToTheImageServer() throws Exception {
        File uploads = Files.createTempDirectory("uploads").toFile();
        // Port 0 lets the server take any free port, and its files land in the temporary
        // directory.
        ImageServer server = new ImageServer(0, uploads).start();
        try {
            // Points the app at the local server.
            Common.setServer(server.getBaseUrl());
            AppDriver.app().getSharedPreferences("inAppSubscription", Context.MODE_PRIVATE).edit().putBoolean("subscriptionkey", true).commit();
            // A signed-in user and the subscription flag are both set up before the save.
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token", null));
            // Granting these permissions up front lets the gallery button start its pick intent.
            shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            SaveActivity save = openSave();
            click(save, R.id.gallery);
            // The pick intent is answered with a file Uri for a 400 by 300 JPEG written to the
            // cache directory.
            Intent pick = AppDriver.nextStarted();
            File photo = new File(AppDriver.app().getCacheDir(), "gate.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(save).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The test waits until the picked photo shows up in the image list, then saves.
            await(() -> ((RecyclerView) save.findViewById(R.id.image_recycle)).getAdapter().getItemCount() == 1);
            click(save, R.id.done_save);
            await(save::isFinishing);
            // The stored image path is a URL under the server's upload path, and exactly one file
            // arrives in the uploads directory.
            String url = query(() -> db.distanceDao().getAllDistance()).get(0).imgPath.get(0).getPath();
            assertTrue(url, url.startsWith(server.getBaseUrl() + ImageServer.UPLOADS));
            assertEquals(1, uploads.list().length);
        } finally {
            // Stopping the server and signing out happen even when an assertion fails.
            server.stop();
            FirebaseAuth.getInstance().signOut();
        }
    }
}
