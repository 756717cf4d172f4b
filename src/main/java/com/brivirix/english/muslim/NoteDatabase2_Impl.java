/*
 * Concrete NoteDatabase2 that Room instantiates. It describes the note_table2 schema to
 * RoomOpenHelper, which creates, drops or checks tables when the file is opened, and it hands out
 * a single NoteDao2_Impl. createOpenHelper ties the schema delegate to the SQLite helper named by
 * the builder. onOpen records the open database and starts the invalidation tracker that
 * createInvalidationTracker set up for note_table2. clearAllTables empties that table off the main
 * thread.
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

public class NoteDatabase2_Impl extends NoteDatabase2 {
  /**
   * Volatile so that the unlocked read in noteDao sees a fully built DAO published by another
   * thread.
   */
  private volatile NoteDao2 _noteDao2;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 equals the @Database version. The first string is the identity that
    // createAllTables stores in room_master_table, and RoomOpenHelper compares the stored value
    // with it on open to detect a schema that differs from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the autoincrementing key, textRecitation may be null, and numberRepeats may not be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_table2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textRecitation` TEXT, `numberRepeats` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, so recreating the
        // tables overwrites that row and never adds a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4f6c2b80a11aafe3457cade8c5603772\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `note_table2`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes first creation on to the builder's callbacks, in the order they were added. This
        // is how NoteDatabase2's roomCallback gets the chance to seed the table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the user callbacks run, so
        // those callbacks already see a usable database.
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
        // Expected shape of note_table2. Each Column takes a name, a type, a not-null flag and a
        // primary-key position, which is 1 for id and 0 for the other columns.
        final HashMap<String, TableInfo.Column> _columnsNoteTable2 = new HashMap<String, TableInfo.Column>(3);
        _columnsNoteTable2.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoteTable2.put("textRecitation", new TableInfo.Column("textRecitation", "TEXT", false, 0));
        _columnsNoteTable2.put("numberRepeats", new TableInfo.Column("numberRepeats", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTable2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteTable2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteTable2 = new TableInfo("note_table2", _columnsNoteTable2, _foreignKeysNoteTable2, _indicesNoteTable2);
        final TableInfo _existingNoteTable2 = TableInfo.read(_db, "note_table2");
        // Any difference between the expected and the actual table after a migration throws here,
        // before DAO queries can run against a wrong schema.
        if (! _infoNoteTable2.equals(_existingNoteTable2)) {
          throw new IllegalStateException("Migration didn't properly handle note_table2(com.brivirix.english.muslim.Note2).\n"
                  + " Expected:\n" + _infoNoteTable2 + "\n"
                  + " Found:\n" + _existingNoteTable2);
        }
      }
    }, "4f6c2b80a11aafe3457cade8c5603772", "236fb43e7da97686ef62c453ea41fbfc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only note_table2 is tracked, so observers are told about writes to that table alone.
    return new InvalidationTracker(this, "note_table2");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `note_table2`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it also runs when the delete fails. The full checkpoint folds the
      // write-ahead log into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller has wrapped
      // this call in an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao2 noteDao() {
    // Returns the existing DAO without taking the lock once it is built. The second null test
    // under the lock stops two racing threads from each creating a DAO.
    if (_noteDao2 != null) {
      return _noteDao2;
    } else {
      synchronized(this) {
        if(_noteDao2 == null) {
          _noteDao2 = new NoteDao2_Impl(this);
        }
        return _noteDao2;
      }
    }
  }
}
