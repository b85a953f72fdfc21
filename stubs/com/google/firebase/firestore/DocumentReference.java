// Small working replacement for Firestore: a document path such as User/{uid}/AreaData/{id}, with
// set, update, delete and get against the local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        if (path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference: " + path);
        }
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    /** Replaces the whole document with the given map or object's properties. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Object encoded = LocalStore.encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Document data must be a map or an object: " + data);
        }
        LocalStore.get().write(path, (Map<String, Object>) encoded);
        return LocalStore.later(null, null);
    }

    /** Changes the given fields ("a.b" names a nested field); fails when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> fields) {
        LocalStore store = LocalStore.get();
        synchronized (store) {
            Map<String, Object> data = store.read(path);
            if (data == null) {
                return LocalStore.later(null, new FirebaseFirestoreException(
                        "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                // This stub does not check the name: "a..b" splits with an empty middle name, and
                // the trailing dot of "a." is dropped, whereas Firestore rejects empty,
                // leading-dot or trailing-dot field paths with IllegalArgumentException.
                String[] names = entry.getKey().split("\\.");
                Map<String, Object> target = data;
                for (int i = 0; i < names.length - 1; i++) {
                    Object inner = target.get(names[i]);
                    if (!(inner instanceof Map)) {
                        inner = new java.util.LinkedHashMap<String, Object>();
                        target.put(names[i], inner);
                    }
                    target = (Map<String, Object>) inner;
                }
                target.put(names[names.length - 1], LocalStore.encode(entry.getValue()));
            }
            store.write(path, data);
        }
        return LocalStore.later(null, null);
    }

    public Task<Void> delete() {
        LocalStore.get().delete(path);
        return LocalStore.later(null, null);
    }

    public Task<DocumentSnapshot> get() {
        return LocalStore.later(new DocumentSnapshot(this, LocalStore.get().read(path)), null);
    }
}
