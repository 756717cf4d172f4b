/*
 * Room entity for note_table3. Each row pairs a recitation text with a repeat count under a
 * generated integer key, and Room reads the fields through the getters.
 */
package com.brivirix.english.muslim;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity (tableName = "note_table3")
public class Note3 {


    @PrimaryKey(autoGenerate = true)
    private int id ;

    private int numberRepeats  ;

    private String textRecitation ;

    public Note3 (String textRecitation , int numberRepeats) {
        this.textRecitation = textRecitation ;
        this.numberRepeats = numberRepeats ;
    }

    // Alters the in-memory count only; the table is unchanged until this entity is saved again.
    public void changeNumberRepeats (int newNumberRepeats) {
        this.numberRepeats = newNumberRepeats;
    }
    public void setId (int id) {
        this.id = id ;
    }

    public int getId () {
        return id ;
    }
    public String getTextRecitation () {
        return textRecitation ;
    }
    public int getNumberRepeats () {
        return numberRepeats ;
    }

}
