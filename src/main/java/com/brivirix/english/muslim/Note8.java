package com.brivirix.english.muslim;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

// In the class name -- Room wants each one of our classes
// that represents a table in the database to be annotated with
// @Entity, its sole purpose is to specify that this particular
// class represents a table name (SQLite's table name).  By default,
// the table name is the same as the class name - we can indicate
// the table name by specifying the name within parentheses.
@Entity(tableName = "note_table8")
public class Note8 {

    /**
     * With autoGenerate, an id of 0 makes Room pick a new key on insert; a nonzero id is kept as
     * given.
     */
    @PrimaryKey(autoGenerate=true)
    private int id;

    private String textThanks;
    private String textGrace;

    /**
     * Both texts may be changed later through their setters, unlike the id, which only Room or a
     * caller restoring a row should set.
     */
    public Note8(String textThanks, String textGrace) {
        this.textThanks = textThanks;
        this.textGrace = textGrace;
    }


    /**
     * Needed for updates and deletes, which match rows by this primary key, so it must hold the
     * stored id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTextThanks(String textThanks) {
        this.textThanks = textThanks;
    }

    public void setTextGrace(String textGrace) {
        this.textGrace = textGrace;
    }

    public int getId() {
        return id;
    }

    public String getTextThanks() {
        return textThanks;
    }

    public String getTextGrace(){
        return textGrace;
    }
}
