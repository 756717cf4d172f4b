package com.brivirix.english.muslim;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Room database for Note5 rows, the sleep list. The app holds no texts for it, so it starts
 * empty and fills only with what the user adds.
 */
@Database(entities ={Note5.class}  , version = 1, exportSchema = false)
public abstract class NoteDatabase5 extends  RoomDatabase {

    private  static NoteDatabase5 instance;
    // Room's implementation hands out one shared DAO per database.
    public abstract  NoteDao5 noteDao();

    // Synchronized single instance; uses the application context.
    public static synchronized NoteDatabase5 getInstance(Context context){

        // One instance per process. Building does not open note_database5; that happens on the
        // first query.
        if (instance==null){

            // A version change without a migration drops note_table5, losing stored rows.
            instance= Room.databaseBuilder(context.getApplicationContext(),NoteDatabase5.class,"note_database5")
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return instance ;

    }
}
