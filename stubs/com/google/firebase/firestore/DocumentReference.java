// Replaces Cloud Firestore's DocumentReference: the ID of a document kept in memory.
package com.google.firebase.firestore;

public class DocumentReference {

    private final String id;

    DocumentReference(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
