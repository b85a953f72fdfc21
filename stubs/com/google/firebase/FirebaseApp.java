// Stand-in for the Firebase core SDK: the default app, which only hands the running Application to
// the local Firebase stand-ins and replacements (no project, no network).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /**
     * The running Application. The real SDK takes it from a manifest ContentProvider at start; here
     * it is asked for on each use, so it follows the Application of each Robolectric test.
     */
    public Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("No running Application for FirebaseApp");
    }
}
