package com.brivirix.english.muslim;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

// In the class name -- Room wants each one of our classes
// that represents a table in the database to be annotated with
// @Entity, its sole purpose is to specify that this particular
// class represents a table name (SQLite's table name).  By default,
// the table name is the same as the class name - we can indicate
// the table name by specifying the name within parentheses.
@Entity(tableName = "note_table7")
public class Note7 {

    /**
     * Room fills this on insert when it is 0, so instances built by the constructor never collide
     * with existing rows.
     */
    @PrimaryKey(autoGenerate=true)
    private int id;

    private String textRecitation;

    /**
     * Only the text is taken here; the id stays 0 until Room assigns or loads one.
     */
    public Note7(String textRecitation) {
        this.textRecitation = textRecitation;
    }


    /**
     * Room uses this setter to write the private id back when it reads rows.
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

}
