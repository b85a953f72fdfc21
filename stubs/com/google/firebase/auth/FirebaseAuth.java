// Stand-in for Firebase Auth (sign-in): a credential signs in the one local user (uid "local-user");
// the signed-in state is kept in the app's SharedPreferences, so it survives a restart, until
// signOut.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private static final String PREFS = "firebase_auth_local";
    private static final String SIGNED_IN = "signed_in";
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        return prefs().getBoolean(SIGNED_IN, false) ? FirebaseUser.local() : null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        prefs().edit().putBoolean(SIGNED_IN, true).commit();
        FirebaseUser user = FirebaseUser.local();
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void signOut() {
        prefs().edit().putBoolean(SIGNED_IN, false).commit();
    }
}
