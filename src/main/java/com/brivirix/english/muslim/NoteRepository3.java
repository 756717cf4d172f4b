/*
 * Wraps one note DAO for callers. The constructor gets the database from
 * NoteDatabase3.getInstance, takes its DAO and caches the LiveData list it returns. Every write
 * creates a new AsyncTask whose doInBackground performs the matching DAO call on a background
 * thread. Writes return immediately and give the caller no result or completion signal.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepository3 {

    private NoteDao3 noteDao3;
    private LiveData<List<Note3>> allNotes;

    public NoteRepository3(Application application){
        NoteDatabase3 database3 = NoteDatabase3.getInstance(application);
        noteDao3 = database3.noteDao();
        // Read once at construction, so getAllNotes always hands back this one LiveData instance
        // rather than querying the DAO again.
        allNotes = noteDao3.getAllNotes();

    }

    public void insert(Note3 note){

        // A new task is built on each call since an AsyncTask can run execute only once.
        // AsyncTask's default serial executor then applies these writes one after another, in call
        // order.
        new InsertNoteAsyncTask(noteDao3).execute(note);
    }
    public void update(Note3 note){

        new UpdateNoteAsyncTask(noteDao3).execute(note);
    }
    public void delete(Note3 note){

        new DeleteNoteAsyncTask(noteDao3).execute(note);
    }
    public void deleteAllNotes(){

        new DeleteAllNoteAsyncTask(noteDao3).execute();
    }
    public LiveData<List<Note3>> getAllNotes(){

        return allNotes;
    }

    private class InsertNoteAsyncTask extends AsyncTask<Note3,Void,Void>{

        private NoteDao3 noteDao3;
        private InsertNoteAsyncTask(NoteDao3 noteDao3){

            this.noteDao3 = noteDao3;
        }

        @Override
        protected Void doInBackground(Note3... note3s) {

            // Only index 0 of the varargs is written, and insert always supplies exactly one note.
            noteDao3.insert(note3s[0]);

            return null;
        }
    }
    private class UpdateNoteAsyncTask extends AsyncTask<Note3,Void,Void>{

        private NoteDao3 noteDao3;
        private UpdateNoteAsyncTask(NoteDao3 noteDao3){

            this.noteDao3 = noteDao3;
        }

        @Override
        protected Void doInBackground(Note3... notes) {

            noteDao3.update(notes[0]);

            return null;
        }
    }

    private class DeleteNoteAsyncTask extends AsyncTask<Note3,Void,Void>{

        private NoteDao3 noteDao3;
        private DeleteNoteAsyncTask(NoteDao3 noteDao3){

            this.noteDao3 = noteDao3;
        }

        @Override
        protected Void doInBackground(Note3... notes) {

            noteDao3.delete(notes[0]);

            return null;
        }
    }

    private class DeleteAllNoteAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao3 noteDao3;
        private DeleteAllNoteAsyncTask(NoteDao3 noteDao3){

            this.noteDao3 = noteDao3;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            noteDao3.deleteAllNotes();

            return null;
        }
    }
}
