/*
 * Shows one thanks phrase and one blessing at a time. The card moves to the next pair when the
 * seek bar fills or when it is tapped, and it opens a panel for adding or editing recitations once
 * every pair has been shown. The first pair is picked at random from seven built-in string
 * resources. The later pairs come from a list rebuilt from the NoteViewModel8 notes each time they
 * change, with the user's entries first. A CountDownTimer drives the seek bar, and setNewText both
 * advances array8Index and restarts that timer, so the timer, seekBarValue and the index move
 * together.
 */
package com.brivirix.english.muslim;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Card6DisplayThanksGrace extends AppCompatActivity {

    /**
     * Filled through the factory set in setObjects; each setText shows the new text in the other
     * child view.
     */
    TextSwitcher textSwitcherThanksGrace2;

    /**
     * textView holds the last view made by the switcher's factory; the switcher asks for two, so
     * it ends up as the second one.
     */
    TextView textViewThanksGrace1, textViewExitCard6, textViewAddEditCard6, textView;

    CountDownTimer countDownTimer;

    SeekBar seekBar;

    /**
     * seekBarValue counts timer ticks since the last restart and is copied to the seek bar;
     * array8Index is the next entry of note8ArrayListCard6 to show and is not reset when that list
     * is rebuilt.
     */
    int seekBarValue = 0, array8Index = 0;

    LinearLayout linearLayout, linearLayoutAddUpdate;

    ArrayList<Note8> note8ArrayListCard6;

    private NoteViewModel8 noteViewModel8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_thanksgrace_card6);
        // Get the views.
        setObjects();
        // Runs after setObjects because it reads linearLayout, which setObjects looks up.
        setGradientBackground();
    }

    private void setObjects() {
        textViewExitCard6 = findViewById(R.id.textViewExitCard6);
        textViewAddEditCard6 = findViewById(R.id.textViewAddEditCard6);

        textViewExitCard6.setTypeface(Typeface.createFromAsset(getAssets(), "cairo_bold.ttf"));
        textViewAddEditCard6.setTypeface(Typeface.createFromAsset(getAssets(), "cairo_bold.ttf"));

        // Set Seek Bar Countinus Value
        countDownTimer = new CountDownTimer(10000, 35) {
            @Override
            public void onTick(long millisUntilFinished) {
                // One step every 35 ms, so progress reaches 100 after about 3.5 s (100 × 35 ms),
                // well inside the 10 s run; the pair changes before onFinish would be reached.
                seekBarValue++;
                seekBar.setProgress(seekBarValue);
                // The timer stops itself here; setNewText restarts it only while pairs remain. The
                // tick's own next message is queued after this returns, so the restart waits until
                // then and cancels that message first, as a tap does.
                if (seekBarValue == 100) {
                    cancel();
                    linearLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            countDownTimer.cancel();
                            setNewText();
                        }
                    });
                }
            }
            @Override
            public void onFinish() {

            }
        };
        linearLayout = findViewById(R.id.linear_layout_display_thanksgrace);
        linearLayoutAddUpdate = findViewById(R.id.linear_layout_add_update);

        seekBar = findViewById(R.id.seekBar);
        // Text static Thanks, Grace1
        textViewThanksGrace1 = findViewById(R.id.textViewThanksGrace1);
        // Text Grace2 Speical when change it random
        textSwitcherThanksGrace2 = findViewById(R.id.textViewThanksGrace2);

        // Must be set before the first setText on the switcher, which needs its child views; each
        // child gets the bold font, black text, size 60 and horizontal centering.
        textSwitcherThanksGrace2.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                textView = new TextView(getApplicationContext());
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "cairo_bold.ttf"));
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(60);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                return textView;
            }
        });

        note8ArrayListCard6 = new ArrayList<>();

        noteViewModel8 = ViewModelProviders.of(this).get(NoteViewModel8.class);

        // Every change to the notes rebuilds the list: the user's pairs, then the seven built-in ones.
        noteViewModel8.getAllNotes().observe(this, new Observer<List<Note8>>() {

            @Override
            public void onChanged(@Nullable List<Note8> note8s) {
                // Cleared first so a repeated notification replaces the list rather than appending
                // to it. array8Index keeps its value, so display continues at the same position in
                // the new list; after a user entry is added at the front, index 3 points at a
                // different pair.
                note8ArrayListCard6.clear();
                for (int i = 0; i < note8s.size(); i++) {
                    note8ArrayListCard6.add(new Note8(note8s.get(i).getTextThanks(), note8s.get(i).getTextGrace()));
                }
                note8ArrayListCard6.add(new Note8("" + getString(R.string.praiseBeToGodFor), "" + getString(R.string.myOptical)));
                note8ArrayListCard6.add(new Note8("" + getString(R.string.praiseBeToGodFor), "" + getString(R.string.myHeart)));
                note8ArrayListCard6.add(new Note8("" + getString(R.string.thankYouMyGodForTheBlessing), "" + getString(R.string.livelihood)));
                note8ArrayListCard6.add(new Note8("" + getString(R.string.thankYouMyGodForTheBlessing), "" + getString(R.string.Science)));
                note8ArrayListCard6.add(new Note8("" + getString(R.string.thankYouMyGodForTheBlessing), "" + getString(R.string.hearingAids)));
                note8ArrayListCard6.add(new Note8("" + getString(R.string.thankYouMyGodForTheBlessing), "" + getString(R.string.islam)));
                note8ArrayListCard6.add(new Note8("" + getString(R.string.thankYouMyGodForTheBlessing), "" + getString(R.string.Sleep)));
            }
        });

        Random r = new Random();
        // nextInt(7) returns 0 to 6, so randomNumber is 1 to 7 and one of the seven branches below
        // is taken; the final else is a fallback for values outside that range.
        int randomNumber = r.nextInt(7) + 1;

        String thanks, grace;

        if (randomNumber == 1) {
            thanks = "" + getString(R.string.praiseBeToGodFor);
            grace = "" + getString(R.string.myOptical);
        } else if (randomNumber == 2) {
            thanks = "" + getString(R.string.praiseBeToGodFor);
            grace = "" + getString(R.string.myHeart);
        } else if (randomNumber == 3) {
            thanks = "" + getString(R.string.thankYouMyGodForTheBlessing);
            grace = "" + getString(R.string.livelihood);
        } else if (randomNumber == 4) {
            thanks = "" + getString(R.string.thankYouMyGodForTheBlessing);
            grace = "" + getString(R.string.Science);
        } else if (randomNumber == 5) {
            thanks = "" + getString(R.string.thankYouMyGodForTheBlessing);
            grace = "" + getString(R.string.hearingAids);
        } else if (randomNumber == 6) {
            thanks = "" + getString(R.string.thankYouMyGodForTheBlessing);
            grace = "" + getString(R.string.islam);
        } else if (randomNumber == 7) {
            thanks = "" + getString(R.string.thankYouMyGodForTheBlessing);
            grace = "" + getString(R.string.Sleep);
        } else {
            thanks = "" + getString(R.string.thankYouMyGodForTheBlessing);
            grace = "" + getString(R.string.islam);
        }
        // This random pair is shown only until the first advance; the list then starts at index 0,
        // so the same pair can appear again.
        textViewThanksGrace1.setText(thanks);
        textSwitcherThanksGrace2.setText(grace);

        // To Do Operation on objects
        setOperationsForObjects();
    }

