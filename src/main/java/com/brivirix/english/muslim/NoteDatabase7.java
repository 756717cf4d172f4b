package com.brivirix.english.muslim;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Room database for Note7 rows, the user's own recitations (note_table7); it starts empty.
 */
@Database(entities ={Note7.class}  , version = 1, exportSchema = false)
public abstract class NoteDatabase7 extends  RoomDatabase {

    // Process-wide; getInstance is the only writer and holds the class lock while doing so.
    private  static NoteDatabase7 instance;
    // Room fills this in through NoteDatabase7_Impl, which keeps one DAO per database.
    public abstract  NoteDao7 noteDao();

    // Synchronized single instance; uses the application context.
    public static synchronized NoteDatabase7 getInstance(Context context){

        if (instance==null){

            // A version change without a migration drops note_table7, losing stored rows.
            instance= Room.databaseBuilder(context.getApplicationContext(),NoteDatabase7.class,"note_database7")
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return instance ;

    }
}
