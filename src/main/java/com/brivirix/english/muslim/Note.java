package com.brivirix.english.muslim;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity (tableName = "note_table1")
public class Note {


    @PrimaryKey(autoGenerate = true)
    private int id ;

    private int numberRepeats  ;

    private String textRecitation ;

    public Note (String textRecitation , int numberRepeats) {
        this.textRecitation = textRecitation ;
        this.numberRepeats = numberRepeats ;
    }

    // Changes only this object. The stored row keeps its old count until the entity is written
    // back.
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
