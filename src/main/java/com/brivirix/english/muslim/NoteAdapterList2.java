/*
 * Shows a plain list of Note2 entries, each a recitation with its repeat count, drawn directly
 * from the list given to the constructor. With no diffing, the caller must change that list and
 * notify the adapter itself. The row layout comes from DisplayAzkarActivity.THEME when a row is
 * created. Binding takes the font size and the delete or update flags from DisplayAzkarActivity
 * for themes 0 and 1, and from DisplayAzkarActivityNewTheme for themes 2 and 3. These are read on
 * each call, so already-bound rows change only when rebound. Taps report the adapter position, and
 * the caller resolves it against its own list.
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

public class NoteAdapterList2 extends RecyclerView.Adapter<NoteAdapterList2.ExampleViewHolder> {

    /**
     * Refers to the caller's list, not a copy, so changes the caller makes appear after it
     * notifies the adapter.
     */
    List<Note2> list2=null;

    /**
     * Needs a non-null list, since getItemCount calls size on it.
     */
    public NoteAdapterList2(List<Note2> list2) {
        this.list2=new ArrayList<>();
        this.list2=list2;
    }

    public static class ExampleViewHolder extends RecyclerView.ViewHolder{

        private TextView textViewRecitation;
        private TextView textViewRepeats;
        private LinearLayout linearShare;

        /**
         * A static holder cannot see the adapter's fields, so the listener is passed in and kept;
         * holders built before setOnItemClickListener keep whatever listener they were given.
         */
        public ExampleViewHolder(View itemView,final OnItemClickListener listener) {
            super(itemView);
            textViewRecitation=itemView.findViewById(R.id.text_view_recitation);
            textViewRepeats=itemView.findViewById(R.id.text_view_repeats);
            linearShare=itemView.findViewById(R.id.linear_layout_shareText);



            // A tap on the whole row reports its position; a tap on the share area is handled by
            // that area's own listener instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            listener.onItemClick(position);
                        }
                    }
                }
            });

            // Checks for a listener first, then for NO_POSITION, so a tap during removal or a
            // pending update is ignored.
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
     * Both callbacks get only the position, so the caller must use the same list it gave this
     * adapter.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);

        void onLinearShareClick(int position);
    }

    private OnItemClickListener mListener;

    /**
     * Set this before the RecyclerView creates rows, since each holder takes the listener once, in
     * its constructor.
     */
    public void setOnItemClickListener( OnItemClickListener listener){
        mListener=listener;
    }

    @Override
    public NoteAdapterList2.ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

            // Themes 0, 1, 2 and 3 map to their own layouts, and any other value uses the theme 0
            // layout.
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

        // The listener current at this moment is the one this holder will use from then on.
        return new NoteAdapterList2.ExampleViewHolder(v, mListener);
    }

    @Override
    public void onBindViewHolder(NoteAdapterList2.ExampleViewHolder holder, int position) {

        if(DisplayAzkarActivity.THEME==0 || DisplayAzkarActivity.THEME==1) {

            Note2 note2 = list2.get(position);

            holder.textViewRecitation.setText(note2.getTextRecitation());
            // The float form of setTextSize is in sp, so the font size is scaled by the user's
            // text-size setting.
            holder.textViewRecitation.setTextSize(DisplayAzkarActivity.FONT_SIZE);

            if (DisplayAzkarActivity.DELETE_CASE || DisplayAzkarActivity.UPDATE_CASE) {
                // The yellow highlight is cleared outside edit mode, so it doesn't persist on
                // recycled rows.
                holder.textViewRecitation.setBackgroundColor(Color.YELLOW);

            } else {
                holder.textViewRecitation.setBackgroundColor(Color.TRANSPARENT);
            }

            // Converted to text so that setText does not treat the count as a resource id; a count
            // of 7 shows as "7".
            holder.textViewRepeats.setText(""+String.valueOf(note2.getNumberRepeats()));
        }

        else if (DisplayAzkarActivity.THEME==2 || DisplayAzkarActivity.THEME==3) {

            Note2 note2 = list2.get(position);

            holder.textViewRecitation.setText(note2.getTextRecitation());
            holder.textViewRecitation.setTextSize(DisplayAzkarActivityNewTheme.FONT_SIZE);

            // Themes 2 and 3 highlight according to the new-theme activity's delete and update
            // flags instead.
            if (DisplayAzkarActivityNewTheme.DELETE_CASE || DisplayAzkarActivityNewTheme.UPDATE_CASE) {
                holder.textViewRecitation.setBackgroundColor(Color.YELLOW);

            } else {
                holder.textViewRecitation.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.textViewRepeats.setText(""+String.valueOf(note2.getNumberRepeats()));
        }

    }

    @Override
    public int getItemCount() {
        // Equals the size of the held list; an empty list leaves the RecyclerView blank.
        return list2.size();
    }




}
