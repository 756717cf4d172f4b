/*
 * Feeds a RecyclerView with one row per Note4 in a list, each row showing a recitation text and a
 * repeat count. onCreateViewHolder inflates the row layout chosen by the static
 * DisplayAzkarActivity.THEME, and each holder routes taps on the row and on its share area to a
 * single listener. onBindViewHolder copies the list entry at that position into the row, taking
 * font size and the delete/update flags from DisplayAzkarActivity for themes 0 and 1, or from
 * DisplayAzkarActivityNewTheme for themes 2 and 3. Set the listener before rows are created, since
 * each holder keeps the one it was built with.
 */
package com.brivirix.english.muslim;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapterList4 extends RecyclerView.Adapter<NoteAdapterList4.ExampleViewHolder> {

    /**
     * Handed to each new holder; holders made while this is null ignore every tap, even after
     * setOnItemClickListener is called.
     */
    private OnItemClickListener mListener;

    List<Note4> list4 = null;

    /**
     * The adapter holds the caller's list object, not a copy, so changes to that list show up in
     * getItemCount and binding; a null list would fail in getItemCount.
     */
    public NoteAdapterList4(List<Note4> list4) {
        this.list4 = new ArrayList<>();
        this.list4 = list4;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
        void onLinearShareClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    public static class ExampleViewHolder extends RecyclerView.ViewHolder{
        private TextView textViewRecitation, textViewRepeats;
        private LinearLayout linearShare;

        public ExampleViewHolder(@NonNull View itemView, final OnItemClickListener listener) {
            super(itemView);
            textViewRecitation = itemView.findViewById(R.id.text_view_recitation);
            textViewRepeats = itemView.findViewById(R.id.text_view_repeats);
            linearShare = itemView.findViewById(R.id.linear_layout_shareText);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        // Asked for on each click, because a recycled holder is reused for other
                        // rows; NO_POSITION, seen while a row is removed or data changed before
                        // layout, means the tap is dropped.
                        int position = getAdapterPosition();
                        if(position != RecyclerView.NO_POSITION){
                            listener.onItemClick(position);
                        }
                    }
                }
            });

            // The share area consumes its own clicks, so tapping it reports onLinearShareClick,
            // not onItemClick.
            linearShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        int position = getAdapterPosition();
                        if(position != RecyclerView.NO_POSITION){
                            listener.onLinearShareClick(position);
                        }
                    }
                }
            });

        }
    }

    @Override
    public NoteAdapterList4.ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // THEME 0 inflates recycler_design_format, 1 recycler_design_format2, 2
        // recycler_design_format4 and 3 recycler_design_format5; every one must contain the three
        // ids the holder looks up, and any other value, say 9, falls back to
        // recycler_design_format.
        if(DisplayAzkarActivity.THEME == 0){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false);
        }
        else if(DisplayAzkarActivity.THEME == 1){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format2, parent, false);
        }
        else if(DisplayAzkarActivity.THEME == 2){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format4, parent, false);
        }
        else if(DisplayAzkarActivity.THEME == 3){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format5, parent, false);
        }
        else{
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false); // default.
        }
        TextView textViewRecitation = v.findViewById(R.id.text_view_recitation);
        return new ExampleViewHolder(v, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {

        // THEME, font size and the highlight flags are read at bind time, so a row on screen keeps
        // its look until it is bound again.
        if(DisplayAzkarActivity.THEME == 0 || DisplayAzkarActivity.THEME == 1){
            Note4 currentNote = list4.get(position);
            holder.textViewRecitation.setText(currentNote.getTextRecitation());
            holder.textViewRecitation.setTextSize(DisplayAzkarActivity.FONT_SIZE);
            // Yellow in delete or update mode, else cleared, so a recycled row loses it once both
            // flags turn false.
            if(DisplayAzkarActivity.DELETE_CASE || DisplayAzkarActivity.UPDATE_CASE)
                holder.textViewRecitation.setBackgroundColor(Color.YELLOW);
            else
                holder.textViewRecitation.setBackgroundColor(Color.TRANSPARENT);
            holder.textViewRepeats.setText(""+String.valueOf(currentNote.getNumberRepeats()));
        }
        else if(DisplayAzkarActivity.THEME == 2 || DisplayAzkarActivity.THEME == 3){
            Note4 currentNote = list4.get(position);
            holder.textViewRecitation.setText(currentNote.getTextRecitation());
            holder.textViewRecitation.setTextSize(DisplayAzkarActivityNewTheme.FONT_SIZE);
            if(DisplayAzkarActivityNewTheme.DELETE_CASE || DisplayAzkarActivityNewTheme.UPDATE_CASE)
                holder.textViewRecitation.setBackgroundColor(Color.YELLOW);
            else
                holder.textViewRecitation.setBackgroundColor(Color.TRANSPARENT);
            holder.textViewRepeats.setText(""+String.valueOf(currentNote.getNumberRepeats()));
        }

    }

    @Override
    public int getItemCount() {
        // With an empty list this is zero and no row is ever bound.
        return list4.size();
    }
}
