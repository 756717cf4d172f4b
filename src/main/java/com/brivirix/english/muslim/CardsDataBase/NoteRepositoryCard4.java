/*
 * Wraps the note_card4 DAO so callers can write notes without blocking the main thread. Every
 * write hands one DAO call to a fresh AsyncTask that runs in the background, and reads go through
 * one LiveData list taken from the DAO at construction. None of the write methods waits for its
 * task or reports its outcome.
 */
package com.brivirix.english.muslim.CardsDataBase;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepositoryCard4 {
    private NoteDaoCard4 noteDaoCard4;
    private LiveData<List<NoteCard4>> allNotes;

    public NoteRepositoryCard4(Application application) {
        NoteDatabaseCard4 database = NoteDatabaseCard4.getInstance(application);
        noteDaoCard4 = database.noteDaoCard4();
        // Taken from the DAO once; getAllNotes returns this same instance, so observers all watch
        // one query.
        allNotes = noteDaoCard4.getAllNotes();
    }

    public void insert(NoteCard4 note) {
        // One new task per call, because an AsyncTask cannot be executed twice. Tasks launched
        // with execute queue on the default serial executor, so the writes take effect in call
        // order.
        new InsertNoteAsyncTask(noteDaoCard4).execute(note);
    }

    public void update(NoteCard4 note) {
        new UpdateNoteAsyncTask(noteDaoCard4).execute(note);
    }


    public void delete(NoteCard4 note) {
        new DeleteNoteAsyncTask(noteDaoCard4).execute(note);
    }
    public void deleteAllNotes() {
        // Takes no note; the task calls only the DAO's bulk delete.
        new DeleteAllNoteAsyncTask(noteDaoCard4).execute();
    }
    public  LiveData<List<NoteCard4>> getAllNotes(){
        return allNotes;
    }

    private class InsertNoteAsyncTask  extends AsyncTask<NoteCard4,Void,Void> {
        private  NoteDaoCard4 noteDaoCard4;
        private  InsertNoteAsyncTask(NoteDaoCard4 noteDaoCard4){
            this.noteDaoCard4=noteDaoCard4;
        }

        @Override
        protected Void doInBackground(NoteCard4... noteCard4s) {
            // Only element 0 is used, and it is present because each public method supplies one
            // note.
            noteDaoCard4.insert(noteCard4s[0]);
            return null;
        }
    }
    private class UpdateNoteAsyncTask  extends AsyncTask<NoteCard4,Void,Void> {
        private  NoteDaoCard4 noteDaoCard4;
        private  UpdateNoteAsyncTask(NoteDaoCard4 noteDaoCard4){
            this.noteDaoCard4=noteDaoCard4;
        }

        @Override
        protected Void doInBackground(NoteCard4... noteCard4s) {
            // Runs in the background after update has returned to its caller.
            noteDaoCard4.update(noteCard4s[0]);
            return null;
        }
    }
    private class DeleteNoteAsyncTask  extends AsyncTask<NoteCard4,Void,Void> {
        private  NoteDaoCard4 noteDaoCard4;
        private  DeleteNoteAsyncTask(NoteDaoCard4 noteDaoCard4){
            this.noteDaoCard4=noteDaoCard4;
        }

        @Override
        protected Void doInBackground(NoteCard4... noteCard4s) {
            noteDaoCard4.delete(noteCard4s[0]);
            return null;
        }
    }
    private class DeleteAllNoteAsyncTask  extends AsyncTask<Void,Void,Void> {
        private  NoteDaoCard4 noteDaoCard4;
        private  DeleteAllNoteAsyncTask(NoteDaoCard4 noteDaoCard4){
            this.noteDaoCard4=noteDaoCard4;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The Void varargs are empty and unused, because execute is called without arguments.
            noteDaoCard4.deleteAllNotes();
            return null;
        }
    }
}
