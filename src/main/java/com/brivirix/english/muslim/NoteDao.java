/*
 * Room data-access interface for Note rows in note_table1, for which Room generates the code:
 * insert, update or delete one row, empty the table, and read all rows as LiveData that refreshes
 * when the table changes.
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
public interface NoteDao {
    @Insert
    void insert(Note note);

    @Update
    void update(Note note);

    @Delete
    void delete(Note note);

    @Query("DELETE FROM note_table1")
    void deleteAllNotes();

    @Query("SELECT * FROM note_table1")
    LiveData<List<Note>> getAllNotes();
}
