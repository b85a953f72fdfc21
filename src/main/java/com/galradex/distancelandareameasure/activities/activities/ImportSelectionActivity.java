/*
 * Imports map shapes from a KML file, or from a KMZ archive that is first unzipped into app
 * storage. An intent "pos" of 0 selects KML, and the "uri" extra names the source. Every
 * Placemark's Point, LineString or Polygon becomes an ImportedShape in the shared items list. That
 * list is filled during onCreate before the list adapter receives it. The done button returns the
 * selected shapes as a "list" extra with RESULT_OK, and a banner ad is shown only when more than
 * three shapes were found.
 */
package com.galradex.distancelandareameasure.activities.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.galradex.distancelandareameasure.R;
import com.google.android.gms.maps.model.LatLng;

import d4.g_2;
import d4.i_2;

import models.ImportedShape;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import adapters.ImportAdapter;

import common.BaseActivity;
import common.MapUtils;

import databinding.ActivityImportSelectionBinding;

import util.ScreenUtils;
import util.ViewUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ImportSelectionActivity extends BaseActivity {

    /**
     * Filled only by parseKml, then given to the adapter. onDoneClicked later reads isSelected on
     * these same objects to build the result.
     */
    private final List<ImportedShape> items = new ArrayList<>();
    private FrameLayout adContainer;
    i_2 adView;

    /**
     * Needs adContainer to be assigned first; onCreate looks it up on the line right before
     * calling this.
     */
    private void setupAd() {
        adView = new i_2(getApplicationContext());
        adView.setAdUnitId(SplashActivity.bannerAdUnitId);
        adContainer.addView(adView);
        g_2 adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.b(c2.a_2.l(getApplicationContext()));
    }

    private g_2 createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Converts the screen width from pixels to density-independent pixels. For example, 1080
        // px at a density of 3.0 gives 360.
        int w = (int) (metrics.widthPixels / metrics.density);
        return g_2.a(getApplicationContext(), w);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImportSelectionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_import_selection);
        ScreenUtils.logScreen(this, "Import Selection Activity");

        int w = 662;
        int h = 729;
        ViewUtils.resize(binding.emptyView, w, h, false);

        adContainer = findViewById(R.id.ad_view_container);
        setupAd();

        // A missing "pos" defaults to 0, so the uri is parsed as plain KML. Any other value goes
        // through the KMZ path.
        int pos = getIntent().getIntExtra("pos", 0);
        String uri = getIntent().getStringExtra("uri");

        if (pos == 0) {
            parseKml(uri, true);
        } else {
            parseKmz(uri);
        }

        // Parsing above runs synchronously, so items is complete before the adapter is created.
        ImportAdapter adapter =
                new ImportAdapter(ImportSelectionActivity::onPointTapped);
        binding.recyclerView.setAdapter(adapter);
        adapter.D(items);

        // show/hide
        if (items.isEmpty()) binding.emptyView.setVisibility(View.VISIBLE);
        else binding.emptyView.setVisibility(View.GONE);

        // The ad is visible only for four or more shapes; with three or fewer it is hidden.
        if (items.size() > 3) adContainer.setVisibility(View.VISIBLE);
        else adContainer.setVisibility(View.GONE);


        binding.doneButton.setOnClickListener(this::onDoneClicked);
    }

    /**
     * Kept across placemarks and starts as null. A placemark without a name element reuses the
     * previous placemark's name. Because children are read in document order, a geometry that
     * appears before its own name element gets the earlier name.
     */
    private String selectedName;
    /**
     * When isUri is true, the string is opened as a content URI. Otherwise it is opened as a file
     * path, which is how parseKmz passes the unzipped file.
     */
    private void parseKml(String uri, boolean isUri) {
        Log.i("TAG1234", "parseFile: time"+System.currentTimeMillis());
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        try {
            // reject DOCTYPE declarations so no external entities are resolved
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // the platform parser does not support this feature
        }
        try (InputStream inputStream = isUri
                ? getContentResolver().openInputStream(Uri.parse(uri))
                : new FileInputStream(uri)) {

            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(inputStream);

            // Get all Placemarks
            NodeList placemarks = doc.getElementsByTagName("Placemark");

            // getElementsByTagName matches Placemark elements at any depth, so placemarks nested
            // in Folder or Document elements are included.
            for (int i = 0; i < placemarks.getLength(); i++) {
                Node placemarkNode = placemarks.item(i);
                NodeList placemarkChildren = placemarkNode.getChildNodes();

                // Only direct children of each Placemark are checked. A geometry wrapped in
                // another element, such as MultiGeometry, matches no case below.
                for (int j = 0; j < placemarkChildren.getLength(); j++) {
                    Node child = placemarkChildren.item(j);
                    if (child == null) continue;
                    Log.i("TAG1234", "parseFile_Node: " + child.getNodeName());
                    // The factory is not namespace-aware, so getNodeName returns the qualified
                    // name. A prefixed tag such as kml:Point would not equal these plain names.
                    if (child.getNodeName().equals("name")) {
                        Log.i("TAG1234", "parseFile2: " + child.getTextContent());
                        String name = child.getTextContent();

                        if (name != null) selectedName = name;
                    }
                    // Each matching geometry child adds one shape, named by the current
                    // selectedName and labelled with the MapUtils.ShapeType name. The third
                    // argument is always "None".
                    switch (child.getNodeName()) {
                        case "Point":
                            items.add(new ImportedShape(selectedName, MapUtils.ShapeType.Point.name(), "None",
                                    parseCoordinates(((Element) child).getElementsByTagName("coordinates"), 0)));
                            break;
                        case "LineString":
                            items.add(new ImportedShape(selectedName, MapUtils.ShapeType.LineString.name(), "None",
                                    parseCoordinates(((Element) child).getElementsByTagName("coordinates"), 0)));
                            break;
                        case "Polygon":
                            // For a Polygon, getElementsByTagName searches all descendants and
                            // index 0 takes the first coordinates element in document order. Only
                            // that ring is kept, and any later rings are dropped.
                            items.add(new ImportedShape(selectedName, MapUtils.ShapeType.Polygon.name(), "None",
                                    parseCoordinates(((Element) child).getElementsByTagName("coordinates"), 0)));
                            break;
                    }


                }
            }
            Log.i("TAG1234", "parseFile:ListFinal " + items);


        } catch (ParserConfigurationException | IOException | org.xml.sax.SAXException e) {
            // Parse and I/O failures are only logged. Shapes added before the failure stay in
            // items, so a broken file can still show a partial list.
            e.printStackTrace();
        }
        Log.i("TAG1234", "parseFile: time"+System.currentTimeMillis());
    }

    /**
     * Returns null when there is no coordinates element at index or it has no text. Tuples are
     * split on whitespace as lon,lat[,alt]. For example, "77.2,28.6,0" gives LatLng(28.6,
     * 77.2).
     */
    private List<LatLng> parseCoordinates(NodeList coordElements, int index) {
        Node coordNode = coordElements.item(index);
        if (coordNode == null) return null;

        String coordText = coordNode.getTextContent();
        if (coordText == null) return null;

        String[] coordArray = coordText.split("\\s+");
        List<LatLng> coords = new ArrayList<>();
        for (String coord : coordArray) {
            Log.i("TAG1234", "parseFile: " + coord);
            String[] split = coord.split(",");
            Log.i("TAG1234", "parseFile: " + Arrays.toString(split));
            // Tokens with fewer than two parts, such as the empty string left by leading whitespace,
            // are skipped. A non-numeric part throws NumberFormatException, which propagates out
            // of parseKml.
            if (split.length >= 2) {
                LatLng ll = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                coords.add(ll);
                Log.i("TAG1234", "LL: " + ll);

            }
        }
        // Returns an empty list, not null, when text exists but contains no tuple with at least
        // two parts.
        return coords;
    }
    /**
     * A null uri does nothing. The archive is unzipped into a cleared files/Zips and only the first
     * regular file that listFiles returns is parsed. listFiles guarantees no order.
     */
    private void parseKmz(String uri2) {
        if (uri2 == null) return;
        Uri uri = Uri.parse(uri2);
        try {
            // files/Zips is reused on every import and cleared first. Otherwise a file left from
            // an earlier archive could be picked below.
            File file = new File(getFilesDir(), "Zips");
            deleteContents(file);

            MapUtils.unzip(getContentResolver().openInputStream(uri), file.getAbsolutePath());
            File[] files = file.listFiles();
            File kml = null;
            // Subdirectories are skipped, so a KML stored inside a folder of the archive is not
            // found.
            if (files != null) for (File f : files) if (kml == null && f.isFile()) kml = f;
            if (kml != null) {
                parseKml(kml.getAbsolutePath(), false);
            } else {
                Log.i("TAG1234", "parseKmz: null files");
            }
        } catch (FileNotFoundException e) {
            // When the uri cannot be opened, items stays empty and the empty view is shown.
            e.printStackTrace();
        }

    }

    /**
     * Recursion empties each subdirectory before deleting it, because File.delete fails on a
     * non-empty directory. The top directory itself is kept, and a missing directory makes
     * listFiles return null, so nothing happens.
     */
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteContents(child);
            child.delete();
        }
    }

    private static void onPointTapped(LatLng latLng) {
    }

    private void onDoneClicked(View v) {
        // Keeps the order of items. When nothing is selected, a toast is shown and the screen
        // stays open.
        ArrayList<ImportedShape> selectedList = new ArrayList<>();
        for (ImportedShape area : items) {
            if (area.isSelected()) selectedList.add(area);
        }

        if (selectedList.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.toast_b), Toast.LENGTH_SHORT).show();
        } else {
            // return selectedList
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("list", selectedList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
