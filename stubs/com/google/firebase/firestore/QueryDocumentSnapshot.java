// Local stand-in for Firebase Firestore's QueryDocumentSnapshot, written for this project: a
// document found by a query of the local store.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, JsonObject data) {
        super(id, data);
    }
}
