/*
 * Implements NoteDao6 for note_table6 on the RoomDatabase given to the constructor, which every
 * method shares. Three entity adapters turn a Note6 into bound INSERT, DELETE and UPDATE
 * statements keyed on id, and a reusable statement clears the table. All four write methods wrap
 * their statement in a transaction that commits only when no exception escapes. getAllNotes maps
 * each row back into a Note6 and wraps the result in LiveData that recomputes whenever the
 * invalidation tracker reports note_table6 changed.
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

public class NoteDao6_Impl implements NoteDao6 {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfNote6;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote6;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote6;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;
    public NoteDao6_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote6 = new EntityInsertionAdapter<Note6>(__db) {
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, letting SQLite pick a key if id is an
                // integer primary key; any nonzero id is stored as given. OR ABORT turns a
                // constraint violation into an exception, which rolls back insert's transaction.
                return "INSERT OR ABORT INTO `note_table6`(`id`,`textRecitation`,`numberRepeats`) VALUES (nullif(?, 0),?,?)";
            }
            public void bind(SupportSQLiteStatement stmt, Note6 value) {
                stmt.bindLong(1, value.getId());
                // Text may be null and needs bindNull; numberRepeats goes to the third placeholder
                // either way.
                if (value.getTextRecitation() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTextRecitation());
                }
                stmt.bindLong(3, value.getNumberRepeats());
            }
        };
        this.__deletionAdapterOfNote6 = new EntityDeletionOrUpdateAdapter<Note6>(__db) {
            public String createQuery() {
                // Only the id is bound, so a Note6 with stale text still deletes the row carrying
                // its id; no match means no change.
                return "DELETE FROM `note_table6` WHERE `id` = ?";
            }
            public void bind(SupportSQLiteStatement stmt, Note6 value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNote6 = new EntityDeletionOrUpdateAdapter<Note6>(__db) {
            public String createQuery() {
                // Position 4 repeats the id from position 1, so the row found by id keeps that id;
                // with id 5, only row 5's text and repeat count are rewritten.
                return "UPDATE OR ABORT `note_table6` SET `id` = ?,`textRecitation` = ?,`numberRepeats` = ? WHERE `id` = ?";
            }
            public void bind(SupportSQLiteStatement stmt, Note6 value) {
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
        // The SQL has no arguments, so one compiled statement can be lent to each deleteAllNotes
        // call and taken back after.
        this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM note_table6";
                return _query;
            }
        };
    }
    @Override
    public void insert(Note6 note) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNote6.insert(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void delete(Note6 note) {
        this.__db.beginTransaction();
        try {
            // handle binds the id and runs the DELETE; the count of removed rows it returns is not
            // used here.
            this.__deletionAdapterOfNote6.handle(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void update(Note6 note) {
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfNote6.handle(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void deleteAllNotes() {
        // Acquired outside the try and released in finally after the transaction ends, so the
        // pooled statement is returned even on failure.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllNotes.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllNotes.release(_stmt);
        }
    }
    @Override
    public LiveData<List<Note6>> getAllNotes() {
        final String _sql = "SELECT * FROM note_table6";
        // Acquired with zero arguments to match the placeholder-free SELECT, and kept until the
        // LiveData source is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<Note6>>() {
            private InvalidationTracker.Observer _observer;
            @Override
            protected List<Note6> compute() {
                // The observer is created and registered on the first compute only; the null check
                // skips this on reruns.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("note_table6") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Marks the current list stale, causing compute to run the SELECT
                            // again and push a new list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Index lookups by column name throw at once if the result lacks a column.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTextRecitation = _cursor.getColumnIndexOrThrow("textRecitation");
                    final int _cursorIndexOfNumberRepeats = _cursor.getColumnIndexOrThrow("numberRepeats");
                    // Capacity matches the cursor's row count; no rows gives an empty list.
                    final List<Note6> _result = new ArrayList<Note6>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Note6 _item;
                        final String _tmpTextRecitation;
                        _tmpTextRecitation = _cursor.getString(_cursorIndexOfTextRecitation);
                        final int _tmpNumberRepeats;
                        _tmpNumberRepeats = _cursor.getInt(_cursorIndexOfNumberRepeats);
                        // The constructor takes text and repeat count, and the id read from the
                        // same row is set on the object afterwards.
                        _item = new Note6(_tmpTextRecitation,_tmpNumberRepeats);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a read throws midway.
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
