// Stand-in for Google Sign-In (sign-in): the one local account, with a local ID token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }

    static GoogleSignInAccount local() {
        return new GoogleSignInAccount();
    }

    public String getIdToken() {
        return "local-id-token:local-user";
    }
}
