// Local stand-in for Firebase Firestore's DocumentSnapshot, written for this project: one
// document of the local store, its id and its fields.
package com.google.firebase.firestore;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class DocumentSnapshot {
    /**
     * Maps document fields onto the model's fields of the same name, leaving out a field marked
     * @Exclude or whose getter is.
     */
    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    if (f.getAnnotation(Exclude.class) != null) {
                        return true;
                    }
                    String name = f.getName();
                    String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                    try {
                        return f.getDeclaringClass().getMethod(getter).isAnnotationPresent(Exclude.class);
                    } catch (NoSuchMethodException e) {
                        return false;
                    }
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private final String id;
    private final JsonObject data;

    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> valueType) {
        // Gson fills fields by name; Firestore maps through setters or public fields and needs a
        // no-argument constructor.
        return GSON.fromJson(data, valueType);
    }
}
