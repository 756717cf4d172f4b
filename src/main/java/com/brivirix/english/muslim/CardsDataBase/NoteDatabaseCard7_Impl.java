/*
 * Implements the version-1 Room database for the note_card7 table, which has an auto-assigned id
 * plus five nullable TEXT columns. Its open helper creates, drops and checks that table's schema.
 * Change tracking is tied to note_card7, the table can be wiped on request, and one DAO is created
 * lazily and reused. Each open records the database and starts the invalidation tracker before
 * user callbacks run, so later queries and observers depend on onOpen having completed.
 */
package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class NoteDatabaseCard7_Impl extends NoteDatabaseCard7 {
  /**
   * Volatile so that the lock-free read in noteDaoCard7 never returns a partly constructed DAO
   * published by another thread.
   */
  private volatile NoteDaoCard7 _noteDaoCard7;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must equal the @Database version. The first hash equals the value
    // createAllTables stores, and RoomOpenHelper checks it against room_master_table on open to
    // catch schema drift.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Any column added or renamed here must also change in validateMigration, or opening an
        // upgraded file will throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_card7` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoID` TEXT, `name` TEXT, `videoCode` TEXT, `image` TEXT, `description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE leaves exactly one row under this id, even when the tables are created
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d30097485e4ce08e9f567446334bf306\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left alone, and its row is replaced on the next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `note_card7`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Skipped when the builder registered no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned first so that the invalidation tracker and the callbacks below operate on this
        // opened database.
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
        // The six expected columns: id is INTEGER, not null, at primary-key position 1. name,
        // description and the other TEXT columns are nullable at position 0, outside the key. No
        // foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsNoteCard7 = new HashMap<String, TableInfo.Column>(6);
        _columnsNoteCard7.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoteCard7.put("videoID", new TableInfo.Column("videoID", "TEXT", false, 0));
        _columnsNoteCard7.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsNoteCard7.put("videoCode", new TableInfo.Column("videoCode", "TEXT", false, 0));
        _columnsNoteCard7.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsNoteCard7.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteCard7 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteCard7 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteCard7 = new TableInfo("note_card7", _columnsNoteCard7, _foreignKeysNoteCard7, _indicesNoteCard7);
        // Compares the on-disk table with the expected one. A missing column, a changed type or
        // changed nullability aborts the open with both schemas printed.
        final TableInfo _existingNoteCard7 = TableInfo.read(_db, "note_card7");
        if (! _infoNoteCard7.equals(_existingNoteCard7)) {
          throw new IllegalStateException("Migration didn't properly handle note_card7(com.brivirix.english.muslim.CardsDataBase.NoteCard7).\n"
                  + " Expected:\n" + _infoNoteCard7 + "\n"
                  + " Found:\n" + _existingNoteCard7);
        }
      }
    }, "d30097485e4ce08e9f567446334bf306", "d03e0977adcae4e1d823ecf99a72f8fe");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to note_card7 alone trigger re-runs of queries observing it.
    return new InvalidationTracker(this, "note_card7");
  }

  @Override
  public void clearAllTables() {
    // Guard against blocking the main thread with the delete, checkpoint and VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `note_card7`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Executed in finally, so it runs even if the delete failed. The full checkpoint flushes the
      // write-ahead log before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no enclosing transaction
      // remains.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDaoCard7 noteDaoCard7() {
    // The unsynchronized check serves every call after the first. The re-check under the lock
    // ensures a single DAO when two threads arrive together.
    if (_noteDaoCard7 != null) {
      return _noteDaoCard7;
    } else {
      synchronized(this) {
        if(_noteDaoCard7 == null) {
          _noteDaoCard7 = new NoteDaoCard7_Impl(this);
        }
        return _noteDaoCard7;
      }
    }
  }
}
