/*
 * Checks the coordinate strings of GeoConverter (UTM, MGRS, DMS, geohash, plus code) and the
 * reading and writing of KML. parse() gives the KML text to the content resolver under a content
 * URI and starts ImportSelectionActivity with the extras pos and uri. It then returns the shapes
 * that the screen's adapter holds. An import also sets the process-wide Common.kmlId. The export
 * test sets up SpManager before it builds the MapViewModel.
 */
package com.galradex.distancelandareameasure.export;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.ImportSelectionActivity;
import com.galradex.distancelandareameasure.gps.adapter.ImportAdapter;
import com.galradex.distancelandareameasure.gps.common_utils.GeoConverter;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.new_function.KmlFile;
import com.galradex.distancelandareameasure.gps.utils.Common;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The coordinate forms of the info sheet, against reference values: the CN Tower's UTM position as published
 * (630084 m E, 4833438 m N, zone 17), the plus-code and geohash examples of their specifications (Zurich 8FVC9G8F+6X,
 * Jutland u4pruydqqvj), the rest worked out independently (Krüger series, bit interleaving, base-20 digits).
 */
@RunWith(RobolectricTestRunner.class)
public class CoordinateRulesTest {

    @Test
    public void utmGivesZoneBandNorthingAndEasting() {
        // The form is zone and band, then northing, then easting, with the northing first and up
        // to two decimals. Bergen's zone 32 comes from the Norway rule.
        assertEquals("17T 4833438.59 630084.3", GeoConverter.convertUTM(43.642567, -79.387139));
        // Southern hemisphere: 10,000,000 m false northing.
        assertEquals("56H 6252290.52 334900.26", GeoConverter.convertUTM(-33.856784, 151.215297));
        // Bergen lies in zone 32 by the Norway exception, not 31.
        assertEquals("32V 6700644.37 297351.17", GeoConverter.convertUTM(60.391263, 5.322054));
    }

    @Test
    public void mgrsGivesGridSquareToTheMetre() {
        // The last ten digits are the UTM easting and northing modulo 100 000. For the CN Tower,
        // 630084 gives 30084 and 4833438 gives 33438, after the 100 km square letters PJ.
        ExportImportTest.assertMgrs("17TPJ3008433438", GeoConverter.convertMGRS(43.642567, -79.387139));
        ExportImportTest.assertMgrs("56HLH3490052290", GeoConverter.convertMGRS(-33.856784, 151.215297));
        ExportImportTest.assertMgrs("31UDQ4825011951", GeoConverter.convertMGRS(48.858370, 2.294481));
    }

    @Test
    public void dmsNamesTheHemispheres() {
        // The fraction of a degree is worked out in minutes and then seconds: 0.642567 × 60 =
        // 38.55402, so 38', and 0.55402 × 60 = 33.2412". The signs become N/S and E/W, and two
        // spaces separate the latitude from the longitude.
        assertEquals("43°38'33.2412\" N  79°23'13.7004\" W", GeoConverter.convertDMS(43.642567, -79.387139));
        assertEquals("33°51'24.4224\" S  151°12'55.0692\" E", GeoConverter.convertDMS(-33.856784, 151.215297));
    }

    @Test
    public void geohashHasTwelveCharacters() {
        // Each geohash has 12 characters, so the 11-character Jutland example gains one more at
        // the end.
        assertEquals("u4pruydqqvj8", GeoConverter.convertGeoHash(57.64911, 10.40744));
        assertEquals("dpz838bh3s4s", GeoConverter.convertGeoHash(43.642567, -79.387139));
        assertEquals("r3gx2ux9gy1b", GeoConverter.convertGeoHash(-33.856784, 151.215297));
    }

    @Test
    public void plusCodeHasTenDigits() {
        // Each code has eight digits before the '+' and two after it.
        assertEquals("8FVC9G8F+6X", GeoConverter.convertOLC(47.365590, 8.524997));
        assertEquals("87M2JJV7+24", GeoConverter.convertOLC(43.642567, -79.387139));
        assertEquals("4RRH46V8+74", GeoConverter.convertOLC(-33.856784, 151.215297));
    }

