/*
 * Declares the Room database for note_card7 entities and hands out one shared instance, built
 * lazily from the application context so that no activity is retained. When the database file is
 * first created, a callback starts a background task that holds a DAO from that instance.
 */
package com.brivirix.english.muslim.CardsDataBase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

@Database(entities = {NoteCard7.class}, version = 1, exportSchema = false)
public abstract class NoteDatabaseCard7 extends RoomDatabase {
    // Shared by all callers and assigned only inside the synchronized getInstance.
    private static NoteDatabaseCard7 instance;

    public abstract NoteDaoCard7 noteDaoCard7();

    // Synchronized so that concurrent first calls build the database once. Later calls return the
    // same object whatever context is passed.
    public static synchronized NoteDatabaseCard7 getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    NoteDatabaseCard7.class, "note_card7")
                    .fallbackToDestructiveMigration()//When upgrading scheme version,the database will be rebuilt
                    .addCallback(roomCallback)
                    .build();
        }
        return instance;
    }

    private static RoomDatabase.Callback roomCallback =new RoomDatabase.Callback(){
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // Room calls onCreate only when the database file is first created, not on every open.
            new PopulateDbAsyncTask(instance).execute();
        }
    };
    public  static  class PopulateDbAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDaoCard7 noteDaoCard7;
        private PopulateDbAsyncTask(NoteDatabaseCard7 db) {
            noteDaoCard7 = db.noteDaoCard7();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            return  null;
        }
    }

}
