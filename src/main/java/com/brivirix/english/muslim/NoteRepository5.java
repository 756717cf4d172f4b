/*
 * Wraps one note DAO for callers. The constructor gets the database via NoteDatabase5.getInstance,
 * takes its DAO and caches the DAO's LiveData list. Each write creates a fresh AsyncTask whose
 * doInBackground carries out the matching DAO call on a background thread. Writes return at once
 * and give no result or signal of completion.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepository5 {

    private NoteDao5 noteDao5;
    private LiveData<List<Note5>> allNotes;

    public NoteRepository5(Application application){
        NoteDatabase5 database5 = NoteDatabase5.getInstance(application);
        noteDao5 = database5.noteDao();
        // Cached at construction, so every getAllNotes call returns this one LiveData object
        // instead of asking the DAO again.
        allNotes = noteDao5.getAllNotes();

    }

    public void insert(Note5 note){

        // A new task per call is required since an AsyncTask instance can be executed only once.
        // The default serial executor then runs these writes one at a time, in call order.
        new InsertNoteAsyncTask(noteDao5).execute(note);
    }
    public void update(Note5 note){

        new UpdateNoteAsyncTask(noteDao5).execute(note);
    }
    public void delete(Note5 note){

        new DeleteNoteAsyncTask(noteDao5).execute(note);
    }
    public void deleteAllNotes(){

        new DeleteAllNoteAsyncTask(noteDao5).execute();
    }
    public LiveData<List<Note5>> getAllNotes(){

        return allNotes;
    }

    private class InsertNoteAsyncTask extends AsyncTask<Note5,Void,Void>{

        private NoteDao5 noteDao5;
        private InsertNoteAsyncTask(NoteDao5 noteDao5){

            this.noteDao5 = noteDao5;
        }

        @Override
        protected Void doInBackground(Note5... note5s) {

            // Only the first varargs element is used, and insert always passes exactly one note.
            noteDao5.insert(note5s[0]);

            return null;
        }
    }
    private class UpdateNoteAsyncTask extends AsyncTask<Note5,Void,Void>{

        private NoteDao5 noteDao5;
        private UpdateNoteAsyncTask(NoteDao5 noteDao5){

            this.noteDao5 = noteDao5;
        }

        @Override
        protected Void doInBackground(Note5... notes) {

            noteDao5.update(notes[0]);

            return null;
        }
    }

    private class DeleteNoteAsyncTask extends AsyncTask<Note5,Void,Void>{

        private NoteDao5 noteDao5;
        private DeleteNoteAsyncTask(NoteDao5 noteDao5){

            this.noteDao5 = noteDao5;
        }

        @Override
        protected Void doInBackground(Note5... notes) {

            noteDao5.delete(notes[0]);

            return null;
        }
    }

    private class DeleteAllNoteAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao5 noteDao5;
        private DeleteAllNoteAsyncTask(NoteDao5 noteDao5){

            this.noteDao5 = noteDao5;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            noteDao5.deleteAllNotes();

            return null;
        }
    }
}
