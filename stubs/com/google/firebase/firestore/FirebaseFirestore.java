// Local stand-in for Firebase Firestore, written for this project: the real service is a server
// that can't be had here. Documents are read from the JSON file named by the system property
// firestore.data, shaped {"Collection": {"docId": {field: value, ...}, ...}, ...}. With no such
// setting every collection is empty.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /**
     * Reads the collection's documents afresh from the data file, ordered by document id.
     */
    static TreeMap<String, JsonObject> documents(String collectionPath) throws IOException {
        TreeMap<String, JsonObject> documents = new TreeMap<>();
        String path = System.getProperty("firestore.data");
        if (path == null || path.isEmpty()) {
            return documents;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
            // A path like "a/b/c" is looked up here as one literal top-level key, whereas
            // Firestore reads it as a subcollection of document a/b.
            JsonElement collection = new JsonParser().parse(reader).getAsJsonObject().get(collectionPath);
            if (collection != null) {
                for (Map.Entry<String, JsonElement> document : collection.getAsJsonObject().entrySet()) {
                    documents.put(document.getKey(), document.getValue().getAsJsonObject());
                }
            }
        }
        return documents;
    }
}
