// Local stand-in for Firebase Firestore's @Exclude, written for this project: a model's field or
// getter marked with it is not filled from a document of the local store (see DocumentSnapshot).
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
