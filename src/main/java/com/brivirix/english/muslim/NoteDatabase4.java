/*
 * Keeps one Room database over the Note4 table and seeds it with three fixed texts when the file
 * is first created. getInstance builds the shared instance and attaches roomCallback. Its onCreate
 * starts PopulateDbAsyncTask, which loads arrayIstiqaz and inserts each text through NoteDao4 with
 * the integer 1.
 */
package com.brivirix.english.muslim;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

@Database(entities ={Note4.class}  , version = 1, exportSchema = false)
public abstract class NoteDatabase4 extends  RoomDatabase {

    private  static NoteDatabase4 instance;
    public abstract  NoteDao4 noteDao();

    // Synchronized lazy build of the single instance. The application context is used so no
    // Activity outlives its screen.
    public static synchronized NoteDatabase4 getInstance(Context context){

        if (instance==null){

            // Room opens the file only on first use, so instance is assigned before roomCallback
            // reads it. Without a migration path, a version change drops and recreates the table.
            instance= Room.databaseBuilder(context.getApplicationContext(),NoteDatabase4.class,"note_database4")
                    .fallbackToDestructiveMigration()
                    .addCallback(roomCallback)
                    .build();
        }

        return instance ;

    }

    // onCreate fires only for a newly created file, so the rows are inserted once and not on every
    // launch. The work goes to a background task because Room refuses main-thread queries by
    // default.
    private static RoomDatabase.Callback roomCallback=new RoomDatabase.Callback(){
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            new PopulateDbAsyncTask(instance).execute();
        }
    };

    // Null until the seeding task runs. Each call to LoadArrayListIstiqaz replaces it with a new
    // three-entry array.
    public static String[] arrayIstiqaz ;

    private static void LoadArrayListIstiqaz(){
        arrayIstiqaz =new String[3] ;

        arrayIstiqaz[0] = "All praise is for Allah who gave us life after having taken it from us and unto Him is the resurrection";
        arrayIstiqaz[1] = "All praise is for Allah who restored to me my health and returned my soul and has allowed me to remember Him";
        arrayIstiqaz[2] = "None has the right to be worshipped except Allah, alone without associate, to Him belongs sovereignty and praise and He is over all things wholly capable. How perfect Allah is, and all praise is for Allah, and none has the right to be worshipped except Allah, Allah is the greatest and there is no power nor might except with Allah, The Most High, The Supreme";

    }
    public static class PopulateDbAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao4 noteDao4 ;

        private PopulateDbAsyncTask(NoteDatabase4 db){

            noteDao4 =db.noteDao();
        }


        @Override
        protected Void doInBackground(Void... voids) {
            LoadArrayListIstiqaz();
            // Inserts the three texts in array order, each with the integer 1.
            for (int i=0;i< arrayIstiqaz.length; i++){
                noteDao4.insert(new Note4(arrayIstiqaz[i],1));
            }
            return null;
        }
    }
}
