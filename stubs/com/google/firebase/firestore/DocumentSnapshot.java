// Small working replacement for Firestore: one document as read (fields as stored: Map, List, Long,
// Double, String, Boolean).
package com.google.firebase.firestore;


import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : LocalStore.copyMap(data);
    }

    /** The value of a field ("a.b" names a nested field), or null. */
    @SuppressWarnings("unchecked")
    public Object get(String field) {
        Object value = data;
        for (String name : field.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<String, Object>) value).get(name);
        }
        return LocalStore.copy(value);
    }
}