    private static List<KmlModel> parse(String kml) {
        Uri uri = Uri.parse("content://shapes/doc.kml");
        shadowOf(AppDriver.app().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(kml.getBytes(StandardCharsets.UTF_8)));
        ImportSelectionActivity screen = AppDriver.start(ImportSelectionActivity.class,
                new Intent(AppDriver.app(), ImportSelectionActivity.class).putExtra("pos", 0).putExtra("uri", uri.toString()));
        // The screen parses the file itself, and the adapter's current list holds the shapes it
        // made.
        return ((ImportAdapter) ((RecyclerView) screen.findViewById(R.id.selection_recycle)).getAdapter()).getCurrentList();
    }

    @Test
    public void kmlTuplesAreLongitudeFirstAndBadOnesAreSkipped() {
        // The Gate tuple has spaces around it and an altitude. The Wall has one tuple with a
        // non-number and one with only two values. The Yard mixes tuples of two and three values,
        // separated by spaces.
        List<KmlModel> shapes = parse("<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>"
                + "<Placemark><name>Gate</name><Point><coordinates> 8.524997,47.36559,408 </coordinates></Point></Placemark>"
                + "<Placemark><name>Wall</name><LineString><coordinates>\n   8.5,47.3,0\n   x,47.4\n   8.6,47.5\n</coordinates></LineString></Placemark>"
                + "<Placemark><name>Yard</name><Polygon><outerBoundaryIs><LinearRing><coordinates>8.1,47.1 8.2,47.1,5 8.2,47.2</coordinates>"
                + "</LinearRing></outerBoundaryIs></Polygon></Placemark></Document></kml>");
        assertEquals(3, shapes.size());
        assertEquals(Arrays.asList("Gate", "Point"), Arrays.asList(shapes.get(0).getName(), shapes.get(0).getType()));
        // KML puts the longitude first, so "8.524997,47.36559" becomes LatLng(47.36559, 8.524997).
        assertEquals(Collections.singletonList(new LatLng(47.36559, 8.524997)), shapes.get(0).getLatLngList());
        assertEquals(Arrays.asList("Wall", "LineString"), Arrays.asList(shapes.get(1).getName(), shapes.get(1).getType()));
        // The "x,47.4" tuple is dropped, and the lines on either side of it are kept.
        assertEquals(Arrays.asList(new LatLng(47.3, 8.5), new LatLng(47.5, 8.6)), shapes.get(1).getLatLngList());
        assertEquals(Arrays.asList("Yard", "Polygon"), Arrays.asList(shapes.get(2).getName(), shapes.get(2).getType()));
        assertEquals(Arrays.asList(new LatLng(47.1, 8.1), new LatLng(47.1, 8.2), new LatLng(47.2, 8.2)), shapes.get(2).getLatLngList());
        // This file has no measureid in its ExtendedData, and after the import Common.kmlId reads
        // 0.
        assertEquals(0, Common.kmlId);
    }

    @Test
    public void kmlMeasureIdIsKeptForTheImport() {
        parse("<kml><Document><Placemark><name>A</name><ExtendedData><Data name=\"maptype\"><value>4</value></Data>"
                + "<Data name=\"measureid\"><value>42</value></Data></ExtendedData>"
                + "<Point><coordinates>1,2</coordinates></Point></Placemark></Document></kml>");
        // The id comes from the Data element named measureid and lands in Common.kmlId, next to a
        // maptype value.
        assertEquals(42, Common.kmlId);
    }

    /** A name with an ampersand or angle brackets stays text in each exported form: polygon, line and point. */
    @Test
    public void kmlExportKeepsNamesWithMarkup() throws Exception {
        // SpManager is set up before the MapViewModel is built.
        SpManager.initializePreference(AppDriver.app());
        MapViewModel viewModel = new MapViewModel(AppDriver.app());
        viewModel.setDataName("Fish & Chips <east>");
        viewModel.addLatLangToList(new LatLng(47.36559, 8.524997));
        // Forms 1 to 3 cover the three exported shapes. Each gets the same one-point list and the
        // same name.
        for (int form = 1; form <= 3; form++) {
            String kml = KmlFile.INSTANCE.makeKML(viewModel, form, new boolean[7], 1, "1 m", MapViewModel.SelectionMode.AREA);
            // A DOM parser reads each output. This proves that the output is well-formed XML and
            // that the first name element's text comes back as typed, so the '&' and '<' were
            // written as text and not as markup.
            assertEquals("Fish & Chips <east>", DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(kml))).getElementsByTagName("name").item(0).getTextContent());
        }
    }
}
