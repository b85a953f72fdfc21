package com.galradex.distancelandareameasure.gps.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Export and import helpers for the map screen: KML and GeoJSON text for one measurement, the
 * bounds of a shape, file paths of picked images and KMZ unpacking.
 */
public class Util {

    /**
     * The names match the KML geometry elements, and KmlModel types hold these names.
     */
    public enum KMLType {
        LineString, Polygon, Point
    }

    /**
     * A KML document with one LineString placemark, or null for an empty list.
     */
    public static String getKmlDis(List<LatLng> latLngList, String name, String desc) {
        if (latLngList.isEmpty()) return null;
        return kmlDocument(name, desc, "   <LineString>\n"
                + "       <coordinates>\n" + kmlCoordinates(latLngList) + "       </coordinates>\n"
                + "    </LineString>\n");
    }

    /**
     * A KML document with one Polygon placemark, or null for an empty list. As in KmlFile, the ring
     * is written as the list holds it, without a closing point.
     */
    public static String getKmlArea(List<LatLng> latLngList, String name, String desc) {
        if (latLngList.isEmpty()) return null;
        return kmlDocument(name, desc, "   <Polygon>\n"
                + "      <outerBoundaryIs>\n"
                + "        <LinearRing>\n"
                + "          <coordinates>\n" + kmlCoordinates(latLngList) + "          </coordinates>\n"
                + "        </LinearRing>\n"
                + "      </outerBoundaryIs>\n"
                + "    </Polygon>\n");
    }

    /**
     * A KML document with one Point placemark, or null without a point.
     */
    public static String getKmlPOV(LatLng latLng, String name, String desc) {
        if (latLng == null) return null;
        return kmlDocument(name, desc, "   <Point>\n"
                + "       <coordinates>\n" + kmlCoordinates(Collections.singletonList(latLng)) + "       </coordinates>\n"
                + "   </Point>\n");
    }

    private static String kmlDocument(String name, String desc, String geometry) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n"
                + "<Document>\n"
                + "<Placemark>\n"
                + "   <name>" + xmlText(name) + "</name>\n"
                + "   <description>" + xmlText(desc) + "</description>\n"
                + geometry
                + "</Placemark>\n"
                + "</Document>\n"
                + "</kml>\n";
    }

    /**
     * KML tuples are longitude, latitude, altitude 0, one per line.
     */
    private static String kmlCoordinates(List<LatLng> latLngList) {
        StringBuilder builder = new StringBuilder();
        for (LatLng latLng : latLngList) {
            builder.append(latLng.longitude).append(",").append(latLng.latitude).append(",0\n");
        }
        return builder.toString();
    }

    public static String xmlText(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A GeoJSON Feature with name and description properties. type is "Point", "LineString" or
     * "Polygon"; positions are [longitude, latitude] and a polygon ring is closed. Returns null
     * when the JSON cannot be built.
     */
    public static String geoJsonString(String name, String desc, String type, LatLng... latLngs) {
        try {
            JSONArray line = new JSONArray();
            for (LatLng latLng : latLngs) {
                line.put(new JSONArray().put(latLng.longitude).put(latLng.latitude));
            }
            Object coordinates;
            if (type.equals(KMLType.Point.name())) {
                coordinates = line.get(0);
            } else if (type.equals(KMLType.Polygon.name())) {
                line.put(line.get(0));
                coordinates = new JSONArray().put(line);
            } else {
                coordinates = line;
            }
            JSONObject properties = new JSONObject().put("name", name).put("description", desc);
            JSONObject geometry = new JSONObject().put("type", type).put("coordinates", coordinates);
            return new JSONObject().put("type", "Feature").put("properties", properties).put("geometry", geometry).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The bounds of all the points; its getCenter is the box center that the camera pans to.
     */
    public static LatLngBounds getPolyCenterPoint(List<LatLng> latLngList) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        return builder.build();
    }

    /**
     * The file path of a picked image: the MediaStore data column of a content uri, or the path of
     * a file uri. Null when neither gives one.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Empties destination, then unpacks every file of the zip (a KMZ) into it, creating folders as
     * needed. Entries that would land outside destination are skipped.
     */
    public static void unzip(InputStream inputStream, String destination) throws IOException {
        File dir = new File(destination);
        deleteContents(dir);
        try (ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) continue;
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    int count;
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, count);
                    }
                }
            }
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
