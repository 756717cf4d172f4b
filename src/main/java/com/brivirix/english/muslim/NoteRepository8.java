/*
 * Wraps one note DAO for callers. The constructor obtains the database from
 * NoteDatabase8.getInstance, takes its DAO and keeps the LiveData list the DAO returns. Each write
 * starts a new AsyncTask, and its doInBackground executes the matching DAO call off the main
 * thread. Writes return immediately, with no result and no completion signal.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepository8 {

    private NoteDao8 noteDao8;
    private LiveData<List<Note8>> allNotes;

    public NoteRepository8(Application application){
        NoteDatabase8 database8 = NoteDatabase8.getInstance(application);
        noteDao8 = database8.noteDao();
        // Read once at construction, so getAllNotes hands out this one LiveData instance on every
        // call instead of asking the DAO again.
        allNotes = noteDao8.getAllNotes();

    }

    public void insert(Note8 note){

        // A fresh task is created per call because an AsyncTask instance cannot run execute twice.
        // The default serial executor then performs these writes one at a time, in call order.
        new InsertNoteAsyncTask(noteDao8).execute(note);
    }
    public void update(Note8 note){

        new UpdateNoteAsyncTask(noteDao8).execute(note);
    }
    public void delete(Note8 note){

        new DeleteNoteAsyncTask(noteDao8).execute(note);
    }
    public void deleteAllNotes(){

        new DeleteAllNoteAsyncTask(noteDao8).execute();
    }
    public LiveData<List<Note8>> getAllNotes(){

        return allNotes;
    }

    private class InsertNoteAsyncTask extends AsyncTask<Note8,Void,Void>{

        private NoteDao8 noteDao8;
        private InsertNoteAsyncTask(NoteDao8 noteDao8){

            this.noteDao8 = noteDao8;
        }

        @Override
        protected Void doInBackground(Note8... note8s) {

            // Just the first varargs element is inserted, and insert always passes exactly one
            // note.
            noteDao8.insert(note8s[0]);

            return null;
        }
    }
    private class UpdateNoteAsyncTask extends AsyncTask<Note8,Void,Void>{

        private NoteDao8 noteDao8;
        private UpdateNoteAsyncTask(NoteDao8 noteDao8){

            this.noteDao8 = noteDao8;
        }

        @Override
        protected Void doInBackground(Note8... notes) {

            noteDao8.update(notes[0]);

            return null;
        }
    }

    private class DeleteNoteAsyncTask extends AsyncTask<Note8,Void,Void>{

        private NoteDao8 noteDao8;
        private DeleteNoteAsyncTask(NoteDao8 noteDao8){

            this.noteDao8 = noteDao8;
        }

        @Override
        protected Void doInBackground(Note8... notes) {

            noteDao8.delete(notes[0]);

            return null;
        }
    }

    private class DeleteAllNoteAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao8 noteDao8;
        private DeleteAllNoteAsyncTask(NoteDao8 noteDao8){

            this.noteDao8 = noteDao8;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            noteDao8.deleteAllNotes();

            return null;
        }
    }
}
