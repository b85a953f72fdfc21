// Small working replacement for Firestore: count() of a query, answered from the local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class AggregateQuery {
    private final Query query;

    AggregateQuery(Query query) {
        this.query = query;
    }

    /** Counts the documents now; every source is the local store here. */
    public Task<AggregateQuerySnapshot> get(AggregateSource source) {
        long count = LocalStore.get().list(query.collectionPath).size();
        return LocalStore.later(new AggregateQuerySnapshot(count), null);
    }
}
