/*
 * Wraps the note_card1 DAO so callers can write notes without blocking the main thread. Each write
 * creates a new AsyncTask that calls one DAO method in the background, while reads come from one
 * LiveData list obtained at construction. The write methods return immediately and give no signal
 * when the work finishes.
 */
package com.brivirix.english.muslim.CardsDataBase;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.List;

public class NoteRepositoryCard1 {
    private NoteDaoCard1 noteDaoCard1;
    private LiveData<List<NoteCard1>> allNotes;

    public NoteRepositoryCard1(Application application) {
        NoteDatabaseCard1 database = NoteDatabaseCard1.getInstance(application);
        noteDaoCard1 = database.noteDaoCard1();
        // Obtained once, and getAllNotes returns this same object to every caller, so all
        // observers share one query.
        allNotes = noteDaoCard1.getAllNotes();
    }

    public void insert(NoteCard1 note) {
        // A new task is needed per call because an AsyncTask can be executed only once. Tasks
        // started with execute run one at a time on the default serial executor, so writes apply
        // in call order.
        new InsertNoteAsyncTask(noteDaoCard1).execute(note);
    }

    public void update(NoteCard1 note) {
        new UpdateNoteAsyncTask(noteDaoCard1).execute(note);
    }


    public void delete(NoteCard1 note) {
        new DeleteNoteAsyncTask(noteDaoCard1).execute(note);
    }
    public void deleteAllNotes() {
        // Passes no note; the task only calls the DAO's bulk delete.
        new DeleteAllNoteAsyncTask(noteDaoCard1).execute();
    }
    public  LiveData<List<NoteCard1>> getAllNotes(){
        return allNotes;
    }

    private class InsertNoteAsyncTask  extends AsyncTask<NoteCard1,Void,Void> {
        private  NoteDaoCard1 noteDaoCard1;
        private  InsertNoteAsyncTask(NoteDaoCard1 noteDaoCard1){
            this.noteDaoCard1=noteDaoCard1;
        }

        @Override
        protected Void doInBackground(NoteCard1... noteCard1s) {
            // Only the first element is read. Each public method passes exactly one note to
            // execute, so that element is always present.
            noteDaoCard1.insert(noteCard1s[0]);
            return null;
        }
    }
    private class UpdateNoteAsyncTask  extends AsyncTask<NoteCard1,Void,Void> {
        private  NoteDaoCard1 noteDaoCard1;
        private  UpdateNoteAsyncTask(NoteDaoCard1 noteDaoCard1){
            this.noteDaoCard1=noteDaoCard1;
        }

        @Override
        protected Void doInBackground(NoteCard1... noteCard1s) {
            // Runs on the background thread; the caller has already returned.
            noteDaoCard1.update(noteCard1s[0]);
            return null;
        }
    }
    private class DeleteNoteAsyncTask  extends AsyncTask<NoteCard1,Void,Void> {
        private  NoteDaoCard1 noteDaoCard1;
        private  DeleteNoteAsyncTask(NoteDaoCard1 noteDaoCard1){
            this.noteDaoCard1=noteDaoCard1;
        }

        @Override
        protected Void doInBackground(NoteCard1... noteCard1s) {
            noteDaoCard1.delete(noteCard1s[0]);
            return null;
        }
    }
    private class DeleteAllNoteAsyncTask  extends AsyncTask<Void,Void,Void> {
        private  NoteDaoCard1 noteDaoCard1;
        private  DeleteAllNoteAsyncTask(NoteDaoCard1 noteDaoCard1){
            this.noteDaoCard1=noteDaoCard1;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The Void varargs are ignored, since execute is called with no arguments.
            noteDaoCard1.deleteAllNotes();
            return null;
        }
    }
}
