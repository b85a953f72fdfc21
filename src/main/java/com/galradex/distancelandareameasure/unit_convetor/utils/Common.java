/*
 * Builds the area units offered in the unit picker, each as a display name with a bracketed
 * symbol. Every call returns a new ArrayList, so a caller can change its own copy without
 * affecting other screens.
 */
package com.galradex.distancelandareameasure.unit_convetor.utils;

import com.galradex.distancelandareameasure.unit_convetor.model.UnitModel;

import java.util.ArrayList;

public class Common {

    /**
     * Returns 67 entries in display order. UnitAdapter highlights rows by name and UnitDialog's
     * callback passes the name back, so renaming an entry changes what callers see and receive.
     */
    public static ArrayList<UnitModel> areaUnitList() {
        ArrayList<UnitModel> arrayList = new ArrayList<>();
        // The first argument is the name that is shown and compared. Names must stay distinct, or
        // a single selection would highlight two rows.
        arrayList.add(new UnitModel("Square meter", "[m2]"));
        arrayList.add(new UnitModel("Square km", "[ km2 ]"));
        arrayList.add(new UnitModel("Square hectometer", "[ hm2]"));
        arrayList.add(new UnitModel("Square dekameter", "[ dam2 ]"));
        arrayList.add(new UnitModel("Square decimeter", "[ dm2 ]"));
        arrayList.add(new UnitModel("Square cm", "[ cm2]"));
        arrayList.add(new UnitModel("Square millimeter", "[ mm2]"));
        arrayList.add(new UnitModel("Square micrometer", "[ μm2]"));
        arrayList.add(new UnitModel("Square nanometer", "[ nm2]"));
        // Metric square units come first, followed by named metric and imperial units, and then
        // regional land measures further down.
        arrayList.add(new UnitModel("Hectare", "[ha]"));
        arrayList.add(new UnitModel("Are", "[a]"));
        arrayList.add(new UnitModel("Barn", "[b]"));
        arrayList.add(new UnitModel("Square mile", "[mi2 ]"));
        // Symbols can repeat across entries, as with the two square-mile rows here, so only the
        // name tells units apart.
        arrayList.add(new UnitModel("Square mi (US survey)", "[mi2]"));
        arrayList.add(new UnitModel("Square yard", "[ yd2 ]"));
        arrayList.add(new UnitModel("Square foot", "[ ft2]"));
        arrayList.add(new UnitModel("Square foot (US survey)", "[ ft2]"));
        arrayList.add(new UnitModel("Square inch", "[ in2]"));
        arrayList.add(new UnitModel("Circular inch", ""));
        arrayList.add(new UnitModel("Township", ""));
        arrayList.add(new UnitModel("Section", ""));
        arrayList.add(new UnitModel("Acre", "[ac]"));
        arrayList.add(new UnitModel("Acre (US survey)", "[ac]"));
        arrayList.add(new UnitModel("Rood", ""));
        arrayList.add(new UnitModel("Square chain", ""));
        arrayList.add(new UnitModel("Square rod", ""));
        arrayList.add(new UnitModel("Square rod (US survey)", ""));
        arrayList.add(new UnitModel("Square perch", ""));
        arrayList.add(new UnitModel("Square pole", ""));
        arrayList.add(new UnitModel("Square mil", "[ mil2 ]"));
        arrayList.add(new UnitModel("Circular mil", ""));
        arrayList.add(new UnitModel("Homestead", ""));
        arrayList.add(new UnitModel("Sabin", ""));
        arrayList.add(new UnitModel("Arpent", ""));
        arrayList.add(new UnitModel("Cuerda", ""));
        arrayList.add(new UnitModel("Plaza", ""));
        arrayList.add(new UnitModel("Varas castellanas cuad", ""));
        arrayList.add(new UnitModel("Varas conuqueras cuad", ""));
        arrayList.add(new UnitModel("Electron cross section", ""));
        arrayList.add(new UnitModel("Gunthas", ""));
        arrayList.add(new UnitModel("Marla", ""));
        arrayList.add(new UnitModel("Kanal", ""));
        arrayList.add(new UnitModel("Bigha I", ""));
        arrayList.add(new UnitModel("Bigha II", ""));
        arrayList.add(new UnitModel("Biswa I", ""));
        arrayList.add(new UnitModel("Biswa II", ""));
        // From here on, regional land units carry a region in parentheses where one unit name has
        // several sizes, as with the four Kattha rows.
        arrayList.add(new UnitModel("Aanakadam", ""));
        arrayList.add(new UnitModel("Kattha(Bengal)", ""));
        arrayList.add(new UnitModel("Chataks", ""));
        arrayList.add(new UnitModel("Grounds", ""));
        arrayList.add(new UnitModel("Cents", ""));
        arrayList.add(new UnitModel("Perch", ""));
        arrayList.add(new UnitModel("Kattha(Assam)", ""));
        arrayList.add(new UnitModel("Kattha(Bihar)", ""));
        arrayList.add(new UnitModel("Kattha(MP)", ""));
        arrayList.add(new UnitModel("Centiare", ""));
        arrayList.add(new UnitModel("Dhur(Bihar/ Jharkhand)", ""));
        arrayList.add(new UnitModel("Dhur(Tripura)", ""));
        arrayList.add(new UnitModel("Ghumaon", ""));
        arrayList.add(new UnitModel("Killa", ""));
        arrayList.add(new UnitModel("Kranta", ""));
        arrayList.add(new UnitModel("Kuncham", ""));
        arrayList.add(new UnitModel("Lecha", ""));
        arrayList.add(new UnitModel("Murabba", ""));
        arrayList.add(new UnitModel("Nalli", ""));
        arrayList.add(new UnitModel("Sarsahi(Square Karam)", ""));
        arrayList.add(new UnitModel("Shatak", ""));
        return arrayList;
    }


}
