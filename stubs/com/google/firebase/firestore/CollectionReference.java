// Local stand-in for Firebase Firestore's CollectionReference, written for this project: the
// whole of one collection of the local store (see FirebaseFirestore).
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String collectionPath) {
        super(collectionPath, null, -1);
    }
}
