// Small working replacement for Firestore: a query over the documents directly in one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final String collectionPath;

    Query(String collectionPath) {
        this.collectionPath = collectionPath;
    }

    /** Reads the collection now; the snapshot reaches the listeners on the main thread. */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : LocalStore.get().list(collectionPath).entrySet()) {
            snapshots.add(new QueryDocumentSnapshot(new DocumentReference(entry.getKey()), entry.getValue()));
        }
        return LocalStore.later(new QuerySnapshot(snapshots), null);
    }

    public AggregateQuery count() {
        return new AggregateQuery(this);
    }
}
