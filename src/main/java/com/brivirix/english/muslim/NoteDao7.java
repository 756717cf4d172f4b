/*
 * Declares the data-access contract for Note7 rows in note_table7: entity-based insert, delete and
 * update, an unconditional clear, and an observable list of all rows.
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
public interface NoteDao7 {
    @Insert
    void insert(Note7 note);

    @Delete
    void delete(Note7 note);

    @Update
    void update(Note7 note);


    @Query("DELETE FROM note_table7")
    void deleteAllNotes();

    @Query("SELECT * FROM note_table7")
    LiveData<List<Note7>> getAllNotes();
}
