/*
 * Drives the area converter from StartActivity and checks its conversion rule. open() taps the
 * converter button and follows to AreaCalculatorActivity. pick() chooses a unit in the list
 * dialog, press() taps keypad keys, and text() reads a result. pick() treats a unit's index in
 * Common.areaUnitList() as its row in the dialog, so the dialog must list the units in that order.
 * conversionRule() calls the two conversion methods on an activity that was never started.
 */
package com.galradex.distancelandareameasure.converter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.AppDriver;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.unit_convetor.activity.AreaCalculatorActivity;
import com.galradex.distancelandareameasure.unit_convetor.model.UnitModel;
import com.galradex.distancelandareameasure.unit_convetor.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The area unit converter, and the conversion rule it rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AreaConverterTest {

    private static AreaCalculatorActivity open(StartActivity start) {
        start.findViewById(R.id.unit_convter).performClick();
        // The idle lets the click's start of the converter be recorded before follow() asks for
        // it.
        AppDriver.idle(1000);
        return AppDriver.follow(AreaCalculatorActivity.class);
    }

    private static void press(Activity screen, int... keys) {
        for (int key : keys) {
            screen.findViewById(key).performClick();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the unit list from the given side and taps the unit's row. */
    private static void pick(Activity screen, int side, String unit) {
        screen.findViewById(side).performClick();
        AppDriver.idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        List<UnitModel> units = Common.areaUnitList();
        int row = 0;
        while (!units.get(row).getName().equals(unit)) row++;
        // RecyclerView binds only rows that are on screen. Without the scroll and the idle, the
        // view holder for a low row would be null.
        list.scrollToPosition(row);
        AppDriver.idle(200);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppDriver.idle(200);
    }

    @Test
    public void convertsCopiesAndKeepsThePicks() throws Exception {
        StartActivity start = AppDriver.toStart();
        AreaCalculatorActivity screen = open(start);
        pick(screen, R.id.from_change, "Acre");
        pick(screen, R.id.to_change, "Hectare");
        press(screen, R.id.clear, R.id.two, R.id.dote, R.id.five);
        assertEquals("2.5", text(screen, R.id.from_ans));
        // 2.5 acres × 4046.8564224 = 10117.141 m², and divided by 10 000 that is 1.0117141
        // hectares.
        assertEquals("1.0117141", text(screen, R.id.to_ans));
        press(screen, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text has the form "<from> <unit> = <to> <unit>".
        assertEquals("2.5 Acre = 1.0117141 Hectare", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pick(screen, R.id.from_change, "Square foot");
        pick(screen, R.id.to_change, "Square meter");
        press(screen, R.id.clear, R.id.one, R.id.zero, R.id.zero, R.id.zero);
        // 1000 × 0.09290304 = 92.90304 m², shown as 92.903.
        assertEquals("92.903", text(screen, R.id.to_ans));

        screen.onBackPressed();
        AppDriver.idle(2000);
        screen = open(start);
        assertEquals("Square foot", text(screen, R.id.from_type));
        assertEquals("Square meter", text(screen, R.id.to_type));
        // When the screen is opened again, both units are kept, but the result is for one square
        // foot, not the 1000 typed before.
        assertEquals("0.092903", text(screen, R.id.to_ans));
    }

    @Test
    public void aSecondPointIsIgnoredAndALonePointStartsFromZero() throws Exception {
        AreaCalculatorActivity screen = open(AppDriver.toStart());
        // A second point is ignored, and a number that starts with a point reads as 0.5.
        press(screen, R.id.clear, R.id.one, R.id.dote, R.id.two, R.id.dote);
        assertEquals("1.2", text(screen, R.id.from_ans));
        assertEquals("1.2", text(screen, R.id.to_ans));
        press(screen, R.id.clear, R.id.dote, R.id.five);
        assertEquals("0.5", text(screen, R.id.from_ans));
        assertEquals("0.5", text(screen, R.id.to_ans));
    }

    /** Through square meters: each unit comes back as itself, and known areas match their exact definitions. */
    @Test
    public void conversionRule() {
        AreaCalculatorActivity c = new AreaCalculatorActivity();
        for (UnitModel unit : Common.areaUnitList()) {
            float m2 = c.convertAreaToSquareMeter("1", unit.getName());
            // Every unit must come back to 1 after a trip to square meters and back. The tolerance
            // is 1e-4 because the values are floats.
            assertEquals(unit.getName(), 1, c.convertSquareMeterToUser(String.valueOf(m2), unit.getName()), 1e-4);
        }
        assertEquals(4046.8564224, c.convertAreaToSquareMeter("1", "Acre"), 1e-3);
        assertEquals(0.09290304, c.convertAreaToSquareMeter("1", "Square foot"), 1e-7);
        assertEquals(100, c.convertSquareMeterToUser("1000000", "Hectare"), 1e-4);
        // A square mile goes through square meters and comes out as 640 acres.
        assertEquals(640, c.convertSquareMeterToUser(String.valueOf(c.convertAreaToSquareMeter("1", "Square mile")), "Acre"), 1e-3);
    }
}
