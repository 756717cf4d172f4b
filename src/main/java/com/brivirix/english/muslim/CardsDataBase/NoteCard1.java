/*
 * Room entity for table note_card1: one row per saved verse, with an integer key that Room
 * generates on insert.
 */
package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "note_card1")
public class NoteCard1 {

    /**
     * The constructor leaves this at 0, and the insert statement turns 0 into NULL so SQLite picks
     * the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id ;

    private String verseID ;

    private String verseText ;

    public NoteCard1(String verseID, String verseText) {
        this.verseID = verseID;
        this.verseText = verseText;

    }

    public void setVerseID(String verseID) {
        this.verseID = verseID;
    }

    public void setVerseText(String verseText) {
        this.verseText = verseText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getVerseID() {
        return verseID;
    }



    public String getVerseText() {
        return verseText;
    }
}
