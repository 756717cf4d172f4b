/*
 * Wraps the note_card2 DAO so callers can write notes without blocking the main thread. Each write
 * starts its own AsyncTask that runs one DAO call off the main thread, and reads go through a
 * single LiveData list fetched in the constructor. Writes return at once and report neither
 * completion nor failure to the caller.
 */
package com.brivirix.english.muslim.CardsDataBase;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepositoryCard2 {
    private NoteDaoCard2 noteDaoCard2;
    private LiveData<List<NoteCard2>> allNotes;

    public NoteRepositoryCard2(Application application) {
        NoteDatabaseCard2 database = NoteDatabaseCard2.getInstance(application);
        noteDaoCard2 = database.noteDaoCard2();
        // Fetched a single time, so every getAllNotes caller receives and observes the same
        // LiveData object.
        allNotes = noteDaoCard2.getAllNotes();
    }

    public void insert(NoteCard2 note) {
        // An AsyncTask instance can run only once, so each write builds a new task. With execute,
        // tasks share the default serial executor and complete in the order the calls were made.
        new InsertNoteAsyncTask(noteDaoCard2).execute(note);
    }

    public void update(NoteCard2 note) {
        new UpdateNoteAsyncTask(noteDaoCard2).execute(note);
    }


    public void delete(NoteCard2 note) {
        new DeleteNoteAsyncTask(noteDaoCard2).execute(note);
    }
    public void deleteAllNotes() {
        // No note is needed; the task invokes the DAO's bulk delete only.
        new DeleteAllNoteAsyncTask(noteDaoCard2).execute();
    }
    public  LiveData<List<NoteCard2>> getAllNotes(){
        return allNotes;
    }

    private class InsertNoteAsyncTask  extends AsyncTask<NoteCard2,Void,Void> {
        private  NoteDaoCard2 noteDaoCard2;
        private  InsertNoteAsyncTask(NoteDaoCard2 noteDaoCard2){
            this.noteDaoCard2=noteDaoCard2;
        }

        @Override
        protected Void doInBackground(NoteCard2... noteCard2s) {
            // Reads index 0 only, which always exists because each public method passes one note.
            noteDaoCard2.insert(noteCard2s[0]);
            return null;
        }
    }
    private class UpdateNoteAsyncTask  extends AsyncTask<NoteCard2,Void,Void> {
        private  NoteDaoCard2 noteDaoCard2;
        private  UpdateNoteAsyncTask(NoteDaoCard2 noteDaoCard2){
            this.noteDaoCard2=noteDaoCard2;
        }

        @Override
        protected Void doInBackground(NoteCard2... noteCard2s) {
            // Executes off the main thread after update has already returned.
            noteDaoCard2.update(noteCard2s[0]);
            return null;
        }
    }
    private class DeleteNoteAsyncTask  extends AsyncTask<NoteCard2,Void,Void> {
        private  NoteDaoCard2 noteDaoCard2;
        private  DeleteNoteAsyncTask(NoteDaoCard2 noteDaoCard2){
            this.noteDaoCard2=noteDaoCard2;
        }

        @Override
        protected Void doInBackground(NoteCard2... noteCard2s) {
            noteDaoCard2.delete(noteCard2s[0]);
            return null;
        }
    }
    private class DeleteAllNoteAsyncTask  extends AsyncTask<Void,Void,Void> {
        private  NoteDaoCard2 noteDaoCard2;
        private  DeleteAllNoteAsyncTask(NoteDaoCard2 noteDaoCard2){
            this.noteDaoCard2=noteDaoCard2;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The empty Void arguments are unused, matching the argument-free execute call.
            noteDaoCard2.deleteAllNotes();
            return null;
        }
    }
}
