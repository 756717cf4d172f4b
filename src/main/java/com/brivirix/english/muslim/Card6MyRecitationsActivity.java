/*
 * Lets the user browse two lists on a two-page ViewFlipper. One page holds their own thanks and
 * blessing pairs, kept through NoteViewModel8 and replaced each time the view model publishes a
 * new list. The other holds a fixed list of app recitations. The two buttons switch pages, and a
 * pair of flags remembers which page is showing so a repeated tap does not flip again. Deleting a
 * note goes through a confirmation dialog to the view model, while adding and editing open
 * Card6AddUpdateMyRecitationActivity with the note's id and texts as extras. noteViewModel8 is set
 * in LoadMyRecitations, so the insert, update and delete methods rely on onCreate having run it.
 */
package com.brivirix.english.muslim;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Card6MyRecitationsActivity extends AppCompatActivity {

    private RecyclerView mRecyclerViewAppRecitationCard6;
    private RecyclerView.LayoutManager mAppRecitationCard6LayoutManager;
    private Card6AppRecitationsAdapter mAppRecitationsCard6Adapter;
    /**
     * Assigned in LoadMyRecitations; the insert, update and delete methods all go through this
     * instance.
     */
    private NoteViewModel8 noteViewModel8;

    ArrayList<String> arrPackage, arrPackage2;
    /**
     * Opened in setObjects under "App_settings"; read by RetrieveArrayCheckedMyRecitationsNotes.
     */
    SharedPreferences shared;
    MenuItem menuItem;
    TextView textView1, textView2;
    Button button1, button2;
    Toolbar toolbarCard6;
    private ArrayList<Card6AppRecitationClass> card6AppRecitationClassArrayList;


    private ViewFlipper viewFlipperCard6;
    /**
     * Exactly one flag is true at any time: each switch method clears the other flag and, if it
     * flips the page, sets its own. The starting values mark the my-recitations page, the
     * flipper's first child, as shown.
     */
    boolean isApplicationRecitationsCard6Loaded = false, isMyRecitationsCard6Loaded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recitations_card6);

        // Get the objects
        setObjects();

        // Builds the list before LoadApplicationRecitations hands it to the adapter, which would
        // otherwise receive the still-null field.
        createAppRecitationsCard6List();
        LoadApplicationRecitations();
        // Sets noteViewModel8 and starts observing the stored notes.
        LoadMyRecitations();
        // Font for the objects
        loadFonts();
    }

    private void setObjects() {

        textView1 = findViewById(R.id.myTextView1_MyRec_Card6);
        textView2 = findViewById(R.id.myTextView2_MyRec_Card6);
        button1 = findViewById(R.id.myButton1MyRecitation_MyRec_Card6);
        // The first button shows the user's own recitations and the second shows the app's.
        button1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRecitationsCard6();
            }
        });
        button2 = findViewById(R.id.myButton2appRecitation_MyRec_Card6);
        button2.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplicationRecitationsCard6();
            }
        });

        shared = getSharedPreferences("App_settings", MODE_PRIVATE);

        viewFlipperCard6 = findViewById(R.id.view_flipper_MyRec_Card6);

    }

    public void createAppRecitationsCard6List() {
        card6AppRecitationClassArrayList = new ArrayList<>();

        // Fixed English texts, eight entries, shown on the second page; unlike the display card,
        // they are not read from string resources.
        card6AppRecitationClassArrayList.add(new Card6AppRecitationClass("Praise be to God for", "My sight"));
        card6AppRecitationClassArrayList.add(new Card6AppRecitationClass("Praise be to God for", "My heart"));
        card6AppRecitationClassArrayList.add(new Card6AppRecitationClass("Praise be to God for", "My sight"));

        card6AppRecitationClassArrayList.add(new Card6AppRecitationClass("Thank you my god for the blessing of ", "Livelihood"));
        card6AppRecitationClassArrayList.add(new Card6AppRecitationClass("Thank you my god for the blessing of ", "Science"));
        card6AppRecitationClassArrayList.add(new Card6AppRecitationClass("Thank you my god for the blessing of ", "Hearing aids"));
        card6AppRecitationClassArrayList.add(new Card6AppRecitationClass("Thank you my god for the blessing of ", "Islam"));
        card6AppRecitationClassArrayList.add(new Card6AppRecitationClass("Thank you my god for the blessing of ", "Sleep"));

    }

    public void LoadApplicationRecitations() {

        mRecyclerViewAppRecitationCard6 = findViewById(R.id.recyclerViewAppRec_Card6);
        mRecyclerViewAppRecitationCard6.setHasFixedSize(true);
        mAppRecitationCard6LayoutManager = new LinearLayoutManager(getApplicationContext());
        mAppRecitationsCard6Adapter = new Card6AppRecitationsAdapter(card6AppRecitationClassArrayList);
        mRecyclerViewAppRecitationCard6.setLayoutManager(mAppRecitationCard6LayoutManager);
        mRecyclerViewAppRecitationCard6.setAdapter(mAppRecitationsCard6Adapter);
        mAppRecitationsCard6Adapter.setOnItemClickListener(new Card6AppRecitationsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }

    public void LoadMyRecitations() {

        RecyclerView recyclerView = findViewById(R.id.recyclerView_MyRec_Card6);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        // The adapter gets its rows only from the observer below; the view model is scoped to this
        // activity, so it is the same instance the delete and update calls use.
        final NoteAdapter8 adapter = new NoteAdapter8();
        recyclerView.setAdapter(adapter);

        noteViewModel8 = ViewModelProviders.of(this).get(NoteViewModel8.class);
        noteViewModel8.getAllNotes().observe(this, new Observer<List<Note8>>() {
            @Override
            public void onChanged(@Nullable List<Note8> notes) {
                // Each list the view model publishes replaces the adapter's contents, so this page
                // follows inserts, updates and deletes without other refresh code.
                adapter.submitList(notes);
            }
        });

//////////////// To Do in Update and Delete
        adapter.setOnItemClickListener(new NoteAdapter8.OnItemClickListener() {
            @Override
            public void onItemClick(Note8 note8) {

            }

            // Deletion waits for confirmation in a dialog rather than happening on the tap.
            @Override
            public void onTextDeleteClick(Note8 note8) {

                ShowAlertDeleteMyRecitation(note8);
            }

            // Editing opens the add/update screen with this note's data.
            @Override
            public void onTextUpdateClick(Note8 note8) {

                setUpdateMyRecitationCard6(note8);
            }
        });
    }

    private void setUpdateMyRecitationCard6(Note8 note) {

        Intent intent = new Intent(this, Card6AddUpdateMyRecitationActivity.class);
        // The id goes as a string; THANKS and GRACE carry the note's current texts.
        intent.putExtra("ID", "" + note.getId());
        intent.putExtra("THANKS", note.getTextThanks());
        intent.putExtra("GRACE", note.getTextGrace());
        startActivity(intent);
    }

    public void ShowAlertAddMyRecitation() {
    }

    public void setAddNewRecitationCard6(View v) {
        Intent intent = new Intent(this, Card6AddUpdateMyRecitationActivity.class);
        // Unlike setUpdateMyRecitationCard6, only an id of "0" is sent, with no THANKS or GRACE
        // extras.
        intent.putExtra("ID", "0");
        startActivity(intent);
    }

    public void InsertMyRecitation(String textThanks) {

        // Stores only the thanks text; the grace text is empty.
        Note8 note8 = new Note8(textThanks, "");
        noteViewModel8.insert(note8);
    }

/////////////////////////////// Delete Note
    public void ShowAlertDeleteMyRecitation(final Note8 note) {

        // The note is captured as final so the delete button's listener can reach it after this
        // method returns.
        final AlertDialog.Builder builder = new AlertDialog.Builder(Card6MyRecitationsActivity.this);

        // Inflated with a null parent because the dialog, not a view group, will host it.
        View dialogView = getLayoutInflater().inflate(R.layout.dailoge_delete_my_recitation_card6, null);
        Button btn_delete_my_recitation = dialogView.findViewById(R.id.id_Button_delete_my_reciation_Card6);
        Button btn_back_from_delete_my_recitation = dialogView.findViewById(R.id.id_Button_back_from_delete_my_reciation_Card6);

        btn_delete_my_recitation.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));
        btn_back_from_delete_my_recitation.setTypeface(Typeface.createFromAsset(getAssets(), "font_4.ttf"));


        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The window animation is set before show so it applies when the dialog appears.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();
        btn_delete_my_recitation.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Deletes through the view model and then dismisses; the list updates through the
                // observer in LoadMyRecitations.
                DeleteMyRecitation(note);
                alertDialog.cancel();
            }
        });
        btn_back_from_delete_my_recitation.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
    }

    public void DeleteMyRecitation(Note8 note8) {

        noteViewModel8.delete(note8);

    }

   ////////////////////////////////// Update Note
    public void ShowAlertUpdateMyRecitation(final String textBeforeUpdate, final int id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Card6MyRecitationsActivity.this);

        View dialogView = getLayoutInflater().inflate(R.layout.dailoge_update_my_recitation, null);

        // Prefilled with the old text and focused so it is edited in place.
        final EditText finalEditTextUpdateMyRecitationText = dialogView.findViewById(R.id.id_editText_edit_my_reciation);
        finalEditTextUpdateMyRecitationText.setText(textBeforeUpdate);
        finalEditTextUpdateMyRecitationText.requestFocus();

        Button btn_edit_my_recitation = dialogView.findViewById(R.id.id_Button_edit_my_reciation);
        Button btn_back_from_edit_my_recitation = dialogView.findViewById(R.id.id_Button_back_from_edit_my_reciation);

        btn_edit_my_recitation.setTypeface(Typeface.createFromAsset(getAssets(), "font_12.ttf"));
        btn_back_from_edit_my_recitation.setTypeface(Typeface.createFromAsset(getAssets(), "font_12.ttf"));

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();

        btn_edit_my_recitation.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View view) {
                // An empty entry keeps the previous text
                if (finalEditTextUpdateMyRecitationText.getText().toString().trim().isEmpty()) {
                    UpdateMyRecitation(textBeforeUpdate, id);
                    alertDialog.cancel();
                } else {
                    // Non-empty input is saved as typed, untrimmed, and the trim only decides
                    // emptiness: "  Sleep " is saved with its spaces, while "   " keeps
                    // textBeforeUpdate.
                    UpdateMyRecitation(finalEditTextUpdateMyRecitationText.getText().toString(), id);
                    alertDialog.cancel();
                }
            }
        });
        btn_back_from_edit_my_recitation.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

    }
    public void UpdateMyRecitation(String text, int id) {

        // A new Note8 carrying the given id is passed to update, so the row with that id receives
        // this text as thanks and an empty grace text, whatever it held before.
        Note8 note8 = new Note8(text, "");
        note8.setId(id);
        noteViewModel8.update(note8);
    }

    public ArrayList<String> RetrieveArrayCheckedMyRecitationsNotes() {
        // Returns the strings saved under "ARRAY2", or an empty list when nothing is stored; a Set
        // carries no order, so the list order is not fixed.
        Set<String> set = shared.getStringSet("ARRAY2", null);
        ArrayList<String> checkedMyRecitationsTextList = new ArrayList<>();
        if (set != null) {
            checkedMyRecitationsTextList.addAll(set);
        }
        return checkedMyRecitationsTextList;
    }

    private void loadFonts() {

        textView1.setTypeface(Typeface.createFromAsset(getAssets(), "font_8.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(getAssets(), "font_12.ttf"));
        button1.setTypeface(Typeface.createFromAsset(getAssets(), "font_8.ttf"));
        button2.setTypeface(Typeface.createFromAsset(getAssets(), "font_8.ttf"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Consumes the menuItem selection; any other item falls through to the default
            // handling.
            case R.id.menuItem:

                ShowAlertAddMyRecitation();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void ApplicationRecitationsCard6() {


        // These locals shadow the button fields but look up the same views.
        Button button1 = findViewById(R.id.myButton1MyRecitation_MyRec_Card6);
        Button button2 = findViewById(R.id.myButton2appRecitation_MyRec_Card6);

        isMyRecitationsCard6Loaded = false;

        // Runs only when the app page is not already shown, so a second tap on the same button
        // changes nothing; the two blues swap between the buttons.
        if (!isApplicationRecitationsCard6Loaded) {
            button1.setBackgroundColor(0xFF4F87D2);
            button2.setBackgroundColor(0xFF8AB4EC);
            viewFlipperCard6.setInAnimation(getApplicationContext(), android.R.anim.slide_in_left);
            viewFlipperCard6.setOutAnimation(getApplicationContext(), android.R.anim.slide_out_right);
            // Moves from the my-recitations page to the app page using the platform slide
            // animations, while MyRecitationsCard6 uses the app's own.
            viewFlipperCard6.showNext();
            isApplicationRecitationsCard6Loaded = true;
        }
    }
    public void MyRecitationsCard6() {

        Button button1 = findViewById(R.id.myButton1MyRecitation_MyRec_Card6);
        Button button2 = findViewById(R.id.myButton2appRecitation_MyRec_Card6);

        isApplicationRecitationsCard6Loaded = false;

        // Mirror of ApplicationRecitationsCard6: the colours swap back and showPrevious returns to
        // the first page.
        if (!isMyRecitationsCard6Loaded) {
            button2.setBackgroundColor(0xFF4F87D2);
            button1.setBackgroundColor(0xFF8AB4EC);
            viewFlipperCard6.setInAnimation(getApplicationContext(), R.anim.slide_in_right);
            viewFlipperCard6.setOutAnimation(getApplicationContext(), R.anim.slide_out_left);
            viewFlipperCard6.showPrevious();
            isMyRecitationsCard6Loaded = true;
        }
    }

    /**
     * Opens the main screen and finishes this one so it leaves the back stack.
     */
    public void setCloseActivity(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
