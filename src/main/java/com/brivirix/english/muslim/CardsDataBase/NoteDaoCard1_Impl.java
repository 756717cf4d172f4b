/*
 * Backs the note_card1 DAO with a RoomDatabase. The constructor prepares an insert adapter, a
 * delete-by-id adapter, an update-by-id adapter and a shared DELETE-all statement, and each write
 * method runs one of them inside its own transaction. getAllNotes returns LiveData that reruns
 * SELECT * and rebuilds NoteCard1 objects whenever Room's invalidation tracker reports that the
 * table changed.
 */
package com.brivirix.english.muslim.CardsDataBase;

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

@SuppressWarnings({"unchecked", "deprecation"})
public class NoteDaoCard1_Impl implements NoteDaoCard1 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNoteCard1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNoteCard1;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNoteCard1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public NoteDaoCard1_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteCard1 = new EntityInsertionAdapter<NoteCard1>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns the default id 0 into NULL, which lets SQLite assign a new key. A
        // nonzero id is inserted as given, and OR ABORT fails the insert with a constraint error
        // if that id already exists.
        return "INSERT OR ABORT INTO `note_card1`(`id`,`verseID`,`verseText`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteCard1 value) {
        stmt.bindLong(1, value.getId());
        // Null strings must go through bindNull. The verse fields may be null and are then stored
        // as SQL NULL.
        if (value.getVerseID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVerseID());
        }
        if (value.getVerseText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVerseText());
        }
      }
    };
    this.__deletionAdapterOfNoteCard1 = new EntityDeletionOrUpdateAdapter<NoteCard1>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `note_card1` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteCard1 value) {
        // Only the id is bound, so an object whose id is still 0 matches no row and the delete
        // does nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNoteCard1 = new EntityDeletionOrUpdateAdapter<NoteCard1>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `note_card1` SET `id` = ?,`verseID` = ?,`verseText` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteCard1 value) {
        stmt.bindLong(1, value.getId());
        if (value.getVerseID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVerseID());
        }
        if (value.getVerseText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVerseText());
        }
        // Parameter 4 is the WHERE id. Parameter 1 writes the same value back, so the key never
        // changes, and an id that matches no row updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM note_card1";
        return _query;
      }
    };
  }

  @Override
  public void insert(NoteCard1 note) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteCard1.insert(note);
      // Without this call endTransaction rolls the work back. An exception from insert skips the
      // call, so nothing is committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NoteCard1 note) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNoteCard1.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NoteCard1 note) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNoteCard1.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotes() {
    // acquire hands out the shared compiled statement. The release in finally returns it even if
    // execution throws, after the transaction has ended.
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
  public LiveData<List<NoteCard1>> getAllNotes() {
    final String _sql = "SELECT * FROM note_card1";
    // The query takes zero bind arguments. This pooled query lives as long as the LiveData and is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NoteCard1>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NoteCard1> compute() {
        // The observer is made on the first compute and added weakly, so the tracker does not keep
        // it alive. This anonymous class holds it in a field, and its onInvalidated calls
        // invalidate to schedule another compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("note_card1") {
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
          final int _cursorIndexOfVerseID = _cursor.getColumnIndexOrThrow("verseID");
          final int _cursorIndexOfVerseText = _cursor.getColumnIndexOrThrow("verseText");
          // Capacity is preset to the row count. An empty table yields an empty list, never null.
          final List<NoteCard1> _result = new ArrayList<NoteCard1>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteCard1 _item;
            final String _tmpVerseID;
            _tmpVerseID = _cursor.getString(_cursorIndexOfVerseID);
            final String _tmpVerseText;
            _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
            _item = new NoteCard1(_tmpVerseID,_tmpVerseText);
            // id is not a constructor argument, so it is set after construction from the stored
            // key.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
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
