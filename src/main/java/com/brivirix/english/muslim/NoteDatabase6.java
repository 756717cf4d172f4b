package com.brivirix.english.muslim;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Room database for Note6 rows, the prayer list. The app holds no texts for it, so it starts
 * empty and fills only with what the user adds.
 */
@Database(entities ={Note6.class}  , version = 1, exportSchema = false)
public abstract class NoteDatabase6 extends  RoomDatabase {

    private  static NoteDatabase6 instance;
    // Room's implementation hands out one shared DAO per database.
    public abstract  NoteDao6 noteDao();

    // Synchronized single instance; uses the application context.
    public static synchronized NoteDatabase6 getInstance(Context context){

        // One instance per process. Building does not open note_database6; that happens on the
        // first query.
        if (instance==null){

            // A version change without a migration drops note_table6, losing stored rows.
            instance= Room.databaseBuilder(context.getApplicationContext(),NoteDatabase6.class,"note_database6")
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return instance ;

    }
}
