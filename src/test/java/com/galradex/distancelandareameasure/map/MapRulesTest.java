/*
 * Checks the measuring rules of MapViewModel and UnitConverterFunction without opening any screen.
 * Each test gets fresh preferences, a new view model and a map. mark places markers on that map
 * and hands them to the view model, whose calcTotal and calcTotalArea write the figures the screen
 * would show. Expected totals come from Geo's own great-circle sums, so a figure passes when it
 * lies within the stated fraction of them.
 */
package com.galradex.distancelandareameasure.map;

import static org.junit.Assert.assertEquals;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.gps.common_utils.UnitConverterFunction;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** The rules that the measuring jobs rest on: unit factors, totals for known points, too few points. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {
    private MapViewModel viewModel;
    private GoogleMap map;

    @Before
    public void setUp() {
        // Clearing the static preference holder makes initializePreference build it anew, so unit
        // choices set by an earlier test do not carry over.
        ReflectionHelpers.setStaticField(SpManager.class, "sp", null);
        SpManager.initializePreference(AppDriver.app());
        viewModel = new MapViewModel(AppDriver.app());
        // The map comes from a MapView's callback; the idle after it lets the callback set the
        // field before any test adds markers.
        new MapView(AppDriver.app()).getMapAsync(m -> map = m);
        AppDriver.idle(10);
    }

    /** One of each unit, in metres, converts to 1. */
    @Test
    public void distanceUnits() {
        // Each input is one unit expressed in metres (a wah, for example, is 2 m), so a factor off
        // by more than 1e-4 of a unit fails.
        assertOne(UnitConverterFunction.getMetersToKeub(0.25));
        assertOne(UnitConverterFunction.getMetersToSok(0.5));
        assertOne(UnitConverterFunction.getMetersToWah(2));
        assertOne(UnitConverterFunction.getMetersToSen(40));
        assertOne(UnitConverterFunction.getMetersToYot(16000));
        assertOne(UnitConverterFunction.getMetersToInches(0.0254));
        assertOne(UnitConverterFunction.getMetertoFeet(0.3048));
        assertOne(UnitConverterFunction.getMetertoYard(0.9144));
        assertOne(UnitConverterFunction.getMetertoMile(1609.344));
        assertOne(UnitConverterFunction.getMetersToMillimeters(0.001));
        assertOne(UnitConverterFunction.getMetersToCentimeters(0.01));
        assertOne(UnitConverterFunction.getMetertoKm(1000));
    }

    /** One of each unit, in square metres, converts to 1. */
    @Test
    public void areaUnits() {
        // Each input is one unit in square metres; for example, 400 m² make one ngan and 1600 m²
        // one rai.
        assertOne(UnitConverterFunction.getSquareMetersToSquareWah(4));
        assertOne(UnitConverterFunction.getSquareMetersToNgan(400));
        assertOne(UnitConverterFunction.getSquareMetersToRai(1600));
        assertOne(UnitConverterFunction.getSquareMetersToSquareInches(0.00064516));
        assertOne(UnitConverterFunction.getMeter2toFeet2(0.09290304));
        assertOne(UnitConverterFunction.getMeter2toYard2(0.83612736));
        assertOne(UnitConverterFunction.getMeter2toAcer(4046.8564224));
        assertOne(UnitConverterFunction.getMeter2toMile2(2589988.110336));
        assertOne(UnitConverterFunction.getMeter2toKiloMeter2(1e6));
        assertOne(UnitConverterFunction.getMetertoGuntha(101.17141056));
        assertOne(UnitConverterFunction.getMeter2toHacter(1e4));
    }

    private static void assertOne(double value) {
        // The tolerance 1e-4 is absolute, so it is the error allowed on exactly one unit.
        assertEquals(1, value, 1e-4);
    }

    private void mark(List<LatLng> points) {
        for (LatLng point : points) {
            // Markers are put on the map first, because the view model is given Marker objects,
            // not bare points.
            viewModel.addMarkerToList(map.addMarker(new MarkerOptions().position(point)));
        }
    }

    @Test
    public void totalsOfKnownPoints() {
        // A field of 0.01 degrees square in Bangkok, walked round three sides.
        List<LatLng> field = Arrays.asList(new LatLng(13.75, 100.50), new LatLng(13.76, 100.50),
                new LatLng(13.76, 100.51), new LatLng(13.75, 100.51));
        mark(field);

        // calcTotal sums the open path through the four corners, three sides, while the area check
        // expects the whole 0.01 degree rectangle between the first and third corners.
        viewModel.calcTotal();
        assertEquals(Geo.length(field), viewModel.getTotalDistance(), Geo.length(field) * 0.005);
        // Distances must fall within 0.5 % of the great-circle sum, and areas within 0.2 % of the
        // spherical rectangle.
        Geo.assertFigure(viewModel.getFirstTextLive().getValue(), "m", Geo.length(field), 0.005);
        viewModel.calcTotalArea();
        Geo.assertFigure(viewModel.getSecTextLive().getValue(), "m²", Geo.rectangleArea(field.get(0), field.get(2)), 0.002);

        // The same in kilometres and hectares.
        SpManager.setUnitTypeDistanceIN(12);
        SpManager.setUnitTypeAreaIN(11);
        viewModel.calcTotal();
        Geo.assertFigure(viewModel.getFirstTextLive().getValue(), "km", Geo.length(field) / 1000, 0.005);
        viewModel.calcTotalArea();
        Geo.assertFigure(viewModel.getSecTextLive().getValue(), "ha", Geo.rectangleArea(field.get(0), field.get(2)) / 1e4, 0.002);
    }

    @Test
    public void tooFewPointsMeasureNothing() {
        // A single marker makes no segment, so the distance text is exactly 0 m.
        mark(Arrays.asList(new LatLng(13.75, 100.50)));
        viewModel.calcTotal();
        assertEquals("Distance: 0 m", viewModel.getFirstTextLive().getValue());

        // The second marker makes two points, still too few to enclose an area, so the area text
        // is exactly 0 m².
        mark(Arrays.asList(new LatLng(13.76, 100.50)));
        viewModel.calcTotalArea();
        assertEquals("Area: 0 m²", viewModel.getSecTextLive().getValue());
    }
}
