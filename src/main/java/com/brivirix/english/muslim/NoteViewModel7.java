/*
 * Exposes one note table to UI code as an AndroidViewModel. The constructor creates a
 * NoteRepository7 from the Application and caches its LiveData list. Every write method delegates
 * straight to the repository, which queues the operation in the background and returns at once.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class NoteViewModel7 extends AndroidViewModel {
    public NoteRepository7 repository7;
    public LiveData<List<Note7>> allNotes;

    public NoteViewModel7(@NonNull Application application) {
        super(application);
        repository7 =new NoteRepository7(application);
        // Set once here, so getAllNotes hands back the repository's cached LiveData on every call.
        allNotes = repository7.getAllNotes();
    }
    public void insert(Note7 note7){
        repository7.insert(note7);
    }
    public void update(Note7 note7){
        repository7.update(note7);
    }
    public void delete(Note7 note7){
        repository7.delete(note7);
    }
    public void deleteAllNotes(){
        repository7.deleteAllNotes();
    }
    public LiveData<List<Note7>> getAllNotes(){

        return allNotes;
    }
}
