/*
 * Serves one note table to UI code as an AndroidViewModel. The constructor builds a
 * NoteRepository5 from the Application and keeps its LiveData list. Every write method delegates
 * directly to the repository, whose background tasks do the work while the call returns right
 * away.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class NoteViewModel5 extends AndroidViewModel {
    public NoteRepository5 repository5;
    public LiveData<List<Note5>> allNotes;

    public NoteViewModel5(@NonNull Application application) {
        super(application);
        repository5 =new NoteRepository5(application);
        // Assigned once, so getAllNotes returns the repository's one cached LiveData instance.
        allNotes = repository5.getAllNotes();
    }
    public void insert(Note5 note5){
        repository5.insert(note5);
    }
    public void update(Note5 note5){
        repository5.update(note5);
    }
    public void delete(Note5 note5){
        repository5.delete(note5);
    }
    public void deleteAllNotes(){
        repository5.deleteAllNotes();
    }
    public LiveData<List<Note5>> getAllNotes(){

        return allNotes;
    }
}
