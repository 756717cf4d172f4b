package com.brivirix.english.muslim;

import com.google.firebase.firestore.Exclude;

/**
 * Firestore model for a card 4 message. The document ID is kept apart from the stored fields.
 */
public class MessagesFirebase {
    private String title, message, type, id;
    /**
     * Firestore needs a public no-argument constructor to build this object when it reads a
     * document.
     */
    public MessagesFirebase () {

    }

    public String getTitle () {
        return title;
    }

    public String getMessage () {
        return message;
    }

    public String getType () {
        return type;
    }

    /**
     * The document ID is not part of the stored data; the caller sets it after reading a document.
     */
    public void setId (String documentID) {
        this.id = documentID;
    }
    @Exclude
    public String getId () {
        return this.id;
    }
}
