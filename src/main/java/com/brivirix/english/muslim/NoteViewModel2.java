/*
 * Gives UI code access to one note table as an AndroidViewModel. The constructor builds a
 * NoteRepository2 from the Application and keeps its LiveData list. Each write method forwards
 * straight to the repository, which runs it in the background and returns at once.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class NoteViewModel2 extends AndroidViewModel {
    public NoteRepository2 repository2;
    public LiveData<List<Note2>> allNotes;

    public NoteViewModel2(@NonNull Application application) {
        super(application);
        repository2 =new NoteRepository2(application);
        // Copied from the repository, so getAllNotes returns the repository's single cached
        // LiveData instance.
        allNotes = repository2.getAllNotes();
    }
    public void insert(Note2 note2){
        repository2.insert(note2);
    }
    public void update(Note2 note2){
        repository2.update(note2);
    }
    public void delete(Note2 note2){
        repository2.delete(note2);
    }
    public void deleteAllNotes(){
        repository2.deleteAllNotes();
    }
    public LiveData<List<Note2>> getAllNotes(){

        return allNotes;
    }
}
