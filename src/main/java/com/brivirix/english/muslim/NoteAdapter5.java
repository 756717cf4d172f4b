/*
 * Shows Note5 items in a RecyclerView as rows of recitation text and repeat count. Each submitted
 * list is diffed against the previous one using DIFF_CALLBACK: ids decide which rows are the same
 * item, and text plus count decide whether they need rebinding. A tap on a row is passed, through
 * the listener field that setOnItemClickListener sets, to the caller along with the Note5 at that
 * position; getNoteAt gives the same lookup to callers by position.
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

public class NoteAdapter5 extends ListAdapter<Note5,NoteAdapter5.NoteHolder> {

    /**
     * One listener for all rows; with none set, taps do nothing.
     */
    private OnItemClickListener listener;

    protected NoteAdapter5() {
        super(DIFF_CALLBACK);
    }

    private static final DiffUtil.ItemCallback<Note5> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note5>() {
        @Override
        public boolean areItemsTheSame(@NonNull Note5 oldItem, @NonNull Note5 newItem) {
            // Matching by id keeps a row stable when only its text or count changes.
            return oldItem.getId() == newItem.getId();
        }


        @Override
        public boolean areContentsTheSame(@NonNull Note5 oldItem, @NonNull Note5 newItem) {
            // Both fields must match; identical text with 2 versus 3 repeats counts as a change
            // and the row is redrawn.
            return oldItem.getTextRecitation().equals(newItem.getTextRecitation()) &&
                    oldItem.getNumberRepeats() == newItem.getNumberRepeats();
        }
    };

    @Override
    @NonNull
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds and recycles rows on its own.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false);
        return new NoteHolder(itemView); // creates a new NoteHolder and gives it the itemView
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        Note5 currentNote5 = getItem(position);
        holder.textViewRecitation.setText(currentNote5.getTextRecitation()); // If we declare the variable private in our class, but our access it with only our class, we don't make a getter.  If we want, we could make it public and not make a getter
        // The count is turned into text first, because an int given to setText is taken as a
        // resource id.
        holder.textViewRepeats.setText((String.valueOf(currentNote5.getNumberRepeats())));
    }

    /**
     * Returns the entry at that index in the current list; the index has to be in range.
     */
    public Note5 getNoteAt(int parentPos) {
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
                    // Taken when the tap arrives, because rows can shift after binding; it is
                    // NO_POSITION during a pending update.
                    int parentPos = getAdapterPosition();
                    if (listener != null && parentPos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(getItem(parentPos));
                    }
                }
            });
        }
    }

    /**
     * The caller implements this to receive the tapped Note5.
     */
    public interface OnItemClickListener {
        void onItemClick(Note5 note5);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
