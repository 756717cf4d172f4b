/*
 * Shows Note4 items in a RecyclerView, each row filled with the item's recitation text and repeat
 * count. ListAdapter keeps the current list, and DIFF_CALLBACK tells it which entries in a newly
 * submitted list are the same items and whether they changed, so only those rows are redrawn. Taps
 * reach the caller through the single listener field, which setOnItemClickListener fills, carrying
 * the Note4 found at the tapped position.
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

public class NoteAdapter4 extends ListAdapter<Note4,NoteAdapter4.NoteHolder> {

    /**
     * Every NoteHolder reads this field when a tap happens rather than when the holder is built,
     * so a listener set later still receives taps.
     */
    private OnItemClickListener listener;

    protected NoteAdapter4() {
        super(DIFF_CALLBACK);
    }

    private static final DiffUtil.ItemCallback<Note4> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note4>() {
        @Override
        public boolean areItemsTheSame(@NonNull Note4 oldItem, @NonNull Note4 newItem) {
            // Identity is the id alone; a note whose text was edited but whose id stayed the same
            // is kept in place, not removed and re-added.
            return oldItem.getId() == newItem.getId();
        }


        @Override
        public boolean areContentsTheSame(@NonNull Note4 oldItem, @NonNull Note4 newItem) {
            // False when either the text or the count differs, e.g. 5 repeats becoming 6, which
            // makes the row bind again.
            return oldItem.getTextRecitation().equals(newItem.getTextRecitation()) &&
                    oldItem.getNumberRepeats() == newItem.getNumberRepeats();
        }
    };

    @Override
    @NonNull
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false);
        return new NoteHolder(itemView); // creates a new NoteHolder and gives it the itemView
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        Note4 currentNote4 = getItem(position);
        holder.textViewRecitation.setText(currentNote4.getTextRecitation()); // If we declare the variable private in our class, but our access it with only our class, we don't make a getter.  If we want, we could make it public and not make a getter
        holder.textViewRepeats.setText((String.valueOf(currentNote4.getNumberRepeats())));
    }

    /**
     * Reads from the list last submitted, so parentPos must be within its current size.
     */
    public Note4 getNoteAt(int parentPos) {
        return getItem(parentPos);
    }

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
                    int parentPos = getAdapterPosition();
                    // Skips the tap when no listener is set or the row has no valid position,
                    // which avoids reading a list entry that no longer matches.
                    if (listener != null && parentPos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getItem(parentPos));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Note4 note4);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
