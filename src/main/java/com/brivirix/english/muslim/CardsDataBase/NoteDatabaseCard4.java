package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Single-table database of NoteCard4 rows at schema version 1. exportSchema is off, so no schema
 * file is written.
 */
@Database(entities = {NoteCard4.class}, version = 1, exportSchema = false)
public abstract class NoteDatabaseCard4 extends RoomDatabase {
    private static NoteDatabaseCard4 instance;

    public abstract NoteDaoCard4 noteDaoCard4();

    // Synchronized so that concurrent first calls build only one instance. The application context
    // keeps a short-lived caller from being held.
    public static synchronized NoteDatabaseCard4 getInstance(Context context) {
        if (instance == null) {
            // Building does not open the file. note_card4 is opened on the first query. Rebuilding
            // here means stored rows are lost, and renaming the file opens a new empty database.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    NoteDatabaseCard4.class, "note_card4")
                    .fallbackToDestructiveMigration()//When upgrading scheme version,the database will be rebuilt
                    .build();
        }
        return instance;
    }
}
