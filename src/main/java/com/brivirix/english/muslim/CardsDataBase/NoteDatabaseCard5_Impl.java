/*
 * Implements the version-1 Room database that holds the single note_card5 table. Its open helper
 * creates, drops and checks that table's schema. Change tracking is tied to note_card5, the table
 * can be wiped on request, and one DAO is created lazily and reused. On each open, the delegate
 * stores mDatabase and starts the invalidation tracker before any registered callbacks run, so DAO
 * queries and observers depend on onOpen having completed.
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

public class NoteDatabaseCard5_Impl extends NoteDatabaseCard5 {
  /**
   * Volatile so that a thread taking the unlocked null check in noteDaoCard5 sees a fully built
   * DAO written by another thread.
   */
  private volatile NoteDaoCard5 _noteDaoCard5;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. The first hash string matches the one
    // createAllTables writes into room_master_table, and RoomOpenHelper compares the stored value
    // on open to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column definitions must stay in step with validateMigration. id is assigned by
        // SQLite, and each TEXT column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_card5` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoID` TEXT, `title` TEXT, `videoCode` TEXT, `image` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under this id, so re-creating the tables overwrites the
        // stored hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"da4697848de88c08a78c9ba450c288b3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only note_card5 is dropped; room_master_table stays in place and is rewritten by the
        // next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `note_card5`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check lets a database built without addCallback skip the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker starts and before callbacks run, so anything they trigger already
        // sees the open database.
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
        // The expected schema: id is INTEGER, not null, at primary-key position 1. Each TEXT
        // column is nullable at position 0, which means it is outside the key. No foreign keys or
        // indices are expected.
        final HashMap<String, TableInfo.Column> _columnsNoteCard5 = new HashMap<String, TableInfo.Column>(5);
        _columnsNoteCard5.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoteCard5.put("videoID", new TableInfo.Column("videoID", "TEXT", false, 0));
        _columnsNoteCard5.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNoteCard5.put("videoCode", new TableInfo.Column("videoCode", "TEXT", false, 0));
        _columnsNoteCard5.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteCard5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteCard5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteCard5 = new TableInfo("note_card5", _columnsNoteCard5, _foreignKeysNoteCard5, _indicesNoteCard5);
        // Reads the table as it exists on disk. Any difference in columns, types, nullability or
        // key positions fails the open, and the exception message includes both descriptions.
        final TableInfo _existingNoteCard5 = TableInfo.read(_db, "note_card5");
        if (! _infoNoteCard5.equals(_existingNoteCard5)) {
          throw new IllegalStateException("Migration didn't properly handle note_card5(com.brivirix.english.muslim.CardsDataBase.NoteCard5).\n"
                  + " Expected:\n" + _infoNoteCard5 + "\n"
                  + " Found:\n" + _existingNoteCard5);
        }
      }
    }, "da4697848de88c08a78c9ba450c288b3", "539613296f92bd0f3465131651caa1a3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only note_card5 is observed, so queries watching it re-run after writes made through this
    // database.
    return new InvalidationTracker(this, "note_card5");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `note_card5`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete threw. A full WAL checkpoint copies logged pages into the main
      // file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDaoCard5 noteDaoCard5() {
    // The fast path skips the lock once the DAO exists. The second null check under the lock stops
    // two racing threads from building two DAOs.
    if (_noteDaoCard5 != null) {
      return _noteDaoCard5;
    } else {
      synchronized(this) {
        if(_noteDaoCard5 == null) {
          _noteDaoCard5 = new NoteDaoCard5_Impl(this);
        }
        return _noteDaoCard5;
      }
    }
  }
}
