// Stand-in for Firebase Auth (sign-in): a provider credential handed to signInWithCredential.
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
