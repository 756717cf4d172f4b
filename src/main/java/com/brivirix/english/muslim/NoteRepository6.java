/*
 * Wraps one note DAO for callers. The constructor fetches the database with
 * NoteDatabase6.getInstance, takes its DAO and stores the LiveData list that DAO returns. Each
 * write spins up a new AsyncTask, whose doInBackground performs the matching DAO call off the main
 * thread. Writes return immediately, without a result or completion signal.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepository6 {

    private NoteDao6 noteDao6;
    private LiveData<List<Note6>> allNotes;

    public NoteRepository6(Application application){
        NoteDatabase6 database6 = NoteDatabase6.getInstance(application);
        noteDao6 = database6.noteDao();
        // Taken once here, so getAllNotes keeps returning this same LiveData instance rather than
        // querying the DAO anew.
        allNotes = noteDao6.getAllNotes();

    }

    public void insert(Note6 note){

        // The task is rebuilt on every call because an AsyncTask instance may run execute only
        // once. AsyncTask's default serial executor then applies these writes one after another,
        // in call order.
        new InsertNoteAsyncTask(noteDao6).execute(note);
    }
    public void update(Note6 note){

        new UpdateNoteAsyncTask(noteDao6).execute(note);
    }
    public void delete(Note6 note){

        new DeleteNoteAsyncTask(noteDao6).execute(note);
    }
    public void deleteAllNotes(){

        new DeleteAllNoteAsyncTask(noteDao6).execute();
    }
    public LiveData<List<Note6>> getAllNotes(){

        return allNotes;
    }

    private class InsertNoteAsyncTask extends AsyncTask<Note6,Void,Void>{

        private NoteDao6 noteDao6;
        private InsertNoteAsyncTask(NoteDao6 noteDao6){

            this.noteDao6 = noteDao6;
        }

        @Override
        protected Void doInBackground(Note6... note6s) {

            // Only index 0 of the varargs is inserted, and insert always supplies a single note.
            noteDao6.insert(note6s[0]);

            return null;
        }
    }
    private class UpdateNoteAsyncTask extends AsyncTask<Note6,Void,Void>{

        private NoteDao6 noteDao6;
        private UpdateNoteAsyncTask(NoteDao6 noteDao6){

            this.noteDao6 = noteDao6;
        }

        @Override
        protected Void doInBackground(Note6... notes) {

            noteDao6.update(notes[0]);

            return null;
        }
    }

    private class DeleteNoteAsyncTask extends AsyncTask<Note6,Void,Void>{

        private NoteDao6 noteDao6;
        private DeleteNoteAsyncTask(NoteDao6 noteDao6){

            this.noteDao6 = noteDao6;
        }

        @Override
        protected Void doInBackground(Note6... notes) {

            noteDao6.delete(notes[0]);

            return null;
        }
    }

    private class DeleteAllNoteAsyncTask extends AsyncTask<Void,Void,Void>{

        private NoteDao6 noteDao6;
        private DeleteAllNoteAsyncTask(NoteDao6 noteDao6){

            this.noteDao6 = noteDao6;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            noteDao6.deleteAllNotes();

            return null;
        }
    }
}
