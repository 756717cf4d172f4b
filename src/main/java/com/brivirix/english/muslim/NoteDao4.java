/*
 * Declares Room operations on note_table4 for Note4: single-note insert, update and delete,
 * removal of every row, and a query of all rows returned as LiveData.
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
public interface NoteDao4{

    @Insert
    void insert(Note4 note);

    @Update
    void update(Note4 note);

    @Delete
    void delete(Note4 note);

    @Query("DELETE FROM note_table4")
    void deleteAllNotes();

    @Query("SELECT * FROM note_table4")

    LiveData<List<Note4>> getAllNotes();

}
