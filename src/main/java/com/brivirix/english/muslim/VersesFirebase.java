package com.brivirix.english.muslim;

import com.google.firebase.firestore.Exclude;

/**
 * Firestore model for a verse. The document ID is kept apart from the stored fields.
 */
public class VersesFirebase {
    /**
     * verse comes from the document; verseID is set only through setVerseID.
     */
    private String verse, verseID;
    /**
     * Firestore needs a public no-argument constructor to build this object when it reads a
     * document.
     */
    public VersesFirebase () {

    }

    public String getVerse () {
        return verse;
    }

    /**
     * The document ID is not part of the stored data; the caller sets it after reading a document.
     */
    public void setVerseID (String documentID) {
        this.verseID = documentID;
    }
    @Exclude
    public String getVerseID () {
        return this.verseID;
    }
}
