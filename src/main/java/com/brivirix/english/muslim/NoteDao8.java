/*
 * Declares the data-access contract for Note8 rows in note_table8: entity-based writes, a bulk
 * delete with no condition, and an observable query over every row.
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
public interface NoteDao8 {
    @Insert
    void insert(Note8 note);

    @Delete
    void delete(Note8 note);

    @Update
    void update(Note8 note);


    @Query("DELETE FROM note_table8")
    void deleteAllNotes();

    @Query("SELECT * FROM note_table8")
    LiveData<List<Note8>> getAllNotes();
}
