/*
 * Declares Room operations on note_table3 for Note3: insert, update and delete of one note,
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
public interface NoteDao3{

    @Insert
    void insert(Note3 note);

    @Update
    void update(Note3 note);

    @Delete
    void delete(Note3 note);

    @Query("DELETE FROM note_table3")
    void deleteAllNotes();

    @Query("SELECT * FROM note_table3")

    LiveData<List<Note3>> getAllNotes();

}
