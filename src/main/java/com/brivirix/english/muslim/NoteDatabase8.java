package com.brivirix.english.muslim;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Room database for Note8 rows, the user's thanks and grace pairs (note_table8); it starts empty.
 */
@Database(entities ={Note8.class}  , version = 1, exportSchema = false)
public abstract class NoteDatabase8 extends  RoomDatabase {

    // Process-wide; getInstance is the only writer and holds the class lock while doing so.
    private  static NoteDatabase8 instance;
    // Room fills this in through NoteDatabase8_Impl, which keeps one DAO per database.
    public abstract  NoteDao8 noteDao();

    // Synchronized single instance; uses the application context.
    public static synchronized NoteDatabase8 getInstance(Context context){

        if (instance==null){

            // A version change without a migration drops note_table8, losing stored rows.
            instance= Room.databaseBuilder(context.getApplicationContext(),NoteDatabase8.class,"note_database8")
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return instance ;

    }
}
