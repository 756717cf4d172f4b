/*
 * Wraps one note DAO for callers. The constructor obtains the database through
 * NoteDatabase4.getInstance, takes its DAO and keeps the LiveData list that DAO returns. Each
 * write starts a new AsyncTask, and its doInBackground runs the corresponding DAO method off the
 * main thread. Writes return straight away with no result or completion callback.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepository4 {

    private NoteDao4 noteDao4;
    private LiveData<List<Note4>> allNotes;

    public NoteRepository4(Application application){
        NoteDatabase4 database4 = NoteDatabase4.getInstance(application);
        noteDao4 = database4.noteDao();
        // Obtained once, so getAllNotes returns the same LiveData object on every call without a
        // new DAO query.
        allNotes = noteDao4.getAllNotes();

    }

    public void insert(Note4 note){

        // Each call needs its own task because an AsyncTask instance cannot be executed twice.
        // With the default serial executor, these writes run one at a time in the order they were
        // requested.
        new InsertNoteAsyncTask(noteDao4).execute(note);
    }
    public void update(Note4 note){

        new UpdateNoteAsyncTask(noteDao4).execute(note);
    }
    public void delete(Note4 note){

        new DeleteNoteAsyncTask(noteDao4).execute(note);
    }
    public void deleteAllNotes(){

        new DeleteAllNoteAsyncTask(noteDao4).execute();
    }
    public LiveData<List<Note4>> getAllNotes(){

        return allNotes;
    }

    private class InsertNoteAsyncTask extends AsyncTask<Note4,Void,Void>{

        private NoteDao4 noteDao4;
        private InsertNoteAsyncTask(NoteDao4 noteDao4){

            this.noteDao4 = noteDao4;
        }

        @Override
        protected Void doInBackground(Note4... note4s) {

            // Just the first varargs element is inserted, and insert always passes exactly one
            // note.
            noteDao4.insert(note4s[0]);

            return null;
        }
    }
    private class UpdateNoteAsyncTask extends AsyncTask<Note4,Void,Void>{

        private NoteDao4 noteDao4;
        private UpdateNoteAsyncTask(NoteDao4 noteDao4){

            this.noteDao4 = noteDao4;
        }

        @Override
        protected Void doInBackground(Note4... notes) {

            noteDao4.update(notes[0]);

            return null;
        }
    }

    private class DeleteNoteAsyncTask extends AsyncTask<Note4,Void,Void>{

        private NoteDao4 noteDao4;
        private DeleteNoteAsyncTask(NoteDao4 noteDao4){

            this.noteDao4 = noteDao4;
        }

        @Override
        protected Void doInBackground(Note4... notes) {

            noteDao4.delete(notes[0]);

            return null;
        }
    }

    private class DeleteAllNoteAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao4 noteDao4;
        private DeleteAllNoteAsyncTask(NoteDao4 noteDao4){

            this.noteDao4 = noteDao4;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            noteDao4.deleteAllNotes();

            return null;
        }
    }
}
