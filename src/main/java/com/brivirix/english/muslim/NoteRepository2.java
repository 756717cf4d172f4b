/*
 * Wraps one note DAO for callers. The constructor gets the database from
 * NoteDatabase2.getInstance, takes its DAO and caches the LiveData list the DAO returns. Each
 * write builds a new AsyncTask whose doInBackground runs the matching DAO call off the main
 * thread. Writes return at once, with no result and no completion signal.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepository2 {

    private NoteDao2 noteDao2;
    private LiveData<List<Note2>> allNotes;

    public NoteRepository2(Application application){
        NoteDatabase2 database2 = NoteDatabase2.getInstance(application);
        noteDao2 = database2.noteDao();
        // Fetched once here, so getAllNotes returns this same LiveData object on every call
        // instead of asking the DAO again.
        allNotes = noteDao2.getAllNotes();

    }

    public void insert(Note2 note){

        // A fresh task is needed per call because an AsyncTask instance can be executed only once.
        // The default serial executor then runs these writes one at a time, in the order they were
        // called.
        new InsertNoteAsyncTask(noteDao2).execute(note);
    }
    public void update(Note2 note){

        new UpdateNoteAsyncTask(noteDao2).execute(note);
    }
    public void delete(Note2 note){

        new DeleteNoteAsyncTask(noteDao2).execute(note);
    }
    public void deleteAllNotes(){

        new DeleteAllNoteAsyncTask(noteDao2).execute();
    }
    public LiveData<List<Note2>> getAllNotes(){

        return allNotes;
    }

    private class InsertNoteAsyncTask extends AsyncTask<Note2,Void,Void>{

        private NoteDao2 noteDao2;
        private InsertNoteAsyncTask(NoteDao2 noteDao2){

            this.noteDao2 = noteDao2;
        }

        @Override
        protected Void doInBackground(Note2... note2s) {

            // Only the first varargs element is used, and insert always passes exactly one note.
            noteDao2.insert(note2s[0]);

            return null;
        }
    }
    private class UpdateNoteAsyncTask extends AsyncTask<Note2,Void,Void>{

        private NoteDao2 noteDao2;
        private UpdateNoteAsyncTask(NoteDao2 noteDao2){

            this.noteDao2 = noteDao2;
        }

        @Override
        protected Void doInBackground(Note2... notes) {

            noteDao2.update(notes[0]);

            return null;
        }
    }

    private class DeleteNoteAsyncTask extends AsyncTask<Note2,Void,Void>{

        private NoteDao2 noteDao2;
        private DeleteNoteAsyncTask(NoteDao2 noteDao2){

            this.noteDao2 = noteDao2;
        }

        @Override
        protected Void doInBackground(Note2... notes) {

            noteDao2.delete(notes[0]);

            return null;
        }
    }

    private class DeleteAllNoteAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao2 noteDao2;
        private DeleteAllNoteAsyncTask(NoteDao2 noteDao2){

            this.noteDao2 = noteDao2;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            noteDao2.deleteAllNotes();

            return null;
        }
    }
}
