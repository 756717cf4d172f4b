/*
 * Shows Note3 items in a RecyclerView, one row each with recitation text and repeat count. Lists
 * given to ListAdapter's submitList are compared through DIFF_CALLBACK so only changed rows
 * rebind. A row tap passes from its NoteHolder through the shared listener field to the
 * OnItemClickListener set by setOnItemClickListener, with the Note3 at the tapped position.
 */
package com.brivirix.english.muslim;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NoteAdapter3 extends ListAdapter<Note3,NoteAdapter3.NoteHolder> {

    /**
     * Shared by every holder and read at tap time, so it can be set after rows exist; while it is
     * null, taps are ignored.
     */
    private OnItemClickListener listener;

    protected NoteAdapter3() {
        super(DIFF_CALLBACK);
    }

    private static final DiffUtil.ItemCallback<Note3> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note3>() {
        @Override
        public boolean areItemsTheSame(@NonNull Note3 oldItem, @NonNull Note3 newItem) {
            // Rows count as the same item when their ids match, so an edited note keeps its row
            // and is then checked by areContentsTheSame.
            return oldItem.getId() == newItem.getId();
        }


        @Override
        public boolean areContentsTheSame(@NonNull Note3 oldItem, @NonNull Note3 newItem) {
            // Compares both shown fields: the same text with repeats going from 3 to 4 gives
            // false, so that row is rebound with the new count.
            return oldItem.getTextRecitation().equals(newItem.getTextRecitation()) &&
                    oldItem.getNumberRepeats() == newItem.getNumberRepeats();
        }
    };


    @Override
    @NonNull
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false);
        return new NoteHolder(itemView); // creates a new NoteHolder and gives it the itemView
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        Note3 currentNote = getItem(position);
        holder.textViewRecitation.setText(currentNote.getTextRecitation());
        // String.valueOf is needed because setText with an int looks up a string resource id; a
        // count of 7 displays as 7.
        holder.textViewRepeats.setText((String.valueOf(currentNote.getNumberRepeats())));
    }

    public Note3 getNoteAt(int parentPos) {
        return getItem(parentPos);
    }

    // NoteHolder holds the views for an item in our RecyclerView

    class NoteHolder extends RecyclerView.ViewHolder {
        private TextView textViewRecitation;
        private TextView textViewRepeats;


        public NoteHolder(View itemView) {
            super(itemView);
            textViewRecitation = itemView.findViewById(R.id.text_view_recitation);
            textViewRepeats = itemView.findViewById(R.id.text_view_repeats);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time because the row may have moved since it was bound; it is
                    // NO_POSITION while the list is being updated.
                    int parentPos = getAdapterPosition();
                    if (listener != null && parentPos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getItem(parentPos));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Note3 note);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
