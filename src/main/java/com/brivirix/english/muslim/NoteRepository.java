/*
 * Gives the UI one entry point to note_table1. The constructor fetches the singleton
 * NoteDatabase's DAO and one LiveData of all notes. Each write is posted to its own AsyncTask,
 * which on the default serial executor runs in call order off the main thread; the call returns
 * before the write finishes.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepository {

    private NoteDao noteDao;
    private LiveData<List<Note>> allNotes;

    public NoteRepository(Application application){
        NoteDatabase database = NoteDatabase.getInstance(application);
        noteDao = database.noteDao();
        // Asked for once; Room refreshes this LiveData itself after writes, so all callers share
        // it.
        allNotes = noteDao.getAllNotes();

    }

    public void insert(Note note){

        new InsertNoteAsyncTask(noteDao).execute(note);
    }
    public void update(Note note){

        new UpdateNoteAsyncTask(noteDao).execute(note);
    }
    public void delete(Note note){

        new DeleteNoteAsyncTask(noteDao).execute(note);
    }
    public LiveData<List<Note>> getAllNotes(){

        return allNotes;
    }

    private class InsertNoteAsyncTask extends AsyncTask<Note,Void,Void>{

        private NoteDao noteDao;
        private InsertNoteAsyncTask(NoteDao noteDao){

            this.noteDao = noteDao;
        }

        @Override
        protected Void doInBackground(Note... notes) {

            // Uses only the first argument; calling execute with no note would throw here.
            noteDao.insert(notes[0]);

            return null;
        }
    }
    private class UpdateNoteAsyncTask extends AsyncTask<Note,Void,Void>{

        private NoteDao noteDao;
        private UpdateNoteAsyncTask(NoteDao noteDao){

            this.noteDao = noteDao;
        }

        @Override
        protected Void doInBackground(Note... notes) {

            noteDao.update(notes[0]);

            return null;
        }
    }

    private class DeleteNoteAsyncTask extends AsyncTask<Note,Void,Void>{

        private NoteDao noteDao;
        private DeleteNoteAsyncTask(NoteDao noteDao){

            this.noteDao = noteDao;
        }

        @Override
        protected Void doInBackground(Note... notes) {

            noteDao.delete(notes[0]);

            return null;
        }
    }

}
