/*
 * Shows a list of Note7 recitations in a RecyclerView, each row holding the text and a hidden row
 * of share, delete and edit actions. The ListAdapter base takes each submitted list and uses
 * DIFF_CALLBACK to work out which rows changed. onCreateViewHolder inflates a row and sets its
 * fonts, and onBindViewHolder fills in the text and folds the actions away. A tap on the text or
 * on the three-dots button reports the note to the listener and then opens or closes the actions.
 * A tap on an action only reports the note. Until setOnItemClickListener supplies a listener,
 * every tap is dropped and no toggling happens.
 */
package com.brivirix.english.muslim;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Clicks hand back the Note7 object itself rather than its position, so callers need no list of
 * their own.
 */
public class NoteAdapter7 extends ListAdapter<Note7, NoteAdapter7.NoteHolder>{        //  my recitation

    /**
     * This one listener is shared by all holders and is read at click time, so one set after rows
     * exist still takes effect.
     */
    private OnItemClickListener listener;

    /**
     * The base class needs the diff callback to compare each submitted list with the previous one.
     */
    protected NoteAdapter7() {
        super(DIFF_CALLBACK);
    }

    /**
     * Because this is static, one instance serves every adapter, and it is already initialised
     * when the constructor's super call uses it.
     */
    private static final DiffUtil.ItemCallback <Note7> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note7>(){

            @Override
            public boolean areItemsTheSame(@NonNull Note7 oldItem, @NonNull Note7 newItem){
                // The same id means the same note, so a row whose text changed is rebound in place
                // rather than removed and inserted again.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Note7 oldItem, @NonNull Note7 newItem){
                // Only the recitation text counts here: two notes with equal ids and equal text
                // are treated as unchanged, and their row is not rebound.
                return oldItem.getTextRecitation().equals(newItem.getTextRecitation());
            }

    };

    @NonNull
    @Override
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With attachToRoot false, the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format3,parent,false);

        TextView textViewMyRecitation=itemView.findViewById(R.id.id_textView_my_recitation);
        TextView textViewShareMyRecitation=itemView.findViewById(R.id.id_textView_share_my_recitation);
        TextView textViewDeleteMyRecitation=itemView.findViewById(R.id.id_textView_delete_my_recitation);
        TextView textViewUpdateMyRecitation=itemView.findViewById(R.id.id_textView_edit_my_recitation);

        // Fonts are set once for each created row, since a recycled row keeps them; binding
        // changes only text and visibility.
        textViewMyRecitation.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"cairo.otf"));
        // The three action labels share one font, and the recitation text uses another.
        textViewShareMyRecitation.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"font_12.ttf"));
        textViewDeleteMyRecitation.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"font_12.ttf"));
        textViewUpdateMyRecitation.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"font_12.ttf"));


        // The holder looks up the same views again and wires their click handlers.
        return new NoteAdapter7.NoteHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {

        // getItem reads from the list last submitted to the base class, so the position must lie
        // inside that list.
        Note7 currentNote =getItem(position);

        holder.textViewMyRecitation.setText(currentNote.getTextRecitation());
        // A recycled holder may still have its actions open for the note it showed before.
        holder.linearLayout.setVisibility(View.GONE);
        holder.isLinearLayoutDisplayed = false;

    }



    /**
     * Maps a position in the current list to its note; a position outside that list throws, as
     * getItem does.
     */
    public Note7 getNoteAt(int position){
        return getItem(position);
    }



    /**
     * This is an inner, non-static class so that its click handlers can read the adapter's
     * listener and call getItem.
     */
    class NoteHolder extends RecyclerView.ViewHolder{

        /**
         * Per-holder state, not per-note: onBindViewHolder clears it, so an expanded action row
         * doesn't reappear on a different note scrolled into this holder.
         */
        boolean isLinearLayoutDisplayed=false;

         private TextView textViewMyRecitation;
        private TextView textViewShareMyRecitation;
        private TextView textViewDeleteMyRecitation;
        private TextView textViewUpdateMyRecitation;

        /**
         * The action row holding share, delete and edit; only the two toggle handlers and binding
         * change its visibility.
         */
        private LinearLayout linearLayout;
        private ImageButton imageButtonThreeDots;


            public NoteHolder(View itemView) {
            super(itemView);

            textViewMyRecitation=itemView.findViewById(R.id.id_textView_my_recitation);

            textViewShareMyRecitation=itemView.findViewById(R.id.id_textView_share_my_recitation);
            textViewDeleteMyRecitation=itemView.findViewById(R.id.id_textView_delete_my_recitation);
            textViewUpdateMyRecitation=itemView.findViewById(R.id.id_textView_edit_my_recitation);

            // This button and the recitation text are the two views that toggle the action row.
            imageButtonThreeDots=itemView.findViewById(R.id.imageButtonThreeDots);

            linearLayout=itemView.findViewById(R.id.id_linear_hold_three_text_view);

            // Actions start hidden; onBindViewHolder hides them again for each note it binds.
            linearLayout.setVisibility(View.GONE);


            // Each handler reads the position at tap time, so a row that has moved still reports
            // the right note; NO_POSITION, returned during removal or a pending update, drops the
            // tap.
            textViewShareMyRecitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        // The share action is passed the whole Note7, not just its text.
                        listener.onTextShareClick(getItem(position));
                    }
                }
            });

            // Delete only reports the note; the adapter's list changes only when the caller
            // submits a new one.
            textViewDeleteMyRecitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onTextDeleteClick(getItem(position));
                    }
                }
            });

            textViewUpdateMyRecitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onTextUpdateClick(getItem(position));
                    }
                }
            });


            // The listener hears the tap before the row flips. Starting hidden, the first tap
            // shows the actions and sets the flag to true, and the second hides them and sets it
            // to false.
            imageButtonThreeDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {

                        // onItemClick fires on both opening and closing, so it cannot by itself
                        // tell which one happened.
                        listener.onItemClick(getItem(position));

                        if (isLinearLayoutDisplayed == true) {
                            itemView.findViewById(R.id.id_linear_hold_three_text_view).setVisibility(View.GONE);
                            isLinearLayoutDisplayed = false;
                        } else {
                            itemView.findViewById(R.id.id_linear_hold_three_text_view).setVisibility(View.VISIBLE);
                            isLinearLayoutDisplayed = true;
                        }
                    }
                }
            });


            // This runs the same toggle as the three-dots button, and both share one flag, so
            // tapping the text and then the button opens and then closes the row.
            textViewMyRecitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {

                        listener.onItemClick(getItem(position));

                        if (isLinearLayoutDisplayed == true) {
                            itemView.findViewById(R.id.id_linear_hold_three_text_view).setVisibility(View.GONE);
                            isLinearLayoutDisplayed = false;
                        } else {
                            itemView.findViewById(R.id.id_linear_hold_three_text_view).setVisibility(View.VISIBLE);
                            isLinearLayoutDisplayed = true;
                        }
                    }
                }
            });
        }
    }


    /**
     * Each callback receives the Note7 at the tapped position.
     */
    public interface OnItemClickListener{
        void onItemClick(Note7 note7);
        void onTextShareClick(Note7 specificNote);
        void onTextDeleteClick(Note7 specificNote);
        void onTextUpdateClick(Note7 specificNote);
    }

    /**
     * Replaces any earlier listener; passing null turns off every handler, including the toggle.
     */
    public void setOnItemClickListener( OnItemClickListener listener){
        this.listener=listener;
    }


}
