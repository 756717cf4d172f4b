package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

/**
 * Single-table database of NoteCard5 rows at schema version 1, implemented by
 * NoteDatabaseCard5_Impl. exportSchema is off, so no schema file is written.
 */
@Database(entities = {NoteCard5.class}, version = 1, exportSchema = false)
public abstract class NoteDatabaseCard5 extends RoomDatabase {

    // Room's implementation returns the NoteDaoCard5 instance; its interface declares no queries
    // yet.
    public abstract NoteDaoCard5 noteDaoCard5();
}
