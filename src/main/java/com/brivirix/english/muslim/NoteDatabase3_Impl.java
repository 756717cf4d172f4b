/*
 * Concrete NoteDatabase3 that Room instantiates. It tells RoomOpenHelper how to create, drop and
 * check note_table3 and hands out one NoteDao3_Impl. createOpenHelper builds the SQLite helper
 * under the builder's file name with that schema delegate as its callback. onOpen stores the
 * opened database and starts the invalidation tracker for note_table3. clearAllTables deletes
 * every row and then compacts the file.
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

public class NoteDatabase3_Impl extends NoteDatabase3 {
  /**
   * Volatile so the lock-free read in noteDao cannot observe a partly constructed DAO.
   */
  private volatile NoteDao3 _noteDao3;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must equal the @Database version. The first string is stored in
    // room_master_table by createAllTables and is checked against the file on each open, and a
    // mismatch means the file's schema does not belong to this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Same three columns as the entity: an autoincrementing id, a nullable text and a non-null
        // integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_table3` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textRecitation` TEXT, `numberRepeats` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single identity row kept at the fixed id 42. INSERT OR REPLACE lets a re-creation
        // overwrite it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4660c5909df986e5499e871a005bd79b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `note_table3`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs each builder callback's onCreate in registration order. NoteDatabase3's
        // roomCallback seeds the table from here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the tracker are ready before any user onOpen callback runs.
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
        // Builds the schema this code expects. The Column arguments are name, type, not-null and
        // primary-key position, so only id has position 1.
        final HashMap<String, TableInfo.Column> _columnsNoteTable3 = new HashMap<String, TableInfo.Column>(3);
        _columnsNoteTable3.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoteTable3.put("textRecitation", new TableInfo.Column("textRecitation", "TEXT", false, 0));
        _columnsNoteTable3.put("numberRepeats", new TableInfo.Column("numberRepeats", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteTable3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteTable3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteTable3 = new TableInfo("note_table3", _columnsNoteTable3, _foreignKeysNoteTable3, _indicesNoteTable3);
        final TableInfo _existingNoteTable3 = TableInfo.read(_db, "note_table3");
        // Throws when the table read from the file differs in any column, key or index, so a
        // migration that leaves a wrong shape fails at open instead of at the first query.
        if (! _infoNoteTable3.equals(_existingNoteTable3)) {
          throw new IllegalStateException("Migration didn't properly handle note_table3(com.brivirix.english.muslim.Note3).\n"
                  + " Expected:\n" + _infoNoteTable3 + "\n"
                  + " Found:\n" + _existingNoteTable3);
        }
      }
    }, "4660c5909df986e5499e871a005bd79b", "0b35680825ff98ed6bd503fc42188263");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Registers note_table3 as the only table whose writes notify observers.
    return new InvalidationTracker(this, "note_table3");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since everything below blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `note_table3`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Kept in finally so it still runs when the delete throws. Checkpointing the write-ahead log
      // first lets VACUUM shrink the whole file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it only runs when no outer transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao3 noteDao() {
    // Returns the cached DAO without locking when it already exists. Under the lock the null test
    // is repeated, so only one thread creates the DAO.
    if (_noteDao3 != null) {
      return _noteDao3;
    } else {
      synchronized(this) {
        if(_noteDao3 == null) {
          _noteDao3 = new NoteDao3_Impl(this);
        }
        return _noteDao3;
      }
    }
  }
}
