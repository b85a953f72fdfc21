// Small working replacement for Firebase Storage: the store is a local folder, the system property
// "firebase.storage.dir", else firebase-storage/ in the app's files dir. A reference path is a
// file path under it (one folder for every bucket). Files placed there (e.g. the weather key.txt)
// are served.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The bucket (gs://...) is not told apart: all buckets share the one folder. */
    public static FirebaseStorage getInstance(String bucketUrl) {
        return getInstance();
    }

    File root() {
        String dir = System.getProperty("firebase.storage.dir");
        return dir != null ? new File(dir)
                : new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage");
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
