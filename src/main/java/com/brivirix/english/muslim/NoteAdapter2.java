package com.brivirix.english.muslim;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adapter for Note2 rows, built like NoteAdapter but inflating the shared recycler_design_format
 * layout.
 */
public class NoteAdapter2 extends ListAdapter<Note2,NoteAdapter2.NoteHolder> {

    private OnItemClickListener listener;

    protected NoteAdapter2() {
        super(DIFF_CALLBACK);
    }

    /**
     * Shared across instances; it holds no state and only compares items.
     */
    private static final DiffUtil.ItemCallback<Note2> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note2>() {
        @Override
        public boolean areItemsTheSame(@NonNull Note2 oldItem, @NonNull Note2 newItem) {
            // Matching by id lets DiffUtil treat an edited note as the same row and animate a
            // change instead of a move.
            return oldItem.getId() == newItem.getId();
        }


        @Override
        public boolean areContentsTheSame(@NonNull Note2 oldItem, @NonNull Note2 newItem) {
            // Text must not be null or equals throws; a changed repeat count alone is enough to
            // rebind the row.
            return oldItem.getTextRecitation().equals(newItem.getTextRecitation()) &&
                    oldItem.getNumberRepeats() == newItem.getNumberRepeats();
        }
    };


    @Override
    @NonNull
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The function accepts a ViewGroup and an integer, the ViewGroup is the parent, where the view will be attached which is our recyclerView
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false);
        // The holder is created once and reused for many positions, so it must not keep any
        // per-item data.
        return new NoteHolder(itemView); // creates a new NoteHolder and gives it the itemView
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        Note2 currentNote = getItem(position);
        holder.textViewRecitation.setText(currentNote.getTextRecitation()); // If we declare the variable private in our class, but our access it with only our class, we don't make a getter.  If we want, we could make it public and not make a getter
        // A bare int would be taken as a string resource id by setText and could throw, hence the
        // conversion.
        holder.textViewRepeats.setText((String.valueOf(currentNote.getNumberRepeats())));   // turn it into a string
    }

    /**
     * Reads from the list last submitted to the adapter, so the position must be within that list.
     */
    public Note2 getNoteAt(int position) {
        return getItem(position);
    } // we are making a separate method for us to get the notes at a certain position - method of the class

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
                    // Gives NO_POSITION while a pending update has not yet been laid out.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {    //  NO_POSITION is a constant in RecyclerView that would return -1 if the position is not valid.  we want to make sure the position is valid since we could have gotten a position that was no longer valid by the time we get to this part of the code
                        listener.onItemClick(getItem(position)); // listener takes in a note
                    }
                }
            });
        }
    }

    public interface OnItemClickListener { // This interface is for handling the click on an item
        void onItemClick(Note2 note);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
