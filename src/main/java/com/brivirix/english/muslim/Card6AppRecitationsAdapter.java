/*
 * Feeds a list of Card6AppRecitationClass items into a RecyclerView, one recycler_design_format7
 * row per item, showing its thanks and grace texts in font_4. A caller registers an
 * OnItemClickListener, and each row's view holder reports the row's current adapter position to it
 * when the row is tapped.
 */
package com.brivirix.english.muslim;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class Card6AppRecitationsAdapter extends RecyclerView.Adapter<Card6AppRecitationsAdapter.ExampleViewHolder> {
    private ArrayList<Card6AppRecitationClass> card6AppRecitationClassArrayList;
    /**
     * Handed to each view holder when it is created, so setOnItemClickListener must be called
     * before rows are created; later calls do not reach holders that already exist.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    public static class ExampleViewHolder extends  RecyclerView.ViewHolder{
        public TextView textViewThanksRecyclerFormat7;
        public TextView textViewGraceRecyclerFormat7;



        public  ExampleViewHolder(View itemView, final OnItemClickListener listener){
            super(itemView);
            textViewThanksRecyclerFormat7 = itemView.findViewById(R.id.id_textView_thanks_recyclerFormat7);
            textViewGraceRecyclerFormat7= itemView.findViewById(R.id.id_textView_grace_recyclerFormat7);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener taps are ignored; taps on a row that has no current
                    // position, such as one being removed, are dropped.
                    if(listener!=null){
                        int position = getAdapterPosition();
                        if(position!=RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }
    public Card6AppRecitationsAdapter(ArrayList<Card6AppRecitationClass>exampleList){
        // Keeps the given list itself, so later changes to it show once the adapter is notified.
        this.card6AppRecitationClassArrayList =exampleList;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_design_format7,parent,false);
        ExampleViewHolder evh = new ExampleViewHolder(v, mListener);

        // Looks up the same views the holder just stored, to set their typeface; the font is
        // loaded from assets for every row created.
        TextView textViewThanksRecyclerFormat7= v.findViewById(R.id.id_textView_thanks_recyclerFormat7);
        TextView textViewGraceRecyclerFormat7 = v.findViewById(R.id.id_textView_grace_recyclerFormat7);


        textViewThanksRecyclerFormat7.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "font_4.ttf"));
        textViewGraceRecyclerFormat7 .setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "font_4.ttf"));


        return evh;
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        Card6AppRecitationClass carc = card6AppRecitationClassArrayList.get(position);
        holder.textViewThanksRecyclerFormat7.setText(carc.getTextThanks());
        holder.textViewGraceRecyclerFormat7.setText(carc.getTextGrace());

    }

    @Override
    public int getItemCount() {
        return card6AppRecitationClassArrayList.size();
    }
}
