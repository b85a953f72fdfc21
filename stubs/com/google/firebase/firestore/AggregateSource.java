// Small working replacement for Firestore: where an aggregate query is computed (here always the
// local store).
package com.google.firebase.firestore;

public enum AggregateSource {
    SERVER
}
