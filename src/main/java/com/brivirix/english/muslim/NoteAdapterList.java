/*
 * Shows a plain list of Note entries, each a recitation with its repeat count. It renders straight
 * from the list handed to the constructor, with no diffing, so the caller must change that list
 * and notify the adapter itself. onCreateViewHolder picks the row layout from
 * DisplayAzkarActivity.THEME. onBindViewHolder reads the font size and the delete or update mode
 * from DisplayAzkarActivity for themes 0 and 1, and from DisplayAzkarActivityNewTheme for themes 2
 * and 3. These static fields are read on every call, so only rows created or bound after a change
 * pick it up. Row and share taps report a position, not a note.
 */
package com.brivirix.english.muslim;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapterList extends RecyclerView.Adapter<NoteAdapterList.ExampleViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so the caller's additions and removals appear
     * once the adapter is notified.
     */
    List<Note>list=null;

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public NoteAdapterList(List<Note> list) {
        this.list=new ArrayList<>();
        this.list=list;
    }

    public static class ExampleViewHolder extends RecyclerView.ViewHolder{

        private TextView textViewRecitation;
        private TextView textViewRepeats;
        private LinearLayout linearShare;

        /**
         * Because the holder is static, the listener arrives as an argument and is captured at
         * creation; a listener set later does not reach holders already built.
         */
        public ExampleViewHolder(View itemView,final OnItemClickListener listener) {
            super(itemView);
            textViewRecitation=itemView.findViewById(R.id.text_view_recitation);
            textViewRepeats=itemView.findViewById(R.id.text_view_repeats);
            linearShare=itemView.findViewById(R.id.linear_layout_shareText);


            // The whole row is clickable, and the share area inside it has its own handler, which
            // takes taps that land on it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // Read at tap time; NO_POSITION, during removal or a pending update, drops
                        // the tap.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            listener.onItemClick(position);
                        }
                    }
                }
            });

            linearShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            listener.onLinearShareClick(position);
                        }
                    }
                }
            });

        }
    }

    /**
     * Callbacks receive the adapter position, and the caller looks up the note in its own list.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);

        void onLinearShareClick(int position);
    }

    private OnItemClickListener mListener;

    /**
     * Should be called before rows are created, since each holder keeps the listener it was given
     * at construction.
     */
    public void setOnItemClickListener( OnItemClickListener listener){
        mListener=listener;
    }

    @Override
    public NoteAdapterList.ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        // Theme values 0 to 3 each choose a row layout, and any other value falls back to the
        // theme 0 layout.
        if (DisplayAzkarActivity.THEME==0) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false);
        }

        else if(DisplayAzkarActivity.THEME==1) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format2, parent, false);
        }
        else if(DisplayAzkarActivity.THEME==2) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format4, parent, false);
        }
        else if(DisplayAzkarActivity.THEME==3) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format5, parent, false);
        }

        else
         {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format, parent, false);
        }


        TextView textViewRecitation = v.findViewById(R.id.text_view_recitation);

        // Hands over the listener as it stands now; this holder will keep it.
        return new NoteAdapterList.ExampleViewHolder(v, mListener);
    }

    @Override
    public void onBindViewHolder(NoteAdapterList.ExampleViewHolder holder, int position) {

        if(DisplayAzkarActivity.THEME==0 || DisplayAzkarActivity.THEME==1) {

            Note note = list.get(position);

            holder.textViewRecitation.setText(note.getTextRecitation());
            // setTextSize with a bare number uses scaled sp units, so FONT_SIZE is taken as sp.
            holder.textViewRecitation.setTextSize(DisplayAzkarActivity.FONT_SIZE);

            if (DisplayAzkarActivity.DELETE_CASE || DisplayAzkarActivity.UPDATE_CASE) {
                // Opaque yellow while in delete or update mode; otherwise cleared, so recycled
                // rows don't stay highlighted.
                holder.textViewRecitation.setBackgroundColor(Color.YELLOW);

            } else {
                holder.textViewRecitation.setBackgroundColor(Color.TRANSPARENT);
            }

            // The count is converted to text first, because setText with an int would look up a
            // string resource id; 33 shows as "33".
            holder.textViewRepeats.setText(""+String.valueOf(note.getNumberRepeats()));
        }

        else if (DisplayAzkarActivity.THEME==2 || DisplayAzkarActivity.THEME==3) {

            Note note = list.get(position);

            holder.textViewRecitation.setText(note.getTextRecitation());
            holder.textViewRecitation.setTextSize(DisplayAzkarActivityNewTheme.FONT_SIZE);

            if (DisplayAzkarActivityNewTheme.DELETE_CASE || DisplayAzkarActivityNewTheme.UPDATE_CASE) {
                // Same highlight rule as the branch above, but driven by the new-theme activity's
                // flags.
                holder.textViewRecitation.setBackgroundColor(Color.YELLOW);

            } else {
                holder.textViewRecitation.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.textViewRepeats.setText(""+String.valueOf(note.getNumberRepeats()));
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the held list, so an empty list shows no rows.
        return list.size();
    }




}
