/*
 * Holds one NoteRepository per ViewModel, so the notes LiveData and the database handle outlive
 * configuration changes; writes pass straight to the repository's background tasks.
 */
package com.brivirix.english.muslim;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import java.util.List;

public class NoteViewModel extends AndroidViewModel {
    public NoteRepository repository;
    public LiveData<List<Note>> allNotes;

    public NoteViewModel(@NonNull Application application) {
        super(application);
        repository =new NoteRepository(application);
        // Copied once here, so observers get the same LiveData on every call.
        allNotes = repository.getAllNotes();
    }
    public void insert(Note note){
        repository.insert(note);
    }
    public void update(Note note){
        repository.update(note);
    }
    public void delete(Note note){
        repository.delete(note);
    }
    public LiveData<List<Note>> getAllNotes(){

        return allNotes;
    }
}
