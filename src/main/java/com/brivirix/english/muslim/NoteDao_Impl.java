/*
 * Implements NoteDao for note_table1, whose rows pair a recitation text with a repeat count. The
 * constructor builds the insert, delete and update adapters plus a shared delete-all statement,
 * all bound to the same RoomDatabase. Each write method wraps its statement in a transaction that
 * rolls back if the statement throws. getAllNotes gives LiveData that re-reads the whole table
 * whenever note_table1 is reported changed.
 */
package com.brivirix.english.muslim;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      public String createQuery() {
        // An id of 0 is sent as NULL through nullif, so notes built without an id do not all
        // collide on key 0; a conflict aborts the insert with an exception.
        return "INSERT OR ABORT INTO `note_table1`(`id`,`textRecitation`,`numberRepeats`) VALUES (nullif(?, 0),?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        if (value.getTextRecitation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextRecitation());
        }
        // numberRepeats is a primitive bound with bindLong, so unlike the text column it is never
        // NULL.
        stmt.bindLong(3, value.getNumberRepeats());
      }
    };
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      public String createQuery() {
        return "DELETE FROM `note_table1` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      public String createQuery() {
        // Binding the id both in SET and in WHERE keeps the key unchanged and targets the row
        // whose id equals the note's id.
        return "UPDATE OR ABORT `note_table1` SET `id` = ?,`textRecitation` = ?,`numberRepeats` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        if (value.getTextRecitation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextRecitation());
        }
        stmt.bindLong(3, value.getNumberRepeats());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        String _query = "DELETE FROM note_table1";
        return _query;
      }
    };
  }

  public void insert(Note note) {
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfNote.insert(note);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  public void delete(Note note) {
    // The success flag is set only after the adapter returns, so endTransaction commits a
    // completed delete and rolls back a failed one.
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfNote.handle(note);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  public void update(Note note) {
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfNote.handle(note);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  public void deleteAllNotes() {
    // The statement is taken from the shared pool and returned in finally after endTransaction,
    // whatever the outcome.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllNotes.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAllNotes.release(_stmt);
    }
  }

  public LiveData<List<Note>> getAllNotes() {
    final String _sql = "SELECT * FROM note_table1";
    // One query object with 0 arguments serves every recompute of the returned LiveData and is
    // released from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Note>>() {
      private InvalidationTracker.Observer _observer;

      protected List<Note> compute() {
        // The weak observer is added once and kept alive by this field; its invalidate call makes
        // the LiveData run compute again after note_table1 changes.
        if (this._observer == null) {
          this._observer = new InvalidationTracker.Observer("note_table1") {
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          NoteDao_Impl.this.__db.getInvalidationTracker().addWeakObserver(this._observer);
        }
        Cursor _cursor = NoteDao_Impl.this.__db.query(_statement);
        try {
          int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          int _cursorIndexOfTextRecitation = _cursor.getColumnIndexOrThrow("textRecitation");
          int _cursorIndexOfNumberRepeats = _cursor.getColumnIndexOrThrow("numberRepeats");
          List<Note> _result = new ArrayList<>(_cursor.getCount());
          // Example: the row (2, "x", 3) becomes Note("x", 3), then setId(2). The column indexes
          // are looked up once before the loop, and a missing column throws there.
          while (_cursor.moveToNext()) {
            String _tmpTextRecitation;
            int _tmpNumberRepeats;
            Note _item;
            _tmpTextRecitation = _cursor.getString(_cursorIndexOfTextRecitation);
            _tmpNumberRepeats = _cursor.getInt(_cursorIndexOfNumberRepeats);
            _item = new Note(_tmpTextRecitation, _tmpNumberRepeats);
            int _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
