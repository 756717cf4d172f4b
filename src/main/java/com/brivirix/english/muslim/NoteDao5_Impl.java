/*
 * Carries out NoteDao5's operations on note_table5 through the RoomDatabase passed in, which all
 * the adapters, statements and queries share. The constructor builds insert, delete-by-id and
 * update-by-id adapters plus a pooled delete-all statement, which fill their placeholders from a
 * Note5's id, textRecitation and numberRepeats. Each write opens a transaction, marks it
 * successful only after the statement runs, and ends it in finally, so a thrown error rolls it
 * back. getAllNotes returns LiveData that reruns its SELECT whenever note_table5 is reported
 * changed.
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

public class NoteDao5_Impl implements NoteDao5 {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfNote5;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote5;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote5;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;
    public NoteDao5_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote5 = new EntityInsertionAdapter<Note5>(__db) {
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so a new Note5 left at 0 lets SQLite
                // choose the key if id is an integer primary key, while an id of 7 is written as
                // 7. OR ABORT makes a constraint clash throw, leaving insert's transaction
                // unmarked and rolled back.
                return "INSERT OR ABORT INTO `note_table5`(`id`,`textRecitation`,`numberRepeats`) VALUES (nullif(?, 0),?,?)";
            }
            public void bind(SupportSQLiteStatement stmt, Note5 value) {
                stmt.bindLong(1, value.getId());
                // A null textRecitation is bound as SQL NULL instead of being passed to
                // bindString.
                if (value.getTextRecitation() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTextRecitation());
                }
                stmt.bindLong(3, value.getNumberRepeats());
            }
        };
        this.__deletionAdapterOfNote5 = new EntityDeletionOrUpdateAdapter<Note5>(__db) {
            public String createQuery() {
                // Rows are matched by id alone, so the note's other fields play no part, and an id
                // matching no row deletes nothing.
                return "DELETE FROM `note_table5` WHERE `id` = ?";
            }
            public void bind(SupportSQLiteStatement stmt, Note5 value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNote5 = new EntityDeletionOrUpdateAdapter<Note5>(__db) {
            public String createQuery() {
                // The same id fills both the SET list and the WHERE clause, so the matched row
                // keeps its id and only its text and repeat count change; a Note5 with id 3
                // rewrites row 3 and no other.
                return "UPDATE OR ABORT `note_table5` SET `id` = ?,`textRecitation` = ?,`numberRepeats` = ? WHERE `id` = ?";
            }
            public void bind(SupportSQLiteStatement stmt, Note5 value) {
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
                final String _query = "DELETE FROM note_table5";
                return _query;
            }
        };
    }
    @Override
    public void insert(Note5 note) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNote5.insert(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void delete(Note5 note) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfNote5.handle(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void update(Note5 note) {
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfNote5.handle(note);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
    @Override
    public void deleteAllNotes() {
        // The statement is taken before the transaction and handed back in finally after
        // endTransaction, so it returns to the pool even when the delete throws.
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
    public LiveData<List<Note5>> getAllNotes() {
        final String _sql = "SELECT * FROM note_table5";
        // No bind arguments are needed since the SELECT has no placeholders; the pooled query
        // stays held until finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<Note5>>() {
            // Kept in a field so the tracker's weak reference stays valid as long as this
            // ComputableLiveData lives.
            private InvalidationTracker.Observer _observer;
            @Override
            protected List<Note5> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("note_table5") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // A change to note_table5 marks the data stale, so compute runs again
                            // and observers get a fresh list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name on each run; a missing column throws
                    // before any row is read.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTextRecitation = _cursor.getColumnIndexOrThrow("textRecitation");
                    final int _cursorIndexOfNumberRepeats = _cursor.getColumnIndexOrThrow("numberRepeats");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    final List<Note5> _result = new ArrayList<Note5>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Note5 _item;
                        final String _tmpTextRecitation;
                        _tmpTextRecitation = _cursor.getString(_cursorIndexOfTextRecitation);
                        final int _tmpNumberRepeats;
                        _tmpNumberRepeats = _cursor.getInt(_cursorIndexOfNumberRepeats);
                        // Each row becomes a Note5 built from its text and repeat count, with the
                        // id applied afterwards through setId.
                        _item = new Note5(_tmpTextRecitation,_tmpNumberRepeats);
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
                // Returns the pooled query acquired above once this LiveData source is garbage
                // collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
