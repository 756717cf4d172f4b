/*
 * Wraps one note DAO for callers. The constructor gets the database through
 * NoteDatabase7.getInstance, takes its DAO and caches the LiveData list it hands back. Each write
 * builds a new AsyncTask whose doInBackground runs the corresponding DAO call on a background
 * thread. Writes return at once and report no result or completion.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepository7 {

    private NoteDao7 noteDao7;
    private LiveData<List<Note7>> allNotes;

    public NoteRepository7(Application application){
        NoteDatabase7 database7 = NoteDatabase7.getInstance(application);
        noteDao7 = database7.noteDao();
        // Fetched a single time, so getAllNotes returns this same LiveData object on every call
        // without another DAO query.
        allNotes = noteDao7.getAllNotes();

    }

    public void insert(Note7 note){

        // Each call constructs its own task since an AsyncTask can be executed only once. The
        // default serial executor then runs these writes sequentially, in the order they were
        // called.
        new InsertNoteAsyncTask(noteDao7).execute(note);
    }
    public void update(Note7 note){

        new UpdateNoteAsyncTask(noteDao7).execute(note);
    }
    public void delete(Note7 note){

        new DeleteNoteAsyncTask(noteDao7).execute(note);
    }
    public void deleteAllNotes(){

        new DeleteAllNoteAsyncTask(noteDao7).execute();
    }
    public LiveData<List<Note7>> getAllNotes(){

        return allNotes;
    }

    private class InsertNoteAsyncTask extends AsyncTask<Note7,Void,Void>{

        private NoteDao7 noteDao7;
        private InsertNoteAsyncTask(NoteDao7 noteDao7){

            this.noteDao7 = noteDao7;
        }

        @Override
        protected Void doInBackground(Note7... note7s) {

            // Only the first varargs element is written, and insert always passes exactly one
            // note.
            noteDao7.insert(note7s[0]);

            return null;
        }
    }
    private class UpdateNoteAsyncTask extends AsyncTask<Note7,Void,Void>{

        private NoteDao7 noteDao7;
        private UpdateNoteAsyncTask(NoteDao7 noteDao7){

            this.noteDao7 = noteDao7;
        }

        @Override
        protected Void doInBackground(Note7... notes) {

            noteDao7.update(notes[0]);

            return null;
        }
    }

    private class DeleteNoteAsyncTask extends AsyncTask<Note7,Void,Void>{

        private NoteDao7 noteDao7;
        private DeleteNoteAsyncTask(NoteDao7 noteDao7){

            this.noteDao7 = noteDao7;
        }

        @Override
        protected Void doInBackground(Note7... notes) {

            noteDao7.delete(notes[0]);

            return null;
        }
    }

    private class DeleteAllNoteAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao7 noteDao7;
        private DeleteAllNoteAsyncTask(NoteDao7 noteDao7){

            this.noteDao7 = noteDao7;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            noteDao7.deleteAllNotes();

            return null;
        }
    }
}
