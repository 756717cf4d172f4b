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
 * Adapter for Note6 rows; the repeat count shown changes when changeNumberRepeats is saved.
 */
public class NoteAdapter6 extends ListAdapter<Note6,NoteAdapter6.NoteHolder> {

    private OnItemClickListener listener;

    /**
     * ListAdapter keeps the current list and uses this comparator to work out row changes.
     */
    protected NoteAdapter6() {
        super(DIFF_CALLBACK);
    }

    private static final DiffUtil.ItemCallback<Note6> DIFF_CALLBACK = new DiffUtil.ItemCallback<Note6>() {
        @Override
        public boolean areItemsTheSame(@NonNull Note6 oldItem, @NonNull Note6 newItem) {
            // Same id means the same stored note, so an update to its count rebinds one row in
            // place.
            return oldItem.getId() == newItem.getId();
        }


        @Override
        public boolean areContentsTheSame(@NonNull Note6 oldItem, @NonNull Note6 newItem) {
            // A changed repeat count alone marks the contents as different, so the new number is
            // shown.
            return oldItem.getTextRecitation().equals(newItem.getTextRecitation()) &&
                    oldItem.getNumberRepeats() == newItem.getNumberRepeats();
        }
    };

    @Override
    @NonNull
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The RecyclerView attaches the view itself; attaching here too would throw.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false);
        return new NoteHolder(itemView); // creates a new NoteHolder and gives it the itemView
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        Note6 currentNote6 = getItem(position);
        holder.textViewRecitation.setText(currentNote6.getTextRecitation()); // If we declare the variable private in our class, but our access it with only our class, we don't make a getter.  If we want, we could make it public and not make a getter
        // Shown as text; passing the int directly would be taken as a resource id.
        holder.textViewRepeats.setText((String.valueOf(currentNote6.getNumberRepeats())));
    }

    /**
     * Positions come from the adapter, so they index the list most recently submitted.
     */
    public Note6 getNoteAt(int parentPos) {
        return getItem(parentPos);
    }

    class NoteHolder extends RecyclerView.ViewHolder {
        private TextView textViewRecitation;
        private TextView textViewRepeats;


        public NoteHolder(View itemView) {
            super(itemView);
            textViewRecitation = itemView.findViewById(R.id.text_view_recitation);
            // Lookups happen once here, so binding only sets text on views already found.
            textViewRepeats = itemView.findViewById(R.id.text_view_repeats);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int parentPos = getAdapterPosition();
                    if (listener != null && parentPos != RecyclerView.NO_POSITION) {    //  NO_POSITION is a constant in RecyclerView that would return -1 if the position is not valid.  we want to make sure the position is valid since we could have gotten a position that was no longer valid by the time we get to this part of the code
                        listener.onItemClick(getItem(parentPos)); // listener takes in a note
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Note6 note6);
    }

    /**
     * Stores one listener; a new call replaces the previous one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
