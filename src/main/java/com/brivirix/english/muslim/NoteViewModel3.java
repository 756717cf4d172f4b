/*
 * Gives UI code access to one note table as an AndroidViewModel. The constructor creates a
 * NoteRepository3 from the Application and stores its LiveData list. Every write method passes its
 * argument straight to the repository, which queues the work in the background.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class NoteViewModel3 extends AndroidViewModel {
    public NoteRepository3 repository3;
    public LiveData<List<Note3>> allNotes;

    public NoteViewModel3(@NonNull Application application) {
        super(application);
        repository3 =new NoteRepository3(application);
        // Taken from the repository once, so getAllNotes always returns the repository's cached
        // LiveData.
        allNotes = repository3.getAllNotes();
    }
    public void insert(Note3 note3){
        repository3.insert(note3);
    }
    public void update(Note3 note3){
        repository3.update(note3);
    }
    public void delete(Note3 note3){
        repository3.delete(note3);
    }
    public void deleteAllNotes(){
        repository3.deleteAllNotes();
    }
    public LiveData<List<Note3>> getAllNotes(){

        return allNotes;
    }
}
