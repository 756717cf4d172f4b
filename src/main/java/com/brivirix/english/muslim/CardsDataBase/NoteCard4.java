package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Row type of note_card4. NoteDaoCard4 and NoteRepositoryCard4 only pass it along, and no screen
 * reads or fills it, so it holds just the generated key that every Room entity needs.
 */
@Entity(tableName = "note_card4")
public class NoteCard4 {

    /**
     * With autoGenerate, Room assigns the key on insert, and a row inserted with id 0 gets the
     * next number.
     */
    @PrimaryKey(autoGenerate = true)
    private int id ;

    /**
     * Room reads and restores the private key through this pair.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
