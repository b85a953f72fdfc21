package com.galradex.distancelandareameasure;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the app from its launcher, lets it move on by
 * itself, prints the activity it reached with its visible texts and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity current = AppDriver.launch();
        for (int quiet = 0; quiet < 5; ) {
            AppDriver.idle(1000);
            Intent next = AppDriver.nextStarted();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(current.getPackageName())) {
                current = AppDriver.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                quiet = 0;
            } else {
                quiet++;
            }
        }
        File png = new File(System.getProperty("buildDir", "target"), "start-screen.png");
        AppDriver.savePng(current.getWindow().getDecorView(), png);
        System.out.println("Reached: " + current.getClass().getName());
        for (String text : AppDriver.visibleTexts(current)) {
            System.out.println("  " + text);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }
}
