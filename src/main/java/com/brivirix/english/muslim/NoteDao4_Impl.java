/*
 * Writes and reads Note4 rows in note_table4 through the RoomDatabase supplied to the constructor.
 * The constructor sets up an insert adapter, delete and update adapters keyed on id, and a shared
 * delete-all statement. Each write method opens a transaction around its one statement and commits
 * only if the statement did not throw. getAllNotes returns LiveData that rebuilds its list from a
 * full table query each time note_table4 is reported changed, so writes made here reach observers
 * without extra calls.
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
public class NoteDao4_Impl implements NoteDao4 {
  /**
   * Supplies the transactions, queries and invalidation tracker used by every method in this
   * class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNote4;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote4;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote4;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public NoteDao4_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote4 = new EntityInsertionAdapter<Note4>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a bound id of 0 to NULL, so a note still carrying id 0 is not stored under
        // key 0; an id of 3 is inserted as 3. OR ABORT turns a constraint conflict into an
        // exception rather than a replacement.
        return "INSERT OR ABORT INTO `note_table4`(`id`,`textRecitation`,`numberRepeats`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note4 value) {
        stmt.bindLong(1, value.getId());
        if (value.getTextRecitation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextRecitation());
        }
        stmt.bindLong(3, value.getNumberRepeats());
      }
    };
    this.__deletionAdapterOfNote4 = new EntityDeletionOrUpdateAdapter<Note4>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row; a note whose id matches no row deletes nothing.
        return "DELETE FROM `note_table4` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note4 value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNote4 = new EntityDeletionOrUpdateAdapter<Note4>(__db) {
      @Override
      public String createQuery() {
        // The same id fills position 1 and the WHERE placeholder at position 4, so the key is left
        // unchanged; an unknown id updates no row.
        return "UPDATE OR ABORT `note_table4` SET `id` = ?,`textRecitation` = ?,`numberRepeats` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note4 value) {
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
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM note_table4";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Note4 note) {
    // Without a successful mark, endTransaction rolls back, so an insert that throws leaves the
    // table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNote4.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Note4 note) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNote4.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Note4 note) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNote4.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotes() {
    // Acquired outside the transaction and released after it ends, in finally, so the shared
    // statement is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotes.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Note4>> getAllNotes() {
    final String _sql = "SELECT * FROM note_table4";
    // Zero bind arguments match the parameterless SELECT; the query object is held until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Note4>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Note4> compute() {
        // The observer is built and added on the first compute only, so repeated computes do not
        // register duplicates; it is held weakly by the tracker.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("note_table4") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Schedules a recompute so observers see the new contents after note_table4 changes.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTextRecitation = _cursor.getColumnIndexOrThrow("textRecitation");
          final int _cursorIndexOfNumberRepeats = _cursor.getColumnIndexOrThrow("numberRepeats");
          // Capacity equals the row count; an empty table returns an empty list.
          final List<Note4> _result = new ArrayList<Note4>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note4 _item;
            final String _tmpTextRecitation;
            _tmpTextRecitation = _cursor.getString(_cursorIndexOfTextRecitation);
            final int _tmpNumberRepeats;
            _tmpNumberRepeats = _cursor.getInt(_cursorIndexOfNumberRepeats);
            // With no id parameter in the constructor, the id column is read as an int and set
            // afterwards.
            _item = new Note4(_tmpTextRecitation,_tmpNumberRepeats);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that a throwing column lookup does not leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Puts the query object back in its pool once this LiveData is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
