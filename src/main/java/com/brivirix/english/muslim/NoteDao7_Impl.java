/*
 * Implements NoteDao7 for note_table7, whose rows hold only an id and textRecitation, on the
 * RoomDatabase given to the constructor. Adapters built there bind a Note7 into INSERT, DELETE and
 * UPDATE statements matched on id, and a shared statement empties the table. Each write runs
 * inside a transaction that is committed only if the statement completes without throwing.
 * getAllNotes builds Note7 objects from every row and exposes them as LiveData refreshed whenever
 * note_table7 is invalidated.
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

public class NoteDao7_Impl implements NoteDao7 {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfNote7;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote7;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote7;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;
    public NoteDao7_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote7 = new EntityInsertionAdapter<Note7>(__db) {
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL so SQLite can supply a key if id is an
                // integer primary key; other ids are kept. OR ABORT throws on a constraint clash,
                // rolling back insert's transaction.
                return "INSERT OR ABORT INTO `note_table7`(`id`,`textRecitation`) VALUES (nullif(?, 0),?)";
            }
            public void bind(SupportSQLiteStatement stmt, Note7 value) {
                stmt.bindLong(1, value.getId());
                // A null textRecitation is bound with bindNull, since it is the only value here
                // that can be null.
                if (value.getTextRecitation() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTextRecitation());
                }
            }
        };
        this.__deletionAdapterOfNote7 = new EntityDeletionOrUpdateAdapter<Note7>(__db) {
            public String createQuery() {
                // Matching uses the id alone; a Note7 whose id has no row deletes nothing.
                return "DELETE FROM `note_table7` WHERE `id` = ?";
            }
            public void bind(SupportSQLiteStatement stmt, Note7 value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNote7 = new EntityDeletionOrUpdateAdapter<Note7>(__db) {
            public String createQuery() {
                // The id is bound to both the SET list and the WHERE clause at positions 1 and 3,
                // so the row keeps its id and only its text changes; id 2 rewrites row 2 alone.
                return "UPDATE OR ABORT `note_table7` SET `id` = ?,`textRecitation` = ? WHERE `id` = ?";
            }
            public void bind(SupportSQLiteStatement stmt, Note7 value) {
                stmt.bindLong(1, value.getId());
                if (value.getTextRecitation() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTextRecitation());
                }
                stmt.bindLong(3, value.getId());
            }
        };
        // Argument-free SQL lets a single compiled statement be reused across deleteAllNotes calls
        // through acquire and release.
        this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM note_table7";
                return _query;
            }
        };
    }
    @Override
    public void insert(Note7 note) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNote7.insert(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void delete(Note7 note) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfNote7.handle(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void update(Note7 note) {
        this.__db.beginTransaction();
        try {
            // handle binds the note and runs the UPDATE; an id that matches no row leaves the
            // table unchanged.
            this.__updateAdapterOfNote7.handle(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void deleteAllNotes() {
        // Taken before the transaction and released in finally after endTransaction, so the
        // statement returns to the pool even if the delete fails.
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
    public LiveData<List<Note7>> getAllNotes() {
        final String _sql = "SELECT * FROM note_table7";
        // Zero arguments, since the SELECT has no placeholders; the query is released only in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<Note7>>() {
            private InvalidationTracker.Observer _observer;
            @Override
            protected List<Note7> compute() {
                // Registers the observer once, on the first compute; the field keeps it strongly
                // reachable for the tracker's weak reference.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("note_table7") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // A change to note_table7 marks the data stale, so compute reruns and
                            // observers see the new rows.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are located by name; if one is absent the lookup throws before rows
                    // are read.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTextRecitation = _cursor.getColumnIndexOrThrow("textRecitation");
                    // Pre-sized to the row count, and empty when the table has no rows.
                    final List<Note7> _result = new ArrayList<Note7>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Note7 _item;
                        final String _tmpTextRecitation;
                        _tmpTextRecitation = _cursor.getString(_cursorIndexOfTextRecitation);
                        // Built from the text alone; the id from the same row is applied next
                        // through setId.
                        _item = new Note7(_tmpTextRecitation);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the pooled query back when this LiveData source is garbage collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
