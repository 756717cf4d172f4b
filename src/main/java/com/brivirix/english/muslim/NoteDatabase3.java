/*
 * Keeps one Room database over the Note3 table and seeds it, when the file is first created, with
 * three fixed texts about going to, entering and leaving a mosque. getInstance builds the shared
 * instance with roomCallback attached. The callback's onCreate runs PopulateDbAsyncTask, which
 * loads arrayMasjed and inserts each entry through NoteDao3 with the integer 1.
 */
package com.brivirix.english.muslim;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

@Database(entities ={Note3.class}  , version = 1, exportSchema = false)
public abstract class NoteDatabase3 extends  RoomDatabase {

    private  static NoteDatabase3 instance;
    public abstract  NoteDao3 noteDao();

    // Synchronized so the database is built only once. The application context keeps an Activity
    // from being held for the process lifetime.
    public static synchronized NoteDatabase3 getInstance(Context context){

        if (instance==null){

            // Room opens the file on first use, after build() returns, so instance is set before
            // roomCallback needs it. A schema change with no migration path drops and recreates
            // the table.
            instance= Room.databaseBuilder(context.getApplicationContext(),NoteDatabase3.class,"note_database3")
                    .fallbackToDestructiveMigration()
                    .addCallback(roomCallback)
                    .build();
        }

        return instance ;

    }

    // Fires only when the file is created, so the three rows are inserted once per fresh database.
    // The inserts are passed to a background task because Room rejects main-thread queries by
    // default.
    private static RoomDatabase.Callback roomCallback=new RoomDatabase.Callback(){
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            new PopulateDbAsyncTask(instance).execute();
        }
    };

    // Null until seeding runs. Each call to LoadArrayListMasjed rebuilds it as a new three-slot
    // array.
    public static String[] arrayMasjed ;

    private static void LoadArrayListMasjed(){
        arrayMasjed =new String[3] ;

        arrayMasjed[0] = "When going to the mosque : O Allah, place within my heart light, and upon my tongue light, and within my ears light, and within my eyes light, and place behind me light and in front of me light and above me light and beneath me light. O Allah, bestow upon me light";
        arrayMasjed[1] = "When entering the mosque: I take refuge with Allah, The Supreme and with His Noble Face, and His eternal authority from the accursed devil. In the name of Allah, and prayers and peace be upon the Messenger of Allah. O Allah, open the gates of Your mercy for me ";
        arrayMasjed[2] = "When leaving the mosque : In the name of Allah, and prayers and peace be upon the Messenger of Allah. O Allah, I ask You from Your favour. O Allah, guard me from the accursed devil";

    }
    public static class PopulateDbAsyncTask extends AsyncTask<Void,Void,Void> {

        private NoteDao3 noteDao3 ;

        private PopulateDbAsyncTask(NoteDatabase3 db){

            noteDao3 =db.noteDao();
        }


        @Override
        protected Void doInBackground(Void... voids) {

            LoadArrayListMasjed();
            // Inserts in array order, and every row gets the same integer 1, so entry 0 is
            // inserted first.
            for (int i=0;i< arrayMasjed.length; i++){
                noteDao3.insert(new Note3(arrayMasjed[i],1));
            }
            return null;
        }
    }
}
