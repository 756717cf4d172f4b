/*
 * A fragment screen with two pages in a ViewFlipper: a fixed list of built-in recitations shown
 * with checkboxes, and a list of the user's own recitations backed by NoteViewModel7 LiveData.
 * Checked built-in texts are kept as a string set under "ARRAY" in the "App_settings"
 * SharedPreferences and are re-applied to the list at start-up by matching text. User recitations
 * are added, edited, deleted and shared through dialogs, and their texts are mirrored into a
 * second set under "ARRAY2". Two tab buttons switch pages, guarded by a pair of flags, and the add
 * button is hidden on the built-in page and while the user list scrolls down.
 */
package com.brivirix.english.muslim;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyRecitationsActivity extends Fragment {
    /**
     * The add button; its visibility is changed by scrolling the user list and by switching pages,
     * and only INVISIBLE and VISIBLE are ever used.
     */
    FloatingActionButton floatingButtonAddNote;
    MenuItem menuItem;
    private RecyclerView mRecyclerViewCheckBox;
    private CheckBoxAdapter mCheckBoxAdapter;
    private RecyclerView.LayoutManager mCheckBoxLayoutManager;
    /**
     * The built-in recitations; index i here is position i in mCheckBoxAdapter, and each item's
     * text is the key saved in the "ARRAY" set.
     */
    private ArrayList<CheckBoxItem> mCheckBoxList;
    TextView textView1, textView2, textView3;
    Button button1, button2;
    /**
     * Assigned in LoadMyRecitations; insert, update and delete all go through it, so they work
     * only after that method has run.
     */
    private NoteViewModel7 noteViewModel7;
    /**
     * Preferences file holding both string sets, "ARRAY" for checked built-in texts and "ARRAY2"
     * for user recitation texts; it must be assigned before any Retrieve method runs.
     */
    SharedPreferences shared;

    private ViewFlipper viewFlipper;
    /**
     * Tracks which page the flipper shows; the start values mean the first page shown is treated
     * as the user recitations page. Each switch method clears the other flag and acts only while
     * its own flag is false.
     */
    boolean isApplicationRecitationsLoaded = false, isMyRecitationsLoaded = true;
    Toolbar toolbar;
    /**
     * Scratch lists reassigned on every save or delete call; they carry no state from one call to
     * the next.
     */
    ArrayList<String> arrPackage, arrPackage2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.activity_my_recitations, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here because getView() returns the view only after onCreateView has
        // finished.
        textView1 = getView().findViewById(R.id.myTextView1);
        textView2 = getView().findViewById(R.id.myTextView2);
        textView3 = getView().findViewById(R.id.myTextView3);
        button1 = getView().findViewById(R.id.myButton1MyRecitation);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRecitations();
            }
        });
        button2 = getView().findViewById(R.id.myButton2appRecitation);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplicationRecitations();
            }
        });

        // Must be set before the load calls below, since RetrieveArrayCheckedNotes reads it while
        // restoring the check marks.
        shared = getActivity().getSharedPreferences("App_settings", Context.MODE_PRIVATE);

        viewFlipper = getView().findViewById(R.id.view_flipper);
        floatingButtonAddNote = getView().findViewById(R.id.button_add_note);
        floatingButtonAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlertAddMyRecitation();
            }
        });


        // Order matters: the list must exist before the adapter is built from it, and
        // LoadCheckedBoxesMarks needs both the list and the adapter to mark and refresh rows.
        createCheckBoxList();
        LoadApplicationRecitations();
        LoadCheckedBoxesMarks();
        LoadMyRecitations();
        loadFonts();

    }

    /**
     * Rebuilds the built-in list with every item unchecked; saved checks are restored later by
     * text. Changing any string here means an older saved check with the old wording no longer
     * matches any item and is ignored.
     */
    public void createCheckBoxList() {
        mCheckBoxList = new ArrayList<>();
        mCheckBoxList.add(new CheckBoxItem("I ask Allah for His forgiveness", false));
        mCheckBoxList.add(new CheckBoxItem("I ask forgiveness from God, who has no god but the living and resurrected, and I repent to Him", false));
        mCheckBoxList.add(new CheckBoxItem("i ask for forgiveness from the mighty Allah", false));
        mCheckBoxList.add(new CheckBoxItem("Ask forgiveness of Almighty God and repent to Him", false));
        mCheckBoxList.add(new CheckBoxItem("Ask forgiveness of God ask forgiveness of God ask forgiveness of God", false));
        mCheckBoxList.add(new CheckBoxItem("I bear witness that there is no god to be worshiped but Allah, and that Muhammad is the Messenger of Allah", false));
        mCheckBoxList.add(new CheckBoxItem("I bear witness that there is no god but Allah, a unity that has no partner", false));
        mCheckBoxList.add(new CheckBoxItem("I seek refuge in perfect words of Allah from the evil of what He has created", false));
        mCheckBoxList.add(new CheckBoxItem("Glory be to God with your praise and blessing your name and there is no god but you", false));
        mCheckBoxList.add(new CheckBoxItem("Pray for Muhammad", false));
        mCheckBoxList.add(new CheckBoxItem("Praise be to God", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, I surrendered myself to you, and I delegated my command to you, there is no shelter or product from you except you", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, I mean to reminder you and thank you and good worship", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, you are peace, and from you peace you are blessed, O Majesty", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, you are my Lord, there is no god but you, you have to trust, and you are the Lord of the Great Throne", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, there is no god but you, you created me and I am your servant", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, I ask you for forgiveness and wellness in my religion, my world, my family and my money", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, I ask you useful knowledge and acceptable work", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, I seek refuge in You from unbelief and poverty, and I seek refuge in You from the torment of the grave", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, have mercy on me", false));
        mCheckBoxList.add(new CheckBoxItem("Oh God, forgive me", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, forgive us for what we have hidden and what we have declared", false));
        mCheckBoxList.add(new CheckBoxItem("God forgive me", false));
        mCheckBoxList.add(new CheckBoxItem("O God, you are an amnesty, you love forgiveness, so forgive me", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, I ask You for pardon and wellness", false));
        mCheckBoxList.add(new CheckBoxItem("God bless our Prophet Muhammad", false));
        mCheckBoxList.add(new CheckBoxItem("O Allah, bless the Prophet Muhammad and his family and companions", false));
        mCheckBoxList.add(new CheckBoxItem("God bless me", false));
        mCheckBoxList.add(new CheckBoxItem("Oh God, praise be to you as it should to your majesty", false));
        mCheckBoxList.add(new CheckBoxItem("Oh God, what has become of me from his grace or one of your creation, from you alone you have no partner", false));
        mCheckBoxList.add(new CheckBoxItem("Oh God, I ask you for forgiveness and wellness in this world and the hereafter", false));
        mCheckBoxList.add(new CheckBoxItem("Oh God, I ask you for guidance, chastity and wealth", false));
        mCheckBoxList.add(new CheckBoxItem("Allah is Sufficient for us, and He is the Best Disposer of affairs", false));
        mCheckBoxList.add(new CheckBoxItem("Allah is sufficient for me. There is no God but He, in Him I put my trust and He is the Lord of the Mighty Throne", false));
        mCheckBoxList.add(new CheckBoxItem("My God, I ask you for the best of this day and the best for after", false));
        mCheckBoxList.add(new CheckBoxItem("My god Verily, distress has seized me, and You are the Most Merciful of all those who show mercy", false));
        mCheckBoxList.add(new CheckBoxItem("O my Lord! Open for me my chest", false));
        mCheckBoxList.add(new CheckBoxItem("Praise be to God, Lord of the Worlds", false));
        mCheckBoxList.add(new CheckBoxItem("Our God! Give us good in this world and good in the Hereafter, and defend us from the torment of the Fire", false));
        mCheckBoxList.add(new CheckBoxItem("Our God! In You we put our trust, and to You we turn in repentance, and to You is the final Return.", false));
        mCheckBoxList.add(new CheckBoxItem("I have accepted God as Lord and Islam as a religion and Muhammad as Prophet and Messenger of God", false));
        mCheckBoxList.add(new CheckBoxItem("Glory be to Allah", false));
        mCheckBoxList.add(new CheckBoxItem("Glory be to Allah and His is the praise", false));
        mCheckBoxList.add(new CheckBoxItem("Glory be to God, praise be to God, and God is great", false));
        mCheckBoxList.add(new CheckBoxItem("Glory be to God, praise be to God, there is no god but Allah, and God is great", false));
        mCheckBoxList.add(new CheckBoxItem("No God except Allah", false));
        mCheckBoxList.add(new CheckBoxItem("There is no god but God alone, He has no partner - God is the King, and He has praise, and He is above all capable", false));
        mCheckBoxList.add(new CheckBoxItem("He is Allah, other than whom there is no deity, Knower of the unseen and the witnessed. He is the Entirely Merciful, the Especially Merciful", false));
        mCheckBoxList.add(new CheckBoxItem("So say: O my Lord! grant Thou forgiveness and mercy for Thou art the Best of those who show mercy", false));
        mCheckBoxList.add(new CheckBoxItem("And whosoever has Taqwa of Allah, He will make a way for him to get out. And He will provide him from where he never could imagine", false));
    }

    /**
     * Binds the built-in list to its RecyclerView. A tap on the row and a tap on its checkbox both
     * go to changeItem, so either one toggles the same item.
     */
    public void LoadApplicationRecitations() {

        mRecyclerViewCheckBox = getView().findViewById(R.id.recyclerViewApplicationRecitaions);
        // Fixed size lets the RecyclerView skip relayout of itself when rows only change content,
        // as they do on toggling.
        mRecyclerViewCheckBox.setHasFixedSize(true);

        mCheckBoxLayoutManager = new LinearLayoutManager(getActivity());
        mCheckBoxAdapter = new CheckBoxAdapter(mCheckBoxList);

        mRecyclerViewCheckBox.setLayoutManager(mCheckBoxLayoutManager);
        mRecyclerViewCheckBox.setAdapter(mCheckBoxAdapter);

        mCheckBoxAdapter.setOnItemClickListener(new CheckBoxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                changeItem(position);
            }

            @Override
            public void onCheckBoxClick(int position) {
                changeItem(position);
            }
        });

    }

    /**
     * Toggles one item and keeps "ARRAY" in step with it. For example, tapping position 3 while
     * unchecked checks it and adds its text to the set; tapping it again unchecks it and removes
     * the text. notifyItemChanged rebinds only that row.
     */
    public void changeItem(int position) {

        //Uncheck
        if (mCheckBoxList.get(position).isCheckBoxState()) {
            mCheckBoxList.get(position).setCheckBoxState(false);
            mCheckBoxAdapter.notifyItemChanged(position);

            //delete note from arrayCheckedNotes array
            DeleteArrayCheckedNotes(mCheckBoxList.get(position).getCheckBoxText());
        } else {
            mCheckBoxList.get(position).setCheckBoxState(true);
            mCheckBoxAdapter.notifyItemChanged(position);

            //put note on arrayCheckedNotes array and use it to make changes on uncheck checkbox
            SaveArrayCheckedNotes(mCheckBoxList.get(position).getCheckBoxText());
        }


    }

    /**
     * Reads the saved set as a list, removes the entry equal to text and writes the remaining
     * entries back. Because the list comes from a set, a text occurs at most once, so at most one
     * removal and one write happen; if text is absent nothing is written.
     */
    public void DeleteArrayCheckedNotes(String text) {

        arrPackage2 = new ArrayList<>();
        arrPackage2 = RetrieveArrayCheckedNotes();
        if (!arrPackage2.isEmpty()) {
            for (int i = 0; i < arrPackage2.size(); i++) {
                if (text.equals(arrPackage2.get(i))) {
                    arrPackage2.remove(i);
                    SharedPreferences.Editor editor = shared.edit();
                    // The whole set is replaced with a new HashSet built from the remaining
                    // entries.
                    editor.putStringSet("ARRAY", new HashSet<String>(arrPackage2));//Set the values
                    editor.apply();
                }
            }
        }

    }

    /**
     * Appends text to the saved entries and writes them back as a set, so saving a text that is
     * already there leaves the stored set unchanged.
     */
    public void SaveArrayCheckedNotes(String text) {
        arrPackage = new ArrayList<>();
        arrPackage = RetrieveArrayCheckedNotes();
        arrPackage.add(text);
        SharedPreferences.Editor editor = shared.edit();
        editor.putStringSet("ARRAY", new HashSet<String>(arrPackage));//Set the values
        editor.apply();
    }


    /**
     * Restores check marks at start-up: each saved text is matched against the built-in list. On
     * first run the set is absent, the list is empty and nothing is marked.
     */
    public void LoadCheckedBoxesMarks() {

        ArrayList<String> myCheckedNotes = new ArrayList<>();
        myCheckedNotes = RetrieveArrayCheckedNotes();
        if (!myCheckedNotes.isEmpty()) {
            for (int i = 0; i < myCheckedNotes.size(); i++) {
                LoadCheckBoxMark(myCheckedNotes.get(i));
            }
        }


    }

    /**
     * Linear scan with exact, case-sensitive equals; every item whose text matches is checked and
     * its row refreshed, and a text with no match changes nothing.
     */
    public void LoadCheckBoxMark(String text) {

        //send text on Adapter CheckBox Array to Check it
        for (int i = 0; i < mCheckBoxList.size(); i++) {
            if (mCheckBoxList.get(i).getCheckBoxText().equals(text)) {
                mCheckBoxList.get(i).setCheckBoxState(true);
                mCheckBoxAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Returns a new ArrayList copied from the stored set, so callers add to and remove from the
     * copy, never the set held by the preferences. With no saved set the null default yields an
     * empty list. Order follows set iteration, not the order texts were saved.
     */
    public ArrayList<String> RetrieveArrayCheckedNotes() {
        Set<String> lines = shared.getStringSet("ARRAY", null);
        ArrayList<String> reArrPackage = new ArrayList<>();
        if (lines != null) {
            reArrPackage.addAll(lines);
        }

        return reArrPackage;
    }


    /**
     * Sets up the user recitations list, its scroll behaviour, its data source and its row
     * actions.
     */
    public void LoadMyRecitations() {
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerViewMyRecitations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy above zero means the content moved up, so the add button hides; zero or
                // upward movement falls to the else branch and shows it again.
                if (dy > 0) {
                    HideWithAnimation();
                } else {
                    ShowWithAnimation();
                }
            }
        });

        final NoteAdapter7 adapter7 = new NoteAdapter7();
        recyclerView.setAdapter(adapter7);

        // The ViewModel is scoped to this fragment, and the observer is tied to the fragment's
        // lifecycle, so updates stop when the fragment is destroyed.
        noteViewModel7 = ViewModelProviders.of(this).get(NoteViewModel7.class);
        noteViewModel7.getAllNotes().observe(MyRecitationsActivity.this, new Observer<List<Note7>>() {
            @Override
            public void onChanged(@Nullable List<Note7> note7s) {
                // Each emission of the note list is handed whole to the adapter, so inserts,
                // updates and deletes appear here without any manual refresh.
                adapter7.submitList(note7s);
            }
        });

        adapter7.setOnItemClickListener(new NoteAdapter7.OnItemClickListener() {
            @Override
            public void onTextShareClick(Note7 note7) {
                // Shares the recitation as plain text through the system chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, note7.getTextRecitation());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share..."));
            }

            // A plain row tap does nothing; only the share, delete and update actions have
            // effects.
            @Override
            public void onItemClick(Note7 note7) {

            }

            @Override
            public void onTextDeleteClick(Note7 note7) {

                // Deleting asks for confirmation first; the note object is passed on so the exact
                // row is deleted.
                ShowAlertDeleteMyRecitation(note7, note7.getTextRecitation());
            }

            @Override
            public void onTextUpdateClick(Note7 note7) {
                // The id is passed with the old text so the later update replaces that row rather
                // than adding a new one.
                ShowAlertUpdateMyRecitation(note7.getTextRecitation(), note7.getId());
            }
        });
    }

    /**
     * Shows a dialog for writing a new recitation. A blank or whitespace-only entry, such as "
     * ", shows a toast and leaves the dialog open; any other entry is inserted as typed, without
     * trimming, and the dialog closes.
     */
    public void ShowAlertAddMyRecitation() {
        //*************************************dialog view*************************************************
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final View dialogView = getLayoutInflater().inflate(R.layout.dailoge_add_my_recitation, null);

        TextView textViewAdd11 = dialogView.findViewById(R.id.textViewAdd11);
        TextView textViewAdd22 = dialogView.findViewById(R.id.textViewAdd22);
        textViewAdd11.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));
        textViewAdd22.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));

        final EditText editTextAddMyRecitationText = dialogView.findViewById(R.id.id_editText_save_my_reciation);
        editTextAddMyRecitationText.requestFocus();
        Button buttonPositiveButton = dialogView.findViewById(R.id.id_Button_save_my_reciation);
        Button buttonNegativeButton = dialogView.findViewById(R.id.id_Button_back_from_save_my_reciation);
        buttonPositiveButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_4.ttf"));
        buttonNegativeButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_4.ttf"));

        dialogBuilder.setView(dialogView);
        final android.app.AlertDialog dialog = dialogBuilder.create();
        // The window animation is set on the dialog's window before show so the opening already
        // uses it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        buttonPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming only decides whether the entry counts as empty; the saved text keeps
                // its spaces.
                if (editTextAddMyRecitationText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "" + getString(R.string.pleaseAddYourOwnReminder), Toast.LENGTH_SHORT).show();
                } else {
                    InsertMyRecitation(editTextAddMyRecitationText.getText().toString());
                    dialog.cancel();
                }

            }
        });
        buttonNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    /**
     * Records the text in "ARRAY2" first and then inserts a new Note7 through the ViewModel, which
     * drives the list update via the observer.
     */
    public void InsertMyRecitation(String text) {
        SaveArrayCheckedMyRecitationsNotes(text);
        Note7 note7 = new Note7(text);
        noteViewModel7.insert(note7);
    }

    /**
     * Same as SaveArrayCheckedNotes but for the "ARRAY2" set; two user recitations with equal text
     * share a single set entry.
     */
    public void SaveArrayCheckedMyRecitationsNotes(String text) {
        arrPackage = new ArrayList<>();
        arrPackage = RetrieveArrayCheckedMyRecitationsNotes();
        arrPackage.add(text);
        SharedPreferences.Editor editor = shared.edit();
        editor.putStringSet("ARRAY2", new HashSet<String>(arrPackage));//Set the values
        editor.apply();
    }

    /**
     * Shows a confirmation dialog with the recitation text in an EditText. Deletion uses the note
     * passed in, so editing that field has no effect on what is deleted.
     */
    public void ShowAlertDeleteMyRecitation(final Note7 note7, String text) {
        //*************************************dialog view*************************************************
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final View dialogView = getLayoutInflater().inflate(R.layout.dailoge_delete_my_recitation, null);

        TextView textViewDelete11 = dialogView.findViewById(R.id.textViewDelete11);
        TextView textViewDelete22 = dialogView.findViewById(R.id.textViewDelete22);
        textViewDelete11.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));
        textViewDelete22.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));

        EditText editTextDeleteMyRecitationText = dialogView.findViewById(R.id.id_editText_delete_my_recitation);
        editTextDeleteMyRecitationText.setText(text);
        Button buttonPositiveButton = dialogView.findViewById(R.id.id_Button_delete_my_reciation);
        Button buttonNegativeButton = dialogView.findViewById(R.id.id_Button_back_from_delete_my_reciation);
        buttonPositiveButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_4.ttf"));
        buttonNegativeButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_4.ttf"));

        dialogBuilder.setView(dialogView);
        final android.app.AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        buttonPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteMyRecitation(note7);
                dialog.cancel();
            }
        });
        buttonNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    /**
     * Removes the text from "ARRAY2" and then deletes the row through the ViewModel.
     */
    public void DeleteMyRecitation(Note7 note7) {
        DeleteArrayCheckedMyRecitationsNotes(note7.getTextRecitation());
        noteViewModel7.delete(note7);
    }

    /**
     * Mirror of DeleteArrayCheckedNotes for "ARRAY2". As the set keeps one copy of a text,
     * deleting one of two notes with equal text removes the shared entry.
     */
    public void DeleteArrayCheckedMyRecitationsNotes(String text) {

        arrPackage2 = new ArrayList<>();
        arrPackage2 = RetrieveArrayCheckedMyRecitationsNotes();
        if (!arrPackage2.isEmpty()) {
            for (int i = 0; i < arrPackage2.size(); i++) {
                if (text.equals(arrPackage2.get(i))) {
                    arrPackage2.remove(i);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putStringSet("ARRAY2", new HashSet<String>(arrPackage2));//Set the values
                    editor.apply();
                }
            }
        }

    }

    /**
     * Shows an edit dialog filled with the current text. On save the old text leaves "ARRAY2" and
     * the row with this id is rewritten; cancel changes nothing.
     */
    public void ShowAlertUpdateMyRecitation(final String textBeforeUpdate, final int id) {
        //*************************************dialog view*************************************************
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final View dialogView = getLayoutInflater().inflate(R.layout.dailoge_update_my_recitation, null);

        TextView textViewUpdate11 = dialogView.findViewById(R.id.textViewUpdate11);
        TextView textViewUpdate22 = dialogView.findViewById(R.id.textViewUpdate22);
        textViewUpdate11.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));
        textViewUpdate22.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));

        EditText editTextUpdateMyRecitationText = dialogView.findViewById(R.id.id_editText_edit_my_reciation);
        editTextUpdateMyRecitationText.setText(textBeforeUpdate);
        editTextUpdateMyRecitationText.requestFocus();

        // A final copy so the click listener below can read the field.
        final EditText finalEditTextUpdateMyRecitationText = editTextUpdateMyRecitationText;
        Button buttonPositiveButton = dialogView.findViewById(R.id.id_Button_edit_my_reciation);
        Button buttonNegativeButton = dialogView.findViewById(R.id.id_Button_back_from_edit_my_reciation);

        buttonPositiveButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));
        buttonNegativeButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));

        dialogBuilder.setView(dialogView);
        final android.app.AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        buttonPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the edited text is blank, the previous text is written back, so an update
                // never saves an empty recitation. "ARRAY2" swaps the old text for the saved one.
                DeleteArrayCheckedMyRecitationsNotes(textBeforeUpdate);
                if (finalEditTextUpdateMyRecitationText.getText().toString().trim().isEmpty()) {
                    UpdateMyRecitation(textBeforeUpdate, id);
                    dialog.cancel();
                } else {
                    UpdateMyRecitation(finalEditTextUpdateMyRecitationText.getText().toString(), id);
                    dialog.cancel();
                }

            }
        });
        buttonNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    /**
     * Builds a new Note7 with the given text and reuses the existing id, so the ViewModel replaces
     * the row with that id; the new text is also added to "ARRAY2".
     */
    public void UpdateMyRecitation(String text, int id) {
        SaveArrayCheckedMyRecitationsNotes(text);
        Note7 note7 = new Note7(text);
        note7.setId(id);
        noteViewModel7.update(note7);
    }

    //MyRecitations
    public ArrayList<String> RetrieveArrayCheckedMyRecitationsNotes() {
        // Same as RetrieveArrayCheckedNotes but reads the "ARRAY2" set of user recitation texts.
        Set<String> lines2 = shared.getStringSet("ARRAY2", null);
        ArrayList<String> reArrPackage = new ArrayList<>();
        if (lines2 != null) {
            reArrPackage.addAll(lines2);
        }
        return reArrPackage;
    }

    /**
     * Acts only while the button is visible, so the many onScrolled calls during one downward
     * scroll start the slide-out animation once.
     */
    @SuppressLint("RestrictedApi")
    public void HideWithAnimation() {
        if (floatingButtonAddNote.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.makeOutAnimation(getActivity(), true);
            floatingButtonAddNote.startAnimation(animation);
            // INVISIBLE is used rather than GONE because ShowWithAnimation only reacts to
            // INVISIBLE; a GONE button would never come back on scroll.
            floatingButtonAddNote.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Acts only while the button is invisible, so it slides in once when scrolling turns upward or
     * stops.
     */
    @SuppressLint("RestrictedApi")
    public void ShowWithAnimation() {
        if (floatingButtonAddNote.getVisibility() == View.INVISIBLE) {
            Animation animation = AnimationUtils.makeInAnimation(getActivity(), true);
            floatingButtonAddNote.startAnimation(animation);
            floatingButtonAddNote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The title view and both tab buttons get the bold face, the other two texts the lighter one.
     */
    private void loadFonts() {
        textView1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));
        textView3.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf"));
        button1.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
        button2.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cairo_bold.ttf"));
    }

    /**
     * The menu entry with id menuItem opens the same add dialog as the floating button; any other
     * item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuItem) {
            ShowAlertAddMyRecitation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Switches to the built-in recitations page. A first tap recolours the tabs, flips forward and
     * sets the flag; a second tap on the same tab finds the flag set and does nothing. The local
     * buttons shadow the fields.
     */
    public void ApplicationRecitations() {

        Button button1 = getActivity().findViewById(R.id.myButton1MyRecitation);
        Button button2 = getView().findViewById(R.id.myButton2appRecitation);
        // Clearing this flag lets a later tap on the other tab flip back.
        isMyRecitationsLoaded = false;
        if (!isApplicationRecitationsLoaded) {
            button1.setTextColor(Color.BLACK);
            button1.setBackgroundColor(0xffdbdbdb);
            button2.setTextColor(Color.WHITE);
            button2.setBackgroundColor(0xff76d668);
            viewFlipper.setInAnimation(getActivity(), android.R.anim.slide_in_left);
            viewFlipper.setOutAnimation(getActivity(), android.R.anim.slide_out_right);
            viewFlipper.showNext();
            isApplicationRecitationsLoaded = true;
            // Adding a recitation only applies to the user list, so the add button is hidden on
            // this page.
            HideFloatingActionButtonAndMenuItem();
        }

    }

    /**
     * Switches back to the user recitations page, the mirror of ApplicationRecitations, with the
     * slide animations reversed and showPrevious instead of showNext.
     */
    public void MyRecitations() {

        Button button1 = getView().findViewById(R.id.myButton1MyRecitation);
        Button button2 = getView().findViewById(R.id.myButton2appRecitation);
        isApplicationRecitationsLoaded = false;
        if (!isMyRecitationsLoaded) {
            button2.setTextColor(Color.BLACK);
            button2.setBackgroundColor(0xffdbdbdb);
            button1.setTextColor(Color.WHITE);
            button1.setBackgroundColor(0xff76d668);
            viewFlipper.setInAnimation(getActivity(), R.anim.slide_in_right);
            viewFlipper.setOutAnimation(getActivity(), R.anim.slide_out_left);
            viewFlipper.showPrevious();
            isMyRecitationsLoaded = true;
            // Makes the add button visible again after returning to the user list.
            DisplayFloatingActionButtonAndMenuItem();
        }

    }

    /**
     * Sets only the add button's visibility, without animation; INVISIBLE keeps it compatible with
     * ShowWithAnimation.
     */
    @SuppressLint("RestrictedApi")
    public void HideFloatingActionButtonAndMenuItem() {
        floatingButtonAddNote.setVisibility(View.INVISIBLE);

    }

    /**
     * Sets the add button back to VISIBLE without animation, so a later downward scroll can hide
     * it again.
     */
    @SuppressLint("RestrictedApi")
    public void DisplayFloatingActionButtonAndMenuItem() {
        floatingButtonAddNote.setVisibility(View.VISIBLE);

    }


}
