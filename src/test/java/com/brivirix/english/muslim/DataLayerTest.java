/*
 * Drives the recitation data path under Robolectric, with each view model built on the Robolectric
 * application and its LiveData list read through await. The first test checks the seeded morning
 * list by its size, ids, repeat counts and one text. The second test writes through NoteViewModel7
 * and waits after each insert, update and delete. Each write reaches the observed list only
 * asynchronously, and each later step needs the id the database assigned.
 */
package com.brivirix.english.muslim;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The recitation lists through the app's own chain: view model, repository, Room database and the
 * committed DAO code. Writes run on AsyncTask threads and Room's LiveData queries on its IO
 * threads; results reach the main looper, which the tests idle until the expected list arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * await keeps polling until this returns true, so it must accept only the final expected state
     * and reject any earlier emission.
     */
    private interface Check<T> {
        boolean holds(List<T> list);
    }

    // Observes the LiveData and idles the main looper until check holds, for at most 10 s.
    private static <T> List<T> await(LiveData<List<T>> liveData, Check<T> check) throws InterruptedException {
        // Holds the newest emission, set by the observer on the main looper and read by the
        // polling loop; it stays null until the first emission.
        final AtomicReference<List<T>> latest = new AtomicReference<>();
        Observer<List<T>> observer = new Observer<List<T>>() {
            @Override
            public void onChanged(@Nullable List<T> list) {
                latest.set(list);
            }
        };
        // observeForever makes the LiveData active without a lifecycle owner, which starts the
        // query; the finally block removes the observer so a later await on the same LiveData does
        // not leave earlier observers behind.
        liveData.observeForever(observer);
        try {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                // Runs the LiveData values posted to the main looper; without it onChanged never
                // fires and latest stays null.
                ShadowLooper.idleMainLooper();
                List<T> list = latest.get();
                if (list != null && check.holds(list)) {
                    return list;
                }
                // A short sleep gives the background threads time between idles, so the 10 s limit
                // allows about 500 polls.
                Thread.sleep(20);
            }
            // The last list seen, or null, shows how far the data got before the deadline.
            throw new AssertionError("list never matched, last seen: " + latest.get());
        } finally {
            liveData.removeObserver(observer);
        }
    }

    @Test
    public void freshMorningListIsSeededWithItsTextsAndRepeats() throws Exception {
        NoteViewModel viewModel = new NoteViewModel(RuntimeEnvironment.getApplication());

        List<Note> notes = await(viewModel.getAllNotes(), new Check<Note>() {
            @Override
            public boolean holds(List<Note> list) {
                // Waiting for exactly 29 rows, not merely a non-empty list, skips any emission
                // read before seeding finished.
                return list.size() == 29;
            }
        });

        // Repeat counts from NoteDatabase's seeding table, in insertion (id) order.
        assertEquals(1, notes.get(0).getNumberRepeats());
        assertEquals(3, notes.get(1).getNumberRepeats());
        assertEquals(4, notes.get(7).getNumberRepeats());
        assertEquals(7, notes.get(9).getNumberRepeats());
        assertEquals(10, notes.get(21).getNumberRepeats());
        assertEquals(100, notes.get(28).getNumberRepeats());
        assertTrue(notes.get(9).getTextRecitation().startsWith("According to God, there is no god but He"));
        // Ids 1 and 29 at the two ends show the 29 rows come back in id order starting from one.
        assertEquals(1, notes.get(0).getId());
        assertEquals(29, notes.get(28).getId());
    }

    @Test
    public void ownRecitationsShowInsertUpdateAndDelete() throws Exception {
        NoteViewModel7 viewModel = new NoteViewModel7(RuntimeEnvironment.getApplication());
        LiveData<List<Note7>> all = viewModel.getAllNotes();

        viewModel.insert(new Note7("First text"));
        List<Note7> afterInsert = await(all, new Check<Note7>() {
            @Override
            public boolean holds(List<Note7> list) {
                return list.size() == 1;
            }
        });
        assertEquals("First text", afterInsert.get(0).getTextRecitation());
        // The database assigns this id; the update below reuses it so Room changes the existing
        // row instead of adding one.
        final int id = afterInsert.get(0).getId();

        Note7 edited = new Note7("Edited text");
        edited.setId(id);
        viewModel.update(edited);
        List<Note7> afterUpdate = await(all, new Check<Note7>() {
            @Override
            public boolean holds(List<Note7> list) {
                // Checking the text as well as the size skips an emission that still shows "First
                // text".
                return list.size() == 1 && "Edited text".equals(list.get(0).getTextRecitation());
            }
        });
        assertEquals(id, afterUpdate.get(0).getId());

        // The row passed here is the one read back, so it carries the database id that delete
        // matches on.
        viewModel.delete(afterUpdate.get(0));
        await(all, new Check<Note7>() {
            @Override
            public boolean holds(List<Note7> list) {
                return list.isEmpty();
            }
        });
    }
}
