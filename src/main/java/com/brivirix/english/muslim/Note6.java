package com.brivirix.english.muslim;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

// In the class name -- Room wants each one of our classes
// that represents a table in the database to be annotated with
// @Entity, its sole purpose is to specify that this particular
// class represents a table name (SQLite's table name).  By default,
// the table name is the same as the class name - we can indicate
// the table name by specifying the name within parentheses.
@Entity(tableName = "note_table6")
public class Note6 {

    /**
     * Room assigns the id on insert when the field is still 0, so a new Note6 is stored as a fresh
     * row rather than replacing one.
     */
    @PrimaryKey(autoGenerate=true)
    private int id;

    private String textRecitation;
    private int numberRepeats;

    public Note6(String textRecitation, int numberRepeats) {
        this.textRecitation = textRecitation;
        this.numberRepeats = numberRepeats;
    }

    /**
     * Overwrites the stored repeat count in memory only; the row changes once this object is
     * passed to an update.
     */
    public void changeNumberRepeats(int newNumberRepeats) {
        numberRepeats = newNumberRepeats;
    }
    /**
     * Room sets the generated id through this setter when it reads a row, since the field is
     * private and not in the constructor.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTextRecitation() {
        return textRecitation;
    }

    public int getNumberRepeats() {
        return numberRepeats;
    }
}
