package com.galradex.distancelandareameasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galradex.distancelandareameasure.gps.activities.StartActivity;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app under Robolectric the way a user reaches its screens. */
public final class AppDriver {

    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return start(launcher, main.setClassName(app(), launcher.getName()));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets time pass on the main looper, running what falls due. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the next activity that the app started, which must be of the given type. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        assertNotNull("no activity was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** From the launcher to StartActivity as a returning, unpaid user: onboarding done, the paywall closed. */
    public static StartActivity toStart() throws ClassNotFoundException {
        SpManager.setIsFirstTime(false);
        Activity splash = launch();
        Intent paywall = null;
        for (int i = 0; i < 30 && paywall == null; i++) {
            idle(500);
            paywall = nextStarted();
        }
        assertNotNull("the splash did not move on", paywall);
        Activity sub = start(Class.forName(paywall.getComponent().getClassName()).asSubclass(Activity.class), paywall);
        idle(3500);
        sub.findViewById(R.id.closeRl).performClick();
        shadowOf(splash).receiveResult(paywall, Activity.RESULT_CANCELED, null);
        StartActivity start = follow(StartActivity.class);
        idle(2000);
        return start;
    }

    /** The texts that are shown on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws a window, from its root view, into a PNG file. */
    public static void savePng(View root, File file) throws IOException {
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Clears the app's process-wide handles (stored settings, subscription preferences, Room database), as a new
     * process has them: Robolectric gives each test a new Application but keeps the app's static fields. Call it in
     * @After, and in @Before followed by SpManager.initializePreference(app()).
     */
    public static void freshProcess() throws ReflectiveOperationException {
        String pkg = "com.galradex.distancelandareameasure.gps.";
        for (String[] f : new String[][]{{"utils.SpManager", "sp"}, {"inAppSubscription.InAppSubscriptionHelp", "sp_help"}, {"database.MeasureDatabase", "INSTANCE"}}) {
            Field field = Class.forName(pkg + f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
