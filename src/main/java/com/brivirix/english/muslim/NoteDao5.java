/*
 * Declares Room operations on note_table5 for Note5: insert, update and delete of one note,
 * deletion of every row, and a query of all rows returned as LiveData.
 */
package com.brivirix.english.muslim;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface NoteDao5{

    @Insert
    void insert(Note5 note);

    @Update
    void update(Note5 note);

    @Delete
    void delete(Note5 note);

    @Query("DELETE FROM note_table5")
    void deleteAllNotes();

    @Query("SELECT * FROM note_table5")

    LiveData<List<Note5>> getAllNotes();

}
