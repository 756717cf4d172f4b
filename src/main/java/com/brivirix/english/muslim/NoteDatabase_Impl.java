/*
 * Builds the SQLite helper behind NoteDatabase, whose single table is note_table1. Room's open
 * helper creates that table with the identity row, runs builder callbacks on create and open,
 * checks the table after migrations, and starts the invalidation tracker so LiveData from
 * NoteDao_Impl follows writes. clearAllTables wipes note_table1 and compacts the file, and noteDao
 * makes one NoteDao_Impl on its first call, which NoteRepository and every later caller reuse.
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
 * Room implementation for NoteDatabase, written by hand in the generated style. The table
 * text, identity hash and validation follow Note and the columns NoteDao_Impl reads and
 * writes.
 */
public class NoteDatabase_Impl extends NoteDatabase {
  /**
   * Volatile so the first-call check in noteDao works without locking once the field is set.
   */
  private volatile NoteDao _noteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here and the hashes at the end are what RoomOpenHelper checks against the file on
    // open; a mismatch throws rather than reading an unknown schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // numberRepeats is NOT NULL, so every stored row carries a value, while textRecitation may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_table1` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textRecitation` TEXT, `numberRepeats` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must equal the first one passed to RoomOpenHelper below; REPLACE keeps a single
        // row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ff97d25be71370c5f94b006b82bacf28\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Leaves room_master_table in place, and createAllTables then writes the hash again.
        _db.execSQL("DROP TABLE IF EXISTS `note_table1`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards to callbacks added on the builder, which is how NoteDatabase's seeding
        // callback is reached.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs once, right after createAllTables on a new file, so seed rows land in a
            // note_table1 that already exists and is empty.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Held before internalInitInvalidationTracker so the tracker and the later onOpen
        // callbacks work on the live handle.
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
        // Expected shape of note_table1 after a migration; any column, type, nullability or key
        // mismatch throws instead of running on a wrong table.
        final HashMap<String, TableInfo.Column> _columnsNoteTable1 = new HashMap<String, TableInfo.Column>(3);
        _columnsNoteTable1.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoteTable1.put("textRecitation", new TableInfo.Column("textRecitation", "TEXT", false, 0));
        // numberRepeats is INTEGER, not null, and at key position 0 (outside the key); a migrated
        // table that lets it be null fails this check.
        _columnsNoteTable1.put("numberRepeats", new TableInfo.Column("numberRepeats", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTable1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteTable1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteTable1 = new TableInfo("note_table1", _columnsNoteTable1, _foreignKeysNoteTable1, _indicesNoteTable1);
        final TableInfo _existingNoteTable1 = TableInfo.read(_db, "note_table1");
        if (! _infoNoteTable1.equals(_existingNoteTable1)) {
          throw new IllegalStateException("Migration didn't properly handle note_table1(com.brivirix.english.muslim.Note).\n"
                  + " Expected:\n" + _infoNoteTable1 + "\n"
                  + " Found:\n" + _existingNoteTable1);
        }
      }
    }, "ff97d25be71370c5f94b006b82bacf28", "42337eb29538f0d11c6f1e6c444f5b0b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table name registers note_table1 for change notices to observers.
    return new InvalidationTracker(this, "note_table1");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `note_table1`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and then VACUUM reclaim the space freed by deleted rows; VACUUM is left out
      // while a transaction is open, where SQLite rejects it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          // Checked again under the lock so racing first calls make only one DAO.
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }
}
