// Stand-in for Firebase Auth (sign-in): the one local user.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private FirebaseUser() {
    }

    static FirebaseUser local() {
        return new FirebaseUser();
    }

    public String getUid() {
        return "local-user";
    }

    public String getEmail() {
        return "local-user@localhost";
    }

    public String getDisplayName() {
        return "Local User";
    }

    /** The local user has no profile photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
