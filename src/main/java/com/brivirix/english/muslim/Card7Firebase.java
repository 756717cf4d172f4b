package com.brivirix.english.muslim;

import com.google.firebase.firestore.Exclude;

/**
 * Firestore model for a card 7 name of God. The document ID is kept apart from the stored fields.
 */
public class Card7Firebase {
    private String name, videoCode, image, description, id;
    /**
     * Firestore needs a public no-argument constructor to build this object when it reads a
     * document.
     */
    public Card7Firebase () {

    }

    public String getName () {
        return name;
    }

    public String getVideoCode () {
        return videoCode;
    }

    public String getImage () {
        return image;
    }

    public String getDescription () {
        return description;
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
