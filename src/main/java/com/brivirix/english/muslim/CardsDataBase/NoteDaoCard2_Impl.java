/*
 * Does for table note_card2 what the note_card1 DAO does for its table, with three string columns
 * per row: quotesID, writer and quotes. Insert, delete, update and deleteAllNotes each run one
 * prepared statement in a transaction that commits only when the statement returns normally.
 * getAllNotes exposes the whole table as LiveData that requeries whenever Room's invalidation
 * tracker reports that note_card2 changed.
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
public class NoteDaoCard2_Impl implements NoteDaoCard2 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNoteCard2;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNoteCard2;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNoteCard2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public NoteDaoCard2_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteCard2 = new EntityInsertionAdapter<NoteCard2>(__db) {
      @Override
      public String createQuery() {
        // Example: a new NoteCard2 with id 0 binds 0 to nullif(?, 0), which yields NULL, so SQLite
        // assigns the key. An object carrying id 7 is inserted as 7, and the insert aborts if row
        // 7 already exists.
        return "INSERT OR ABORT INTO `note_card2`(`id`,`quotesID`,`writer`,`quotes`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteCard2 value) {
        // Parameter indexes follow the column list order: 1 id, 2 quotesID, 3 writer, 4 quotes.
        // Each null string is bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getQuotesID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuotesID());
        }
        if (value.getWriter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWriter());
        }
        if (value.getQuotes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuotes());
        }
      }
    };
    this.__deletionAdapterOfNoteCard2 = new EntityDeletionOrUpdateAdapter<NoteCard2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `note_card2` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteCard2 value) {
        // Deletion matches on the key alone, and the other field values on the object are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNoteCard2 = new EntityDeletionOrUpdateAdapter<NoteCard2>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `note_card2` SET `id` = ?,`quotesID` = ?,`writer` = ?,`quotes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteCard2 value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuotesID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuotesID());
        }
        if (value.getWriter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWriter());
        }
        if (value.getQuotes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuotes());
        }
        // Example: updating the object with id 12 binds 12 as parameter 1 and as parameter 5, so
        // row 12 gets the three new strings and keeps its id. If there is no row 12, nothing
        // changes and no error is raised.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM note_card2";
        return _query;
      }
    };
  }

  @Override
  public void insert(NoteCard2 note) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteCard2.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NoteCard2 note) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNoteCard2.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NoteCard2 note) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNoteCard2.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotes() {
    // The shared statement is acquired before the transaction and released last in finally, so it
    // goes back whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotes.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of note_card2 in one statement. On an empty table it simply affects zero
      // rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotes.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NoteCard2>> getAllNotes() {
    final String _sql = "SELECT * FROM note_card2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NoteCard2>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NoteCard2> compute() {
        // Registration happens lazily on the first compute. Because the reference is weak, the
        // tracker does not keep this LiveData's observer alive on its own.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("note_card2") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name, so the mapping works whatever the column order of
          // SELECT * is. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfQuotesID = _cursor.getColumnIndexOrThrow("quotesID");
          final int _cursorIndexOfWriter = _cursor.getColumnIndexOrThrow("writer");
          final int _cursorIndexOfQuotes = _cursor.getColumnIndexOrThrow("quotes");
          final List<NoteCard2> _result = new ArrayList<NoteCard2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteCard2 _item;
            final String _tmpQuotesID;
            _tmpQuotesID = _cursor.getString(_cursorIndexOfQuotesID);
            final String _tmpWriter;
            _tmpWriter = _cursor.getString(_cursorIndexOfWriter);
            final String _tmpQuotes;
            _tmpQuotes = _cursor.getString(_cursorIndexOfQuotes);
            _item = new NoteCard2(_tmpQuotesID,_tmpWriter,_tmpQuotes);
            // The key comes from the row and overwrites the 0 the constructor leaves, so objects
            // from this list can be passed back to update or delete.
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
