// Replaces Cloud Firestore's CollectionReference: a collection kept in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {

    // The process's database: each document by its path, "collection/id".
    private static final Map<String, Map<String, Object>> documents = new HashMap<String, Map<String, Object>>();

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        if (path.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Empty collection path"));
        }
        // The store keeps its own copy, with the write's time in place of each server timestamp.
        Map<String, Object> document = new HashMap<String, Object>(data);
        for (Map.Entry<String, Object> field : document.entrySet()) {
            if (field.getValue() == FieldValue.serverTimestamp()) {
                field.setValue(new Date());
            }
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        documents.put(path + "/" + id, document);
        return Tasks.forResult(new DocumentReference(id));
    }
}
