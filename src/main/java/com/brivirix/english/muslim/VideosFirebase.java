package com.brivirix.english.muslim;

import com.google.firebase.firestore.Exclude;

/**
 * Firestore model for a card 5 video. The document ID is kept apart from the stored fields.
 */
public class VideosFirebase {
    /**
     * title, videoCode and image come from the document; id is set only through setId.
     */
    private String title, videoCode, image, id;
    /**
     * Firestore needs a public no-argument constructor to build this object when it reads a
     * document.
     */
    public VideosFirebase () {

    }

    public String getTitle () {
        return title;
    }

    public String getVideoCode () {
        return videoCode;
    }

    public String getImage () {
        return image;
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
