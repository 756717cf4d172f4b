/*
 * Serves one note table to UI code as an AndroidViewModel. The constructor creates a
 * NoteRepository4 from the Application and keeps its LiveData list. Each write method hands off
 * directly to the repository, which performs it on a background task and returns immediately.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class NoteViewModel4 extends AndroidViewModel {
    public NoteRepository4 repository4;
    public LiveData<List<Note4>> allNotes;

    public NoteViewModel4(@NonNull Application application) {
        super(application);
        repository4 =new NoteRepository4(application);
        // Set once here, so getAllNotes returns the same LiveData object the repository cached.
        allNotes = repository4.getAllNotes();
    }
    public void insert(Note4 note4){
        repository4.insert(note4);
    }
    public void update(Note4 note4){
        repository4.update(note4);
    }
    public void delete(Note4 note4){
        repository4.delete(note4);
    }
    public void deleteAllNotes(){
        repository4.deleteAllNotes();
    }
    public LiveData<List<Note4>> getAllNotes(){

        return allNotes;
    }
}
