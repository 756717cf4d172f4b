// Local stand-in for Firebase Firestore's Query, written for this project: a query over the
// documents of one collection of the local store (see FirebaseFirestore), in document id order.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final String collectionPath;
    private final String startAfterId;
    private final long limit;

    Query(String collectionPath, String startAfterId, long limit) {
        this.collectionPath = collectionPath;
        this.startAfterId = startAfterId;
        this.limit = limit;
    }

    /**
     * Takes any value, and a negative one means no limit; Firestore throws for a limit that is not
     * positive.
     */
    public Query limit(long limit) {
        return new Query(collectionPath, startAfterId, limit);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(collectionPath, snapshot.getId(), limit);
    }

    /**
     * The task is complete when returned; its listeners still run later, on the main thread.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        try {
            for (Map.Entry<String, JsonObject> document
                    : FirebaseFirestore.documents(collectionPath).entrySet()) {
                if (limit >= 0 && found.size() >= limit) {
                    break;
                }
                if (startAfterId == null || document.getKey().compareTo(startAfterId) > 0) {
                    found.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
