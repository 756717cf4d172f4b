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
 * Shows Note items in a RecyclerView; submitted lists are diffed on a background thread, so only
 * changed rows are redrawn.
 */
public class NoteAdapter extends ListAdapter<Note,NoteAdapter.NoteHolder> {

    private OnItemClickListener listener;

    protected NoteAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Static so every adapter instance shares one stateless comparator.
     */
    private static final DiffUtil.ItemCallback<Note> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note>() {
        @Override
        public boolean areItemsTheSame(@NonNull Note oldItem, @NonNull Note newItem) {
            // Identity is the database id, so an edited note keeps its row and is updated in place
            // rather than removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }


        @Override
        public boolean areContentsTheSame(@NonNull Note oldItem, @NonNull Note newItem) {
            // Only the text and repeat count are shown, so only they decide whether a row is
            // redrawn. A null text here would throw.
            return oldItem.getTextRecitation().equals(newItem.getTextRecitation()) &&
                    oldItem.getNumberRepeats() == newItem.getNumberRepeats();
        }
    };


    @Override
    @NonNull
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the view itself while the parent's layout
        // params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format4, parent, false);
        return new NoteHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        Note currentNote = getItem(position);
        holder.textViewRecitation.setText(currentNote.getTextRecitation()); // If we declare the variable private in our class, but our access it with only our class, we don't make a getter.  If we want, we could make it public and not make a getter
        holder.textViewRepeats.setText((String.valueOf(currentNote.getNumberRepeats())));
    }

    /**
     * Exposes the item at a position so callers such as swipe handlers can act on the Note behind
     * a row.
     */
    public Note getNoteAt(int position) {
        return getItem(position);
    }


    /**
     * Views are looked up once per holder and reused on every bind, avoiding repeated findViewById
     * calls.
     */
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
                    // Read at click time, not bind time, because items can shift after the holder
                    // was bound.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {    //  NO_POSITION is a constant in RecyclerView that would return -1 if the position is not valid.  we want to make sure the position is valid since we could have gotten a position that was no longer valid by the time we get to this part of the code
                        listener.onItemClick(getItem(position));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Note note);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