//// Set Operations on objects
    private void setOperationsForObjects() {

        //Set Thumb seek bar is transparent and we make it just to display the speed of changing text
        seekBar.getThumb().mutate().setAlpha(0);

        // when the card is on activating so we click then the text will changed
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The running countdown is stopped before setNewText restarts it from zero, as the
                // tick path does.
                countDownTimer.cancel();
                setNewText();
            }
        });
        // First countdown, covering the pair chosen in setObjects.
        setCounterDownTimer();
    }

    private void setCounterDownTimer() {
        // Reset before start so the progress counts up from 1 on the first tick of the new
        // countdown.
        seekBarValue = 0;
        countDownTimer.start();
    }

    private void setNewText() {

        // With two user pairs the list holds nine entries; nine advances show indexes 0 to 8, and
        // the tenth finds array8Index equal to 9 and takes the else branch.
        if (array8Index < note8ArrayListCard6.size()) {
            textViewThanksGrace1.setText(note8ArrayListCard6.get(array8Index).getTextThanks());
            textSwitcherThanksGrace2.setText(note8ArrayListCard6.get(array8Index).getTextGrace());
            array8Index++;
            setCounterDownTimer();
        } else { // Here we don't show again the displays and we activate the add, edit recitations
            // The timer is not restarted here, so the last pair stays on screen.
            linearLayoutAddUpdate.setVisibility(View.VISIBLE);

        }
    }

    private void setGradientBackground() {

        // The cast requires the layout's background to be an AnimationDrawable; the 2 s fade-in
        // and 3 s fade-out blend its frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) linearLayout.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(3000);
        animationDrawable.start();
    }

    @Override
    protected void onDestroy() {
        // The timer would otherwise keep ticking on the closed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * This activity is not finished, so going back returns to the card.
     */
    public void setAddUpdateCard6(View v) {
        startActivity(new Intent(this, Card6MyRecitationsActivity.class));
    }

    /**
     * Finishing takes this card off the back stack after opening the main screen.
     */
    public void setCancleThanksGraceCard6(View v) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
