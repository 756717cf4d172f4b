/*
 * Room data-access interface for Note2 rows in note_table2, for which Room generates the code:
 * insert, update or delete one row, empty the table, and read all rows as LiveData that updates
 * whenever the table changes.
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
public interface NoteDao2 {
    @Insert
    void insert(Note2 note2);

    @Update
    void update(Note2 note2);

    @Delete
    void delete(Note2 note2);

    @Query("DELETE FROM note_table2")
    void deleteAllNotes();

    @Query("SELECT * FROM note_table2")
    LiveData<List<Note2>> getAllNotes();
}
