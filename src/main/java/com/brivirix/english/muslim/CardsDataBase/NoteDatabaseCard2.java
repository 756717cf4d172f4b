package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Single-table database of NoteCard2 rows at schema version 1. exportSchema is off, so no schema
 * file is written.
 */
@Database(entities = {NoteCard2.class}, version = 1, exportSchema = false)
public abstract class NoteDatabaseCard2 extends RoomDatabase {
    private static NoteDatabaseCard2 instance;

    public abstract NoteDaoCard2 noteDaoCard2();

    // Synchronized so that concurrent first calls build only one instance. The application context
    // keeps a short-lived caller from being held.
    public static synchronized NoteDatabaseCard2 getInstance(Context context) {
        if (instance == null) {
            // Building does not open the file. note_card2 is opened on the first query. Rebuilding
            // here means stored rows are lost, and renaming the file opens a new empty database.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    NoteDatabaseCard2.class, "note_card2")
                    .fallbackToDestructiveMigration()//When upgrading scheme version,the database will be rebuilt
                    .build();
        }
        return instance;
    }
}
