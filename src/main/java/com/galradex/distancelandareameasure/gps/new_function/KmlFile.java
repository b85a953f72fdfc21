/*
 * Builds a KML document as a string for a single measurement: a polygon, a line, or a point
 * marker. makeKML wraps one Placemark from generatePolygon, generateLine or generatePoi in the
 * fixed header and footer. Each generator writes the same ExtendedData block, where
 * datachecked[0..6] switch optional fields and the color field is always written. Colors come from
 * SpManager and are changed into KML's aabbggrr order by toKmlColor, or cut to six hex digits by
 * convertTo6CharHex. Coordinates are read from the view model's point list in longitude,latitude
 * order.
 */
package com.galradex.distancelandareameasure.gps.new_function;

import android.graphics.Color;
import android.util.Log;

import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class KmlFile {
    /**
     * Set by the constructor, so the static initializer fills it once the class loads, and every
     * later new KmlFile() replaces it.
     */
    public static KmlFile INSTANCE;
    static {
        new KmlFile();
    }

    public KmlFile() {
        INSTANCE = this;
    }

    public final String LINE_SEPARATOR = "\n";
    /**
     * Line width written into every LineStyle, for lines and for polygon outlines.
     */
    int LINE_SIZE = 5;

    /**
     * Writes one "longitude,latitude,0" line per point, longitude first as KML expects; an empty
     * list gives "". Numbers use Java's default double text.
     */
    private String createCoordinatesString(List<LatLng> gpsLatLngList) {
        if (gpsLatLngList.isEmpty()) {
            return "";
        }

        String coordinates = "";

        for (LatLng latLng : gpsLatLngList) {
            // Example: latitude 23.5 and longitude 72.1 become "72.1,23.5,0\n".
            coordinates += (latLng.longitude + "," + latLng.latitude + "," + 0 + LINE_SEPARATOR);
        }
        Log.d("TAG", "createCoordinatesString:---> " + coordinates);
        return coordinates;
    }

    /**
     * The Placemark holds a LineString through every point in list order; the caller passes an
     * empty description and the stored polyline color as fillColor.
     */
    private String generateLine(String title, String description, MapViewModel viewModel, String fillColor, boolean[] datachecked, int mapType, String areaValueText, MapViewModel.SelectionMode type) {
        StringBuilder lineBuilder = new StringBuilder();

        // Append line start
        lineBuilder.append("<Placemark>\n");
        // The title goes through Util.xmlText, while description is appended as given.
        lineBuilder.append("   <name>").append(Util.xmlText(title)).append("</name>\n");

// Append ExtendedData
        lineBuilder.append("   <ExtendedData>\n");
        // datachecked must hold at least seven entries; indices 0 to 6 map to measureid,
        // measuretype, maptype, unittype, units, perimeter and zoomlevel, in that order.
        if (datachecked[0]) {
            lineBuilder.append("       <Data name=\"measureid\">\n");
            lineBuilder.append("           <value>").append(viewModel.getSelectedPolyId()).append("</value>\n");
            lineBuilder.append("       </Data>\n");
        }
        if (datachecked[1])
        {
            lineBuilder.append("       <Data name=\"measuretype\">\n");
            lineBuilder.append("           <value>").append(type).append("</value>\n");
            lineBuilder.append("       </Data>\n");
        }
        if (datachecked[2])
        {
            lineBuilder.append("       <Data name=\"maptype\">\n");
            lineBuilder.append("           <value>").append(mapType).append("</value>\n");
            lineBuilder.append("       </Data>\n");
        }

        if (datachecked[3])
        {
            lineBuilder.append("       <Data name=\"unittype\">\n");
            lineBuilder.append("           <value>").append(SpManager.getUnitTypeArea()).append("</value>\n");
            lineBuilder.append("       </Data>\n");
        }
        if (datachecked[4])
        {
            lineBuilder.append("       <Data name=\"units\">\n");
            lineBuilder.append("           <value>").append(areaValueText).append("</value>\n");
            lineBuilder.append("       </Data>\n");
        }
        if (datachecked[5])
        {
            lineBuilder.append("       <Data name=\"perimeter\">\n");
            // The value written here is the number of points in the list.
            lineBuilder.append("           <value>").append(viewModel.getLatLngList().size()).append("</value>\n");
            lineBuilder.append("       </Data>\n");
        }
        if (datachecked[6])
        {
            lineBuilder.append("       <Data name=\"zoomlevel\">\n");
            // The zoom level is always written as the fixed value 15.
            lineBuilder.append("           <value>").append(15).append("</value>\n");
            lineBuilder.append("       </Data>\n");
        }
        // The color field is written whatever datachecked holds, using the stored polyline color
        // unchanged.
        lineBuilder.append("       <Data name=\"color\">\n");
        lineBuilder.append("           <value>").append(SpManager.getPolyLineColor()).append("</value>\n");
        lineBuilder.append("       </Data>\n");

        lineBuilder.append("   </ExtendedData>\n");

// Append Style and LineStyle
        lineBuilder.append("   <Style>\n");
        lineBuilder.append("       <LineStyle>\n");
        // KML colors are aabbggrr. A null fillColor becomes opaque white "ffffffff".
        lineBuilder.append("           <color>").append(fillColor==null?"ffffffff":toKmlColor(fillColor)).append("</color>").append("\n");
        lineBuilder.append("           <width>").append(LINE_SIZE).append("</width>\n");
        lineBuilder.append("       </LineStyle>\n");
        lineBuilder.append("   </Style>\n");

// Append description
        lineBuilder.append("   <description>").append(description).append("</description>\n");

// Append LineString and Coordinates
        lineBuilder.append("   <LineString>\n");
        lineBuilder.append("       <coordinates>\n");
        // The line's coordinates come from the view model's point list, not from a parameter.
        lineBuilder.append(createCoordinatesString(viewModel.getLatLngList()));
        lineBuilder.append("       </coordinates>\n");
        lineBuilder.append("    </LineString>\n");

// Append line end
        lineBuilder.append("</Placemark>\n");

        return lineBuilder.toString();
    }
    /**
     * iconUrl is the icon href and markerColor names the style. When iconUrl is non-null,
     * markerColor must be non-null too, or replace throws. For "#1a2b3c" the style id is "1a2b3c"
     * and the styleUrl is "#1a2b3c", which points back at that id.
     */
    private String generatePoi(String title, String description, MapViewModel viewModel, String iconUrl, String markerColor, boolean[] datachecked, int mapType, String areaValueText, MapViewModel.SelectionMode type) {
        StringBuilder poiBuilder = new StringBuilder();

        // Append Style definition
        String iconStyle = iconUrl != null ? "<Style id=\"" + markerColor.replace("#", "") + "\">\n"
                + "   <IconStyle> \n"
                + "       <Icon> \n"
                + "           <href>" + iconUrl + "</href> \n"
                + "       </Icon> \n"
                + "   </IconStyle> \n"
                + "</Style>\n" : "";
        poiBuilder.append(iconStyle);

        // Append Placemark definition
        poiBuilder.append("<Placemark> \n");
        poiBuilder.append("   <name>").append(Util.xmlText(title)).append("</name> \n");
        poiBuilder.append("   <description>").append(description).append("</description>\n");

// Append ExtendedData
        poiBuilder.append("   <ExtendedData>\n");
        if (datachecked[0]) {
            poiBuilder.append("       <Data name=\"measureid\">\n");
            poiBuilder.append("           <value>").append(viewModel.getSelectedPolyId()).append("</value>\n");
            poiBuilder.append("       </Data>\n");
        }
        if (datachecked[1])
        {
            poiBuilder.append("       <Data name=\"measuretype\">\n");
            poiBuilder.append("           <value>").append(type).append("</value>\n");
            poiBuilder.append("       </Data>\n");
        }
        if (datachecked[2])
        {
            poiBuilder.append("       <Data name=\"maptype\">\n");
            poiBuilder.append("           <value>").append(mapType).append("</value>\n");
            poiBuilder.append("       </Data>\n");
        }

        if (datachecked[3])
        {
            poiBuilder.append("       <Data name=\"unittype\">\n");
            poiBuilder.append("           <value>").append(SpManager.getUnitTypeArea()).append("</value>\n");
            poiBuilder.append("       </Data>\n");
        }
        if (datachecked[4])
        {
            poiBuilder.append("       <Data name=\"units\">\n");
            poiBuilder.append("           <value>").append(areaValueText).append("</value>\n");
            poiBuilder.append("       </Data>\n");
        }
        if (datachecked[5])
        {
            poiBuilder.append("       <Data name=\"perimeter\">\n");
            poiBuilder.append("           <value>").append(viewModel.getLatLngList().size()).append("</value>\n");
            poiBuilder.append("       </Data>\n");
        }
        if (datachecked[6])
        {
            poiBuilder.append("       <Data name=\"zoomlevel\">\n");
            poiBuilder.append("           <value>").append(15).append("</value>\n");
            poiBuilder.append("       </Data>\n");
        }
        poiBuilder.append("       <Data name=\"color\">\n");
        // Unlike the line, the point's color field drops any alpha: "#80FF0000" is written as
        // "#FF0000".
        poiBuilder.append("           <value>").append(convertTo6CharHex(SpManager.getPolyLineColor())).append("</value>\n");
        poiBuilder.append("       </Data>\n");

        poiBuilder.append("   </ExtendedData>\n");

// Append styleUrl if iconUrl is not null
        if (iconUrl != null) {
            // Written only when there is an icon, so a null iconUrl leaves a plain Placemark with
            // no style.
            poiBuilder.append("<styleUrl>").append(markerColor).append("</styleUrl> \n");
        }


        // Append Point and coordinates
        poiBuilder.append("   <Point>\n");
        poiBuilder.append("       <coordinates>\n");
        // Only the first point is used and no altitude is written, so the list must not be empty.
        poiBuilder.append(viewModel.getLatLngList().get(0).longitude)
                .append(",")
                .append(viewModel.getLatLngList().get(0).latitude)
                .append("\n");
        poiBuilder.append("       </coordinates>\n");
        poiBuilder.append("   </Point> \n");

        // Append Placemark end
        poiBuilder.append("</Placemark>");

        return poiBuilder.toString();
    }


    /**
     * Both style colors are written in KML's aabbggrr order. getPolygonColor feeds the outline and
     * the color data (as stored, minus '#'), and getPolygonColorTtt feeds the fill.
     */
    private String generatePolygon(String title, String description, MapViewModel viewModel, boolean[] datachecked, int mapType, String areaValueText, MapViewModel.SelectionMode type) {
        // Both colors go through Color.parseColor, so the stored values must be strings it
        // accepts, or an IllegalArgumentException is thrown.
        String outlineColor = toKmlColor(SpManager.getPolygonColor());
        String fillColor = toKmlColor(SpManager.getPolygonColorTtt());

        StringBuilder polygonBuilder = new StringBuilder();

// Append polygon definition
        polygonBuilder.append("<Placemark>\n");
        polygonBuilder.append("   <name>").append(Util.xmlText(title)).append("</name>\n");


        // Append ExtendedData
        polygonBuilder.append("   <ExtendedData>\n");
        if (datachecked[0]) {
            polygonBuilder.append("       <Data name=\"measureid\">\n");
            polygonBuilder.append("           <value>").append(viewModel.getSelectedPolyId()).append("</value>\n");
            polygonBuilder.append("       </Data>\n");
        }
        if (datachecked[1])
        {
            polygonBuilder.append("       <Data name=\"measuretype\">\n");
            polygonBuilder.append("           <value>").append(type).append("</value>\n");
            polygonBuilder.append("       </Data>\n");
        }
        if (datachecked[2])
        {
            polygonBuilder.append("       <Data name=\"maptype\">\n");
            polygonBuilder.append("           <value>").append(mapType).append("</value>\n");
            polygonBuilder.append("       </Data>\n");
        }

        if (datachecked[3])
        {
            polygonBuilder.append("       <Data name=\"unittype\">\n");
            polygonBuilder.append("           <value>").append(SpManager.getUnitTypeArea()).append("</value>\n");
            polygonBuilder.append("       </Data>\n");
        }
        if (datachecked[4])
        {
            polygonBuilder.append("       <Data name=\"units\">\n");
            polygonBuilder.append("           <value>").append(areaValueText).append("</value>\n");
            polygonBuilder.append("       </Data>\n");
        }
        if (datachecked[5])
        {
            polygonBuilder.append("       <Data name=\"perimeter\">\n");
            polygonBuilder.append("           <value>").append(viewModel.getLatLngList().size()).append("</value>\n");
            polygonBuilder.append("       </Data>\n");
        }
        if (datachecked[6])
        {
            polygonBuilder.append("       <Data name=\"zoomlevel\">\n");
            polygonBuilder.append("           <value>").append(15).append("</value>\n");
            polygonBuilder.append("       </Data>\n");
        }
        polygonBuilder.append("       <Data name=\"color\">\n");
        // Only '#' is removed here, so any alpha stays in AARRGGBB order, unlike the aabbggrr
        // colors in the Style.
        polygonBuilder.append("           <value>").append(SpManager.getPolygonColor().replace("#","")).append("</value>\n");
        polygonBuilder.append("       </Data>\n");

        polygonBuilder.append("   </ExtendedData>\n");


// Append Style and LineStyle
        polygonBuilder.append("   <Style>\n");
        polygonBuilder.append("       <LineStyle>\n");
        polygonBuilder.append("           <color>").append( outlineColor).append("</color>").append("\n");
        polygonBuilder.append("           <width>").append(LINE_SIZE).append("</width>\n");
        polygonBuilder.append("       </LineStyle>\n");
        // With outline and fill both set to 1, the ring is drawn with the LineStyle edge and
        // filled with the fill color.
        polygonBuilder.append("       <PolyStyle>\n");
        polygonBuilder.append("           <outline>1</outline>\n");
        polygonBuilder.append("           <fill>1</fill>\n");
        polygonBuilder.append("           <color>").append(fillColor).append("</color>\n");
        polygonBuilder.append("       </PolyStyle>\n");
        polygonBuilder.append("   </Style>\n");

// Append description
        polygonBuilder.append("   <description>").append(description).append("</description>\n");

// Append Polygon and coordinates
        polygonBuilder.append("   <Polygon>\n");
        polygonBuilder.append("      <outerBoundaryIs>\n");
        polygonBuilder.append("        <LinearRing>\n"); // Start the Linear Ring
        polygonBuilder.append("          <coordinates>\n");
        // The ring uses the same point list in order; the closing point is not added here.
        polygonBuilder.append(createCoordinatesString(viewModel.getLatLngList()));
        polygonBuilder.append("          </coordinates>\n");
        polygonBuilder.append("        </LinearRing>\n"); // End the Linear Ring
        polygonBuilder.append("      </outerBoundaryIs>\n");
        polygonBuilder.append("    </Polygon>\n"); // End the polygon

// Append polygon end
        polygonBuilder.append("</Placemark>\n");

        return polygonBuilder.toString();
    }

    /**
     * markarType 1 gives a polygon, 2 gives a line, and any other value gives a point marker. Only
     * one Placemark is produced between header and footer.
     */
    public String makeKML(MapViewModel viewModel, int markarType, boolean[] datachecked, int mapType, String areaValueText, MapViewModel.SelectionMode type) {
        String header = generateHeader();
        String polygonOrLine = "";
        if (markarType == 1) {
            polygonOrLine = generatePolygon(viewModel.dataName, "", viewModel,datachecked,mapType,areaValueText,type);
        } else if (markarType == 2) {
            polygonOrLine = generateLine(viewModel.dataName, "", viewModel, SpManager.getPolyLineColor(),datachecked,mapType,areaValueText,type);
        } else {
            // The icon link is a fixed address ending in the six hex digits without '#': a stored
            // "#80FF0000" gives "...FF0000", and the marker color passed on is "#FF0000".
            String iconUrl = "https://map-marker.robotukai.com/" + convertTo6CharHex(SpManager.getPolyLineColor()).replace("#", "");
            polygonOrLine = generatePoi(viewModel.dataName, "", viewModel, iconUrl, convertTo6CharHex(SpManager.getPolyLineColor()),datachecked,mapType,areaValueText,type);
        }
        String footer = generateFooter();
        return header + polygonOrLine + footer;
    }

    /**
     * "#RRGGBB" or "#AARRGGBB", as the colors are stored, in KML's aabbggrr order: "#80FF0000"
     * becomes "800000ff".
     */
    static String toKmlColor(String color) {
        // A six-digit input gets alpha ff: "#00FF00" gives "ff00ff00".
        int c = Color.parseColor(color);
        return String.format("%02x%02x%02x%02x", Color.alpha(c), Color.blue(c), Color.green(c), Color.red(c));
    }

    public static String convertTo6CharHex(String color) {
        // Only nine-character strings starting with '#' are cut: "#80FF0000" becomes "#FF0000",
        // while "#FF0000" or "red" come back unchanged. The input must not be null.
        if (color.length() == 9 && color.charAt(0) == '#') {
            // Drop the alpha part and keep the last 6 characters
            String sixCharHex = color.substring(3);
            return "#" + sixCharHex;
        } else {
            // Return the color as is
            return color;
        }

    }

    /**
     * Closes the elements that generateHeader opens, so the two are always used as a pair around
     * the Placemark.
     */
    private String generateFooter() {
        return "</Document>\n" + "</kml>\n";
    }

    /**
     * Opens the XML declaration, the KML 2.2 root and a single Document that holds the Placemark.
     */
    private String generateHeader() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n" +
                "<Document>\n";
    }
}
