/*
 * Opens the SQLite file behind NoteDatabase4 for Room at schema version 1, with one table,
 * note_table4. createOpenHelper wraps a delegate that creates, drops, validates and opens that
 * table in the helper made by the configuration's factory. createInvalidationTracker names the
 * table Room watches, and clearAllTables empties it. After the first call, noteDao returns the
 * same NoteDao4_Impl every time.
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
 * Room implementation for NoteDatabase4, written by hand in the generated style. The table
 * text, identity hash and validation follow Note4 and the columns NoteDao4_Impl reads and
 * writes.
 */
public class NoteDatabase4_Impl extends NoteDatabase4 {
  /**
   * Built lazily by noteDao; volatile so that a thread reading it outside the lock sees a fully
   * built DAO.
   */
  private volatile NoteDao4 _noteDao4;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the version on disk to choose between creating the tables,
    // migrating them, or dropping and recreating them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This shape must match the columns validateMigration expects; changing one without the
        // other makes a migrated database fail to open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_table4` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textRecitation` TEXT, `numberRepeats` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On each open, the hash stored in row 42 is checked against the identity hash passed at
        // the end of this delegate, so a changed schema needs both updated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e1865c306bfad1f1e7359adab2f15d02\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when rows are dropped for a version change; createAllTables then rebuilds the table
        // empty.
        _db.execSQL("DROP TABLE IF EXISTS `note_table4`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards to callbacks added on the builder, which is how NoteDatabase4's seeding
        // callback is reached.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and the callbacks run, so both work on this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of note_table4 after a migration; any column, type, nullability or key
        // mismatch throws instead of running on a wrong table.
        final HashMap<String, TableInfo.Column> _columnsNoteTable4 = new HashMap<String, TableInfo.Column>(3);
        _columnsNoteTable4.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoteTable4.put("textRecitation", new TableInfo.Column("textRecitation", "TEXT", false, 0));
        _columnsNoteTable4.put("numberRepeats", new TableInfo.Column("numberRepeats", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTable4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteTable4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteTable4 = new TableInfo("note_table4", _columnsNoteTable4, _foreignKeysNoteTable4, _indicesNoteTable4);
        final TableInfo _existingNoteTable4 = TableInfo.read(_db, "note_table4");
        if (! _infoNoteTable4.equals(_existingNoteTable4)) {
          throw new IllegalStateException("Migration didn't properly handle note_table4(com.brivirix.english.muslim.Note4).\n"
                  + " Expected:\n" + _infoNoteTable4 + "\n"
                  + " Found:\n" + _existingNoteTable4);
        }
      }
    }, "e1865c306bfad1f1e7359adab2f15d02", "24f6b6c879541bd765d94c39ecd67404");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered on note_table4 are notified after Room writes to it.
    return new InvalidationTracker(this, "note_table4");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allows main-thread queries, since the delete
    // and VACUUM may take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `note_table4`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends: the checkpoint writes the log back into the main file,
      // and VACUUM is skipped while an outer transaction is still open, since SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao4 noteDao() {
    // This path needs no lock once the DAO exists; the second null check under the lock stops two
    // threads from each building one.
    if (_noteDao4 != null) {
      return _noteDao4;
    } else {
      synchronized(this) {
        if(_noteDao4 == null) {
          _noteDao4 = new NoteDao4_Impl(this);
        }
        return _noteDao4;
      }
    }
  }
}
