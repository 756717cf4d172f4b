/*
 * Shows Note8 entries, each pairing a thanks text with a grace text, in a RecyclerView fed by
 * ListAdapter submissions. DIFF_CALLBACK matches rows by id and redraws a row when either text
 * changes. onCreateViewHolder inflates the row and sets its fonts, and onBindViewHolder writes the
 * two texts. The holder wires the delete and edit labels, each handing the Note8 at the tapped
 * position to the listener once one is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rows carry two texts and offer delete and edit actions, reported as Note8 objects.
 */
public class NoteAdapter8 extends ListAdapter<Note8, NoteAdapter8.NoteHolder>{        //  thanks and grace

    /**
     * The holder's handlers read this at tap time, so it can be set after rows are created.
     */
    private OnItemClickListener listener;

    protected NoteAdapter8() {
        super(DIFF_CALLBACK);
    }

    private static final DiffUtil.ItemCallback <Note8> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note8>(){

        @Override
        public boolean areItemsTheSame(@NonNull Note8 oldItem, @NonNull Note8 newItem){
            // Ids decide row identity, so an edited note keeps its row and is rebound rather than
            // inserted again.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Note8 oldItem, @NonNull Note8 newItem){
            // Both texts decide whether contents changed, so an edit of either one is redrawn.
            return oldItem.getTextGrace().equals(newItem.getTextGrace())
                    && oldItem.getTextThanks().equals(newItem.getTextThanks());
        }

    };

    @NonNull
    @Override
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching; the RecyclerView adds the row itself.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format6,parent,false);

        TextView textViewThanks=itemView.findViewById(R.id.id_textView_thanks_recyclerFormat6);
        TextView textViewGrace=itemView.findViewById(R.id.id_textView_grace_recyclerFormat6);
        TextView textViewDeleteThanksGrace=itemView.findViewById(R.id.id_textView_delete_ThanksGrace);
        TextView textViewUpdateThanksGrace=itemView.findViewById(R.id.id_textView_edit_ThanksGrace);

        // editing text Typeface in a custom recycler row
        textViewThanks.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"font_4.ttf"));
        // The thanks text has its own font, while the grace text and both action labels share
        // another; these are set once per created row because recycled rows keep them.
        textViewGrace.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"font_12.ttf"));
        textViewDeleteThanksGrace.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"font_12.ttf"));
        textViewUpdateThanksGrace.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(),"font_12.ttf"));


        // The new holder looks up its own views and attaches the delete and edit handlers.
        return new NoteAdapter8.NoteHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteAdapter8.NoteHolder holder, int position) {

        // Reads from the most recently submitted list, so the position must lie inside it.
        Note8 currentNote =getItem(position);

        // Both texts are written on every bind, so a recycled row never shows the previous note's
        // text.
        holder.textViewThanks.setText(currentNote.getTextThanks());
        holder.textViewGrace.setText(currentNote.getTextGrace());
    }



    /**
     * Returns the note at a position of the current list and throws for a position outside it.
     */
    public Note8 getNoteAt(int position){
        return getItem(position);
    }



    class NoteHolder extends RecyclerView.ViewHolder{

        boolean isLinearLayoutDisplayed=false;

        private TextView textViewThanks;
        private TextView textViewGrace;
        private TextView textViewDeleteThanksGrace;
        private TextView textViewUpdateThanksGrace;

        private LinearLayout linearLayout;



        public NoteHolder(View itemView) {
            super(itemView);

            textViewThanks=itemView.findViewById(R.id.id_textView_thanks_recyclerFormat6);
            textViewGrace=itemView.findViewById(R.id.id_textView_grace_recyclerFormat6);
            textViewDeleteThanksGrace=itemView.findViewById(R.id.id_textView_delete_ThanksGrace);
            textViewUpdateThanksGrace=itemView.findViewById(R.id.id_textView_edit_ThanksGrace);


            // The position is read at tap time; a missing listener or NO_POSITION, during removal
            // or a pending update, drops the tap.
            textViewDeleteThanksGrace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    if (listener!=null && position!=RecyclerView.NO_POSITION){
                        // Only reports the note; the list changes only when a new one is
                        // submitted.
                        listener.onTextDeleteClick(getItem(position));
                    }
                }
            });

            textViewUpdateThanksGrace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    if (listener!=null && position!=RecyclerView.NO_POSITION){
                        listener.onTextUpdateClick(getItem(position));
                    }
                }
            });

        }
    }


    /**
     * Callbacks receive the Note8 object, not its position.
     */
    public interface OnItemClickListener{
        void onItemClick(Note8 note8);
        void onTextDeleteClick(Note8 note8);
        void onTextUpdateClick(Note8 note8);
    }

    /**
     * Replaces any earlier listener; with null, delete and edit taps are ignored.
     */
    public void setOnItemClickListener( NoteAdapter8.OnItemClickListener listener){
        this.listener=listener;
    }

}
