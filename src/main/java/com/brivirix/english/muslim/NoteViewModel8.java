/*
 * Gives the UI the note list and the note write operations by passing every call to one
 * NoteRepository8 built from the application. The list LiveData is fetched once in the constructor
 * and returned unchanged by getAllNotes.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class NoteViewModel8 extends AndroidViewModel {
    public NoteRepository8 repository8;
    /**
     * Set once at construction, so repeated getAllNotes calls return the same LiveData instance
     * rather than asking the repository again.
     */
    public LiveData<List<Note8>> allNotes;

    public NoteViewModel8(@NonNull Application application) {
        super(application);
        repository8 = new NoteRepository8(application);
        allNotes = repository8.getAllNotes();
    }

    public void insert (Note8 note) {
        repository8.insert(note);
    }

    public void update (Note8 note) {
        repository8.update(note);
    }

    public void delete (Note8 note) {
        repository8.delete(note);
    }

    public void deleteAllNotes () {
        repository8.deleteAllNotes();
    }

    public LiveData<List<Note8>> getAllNotes () {
        return allNotes;
    }


}
