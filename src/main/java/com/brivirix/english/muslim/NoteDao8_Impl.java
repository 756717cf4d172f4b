/*
 * Implements NoteDao8 for note_table8 on the RoomDatabase passed in. The constructor prepares one
 * reusable statement per write. insert, delete, update and deleteAllNotes each run their statement
 * inside a transaction that commits only if the statement returns without throwing. getAllNotes
 * returns LiveData whose list is rebuilt from a full SELECT each time the invalidation tracker
 * reports note_table8 as changed. All of them share the single __db handle, which also provides
 * the transactions and the tracker.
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

public class NoteDao8_Impl implements NoteDao8 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNote8;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote8;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote8;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public NoteDao8_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, so a note that never got an id is not inserted with
    // the fixed key 0. OR ABORT makes a constraint conflict fail the statement, which then throws
    // out of insert.
    this.__insertionAdapterOfNote8 = new EntityInsertionAdapter<Note8>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `note_table8`(`id`,`textThanks`,`textGrace`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note8 value) {
        stmt.bindLong(1, value.getId());
        if (value.getTextThanks() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextThanks());
        }
        if (value.getTextGrace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextGrace());
        }
      }
    };
    this.__deletionAdapterOfNote8 = new EntityDeletionOrUpdateAdapter<Note8>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `note_table8` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note8 value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice, once as the new value and once in WHERE, so the row keyed by the
    // note's id is rewritten in place; a note whose id matches no row changes nothing.
    this.__updateAdapterOfNote8 = new EntityDeletionOrUpdateAdapter<Note8>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `note_table8` SET `id` = ?,`textThanks` = ?,`textGrace` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note8 value) {
        stmt.bindLong(1, value.getId());
        if (value.getTextThanks() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextThanks());
        }
        if (value.getTextGrace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextGrace());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM note_table8";
        return _query;
      }
    };
  }

  @Override
  public void insert(Note8 note) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNote8.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Note8 note) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNote8.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Note8 note) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNote8.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotes() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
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
  public LiveData<List<Note8>> getAllNotes() {
    final String _sql = "SELECT * FROM note_table8";
    // The query has no bound arguments, hence 0. It is created once per getAllNotes call, reused
    // by every recompute, and released only when the wrapper is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Note8>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Note8> compute() {
        // The observer is registered on the first compute and kept in a field because the tracker
        // holds it only weakly; without this reference it could be collected and updates would
        // stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("note_table8") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTextThanks = _cursor.getColumnIndexOrThrow("textThanks");
          final int _cursorIndexOfTextGrace = _cursor.getColumnIndexOrThrow("textGrace");
          final List<Note8> _result = new ArrayList<Note8>(_cursor.getCount());
          // Each pass maps one row. For example, the row (5, "a", NULL) becomes Note8("a", null)
          // and then gets setId(5); an empty table yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final Note8 _item;
            final String _tmpTextThanks;
            _tmpTextThanks = _cursor.getString(_cursorIndexOfTextThanks);
            final String _tmpTextGrace;
            _tmpTextGrace = _cursor.getString(_cursorIndexOfTextGrace);
            _item = new Note8(_tmpTextThanks,_tmpTextGrace);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is not leaked when a column lookup or mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
