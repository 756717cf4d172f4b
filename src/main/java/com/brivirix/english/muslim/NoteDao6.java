/*
 * Declares the data-access contract for Note6 rows in note_table6: single-entity writes, an
 * unconditional bulk delete, and an observable query over the whole table.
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
public interface NoteDao6 {
    @Insert
    void insert(Note6 note);

    @Delete
    void delete(Note6 note);

    @Update
    void update(Note6 note);


    @Query("DELETE FROM note_table6")
    void deleteAllNotes();

    @Query("SELECT * FROM note_table6")
    LiveData<List<Note6>> getAllNotes();

}
