/*
 * Lets the user import shapes from a KML file or a KMZ archive and pick which of them to return.
 * onCreate parses the file named by the intent before the adapter is built, so the list is already
 * filled when it is handed to the adapter. parseKmz unpacks an archive and passes the first KML it
 * finds to parseFile. parseFile turns the Point, Polygon and LineString children of each Placemark
 * into KmlModel entries, and it also sets the shared Common.kmlId after onCreate has reset it. The
 * import button returns the selected models as an OK result under the "list" extra.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityImportSelectionBinding;
import com.galradex.distancelandareameasure.gps.adapter.ImportAdapter;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ImportSelectionActivity extends BaseActivity {

    /**
     * Holds the last Placemark name that was read. It is not cleared between placemarks, so a
     * placemark without a name child takes the previous placemark's name, and the first one gets
     * null.
     */
    private String name;
    /**
     * Filled only by parsing in onCreate; the import button later reads each model's selected
     * state from it.
     */
    private final List<KmlModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityImportSelectionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_import_selection);
        HelperResizer.sendFirebaseEvent(this, "Import Selection Activity");
        // Reset before parsing so that an id from an earlier import does not remain when this file
        // has no measureid Data element.
        Common.kmlId = 0;
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.topBarSave, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.doneSave, 72, 72, true);
        NewHelperResizer.setSize(binding.logog, 662, 729, true);

        StartActivity.start_AdFlag = 0;
        getSupportActionBar().hide();
        // A missing "pos" extra defaults to 0, and the string is then opened as a content URI to a
        // KML file; any other value treats it as a KMZ archive.
        int pos = getIntent().getIntExtra("pos", 0);

        String uri = getIntent().getStringExtra("uri");

        if (pos == 0) {
            parseFile(uri, true);
        } else {
            parseKmz(uri);
        }
        binding.backSave.setOnClickListener(view -> finish());
        ImportAdapter importAdapter = new ImportAdapter(1, latLng -> {
        });
        binding.selectionRecycle.setAdapter(importAdapter);
        importAdapter.submitList(list);
        importAdapter.notifyDataSetChanged();
        // The logo image doubles as the empty view, shown only when parsing produced no shapes.
        if (list.isEmpty()) {
            binding.logog.setVisibility(View.VISIBLE);
        } else {
            binding.logog.setVisibility(View.GONE);
        }
        // Collects the selected models in list order; with none selected, a toast is shown and the
        // screen stays open.
        binding.importSelected.setOnClickListener(view -> {
            List<KmlModel> selected = new ArrayList<>();
            for (KmlModel model : list) {
                if (model.isSelected()) {
                    selected.add(model);
                }
            }
            if (selected.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.toast_b), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                // selected is built as an ArrayList, so the cast holds at runtime.
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) selected);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * <h1>parseKmz</h1>
     * parseKmz parameter is used to parse kmz file and extract kml file from it and create on KML file .
     * @param uri takes kmz file uri path and read kmz and extract kml file .
     */

    private void parseKmz(String uri) {
        // A missing URI leaves the list empty and shows the empty view.
        if (uri == null) return;
        Uri kmzUri = Uri.parse(uri);
        try {
            // The archive is unpacked into an emptied files/Zips. The first top-level file ending
            // in .kml is parsed; other entries and folders are ignored.
            File dir = new File(getFilesDir(), "Zips");
            Util.unzip(getContentResolver().openInputStream(kmzUri), dir.getAbsolutePath());
            // listFiles returns null when the folder is missing or cannot be read, which ends with
            // kmlFile still null.
            File[] files = dir.listFiles();
            File kmlFile = null;
            if (files != null) {
                for (File file : files) {
                    // The match ignores case, so "DOC.KML" is accepted.
                    if (file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".kml")) {
                        kmlFile = file;
                        break;
                    }
                }
            }
            if (kmlFile != null) {
                // directImport is false here because the extracted KML is a plain file path, not a
                // content URI.
                parseFile(kmlFile.getAbsolutePath(), false);
            }else{
                Log.i("TAG1234", "parseKmz: null files");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <h1>parseFile</h1>
     * parseFile parameter is used to parse kml file and get all data from them.
     * @param uri takes kml file uri path and read kml and get all data .
     */

    private void parseFile(String uri, boolean directImport) {
        // External general and parameter entities are turned off. A parser that rejects these
        // features is still used with its defaults.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // parser does not support these features
        }
        // Content URIs go through the content resolver and file paths through FileInputStream; the
        // stream is closed either way.
        try (InputStream stream = directImport ? getContentResolver().openInputStream(Uri.parse(uri)) : new FileInputStream(uri)) {
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document documents = db.parse(stream);

            // getElementsByTagName searches the whole document at any depth, in document order.
            NodeList dataList = documents.getElementsByTagName("Data");
            NodeList placemarks = documents.getElementsByTagName("Placemark");
            try {
                for (int i = 0; i < dataList.getLength(); i++) {
                    Element element = (Element) dataList.item(i);
                    // Only the first Data element named "measureid" is used; later ones are
                    // skipped by the break.
                    if ("measureid".equals(element.getAttribute("name"))) {
                        // A value text of "42" sets kmlId to 42. A missing value child or
                        // non-numeric text throws, and the catch below leaves kmlId as it was.
                        Common.kmlId = Long.parseLong(element.getElementsByTagName("value").item(0).getTextContent());
                        break;
                    }
                }
            } catch (Exception e) {
                // a missing or malformed measure id is ignored
            }
            // Only the direct children of each Placemark are examined. A name child that comes
            // after the geometry therefore does not label that geometry.
            for (int i = 0; i < placemarks.getLength(); i++) {
                NodeList childNodes = placemarks.item(i).getChildNodes();
                for (int j = 0; j < childNodes.getLength(); j++) {
                    Node node = childNodes.item(j);
                    if (node == null) continue;
                    if (node.getNodeName().equals("name")) {
                        String name1 = node.getTextContent();
                        if (name1 != null) {
                            name = name1;
                        }
                    }
                    // Text and whitespace nodes are not Elements, so they get null here and are
                    // skipped. The search covers all of the element's descendants.
                    NodeList nodeCoordinates = node instanceof Element ? ((Element) node).getElementsByTagName("coordinates") : null;
                    if (nodeCoordinates == null || nodeCoordinates.getLength() == 0) continue;
                    // Child names other than these three, such as MultiGeometry, add nothing even
                    // when they contain coordinates.
                    switch (node.getNodeName()) {
                        case "Point": {
                            // Each geometry reads the first coordinates element inside itself.
                            // For a polygon this is the outer boundary.
                            list.add(new KmlModel(name, Util.KMLType.Point.name(), "None", getAllLatLngs(3, nodeCoordinates, 0)));
                            break;
                        }
                        case "Polygon": {
                            list.add(new KmlModel(name, Util.KMLType.Polygon.name(), "None", getAllLatLngs(1, nodeCoordinates, 0)));
                            break;
                        }
                        case "LineString": {
                            list.add(new KmlModel(name, Util.KMLType.LineString.name(), "None", getAllLatLngs(2, nodeCoordinates, 0)));
                            break;
                        }
                    }


                }

            }
        } catch (ParserConfigurationException | IOException | SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * <h1>getAllLatLngs</h1>
     * getAllLatLngs is used to get the LatLngs points from the file and store them in LatLngs list.
     * @param type to get the type of the kml file .
     */

    private List<LatLng> getAllLatLngs(int type, NodeList coordinatesList, int index) {
        // Callers pass index 0 only after checking that the list is not empty.
        String coordinates = coordinatesList.item(index).getTextContent();
        if (coordinates == null) return null;
        List<LatLng> latLngs = new ArrayList<>();
        // Type 3 is a point. Only its first comma-separated pair, longitude then latitude, is read,
        // and any later values are ignored.
        if (type == 3) {
            String[] split = coordinates.split(",");
            if (split.length >= 2) {
                // KML gives longitude first, so "77.5,12.9,0" becomes LatLng(12.9, 77.5).
                latLngs.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
            }

        } else {
            String[] split;
            // Tuples are separated by newlines when the trimmed text has any. Otherwise they are
            // separated by runs of spaces or tabs.
            if (coordinates.trim().contains("\n")) {
                split = coordinates.trim().split("\n");
            } else {
                // Example: "1,2,0 3,4,0" splits into two tuples, giving LatLng(2,1) and
                // LatLng(4,3).
                split = coordinates.trim().split("\\s+");
            }
            for (String point : split) {
                String[] latLng = point.trim().split(",");
                // Tuples with fewer than two values, such as an empty string, are dropped without
                // logging.
                if (latLng.length >= 2) {
                    try {
                        latLngs.add(new LatLng(Double.parseDouble(latLng[1].trim()), Double.parseDouble(latLng[0].trim())));
                    } catch (NumberFormatException e) {
                        Log.e("TAG", "Invalid coordinate: " + point, e);
                    }
                }
            }
        }
        // May be empty when no tuple parses; the model is still created with that empty list.
        return latLngs;
    }
}
