/*
 * Exposes one note table to UI code as an AndroidViewModel. The constructor makes a
 * NoteRepository6 from the Application and stores its LiveData list. Each write method forwards
 * directly to the repository, which runs the operation on a background task.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class NoteViewModel6 extends AndroidViewModel {
    public NoteRepository6 repository6;
    public LiveData<List<Note6>> allNotes;

    public NoteViewModel6(@NonNull Application application) {
        super(application);
        repository6 =new NoteRepository6(application);
        // Read once from the repository, so getAllNotes keeps returning that same cached LiveData.
        allNotes = repository6.getAllNotes();
    }
    public void insert(Note6 note6){
        repository6.insert(note6);
    }
    public void update(Note6 note6){
        repository6.update(note6);
    }
    public void delete(Note6 note6){
        repository6.delete(note6);
    }
    public void deleteAllNotes(){
        repository6.deleteAllNotes();
    }
    public LiveData<List<Note6>> getAllNotes(){

        return allNotes;
    }
}
