/*
 * Builds the SQLite helper behind NoteDatabase8, in the same flow as the other note databases.
 * Room's open helper creates note_table8 and the identity row on first create, checks the table
 * after migrations, and on open starts the invalidation tracker so observed queries on note_table8
 * rerun after writes. clearAllTables deletes every row in a transaction, then checkpoints and
 * vacuums, and noteDao hands out one lazily made NoteDao8_Impl.
 */
package com.brivirix.english.muslim;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation for NoteDatabase8, written by hand in the generated style. The table
 * text, identity hash and validation follow Note8 and the columns NoteDao8_Impl reads and
 * writes.
 */
public class NoteDatabase8_Impl extends NoteDatabase8 {
  /**
   * Volatile, pairing with the lock in noteDao so a DAO published by one thread is seen whole by
   * others.
   */
  private volatile NoteDao8 _noteDao8;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches NoteDatabase8's @Database; the identity and legacy hashes at the end are
    // checked against room_master_table each time the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both text columns are nullable and id is filled by AUTOINCREMENT; validateMigration
        // below expects exactly this shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_table8` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textThanks` TEXT, `textGrace` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Overwrites rather than adds, so room_master_table holds one hash row, equal to the first
        // hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ae9c37b06736422d20fd4edca4d7e3b3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table, leaving room_master_table for createAllTables to rewrite.
        _db.execSQL("DROP TABLE IF EXISTS `note_table8`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards to callbacks added on the builder; NoteDatabase8 adds none, as its list
        // starts empty.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Starts change tracking on the opened database before any builder callback sees it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of note_table8 after a migration; any column, type, nullability or key
        // mismatch throws instead of running on a wrong table.
        final HashMap<String, TableInfo.Column> _columnsNoteTable8 = new HashMap<String, TableInfo.Column>(3);
        // id is not null and at key position 1; the two text columns pass false and 0, so they are
        // nullable and outside the key. The three entries explain the map's capacity of 3.
        _columnsNoteTable8.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoteTable8.put("textThanks", new TableInfo.Column("textThanks", "TEXT", false, 0));
        _columnsNoteTable8.put("textGrace", new TableInfo.Column("textGrace", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTable8 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteTable8 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteTable8 = new TableInfo("note_table8", _columnsNoteTable8, _foreignKeysNoteTable8, _indicesNoteTable8);
        final TableInfo _existingNoteTable8 = TableInfo.read(_db, "note_table8");
        if (! _infoNoteTable8.equals(_existingNoteTable8)) {
          throw new IllegalStateException("Migration didn't properly handle note_table8(com.brivirix.english.muslim.Note8).\n"
                  + " Expected:\n" + _infoNoteTable8 + "\n"
                  + " Found:\n" + _existingNoteTable8);
        }
      }
    }, "ae9c37b06736422d20fd4edca4d7e3b3", "078effb4c1c35fd390f2e197b373b82f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Naming note_table8 here is what lets queries observing it be told of writes.
    return new InvalidationTracker(this, "note_table8");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since NoteDatabase8's builder does not allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `note_table8`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when the DELETE throws, which rolls it back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds
      // one; the checkpoint before it flushes the write-ahead log.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao8 noteDao() {
    if (_noteDao8 != null) {
      return _noteDao8;
    } else {
      synchronized(this) {
        if(_noteDao8 == null) {
          // Built once under the lock; later calls return it from the volatile field without
          // locking.
          _noteDao8 = new NoteDao8_Impl(this);
        }
        return _noteDao8;
      }
    }
  }
}
